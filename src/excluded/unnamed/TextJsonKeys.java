/*
 * Holds two shared Interpolators built from fixed key names for lookups.
 */
package unnamed;

public abstract class TextJsonKeys {
    public static final Interpolator textNames = Interpolator.of("ch", "size", "w", "style", "fFamily", "data");
    public static final Interpolator shapeNames = Interpolator.of("shapes");
}
