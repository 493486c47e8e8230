/*
 * Holds one shared Interpolator built once from five short key strings.
 */
package unnamed;

public abstract class JsonConstants {
    public static final Interpolator JSON_NAMES = Interpolator.of("nm", "p", "s", "hd", "d");
}
