/*
 * Holds one shared j5 built by j5.D from four font key names.
 */
package unnamed;

public abstract class FontPropertyKeys {
    public static final j5 FONT_PROPERTY_KEYS = j5.D("fFamily", "fName", "fStyle", "ascent");
}
