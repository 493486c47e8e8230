/*
 * Maps resource names to int ids in the Android layout of package byte, type byte and 16-bit
 * entry. Every value here has package 0x7F and type 0x11, and the entries rise with the ASCII
 * order of the names. The fields are not final, so javac does not inline them: each reader loads
 * the current value at run time, any code can reassign one, and none can serve as a switch case
 * label. Ids only need to be unique, so callers should read each field by name rather than add
 * offsets to another.
 */
package unnamed;

public abstract class StringResourceIds2 {
    /**
     * The base id 2131820544 is 0x7F110000, entry 0, and the next 26 fields count up by one to
     * 2131820570, entry 0x1A. Subtracting this base from any field gives its entry index: for the
     * last field, 2131821101 - 2131820544 = 557 = 0x22D.
     */
    public static int abc_action_bar_home_description = 2131820544;
    public static int abc_action_bar_up_description = 2131820545;
    public static int abc_action_menu_overflow_description = 2131820546;
    public static int abc_action_mode_done = 2131820547;
    public static int abc_activity_chooser_view_see_all = 2131820548;
    public static int abc_activitychooserview_choose_application = 2131820549;
    public static int abc_capital_off = 2131820550;
    public static int abc_capital_on = 2131820551;
    public static int abc_menu_alt_shortcut_label = 2131820552;
    public static int abc_menu_ctrl_shortcut_label = 2131820553;
    public static int abc_menu_delete_shortcut_label = 2131820554;
    public static int abc_menu_enter_shortcut_label = 2131820555;
    public static int abc_menu_function_shortcut_label = 2131820556;
    public static int abc_menu_meta_shortcut_label = 2131820557;
    public static int abc_menu_shift_shortcut_label = 2131820558;
    public static int abc_menu_space_shortcut_label = 2131820559;
    public static int abc_menu_sym_shortcut_label = 2131820560;
    public static int abc_prepend_shortcut_label = 2131820561;
    public static int abc_search_hint = 2131820562;
    public static int abc_searchview_description_clear = 2131820563;
    public static int abc_searchview_description_query = 2131820564;
    public static int abc_searchview_description_search = 2131820565;
    public static int abc_searchview_description_submit = 2131820566;
    public static int abc_searchview_description_voice = 2131820567;
    public static int abc_shareactionprovider_share_with = 2131820568;
    public static int abc_shareactionprovider_share_with_application = 2131820569;
    public static int abc_toolbar_collapse_description = 2131820570;
    /**
     * The run breaks here: 2131820570 is followed by 2131820573, entry 0x1D, so the abc ids above
     * and these do not form one contiguous range.
     */
    public static int androidx_startup = 2131820573;
    public static int app_name = 2131820575;
    public static int appbar_scrolling_view_behavior = 2131820577;
    /**
     * Six consecutive bottom sheet ids start here, 2131820580 to 2131820585, entries 0x24 to 0x29.
     * They come after app_name at 0x1F and appbar at 0x21; app_name sorts first because '_' (0x5F)
     * is below 'b' (0x62).
     */
    public static int bottom_sheet_behavior = 2131820580;
    public static int bottomsheet_action_collapse = 2131820581;
    public static int bottomsheet_action_expand = 2131820582;
    public static int bottomsheet_action_expand_halfway = 2131820583;
    public static int bottomsheet_drag_handle_clicked = 2131820584;
    public static int bottomsheet_drag_handle_content_description = 2131820585;
    /**
     * Four consecutive character counter and clear text ids, 2131820595 to 2131820598, entries
     * 0x33 to 0x36.
     */
    public static int character_counter_content_description = 2131820595;
    public static int character_counter_overflowed_content_description = 2131820596;
    public static int character_counter_pattern = 2131820597;
    public static int clear_text_end_icon_content_description = 2131820598;
    /**
     * Entry 0xF0: the sequence jumps by 186 from 2131820598, the largest step between neighbouring
     * fields in this class.
     */
    public static int don_not_open_float_window = 2131820784;
    public static int enter_setting_fail = 2131820786;
    /**
     * A second jump, from 2131820786 to 2131820851 (entry 0x133), starts the error and fab ids,
     * which run one apart until float_window_permission steps to 2131820858.
     */
    public static int error_a11y_label = 2131820851;
    public static int error_icon_content_description = 2131820852;
    public static int exposed_dropdown_menu_content_description = 2131820853;
    public static int fab_transformation_scrim_behavior = 2131820854;
    public static int fab_transformation_sheet_behavior = 2131820855;
    public static int float_window_permission = 2131820858;
    public static int hide_bottom_view_on_scroll_behavior = 2131820873;
    public static int icon_content_description = 2131820875;
    public static int item_view_role_description = 2131820877;
    /**
     * From here to material_timepicker_text_input_mode_description the ids are unbroken: 97 fields
     * cover 2131820880 to 2131820976, entries 0x150 to 0x1B0, across the m3, marquee and material
     * groups.
     */
    public static int m3_ref_typeface_brand_medium = 2131820880;
    public static int m3_ref_typeface_brand_regular = 2131820881;
    public static int m3_ref_typeface_plain_medium = 2131820882;
    public static int m3_ref_typeface_plain_regular = 2131820883;
    public static int m3_sys_motion_easing_emphasized = 2131820884;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131820885;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131820886;
    /**
     * The emphasized accelerate and decelerate names sort before path_data because 'a' and 'd'
     * precede 'p', so this id is 2131820887, entry 0x157.
     */
    public static int m3_sys_motion_easing_emphasized_path_data = 2131820887;
    public static int m3_sys_motion_easing_legacy = 2131820888;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131820889;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131820890;
    public static int m3_sys_motion_easing_linear = 2131820891;
    public static int m3_sys_motion_easing_standard = 2131820892;
    public static int m3_sys_motion_easing_standard_accelerate = 2131820893;
    public static int m3_sys_motion_easing_standard_decelerate = 2131820894;
    /**
     * The 60 marquee fields take 2131820895 to 2131820954, entries 0x15F to 0x19A. They follow the
     * m3 easing ids directly because '3' (0x33) sorts before 'a' (0x61).
     */
    public static int marquee_add = 2131820895;
    public static int marquee_allowed_appear = 2131820896;
    public static int marquee_allowed_marquee_appear = 2131820897;
    public static int marquee_border_settings = 2131820898;
    public static int marquee_border_style = 2131820899;
    public static int marquee_bottom_radius = 2131820900;
    public static int marquee_bottom_width = 2131820901;
    public static int marquee_cancel = 2131820902;
    public static int marquee_capsule_type = 2131820903;
    public static int marquee_circle_type = 2131820904;
    public static int marquee_color = 2131820905;
    public static int marquee_default = 2131820906;
    public static int marquee_delete = 2131820907;
    public static int marquee_delete_item = 2131820908;
    public static int marquee_dialog_title = 2131820909;
    public static int marquee_done = 2131820910;
    public static int marquee_edit = 2131820911;
    public static int marquee_emoji = 2131820912;
    public static int marquee_end = 2131820913;
    public static int marquee_festival = 2131820914;
    public static int marquee_flag_new = 2131820915;
    public static int marquee_flag_old = 2131820916;
    public static int marquee_foods = 2131820917;
    public static int marquee_full_screen = 2131820918;
    public static int marquee_height = 2131820919;
    /**
     * marquee_hole_screen precedes marquee_hole_setting because 'c' sorts before 'e' at the first
     * differing character, giving 2131820920 and then 2131820921.
     */
    public static int marquee_hole_screen = 2131820920;
    public static int marquee_hole_setting = 2131820921;
    public static int marquee_link_outer_radians = 2131820922;
    public static int marquee_link_top_radians = 2131820923;
    public static int marquee_love = 2131820924;
    public static int marquee_middle = 2131820925;
    public static int marquee_more_settings = 2131820926;
    public static int marquee_multi_window_tip = 2131820927;
    public static int marquee_notch_screen = 2131820928;
    public static int marquee_notch_setting = 2131820929;
    public static int marquee_ok = 2131820930;
    public static int marquee_outer_radian = 2131820931;
    public static int marquee_picker_title = 2131820932;
    public static int marquee_position = 2131820933;
    public static int marquee_radian = 2131820934;
    public static int marquee_radian_settings = 2131820935;
    public static int marquee_run_speed = 2131820936;
    public static int marquee_run_style = 2131820937;
    public static int marquee_save = 2131820938;
    public static int marquee_screen_shape = 2131820939;
    public static int marquee_sign = 2131820940;
    public static int marquee_size = 2131820941;
    public static int marquee_speed = 2131820942;
    public static int marquee_start = 2131820943;
    public static int marquee_tip = 2131820944;
    public static int marquee_tip_long_press = 2131820945;
    public static int marquee_tip_open = 2131820946;
    public static int marquee_title = 2131820947;
    public static int marquee_top_radius = 2131820948;
    public static int marquee_top_width = 2131820949;
    public static int marquee_unlink_outer_radians = 2131820950;
    public static int marquee_unlink_top_radians = 2131820951;
    public static int marquee_water_drop_screen = 2131820952;
    public static int marquee_water_drop_setting = 2131820953;
    public static int marquee_width = 2131820954;
    /**
     * material follows marquee because 'r' (0x72) sorts before 't' (0x74) in the third character;
     * entry 0x19B continues the marquee run without a gap.
     */
    public static int material_clock_display_divider = 2131820955;
    public static int material_clock_toggle_content_description = 2131820956;
    public static int material_hour_24h_suffix = 2131820957;
    public static int material_hour_selection = 2131820958;
    public static int material_hour_suffix = 2131820959;
    public static int material_minute_selection = 2131820960;
    public static int material_minute_suffix = 2131820961;
    public static int material_motion_easing_accelerated = 2131820962;
    public static int material_motion_easing_decelerated = 2131820963;
    public static int material_motion_easing_emphasized = 2131820964;
    public static int material_motion_easing_linear = 2131820965;
    public static int material_motion_easing_standard = 2131820966;
    public static int material_slider_range_end = 2131820967;
    public static int material_slider_range_start = 2131820968;
    public static int material_slider_value = 2131820969;
    public static int material_timepicker_am = 2131820970;
    public static int material_timepicker_clock_mode_description = 2131820971;
    public static int material_timepicker_hour = 2131820972;
    public static int material_timepicker_minute = 2131820973;
    public static int material_timepicker_pm = 2131820974;
    public static int material_timepicker_select_time = 2131820975;
    public static int material_timepicker_text_input_mode_description = 2131820976;
    /**
     * The mtrl ids resume after a jump of 11, from 2131820976 to 2131820987 (entry 0x1BB), and
     * then run unbroken through 62 fields to 2131821048.
     */
    public static int mtrl_badge_numberless_content_description = 2131820987;
    public static int mtrl_checkbox_button_icon_path_checked = 2131820988;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131820989;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131820990;
    public static int mtrl_checkbox_button_icon_path_name = 2131820991;
    public static int mtrl_checkbox_button_path_checked = 2131820992;
    public static int mtrl_checkbox_button_path_group_name = 2131820993;
    public static int mtrl_checkbox_button_path_name = 2131820994;
    public static int mtrl_checkbox_button_path_unchecked = 2131820995;
    public static int mtrl_checkbox_state_description_checked = 2131820996;
    public static int mtrl_checkbox_state_description_indeterminate = 2131820997;
    public static int mtrl_checkbox_state_description_unchecked = 2131820998;
    public static int mtrl_chip_close_icon_content_description = 2131820999;
    public static int mtrl_exceed_max_badge_number_content_description = 2131821000;
    public static int mtrl_exceed_max_badge_number_suffix = 2131821001;
    public static int mtrl_picker_a11y_next_month = 2131821002;
    public static int mtrl_picker_a11y_prev_month = 2131821003;
    public static int mtrl_picker_announce_current_range_selection = 2131821004;
    public static int mtrl_picker_announce_current_selection = 2131821005;
    public static int mtrl_picker_announce_current_selection_none = 2131821006;
    public static int mtrl_picker_cancel = 2131821007;
    public static int mtrl_picker_confirm = 2131821008;
    public static int mtrl_picker_date_header_selected = 2131821009;
    public static int mtrl_picker_date_header_title = 2131821010;
    public static int mtrl_picker_date_header_unselected = 2131821011;
    public static int mtrl_picker_day_of_week_column_header = 2131821012;
    public static int mtrl_picker_end_date_description = 2131821013;
    public static int mtrl_picker_invalid_format = 2131821014;
    public static int mtrl_picker_invalid_format_example = 2131821015;
    public static int mtrl_picker_invalid_format_use = 2131821016;
    public static int mtrl_picker_invalid_range = 2131821017;
    public static int mtrl_picker_navigate_to_current_year_description = 2131821018;
    public static int mtrl_picker_navigate_to_year_description = 2131821019;
    public static int mtrl_picker_out_of_range = 2131821020;
    public static int mtrl_picker_range_header_only_end_selected = 2131821021;
    public static int mtrl_picker_range_header_only_start_selected = 2131821022;
    public static int mtrl_picker_range_header_selected = 2131821023;
    public static int mtrl_picker_range_header_title = 2131821024;
    public static int mtrl_picker_range_header_unselected = 2131821025;
    public static int mtrl_picker_save = 2131821026;
    public static int mtrl_picker_start_date_description = 2131821027;
    public static int mtrl_picker_text_input_date_hint = 2131821028;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131821029;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131821030;
    public static int mtrl_picker_text_input_day_abbr = 2131821031;
    public static int mtrl_picker_text_input_month_abbr = 2131821032;
    public static int mtrl_picker_text_input_year_abbr = 2131821033;
    public static int mtrl_picker_today_description = 2131821034;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131821035;
    public static int mtrl_picker_toggle_to_day_selection = 2131821036;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131821037;
    public static int mtrl_picker_toggle_to_year_selection = 2131821038;
    /**
     * The switch ids continue the same run at 2131821039, entry 0x1EF, after the last picker id at
     * 2131821038.
     */
    public static int mtrl_switch_thumb_group_name = 2131821039;
    public static int mtrl_switch_thumb_path_checked = 2131821040;
    public static int mtrl_switch_thumb_path_morphing = 2131821041;
    public static int mtrl_switch_thumb_path_name = 2131821042;
    public static int mtrl_switch_thumb_path_pressed = 2131821043;
    public static int mtrl_switch_thumb_path_unchecked = 2131821044;
    public static int mtrl_switch_track_decoration_path = 2131821045;
    public static int mtrl_switch_track_path = 2131821046;
    public static int mtrl_timepicker_cancel = 2131821047;
    public static int mtrl_timepicker_confirm = 2131821048;
    /**
     * After a jump of 14 to 2131821062 (entry 0x206), open_float_window and the five password
     * fields take six consecutive ids ending at 2131821067.
     */
    public static int open_float_window = 2131821062;
    public static int password_toggle_content_description = 2131821063;
    public static int path_password_eye = 2131821064;
    public static int path_password_eye_mask_strike_through = 2131821065;
    public static int path_password_eye_mask_visible = 2131821066;
    public static int path_password_strike_through = 2131821067;
    /**
     * The search ids start after a jump of 27, at 2131821094 (entry 0x226), and run four in a row
     * to 2131821097.
     */
    public static int search_menu_title = 2131821094;
    public static int searchbar_scrolling_view_behavior = 2131821095;
    public static int searchview_clear_text_content_description = 2131821096;
    public static int searchview_navigation_content_description = 2131821097;
    /**
     * The step from 2131821097 to 2131821099 is 2, which shows that even neighbouring names need
     * not have neighbouring ids.
     */
    public static int side_sheet_accessibility_pane_title = 2131821099;
    public static int side_sheet_behavior = 2131821100;
    /**
     * This is the largest id, 2131821101, entry 557 (0x22D) above the base. Every field therefore
     * falls between 0x7F110000 and 0x7F11022D, and because the values strictly rise, no two fields
     * share one.
     */
    public static int status_bar_notification_info_overflow = 2131821101;
}
