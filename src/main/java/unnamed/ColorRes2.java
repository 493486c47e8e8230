/*
 * A static table of named int color identifiers, grouped by the screens they serve: ads,
 * navigation, exit and rate dialogs, feedback, privacy, terms of service and the splash screen.
 */
package unnamed;

public abstract class ColorRes2 {

   /**
    * The fields are public static but not final, so any code can reassign them at runtime and
    * every reader sees the new value. Because they are not compile-time constants, they cannot
    * serve as switch case labels.
    */
   public static int big_ad_bg_color = 2131099686;
   public static int colorNavigationBar = 2131099702;
   public static int color_exit_activity_rate_btn_text = 2131099725;
   public static int design_default_color_on_primary = 2131099748;
   public static int design_default_color_on_surface = 2131099750;
   public static int exit_text_defaust = 2131099777;
   public static int exit_text_select = 2131099778;
   public static int linght_blue = 2131099797;
   public static int loading_bg = 2131099798;
   /**
    * Colors for the bottom-sheet variants of the exit and rate dialogs.
    */
   public static int promotion_bottom_exit_dialog_bg_color = 2131100475;
   public static int promotion_bottom_exit_dialog_content_bg = 2131100476;
   public static int promotion_bottom_exit_dialog_line_color = 2131100477;
   public static int promotion_bottom_rate_dialog_bg_rate_btn = 2131100478;
   public static int promotion_color_bottom_rate_dialog_rate_button = 2131100479;
   public static int promotion_color_feedback_submit = 2131100480;
   /**
    * Each field ending in _night pairs with the field of the same name without that suffix. A new
    * color in these groups therefore needs both entries.
    */
   public static int promotion_color_feedback_submit_night = 2131100481;
   public static int promotion_color_rate_dialog_rate_button = 2131100482;
   /**
    * Colors for the exit dialog that carries ads: ad area, background and text.
    */
   public static int promotion_exit_ads_dialog_ad_bg_color = 2131100483;
   public static int promotion_exit_ads_dialog_bg_color = 2131100484;
   public static int promotion_exit_ads_dialog_text_color = 2131100485;
   public static int promotion_exit_dialog_background_color = 2131100486;
   /**
    * Exit dialog buttons have separate entries for the normal, pressed and disabled states, and
    * the gift area has its own normal and pressed pair.
    */
   public static int promotion_exit_dialog_btn_bg_color = 2131100487;
   public static int promotion_exit_dialog_btn_bg_disable = 2131100488;
   public static int promotion_exit_dialog_btn_bg_pressed_color = 2131100489;
   public static int promotion_exit_dialog_btn_text_color = 2131100490;
   public static int promotion_exit_dialog_btn_text_color_disable = 2131100491;
   public static int promotion_exit_dialog_gift_bg_color = 2131100492;
   public static int promotion_exit_dialog_gift_bg_pressed_color = 2131100493;
   public static int promotion_exit_dialog_text_color_primary = 2131100494;
   public static int promotion_exit_dialog_text_color_secondary = 2131100495;
   public static int promotion_exit_rate_btn_bg_color = 2131100496;
   public static int promotion_exit_rate_btn_bg_pressed_color = 2131100497;
   /**
    * Colors for the exit rate button and the exit rate window.
    */
   public static int promotion_exit_rate_window_background_color = 2131100498;
   /**
    * Feedback screen accents, submit button, image picker and window background, each with a
    * _night partner.
    */
   public static int promotion_feedback_color_accent = 2131100499;
   public static int promotion_feedback_color_accent_dark = 2131100500;
   public static int promotion_feedback_color_accent_dark_night = 2131100501;
   public static int promotion_feedback_color_accent_night = 2131100502;
   public static int promotion_feedback_color_submit_disable = 2131100503;
   public static int promotion_feedback_color_submit_disable_night = 2131100504;
   public static int promotion_feedback_select_image_background_color = 2131100505;
   public static int promotion_feedback_select_image_background_color_night = 2131100506;
   public static int promotion_feedback_submit_text_color = 2131100507;
   public static int promotion_feedback_submit_text_color_disable = 2131100508;
   public static int promotion_feedback_submit_text_color_disable_night = 2131100509;
   public static int promotion_feedback_submit_text_color_night = 2131100510;
   public static int promotion_feedback_window_background_color = 2131100511;
   public static int promotion_feedback_window_background_color_night = 2131100512;
   public static int promotion_launch_loading_tint_color = 2131100513;
   /**
    * Privacy page loading indicator and reload button colors, including the reload button's
    * pressed and text states.
    */
   public static int promotion_privacy_loading_color = 2131100527;
   public static int promotion_privacy_reload_color = 2131100528;
   public static int promotion_privacy_reload_pressed_color = 2131100529;
   public static int promotion_privacy_reload_text_color = 2131100530;
   /**
    * The rate dialog background is given as a start and end pair. Its rate button has normal,
    * pressed and disabled entries.
    */
   public static int promotion_rate_dialog_bg_end_color = 2131100531;
   public static int promotion_rate_dialog_bg_rate_btn_color = 2131100532;
   public static int promotion_rate_dialog_bg_rate_btn_disable_color = 2131100533;
   public static int promotion_rate_dialog_bg_rate_btn_pressed_color = 2131100534;
   public static int promotion_rate_dialog_bg_start_color = 2131100535;
   public static int promotion_rate_dialog_gift_stroke_color = 2131100536;
   public static int promotion_rate_dialog_line_color = 2131100537;
   public static int promotion_rate_dialog_text_color_disable = 2131100538;
   public static int promotion_rate_dialog_text_color_primary = 2131100539;
   public static int promotion_rate_dialog_text_color_secondary = 2131100540;
   public static int promotion_terms_of_service_content_background_color = 2131100541;
   public static int rate_bg = 2131100542;
   public static int rate_text_color = 2131100543;
   /**
    * Splash buttons come as start and end pairs, with separate pairs for pressed states and for
    * the exit button.
    */
   public static int splashButtonEndColor = 2131100558;
   public static int splashButtonExitEndColor = 2131100559;
   public static int splashButtonExitPressedEndColor = 2131100560;
   public static int splashButtonExitPressedStartColor = 2131100561;
   public static int splashButtonExitStartColor = 2131100562;
   public static int splashButtonExitTextColor = 2131100563;
   public static int splashButtonPressedEndColor = 2131100564;
   public static int splashButtonPressedStartColor = 2131100565;
   public static int splashButtonStartColor = 2131100566;
   public static int splashButtonTextColor = 2131100567;
   public static int splashPrivacyTextColor = 2131100569;
   public static int splashTermOfServiceContentTextColor = 2131100570;
   public static int splashTermOfServiceTextColor = 2131100571;
   /**
    * The remaining single colors for the toolbar, the promote negative action, waiting, yellow and
    * the z-prefixed dialog.
    */
   public static int toolbarAdColor = 2131100597;
   public static int video_editor_promote_negative_color = 2131100602;
   public static int waiting_color = 2131100610;
   public static int yellow = 2131100614;
   public static int z_dialog_bg_color = 2131100616;
   public static int z_transparent = 2131100617;
}
