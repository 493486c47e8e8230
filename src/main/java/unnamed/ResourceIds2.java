/*
 * Maps names to fixed int values, one public static field each, which other classes read as
 * ResourceIds2.name. The fields are static but not final, so javac does not inline them as
 * compile-time constants: every reader loads the current field value, and an assignment anywhere
 * changes what later readers get. The class is abstract and only holds fields, so it cannot be
 * instantiated directly. Fields are listed in name order and their values rise with that order,
 * with gaps between some neighbours.
 */
package unnamed;

public abstract class ResourceIds2 {
    /**
     * The four ad_ entries take consecutive values ending at 2131230858; the next field jumps to
     * 2131230947.
     */
    public static int ad_black = 2131230855;
    public static int ad_icon02 = 2131230856;
    public static int ad_icon_ad_black = 2131230857;
    public static int ad_white = 2131230858;
    /**
     * button_return and button_return_on sit on adjacent values, as do score_button_radio,
     * start_ad_close_button01, unlock_theme_button01 and update_button01/02 with their _on
     * entries. ic_app and ic_app_on do not, being 4 apart.
     */
    public static int button_return = 2131230947;
    public static int button_return_on = 2131230948;
    public static int dialog_background = 2131230958;
    /**
     * The drawable_ entries run consecutively from 2131230959 to 2131230980, skip to 2131230987
     * and then 2131230989, and run on without a gap through 2131231002.
     */
    public static int drawable_ad_prefecher = 2131230959;
    public static int drawable_badge = 2131230960;
    public static int drawable_bg_bottom_exit_dialog = 2131230961;
    public static int drawable_bg_bottom_exit_dialog_ads = 2131230962;
    public static int drawable_bg_bottom_exit_dialog_button = 2131230963;
    public static int drawable_bg_bottom_exit_dialog_content = 2131230964;
    public static int drawable_bg_bottom_rate_dialog_ads = 2131230965;
    public static int drawable_bg_bottom_rate_dialog_install_button = 2131230966;
    public static int drawable_bg_bottom_rate_dialog_rate_button = 2131230967;
    public static int drawable_bg_exit_activity = 2131230968;
    public static int drawable_bg_exit_activity_exit_btn = 2131230969;
    public static int drawable_bg_exit_activity_rate_btn = 2131230970;
    public static int drawable_bg_exit_ads_dialog = 2131230971;
    public static int drawable_bg_exit_dialog = 2131230972;
    public static int drawable_bg_exit_dialog_ads = 2131230973;
    public static int drawable_bg_exit_dialog_install_button = 2131230974;
    public static int drawable_bg_exit_dialog_top_ads = 2131230975;
    public static int drawable_bg_exit_gift_download_btn = 2131230976;
    public static int drawable_bg_exit_popular_ads = 2131230977;
    public static int drawable_bg_feedback_submit_btn = 2131230978;
    public static int drawable_bg_feedback_submit_btn_night = 2131230979;
    public static int drawable_bg_game_layout = 2131230980;
    public static int drawable_bg_native_ads_item_open = 2131230987;
    public static int drawable_bg_rate_dialog = 2131230989;
    public static int drawable_bg_rate_dialog_ads = 2131230990;
    public static int drawable_bg_rate_dialog_gift_layout = 2131230991;
    public static int drawable_bg_rate_dialog_rate_button = 2131230992;
    public static int drawable_bg_rewarded_enough_coin = 2131230993;
    public static int drawable_bg_rewarded_get_coins = 2131230994;
    public static int drawable_bg_splash_exit_button = 2131230995;
    public static int drawable_exit_dialog_gift = 2131230996;
    public static int drawable_exit_dialog_star = 2131230997;
    public static int drawable_gift_install = 2131230998;
    public static int drawable_launcher = 2131230999;
    public static int drawable_rate_install_button = 2131231000;
    public static int drawable_splash_dialog_start_button = 2131231001;
    public static int drawable_start_ad_close = 2131231002;
    public static int gift_default_icon = 2131231011;
    public static int ic_ad = 2131231017;
    public static int ic_add_pic = 2131231018;
    public static int ic_ads = 2131231021;
    public static int ic_app = 2131231022;
    public static int ic_app_ad = 2131231023;
    public static int ic_app_name = 2131231024;
    public static int ic_app_name_horizontal = 2131231025;
    public static int ic_app_on = 2131231026;
    public static int ic_arrow_back_white_24dp = 2131231028;
    /**
     * ic_delete follows ic_arrow_back_white_24dp after a gap of 191, from 2131231028 to
     * 2131231219.
     */
    public static int ic_delete = 2131231219;
    public static int ic_exit_arrow = 2131231229;
    public static int ic_game = 2131231235;
    public static int ic_game_on = 2131231236;
    public static int ic_gift_download = 2131231237;
    public static int ic_google_play = 2131231238;
    public static int ic_promotion_ads = 2131231268;
    public static int ic_promotion_default_icon = 2131231269;
    public static int ic_promotion_exit_dialog_download = 2131231270;
    public static int ic_promotion_new = 2131231271;
    public static int ic_rate_close = 2131231272;
    /**
     * ic_rating_1_star through ic_rating_5_star take the consecutive values 2131231273 to
     * 2131231277, because single digits sort the same as text and as numbers.
     */
    public static int ic_rating_1_star = 2131231273;
    public static int ic_rating_2_star = 2131231274;
    public static int ic_rating_3_star = 2131231275;
    public static int ic_rating_4_star = 2131231276;
    public static int ic_rating_5_star = 2131231277;
    public static int ic_splash_top = 2131231299;
    public static int ic_star_normal = 2131231300;
    public static int ic_star_selected = 2131231301;
    public static int ic_switch_ads = 2131231302;
    public static int ic_update_check_for_update = 2131231307;
    public static int ic_video_editor_ad = 2131231308;
    public static int icon_gift = 2131231320;
    /**
     * icon_gift_1 to icon_gift_20 are sorted as text, so adding 1 to icon_gift_1 gives
     * icon_gift_10 (2131231322), not icon_gift_2, which is 2131231332.
     */
    public static int icon_gift_1 = 2131231321;
    public static int icon_gift_10 = 2131231322;
    public static int icon_gift_11 = 2131231323;
    public static int icon_gift_12 = 2131231324;
    public static int icon_gift_13 = 2131231325;
    public static int icon_gift_14 = 2131231326;
    public static int icon_gift_15 = 2131231327;
    public static int icon_gift_16 = 2131231328;
    public static int icon_gift_17 = 2131231329;
    public static int icon_gift_18 = 2131231330;
    public static int icon_gift_19 = 2131231331;
    public static int icon_gift_2 = 2131231332;
    public static int icon_gift_20 = 2131231333;
    public static int icon_gift_3 = 2131231334;
    public static int icon_gift_4 = 2131231335;
    public static int icon_gift_5 = 2131231336;
    public static int icon_gift_6 = 2131231337;
    public static int icon_gift_7 = 2131231338;
    public static int icon_gift_8 = 2131231339;
    public static int icon_gift_9 = 2131231340;
    /**
     * loading and loading_bg are adjacent, and mtrl_tabs_default_indicator then sits 107 above
     * loading_bg.
     */
    public static int loading = 2131231344;
    public static int loading_bg = 2131231345;
    public static int mtrl_tabs_default_indicator = 2131231452;
    public static int newcount_bg = 2131231454;
    public static int newcount_bg_little = 2131231455;
    public static int press_bg = 2131231471;
    public static int promotion_bg_terms_of_service_icon = 2131231474;
    public static int promotion_drawable_dot = 2131231475;
    public static int promotion_drawable_privacy_bg_reload = 2131231476;
    public static int promotion_game_ic_game = 2131231477;
    public static int promotion_game_ic_game_center = 2131231478;
    public static int promotion_game_ic_game_center_bg = 2131231479;
    public static int promotion_ic_feedback = 2131231480;
    public static int promotion_slide_menu_ad_img = 2131231481;
    public static int rating_icon01_ad = 2131231482;
    public static int recommend_ad_icon = 2131231483;
    /**
     * The remove_ads entries, including their _off, _on and selector variants, fill 2131231484
     * through 2131231493 without a gap.
     */
    public static int remove_ads_button01 = 2131231484;
    public static int remove_ads_button01_off = 2131231485;
    public static int remove_ads_button01_on = 2131231486;
    public static int remove_ads_button03 = 2131231487;
    public static int remove_ads_icon01 = 2131231488;
    public static int remove_ads_icon02 = 2131231489;
    public static int remove_adsbutton01_selector = 2131231490;
    public static int remove_adsbutton02 = 2131231491;
    public static int remove_adsbutton02_on = 2131231492;
    public static int remove_adsbutton02_selector = 2131231493;
    public static int score_button_radio = 2131231494;
    public static int score_button_radio_on = 2131231495;
    public static int side_i_icon05 = 2131231497;
    public static int sidebar_button08 = 2131231498;
    public static int sidebar_ic6_no_ad = 2131231499;
    /**
     * The start_ad_ entries run from 2131231501 to 2131231505 with no gap.
     */
    public static int start_ad_close_button01 = 2131231501;
    public static int start_ad_close_button01_on = 2131231502;
    public static int start_ad_close_button02 = 2131231503;
    public static int start_ad_icon = 2131231504;
    public static int start_ad_icon03 = 2131231505;
    public static int tips_bg = 2131231514;
    /**
     * The unlock_ and update_ entries fill 2131231517 through 2131231524 continuously and end with
     * the highest value in the table.
     */
    public static int unlock_adsbutton01_selector = 2131231517;
    public static int unlock_theme_button01 = 2131231518;
    public static int unlock_theme_button01_on = 2131231519;
    public static int unlock_theme_icon01 = 2131231520;
    public static int update_button01 = 2131231521;
    public static int update_button01_on = 2131231522;
    public static int update_button02 = 2131231523;
    public static int update_button02_on = 2131231524;
}
