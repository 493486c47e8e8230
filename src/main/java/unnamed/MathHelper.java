package unnamed;

/**
 * interpolate(a, b, 2, b) is the midpoint of a and b.
 */
public final class MathHelper {
    public static float interpolate(float a, float b, float divisor, float offset) {
        // The general form is (a - b) / divisor + offset. For example, (10 - 4) / 2 + 4 = 7.
        return (a - b) / divisor + offset;
    }
}
