/*
 * Gives the off, default and pressed button images and the default background, taken from
 * DrawableIds, their own constants.
 */
package unnamed;

public abstract class EqualizerIcons {
    public static final int BUTTON_OFF = DrawableIds.btn_eq_01_off;
    public static final int BUTTON_DEFAULT = DrawableIds.btn_eq_01_default;
    public static final int BUTTON_PRESSED = DrawableIds.btn_eq_01_press;
    public static final int BACKGROUND_DEFAULT = DrawableIds.bg_eq_01_default;
}
