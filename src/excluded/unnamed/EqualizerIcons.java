package unnamed;

/**
 * Drawable resource ids for the equalizer button states and background.
 */
public abstract class EqualizerIcons {
    public static final int BUTTON_OFF = Drawables.btn_eq_01_off;
    public static final int BUTTON_DEFAULT = Drawables.btn_eq_01_default;
    public static final int BUTTON_PRESSED = Drawables.btn_eq_01_press;
    public static final int BACKGROUND_DEFAULT = Drawables.bg_eq_01_default;
}
