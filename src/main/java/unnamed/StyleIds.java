/*
 * Holds style resource ids as mutable static ints, grouped as launcher and gift list themes, a
 * privacy toolbar theme with dialog styles, a tab layout widget style, and promotion styles.
 */
package unnamed;

public abstract class StyleIds {

    public static int LauncherTheme = 2131886376, GiftListTheme = 2131886375;
    /**
     * The full-screen dialog variants are not listed in id order; each is identified by its value,
     * not by its position.
     */
    public static int privacyToolbarTheme = 2131887251, alert_dialog = 2131887246, loading_dialog = 2131887247, system_dialog = 2131887252, system_dialog_FullScreen_Anim = 2131887254, system_dialog_FullScreen2 = 2131887255, system_dialog_FullScreen = 2131887253;
    public static int Widget_Design_TabLayout = 2131886944;

    /**
     * The promotion ids rise by one from each line to the next.
     */
    public static int Promotion_Dialog_Bottom_Exit = 2131886417;
    public static int Promotion_Dialog_Bottom_Exit_Anim_Bottom = 2131886418;
    public static int Promotion_Dialog_Exit = 2131886419;
    public static int Promotion_Dialog_ExitAds = 2131886420;
    public static int Promotion_Dialog_FullScreen = 2131886421;
    public static int Promotion_Dialog_Market = 2131886422;
    public static int Promotion_Dialog_Rate = 2131886423;
    public static int Promotion_Dialog_RestartUpdate = 2131886424;
    public static int Promotion_Dialog_VideoEditor = 2131886425;
    public static int Promotion_Exit = 2131886426;
    public static int Promotion_Feedback_Light = 2131886427;
    public static int Promotion_Feedback_Light_Dialog = 2131886428;
    public static int Promotion_Feedback_Night = 2131886429;
    public static int Promotion_Feedback_Night_Dialog = 2131886430;
    public static int Promotion_Interstitial = 2131886431;
    public static int Promotion_LauncherLoadingProgress = 2131886432;
    public static int Promotion_PrivacyPolicy = 2131886433;
    public static int Promotion_PrivacyToolbar = 2131886434;
    public static int Promotion_TermsOfServiceDialog = 2131886435;


}
