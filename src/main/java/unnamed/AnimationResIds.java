/*
 * Holds animation resource identifiers as mutable static ints, all fixed numbers except
 * anim_translate, which is read from the generated R class so it tracks that resource.
 */
package unnamed;

public abstract class AnimationResIds {
    /**
     * The fields are not final, so code can reassign them at run time.
     */
    public static int anim_alpha = 2130771980;
    public static int anim_bottom_exit_rate_dialog_bottom_enter = 2130771981;
    public static int anim_bottom_exit_rate_dialog_bottom_exit = 2130771982;
    public static int anim_dialog_alpha_enter = 2130771983;
    public static int anim_dialog_alpha_exit = 2130771984;
    public static int anim_exit_dialog_enter_switch_image = 2130771985;
    public static int anim_exit_dialog_exit_switch_image = 2130771986;
    public static int anim_native_translate_enter = 2130771987;
    public static int anim_translate = R.anim.anim_translate;
    public static int flashanimation = 2130772005;
    public static int load_animation = 2130772011;
    public static int loading = 2130772012;
    public static int newcount_in = 2130772025;
}
