/*
 * Two key sets built with Interpolator.of: PATH_KEY from one key and STYLE_KEYS from four.
 */
package unnamed;

public abstract class StyleKeys {
    public static final Interpolator PATH_KEY = Interpolator.of("a");
    public static final Interpolator STYLE_KEYS = Interpolator.of("fc", "sc", "sw", "t");
}
