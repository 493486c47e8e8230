/*
 * Integer range with a step whose equality treats every empty range as the same and otherwise
 * compares only first and last.
 */
package unnamed;

public final class IntRange extends SteppedRange {
    /**
     * Empty because its first value 1 is above its last value 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal, for example 5..2 and 1..0, and the step is never
            // compared.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            return first == ((IntRange) other).first && last == ((IntRange) other).last;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // All empty ranges hash to -1, which keeps hashCode consistent with equals treating them
        // as equal.
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
