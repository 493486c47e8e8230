/*
 * Holds a table of drawable resource ids as public static int fields, so other code can pass a
 * named integer to resource lookups instead of writing the number itself. No logic runs here: each
 * field is set once during class initialization, most from an int literal and the last two by
 * reading R.drawable, and readers then load whatever the field holds at that moment. Because none
 * of the fields is final, the table is process-wide mutable state, and a reassignment anywhere
 * changes the id that every later reader receives.
 */
package unnamed;

/**
 * Declared abstract but with no abstract members, so it cannot be created with new and is used
 * only through its static fields. A subclass would add nothing, because static fields are not
 * overridden and a reference through a subclass still reads these same slots.
 */
public abstract class DrawableIds {
   /**
    * Each literal must equal the id the build gave the drawable with the same name, or a lookup
    * with the field loads a different drawable or fails with the platform's not-found error. From
    * this line down to update_button02_on, every literal is larger than the one above it and the
    * names run in alphabetical order. A new literal entry keeps that pattern only if both its name
    * and its id fall between its neighbours.
    */
   public static int abc_ab_share_pack_mtrl_alpha = 2131230775;
   public static int abc_action_bar_item_background_material = 2131230776;
   public static int abc_btn_borderless_material = 2131230777;
   public static int abc_btn_check_material = 2131230778;
   public static int abc_btn_check_material_anim = 2131230779;
   public static int abc_btn_check_to_on_mtrl_000 = 2131230780;
   public static int abc_btn_check_to_on_mtrl_015 = 2131230781;
   public static int abc_btn_colored_material = 2131230782;
   public static int abc_btn_default_mtrl_shape = 2131230783;
   public static int abc_btn_radio_material = 2131230784;
   public static int abc_btn_radio_material_anim = 2131230785;
   public static int abc_btn_radio_to_on_mtrl_000 = 2131230786;
   public static int abc_btn_radio_to_on_mtrl_015 = 2131230787;
   public static int abc_btn_switch_to_on_mtrl_00001 = 2131230788;
   public static int abc_btn_switch_to_on_mtrl_00012 = 2131230789;
   public static int abc_cab_background_internal_bg = 2131230790;
   public static int abc_cab_background_top_material = 2131230791;
   public static int abc_cab_background_top_mtrl_alpha = 2131230792;
   public static int abc_control_background_material = 2131230793;
   public static int abc_dialog_material_background = 2131230794;
   public static int abc_edit_text_material = 2131230795;
   public static int abc_ic_ab_back_material = 2131230796;
   /**
    * The ids are not contiguous: the field above is 2131230796 and this one is 2131230798, so no
    * field here holds 2131230797. One field's id must never be computed by adding an offset to
    * another's.
    */
   public static int abc_ic_arrow_drop_right_black_24dp = 2131230798;
   public static int abc_ic_clear_material = 2131230799;
   public static int abc_ic_commit_search_api_mtrl_alpha = 2131230800;
   public static int abc_ic_go_search_api_material = 2131230801;
   public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230802;
   public static int abc_ic_menu_cut_mtrl_alpha = 2131230803;
   public static int abc_ic_menu_overflow_material = 2131230804;
   public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230805;
   public static int abc_ic_menu_selectall_mtrl_alpha = 2131230806;
   public static int abc_ic_menu_share_mtrl_alpha = 2131230807;
   public static int abc_ic_search_api_material = 2131230808;
   public static int abc_ic_voice_search_api_material = 2131230809;
   public static int abc_item_background_holo_dark = 2131230810;
   public static int abc_item_background_holo_light = 2131230811;
   public static int abc_list_divider_material = 2131230812;
   public static int abc_list_divider_mtrl_alpha = 2131230813;
   public static int abc_list_focused_holo = 2131230814;
   public static int abc_list_longpressed_holo = 2131230815;
   public static int abc_list_pressed_holo_dark = 2131230816;
   public static int abc_list_pressed_holo_light = 2131230817;
   public static int abc_list_selector_background_transition_holo_dark = 2131230818;
   public static int abc_list_selector_background_transition_holo_light = 2131230819;
   public static int abc_list_selector_disabled_holo_dark = 2131230820;
   public static int abc_list_selector_disabled_holo_light = 2131230821;
   public static int abc_list_selector_holo_dark = 2131230822;
   public static int abc_list_selector_holo_light = 2131230823;
   public static int abc_menu_hardkey_panel_mtrl_mult = 2131230824;
   public static int abc_popup_background_mtrl_mult = 2131230825;
   public static int abc_ratingbar_indicator_material = 2131230826;
   public static int abc_ratingbar_material = 2131230827;
   public static int abc_ratingbar_small_material = 2131230828;
   public static int abc_scrubber_control_off_mtrl_alpha = 2131230829;
   public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230830;
   public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230831;
   public static int abc_scrubber_primary_mtrl_alpha = 2131230832;
   public static int abc_scrubber_track_mtrl_alpha = 2131230833;
   public static int abc_seekbar_thumb_material = 2131230834;
   public static int abc_seekbar_tick_mark_material = 2131230835;
   public static int abc_seekbar_track_material = 2131230836;
   public static int abc_spinner_mtrl_am_alpha = 2131230837;
   public static int abc_spinner_textfield_background_material = 2131230838;
   public static int abc_star_black_48dp = 2131230839;
   public static int abc_star_half_black_48dp = 2131230840;
   public static int abc_switch_thumb_material = 2131230841;
   public static int abc_switch_track_mtrl_alpha = 2131230842;
   public static int abc_tab_indicator_material = 2131230843;
   public static int abc_tab_indicator_mtrl_alpha = 2131230844;
   public static int abc_text_cursor_material = 2131230845;
   public static int abc_text_select_handle_left_mtrl = 2131230846;
   public static int abc_text_select_handle_middle_mtrl = 2131230847;
   public static int abc_text_select_handle_right_mtrl = 2131230848;
   public static int abc_textfield_activated_mtrl_alpha = 2131230849;
   public static int abc_textfield_default_mtrl_alpha = 2131230850;
   public static int abc_textfield_search_activated_mtrl_alpha = 2131230851;
   public static int abc_textfield_search_default_mtrl_alpha = 2131230852;
   public static int abc_textfield_search_material = 2131230853;
   public static int abc_vector_test = 2131230854;
   /**
    * The four ad_ fields run unbroken from 2131230855 to 2131230858, and the app_ fields continue
    * from 2131230859 to 2131230861.
    */
   public static int ad_black = 2131230855;
   public static int ad_icon02 = 2131230856;
   public static int ad_icon_ad_black = 2131230857;
   public static int ad_white = 2131230858;
   public static int app_button_bg_gray_shape = 2131230859;
   public static int app_button_bg_red_shape = 2131230860;
   public static int app_dialog_bg_shape = 2131230861;
   public static int avd_hide_password = 2131230862;
   public static int avd_show_password = 2131230863;
   /**
    * avd_show_password above is 2131230863 and this field is 2131230875, a jump of 12. Jumps like
    * this recur throughout the table, such as 2131231028 to 2131231209 before ic_call_answer, so
    * two fields that sit next to each other can be far apart in value.
    */
   public static int bg_eq_01_default = 2131230875;
   public static int bg_eq_01_schedule = 2131230876;
   public static int bg_eq_01_schedule_off = 2131230877;
   /**
    * The id jumps from 2131230877 to 2131230904 here and again to 2131230911 on the next line,
    * with no field in between holding those values.
    */
   public static int booster_btn_selected = 2131230904;
   /**
    * Variants that differ only by a suffix such as _off, _on or _press each have their own id, and
    * nothing in this class links them. Code that switches a view between states has to choose the
    * matching field itself.
    */
   public static int btn_checkbox_checked_mtrl = 2131230911;
   public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230912;
   public static int btn_checkbox_unchecked_mtrl = 2131230913;
   public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230914;
   public static int btn_eq_01_default = 2131230915;
   public static int btn_eq_01_off = 2131230916;
   public static int btn_eq_01_press = 2131230917;
   public static int btn_eq_switch01_off = 2131230921;
   public static int btn_eq_switch01_on = 2131230922;
   public static int btn_music_player = 2131230925;
   public static int btn_notification01 = 2131230926;
   public static int btn_notification02 = 2131230927;
   public static int btn_notification03 = 2131230928;
   public static int btn_notification04 = 2131230929;
   public static int btn_on_off01 = 2131230930;
   public static int btn_other = 2131230931;
   public static int btn_radio_off_mtrl = 2131230932;
   public static int btn_radio_off_to_on_mtrl_animation = 2131230933;
   public static int btn_radio_on_mtrl = 2131230934;
   public static int btn_radio_on_to_off_mtrl_animation = 2131230935;
   /**
    * button_return and button_return_on hold 2131230947 and 2131230948, and the next field starts
    * at 2131230950.
    */
   public static int button_return = 2131230947;
   public static int button_return_on = 2131230948;
   /**
    * The design_ fields run from 2131230950 to 2131230954. dialog_background then resumes at
    * 2131230958, a gap of four.
    */
   public static int design_fab_background = 2131230950;
   public static int design_ic_visibility = 2131230951;
   public static int design_ic_visibility_off = 2131230952;
   public static int design_password_eye = 2131230953;
   public static int design_snackbar_background = 2131230954;
   public static int dialog_background = 2131230958;
   /**
    * The drawable_ fields form one unbroken run of 44 consecutive ids from 2131230959 to
    * 2131231002, one per field. Even so, an id should be taken from its field and not counted from
    * the start of the run.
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
   public static int drawable_bg_native_ads_ad = 2131230981;
   public static int drawable_bg_native_ads_button = 2131230982;
   public static int drawable_bg_native_ads_fullscreen_landscape_cover = 2131230983;
   public static int drawable_bg_native_ads_guiding_button_black = 2131230984;
   public static int drawable_bg_native_ads_guiding_button_white = 2131230985;
   public static int drawable_bg_native_ads_item_ad = 2131230986;
   public static int drawable_bg_native_ads_item_open = 2131230987;
   public static int drawable_bg_privacy_deny = 2131230988;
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
   /**
    * eq_seekbar_thumb_lib is 2131231010, eight past the end of the drawable_ run, and
    * gift_default_icon follows at 2131231011.
    */
   public static int eq_seekbar_thumb_lib = 2131231010;
   public static int gift_default_icon = 2131231011;
   /**
    * home_more_boost and home_more_volume each have a _none partner on the next line, one higher
    * in value (for example 2131231013 and 2131231014). Each is still a separate id.
    */
   public static int home_more_boost = 2131231013;
   public static int home_more_boost_none = 2131231014;
   public static int home_more_volume = 2131231015;
   public static int home_more_volume_none = 2131231016;
   /**
    * Inside the ic_ block the step is mostly one, but ic_adjust is 2131231019 and ic_ads is
    * 2131231021. The ic_ names therefore cannot be mapped to ids by their position.
    */
   public static int ic_ad = 2131231017;
   public static int ic_add_pic = 2131231018;
   public static int ic_adjust = 2131231019;
   public static int ic_ads = 2131231021;
   public static int ic_app = 2131231022;
   public static int ic_app_ad = 2131231023;
   public static int ic_app_name = 2131231024;
   public static int ic_app_name_horizontal = 2131231025;
   public static int ic_app_on = 2131231026;
   public static int ic_arrow_back_black_24 = 2131231027;
   public static int ic_arrow_back_white_24dp = 2131231028;
   /**
    * The field above ends at 2131231028 and ic_call_answer starts at 2131231209. The six ic_call_
    * fields then run unbroken to 2131231214.
    */
   public static int ic_call_answer = 2131231209;
   public static int ic_call_answer_low = 2131231210;
   public static int ic_call_answer_video = 2131231211;
   public static int ic_call_answer_video_low = 2131231212;
   public static int ic_call_decline = 2131231213;
   public static int ic_call_decline_low = 2131231214;
   public static int ic_clear_black_24 = 2131231217;
   public static int ic_clock_black_24dp = 2131231218;
   public static int ic_delete = 2131231219;
   public static int ic_delete_text = 2131231220;
   public static int ic_download = 2131231222;
   public static int ic_eq = 2131231224;
   public static int ic_exit_arrow = 2131231229;
   public static int ic_game = 2131231235;
   public static int ic_game_on = 2131231236;
   public static int ic_gift_download = 2131231237;
   public static int ic_google_play = 2131231238;
   public static int ic_keyboard_black_24dp = 2131231240;
   public static int ic_lib_notification_small_icon = 2131231241;
   /**
    * The three ic_m3_chip_ ids are 2131231242 to 2131231244. The following ic_mtrl_ ids start at
    * 2131231250, so the two groups are not adjacent even though their names are.
    */
   public static int ic_m3_chip_check = 2131231242;
   public static int ic_m3_chip_checked_circle = 2131231243;
   public static int ic_m3_chip_close = 2131231244;
   public static int ic_mtrl_checked_circle = 2131231250;
   public static int ic_mtrl_chip_checked_black = 2131231251;
   public static int ic_mtrl_chip_checked_circle = 2131231252;
   public static int ic_mtrl_chip_close_circle = 2131231253;
   public static int ic_notice_bar_quit = 2131231255;
   public static int ic_notification_close = 2131231256;
   public static int ic_notification_close_on = 2131231257;
   public static int ic_open = 2131231258;
   public static int ic_other = 2131231259;
   public static int ic_other_on = 2131231260;
   public static int ic_promotion_ads = 2131231268;
   public static int ic_promotion_default_icon = 2131231269;
   public static int ic_promotion_exit_dialog_download = 2131231270;
   public static int ic_promotion_new = 2131231271;
   public static int ic_rate_close = 2131231272;
   /**
    * For these five fields alone, the n-star id equals 2131231273 + (n - 1). For example, 3 stars
    * gives 2131231275, which matches ic_rating_3_star. This relation comes from these literals
    * only and does not carry over to other groups.
    */
   public static int ic_rating_1_star = 2131231273;
   public static int ic_rating_2_star = 2131231274;
   public static int ic_rating_3_star = 2131231275;
   public static int ic_rating_4_star = 2131231276;
   public static int ic_rating_5_star = 2131231277;
   public static int ic_search_black_24 = 2131231278;
   public static int ic_splash_top = 2131231299;
   public static int ic_star_normal = 2131231300;
   public static int ic_star_selected = 2131231301;
   public static int ic_switch_ads = 2131231302;
   public static int ic_update_check_for_update = 2131231307;
   public static int ic_video_editor_ad = 2131231308;
   public static int ic_volume_boost = 2131231311;
   /**
    * The icon_gift_ names sort as strings, so icon_gift_10 through icon_gift_19 come before
    * icon_gift_2, and the ids follow that order: icon_gift_1 is 2131231321, icon_gift_10 is
    * 2131231322 and icon_gift_2 is 2131231332. Code that wants gift n by number must use the named
    * field. Adding n to a base value gives the wrong drawable for any n above 1.
    */
   public static int icon_gift = 2131231320;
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
    * From indeterminate_static at 2131231342 through the m3_ fields to
    * m3_tabs_transparent_background at 2131231356, the ids run without a gap.
    */
   public static int indeterminate_static = 2131231342;
   public static int lib_ic_notification_close = 2131231343;
   public static int loading = 2131231344;
   public static int loading_bg = 2131231345;
   public static int m3_avd_hide_password = 2131231346;
   public static int m3_avd_show_password = 2131231347;
   public static int m3_bottom_sheet_drag_handle = 2131231348;
   public static int m3_password_eye = 2131231349;
   public static int m3_popupmenu_background_overlay = 2131231350;
   public static int m3_radiobutton_ripple = 2131231351;
   public static int m3_selection_control_ripple = 2131231352;
   public static int m3_tabs_background = 2131231353;
   public static int m3_tabs_line_indicator = 2131231354;
   public static int m3_tabs_rounded_line_indicator = 2131231355;
   public static int m3_tabs_transparent_background = 2131231356;
   /**
    * The ids jump from 2131231356 to 2131231406 at this line. From here through material_, mtrl_,
    * navigation_ and newcount_ down to notification_action_background at 2131231456 there is one
    * unbroken run of 51 fields.
    */
   public static int material_cursor_drawable = 2131231406;
   public static int material_ic_calendar_black_24dp = 2131231407;
   public static int material_ic_clear_black_24dp = 2131231408;
   public static int material_ic_edit_black_24dp = 2131231409;
   public static int material_ic_keyboard_arrow_left_black_24dp = 2131231410;
   public static int material_ic_keyboard_arrow_next_black_24dp = 2131231411;
   public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231412;
   public static int material_ic_keyboard_arrow_right_black_24dp = 2131231413;
   public static int material_ic_menu_arrow_down_black_24dp = 2131231414;
   public static int material_ic_menu_arrow_up_black_24dp = 2131231415;
   /**
    * Each mtrl_switch_thumb_ combination, such as checked_pressed or pressed_checked, is a
    * separate field with its own id, and the two orders are not interchangeable. Code must name
    * the exact combination it wants.
    */
   public static int mtrl_bottomsheet_drag_handle = 2131231416;
   public static int mtrl_checkbox_button = 2131231417;
   public static int mtrl_checkbox_button_checked_unchecked = 2131231418;
   public static int mtrl_checkbox_button_icon = 2131231419;
   public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231420;
   public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231421;
   public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231422;
   public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231423;
   public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231424;
   public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231425;
   public static int mtrl_checkbox_button_unchecked_checked = 2131231426;
   public static int mtrl_dialog_background = 2131231427;
   public static int mtrl_dropdown_arrow = 2131231428;
   public static int mtrl_ic_arrow_drop_down = 2131231429;
   public static int mtrl_ic_arrow_drop_up = 2131231430;
   public static int mtrl_ic_cancel = 2131231431;
   public static int mtrl_ic_check_mark = 2131231432;
   public static int mtrl_ic_checkbox_checked = 2131231433;
   public static int mtrl_ic_checkbox_unchecked = 2131231434;
   public static int mtrl_ic_error = 2131231435;
   public static int mtrl_ic_indeterminate = 2131231436;
   public static int mtrl_navigation_bar_item_background = 2131231437;
   public static int mtrl_popupmenu_background = 2131231438;
   public static int mtrl_popupmenu_background_overlay = 2131231439;
   public static int mtrl_switch_thumb = 2131231440;
   public static int mtrl_switch_thumb_checked = 2131231441;
   public static int mtrl_switch_thumb_checked_pressed = 2131231442;
   public static int mtrl_switch_thumb_checked_unchecked = 2131231443;
   public static int mtrl_switch_thumb_pressed = 2131231444;
   public static int mtrl_switch_thumb_pressed_checked = 2131231445;
   public static int mtrl_switch_thumb_pressed_unchecked = 2131231446;
   public static int mtrl_switch_thumb_unchecked = 2131231447;
   public static int mtrl_switch_thumb_unchecked_checked = 2131231448;
   public static int mtrl_switch_thumb_unchecked_pressed = 2131231449;
   public static int mtrl_switch_track = 2131231450;
   public static int mtrl_switch_track_decoration = 2131231451;
   public static int mtrl_tabs_default_indicator = 2131231452;
   public static int navigation_empty_icon = 2131231453;
   public static int newcount_bg = 2131231454;
   public static int newcount_bg_little = 2131231455;
   /**
    * notification_action_background is 2131231456 and notification_bg is 2131231458, so the run
    * breaks here by one value.
    */
   public static int notification_action_background = 2131231456;
   public static int notification_bg = 2131231458;
   public static int notification_bg_low = 2131231459;
   public static int notification_bg_low_normal = 2131231460;
   public static int notification_bg_low_pressed = 2131231461;
   public static int notification_bg_normal = 2131231462;
   public static int notification_bg_normal_pressed = 2131231463;
   public static int notification_icon_background = 2131231464;
   public static int notification_oversize_large_icon_bg = 2131231465;
   public static int notification_template_icon_bg = 2131231466;
   public static int notification_template_icon_low_bg = 2131231467;
   public static int notification_tile_bg = 2131231468;
   public static int notify_panel_notification_icon_bg = 2131231469;
   /**
    * press_bg at 2131231471 begins another unbroken run that ends at start_ad_icon03, 2131231505.
    * That run spans the promotion_, remove_ads, score_, sidebar_ and start_ad_ fields.
    */
   public static int press_bg = 2131231471;
   public static int promotion_ads_drawable_bg_skip = 2131231472;
   public static int promotion_ads_ic_banner_close = 2131231473;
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
    * The remove_ads fields are spelled in two ways, with an underscore after ads as in
    * remove_ads_button01 and without one as in remove_adsbutton02. These are distinct fields, so
    * referencing code has to use the exact spelling declared here.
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
   public static int shape_et_cursor_color = 2131231496;
   public static int side_i_icon05 = 2131231497;
   public static int sidebar_button08 = 2131231498;
   public static int sidebar_ic6_no_ad = 2131231499;
   public static int slide_seek_bar_selector = 2131231500;
   public static int start_ad_close_button01 = 2131231501;
   public static int start_ad_close_button01_on = 2131231502;
   public static int start_ad_close_button02 = 2131231503;
   public static int start_ad_icon = 2131231504;
   public static int start_ad_icon03 = 2131231505;
   /**
    * test_level_drawable is 2131231508, three past start_ad_icon03, and tips_bg then jumps to
    * 2131231514.
    */
   public static int test_level_drawable = 2131231508;
   public static int tips_bg = 2131231514;
   public static int tooltip_frame_dark = 2131231515;
   public static int tooltip_frame_light = 2131231516;
   public static int unlock_adsbutton01_selector = 2131231517;
   public static int unlock_theme_button01 = 2131231518;
   public static int unlock_theme_button01_on = 2131231519;
   public static int unlock_theme_icon01 = 2131231520;
   /**
    * update_button02_on holds 2131231524, the largest literal in the table.
    */
   public static int update_button01 = 2131231521;
   public static int update_button01_on = 2131231522;
   public static int update_button02 = 2131231523;
   /**
    * Every field here is a plain static, neither final nor volatile, so a value written by one
    * thread is not guaranteed to be visible to another without separate synchronization. Code that
    * only reads the values set during class initialization is not affected.
    */
   public static int update_button02_on = 2131231524;

   /** The notification permission dialog's switch, off and on (not in the first commit's table). */
   public static int pop_up_allowed_close1 = R.drawable.pop_up_allowed_close1;
   /**
    * Like the field above, this one copies its value from R.drawable during class initialization
    * instead of holding a literal. It therefore takes whatever id R carries and does not follow
    * the ascending order of the literals above.
    */
   public static int pop_up_allowed_open1 = R.drawable.pop_up_allowed_open1;
}
