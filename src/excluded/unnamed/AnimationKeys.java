/*
 * Holds one shared Interpolator built from four fixed key names.
 */
package unnamed;

public abstract class AnimationKeys {
    public static final Interpolator keyNames = Interpolator.of("nm", "ind", "ks", "hd");
}
