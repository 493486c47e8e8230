/*
 * Holds one shared KeyOptions built from five short key names.
 */
package unnamed;

public abstract class KeyConstants {

    public static final KeyOptions KEYS = KeyOptions.of("nm", "c", "o", "tr", "hd");
}
