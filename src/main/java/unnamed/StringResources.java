/*
 * Holds a table of named int values as public static fields of one abstract class, with no methods
 * and no logic. Callers read a field by name, such as StringResources.ok, and pass the number on.
 * Nothing here turns a number back into a name. The JVM runs each field's initializer during class
 * initialization, triggered by the first read or write of any of these fields, so no call order is
 * needed. Values rise strictly from the first field to the last, so no two fields share a value.
 */
package unnamed;

/**
 * Declared abstract, so new StringResources() does not compile; with only static fields, an
 * instance would carry no state anyway. Every field is public and none is final, so none is a
 * compile-time constant. Javac does not copy the number into reading code, and each read loads the
 * field at run time. No field can serve as a case label in a switch, so comparisons need if-else
 * chains. Any code can reassign a field, changing it for every later reader in the class loader.
 * Without synchronization, another thread is not guaranteed to see that write promptly.
 */
public abstract class StringResources {

	/**
	 * The first run, from abc_action_bar_home_description at 2131820544 to
	 * abc_toolbar_collapse_description at 2131820570, climbs by exactly one per field: 2131820570
	 * − 2131820544 = 26, so the run holds 27 fields. Nothing ties one field to its neighbor except
	 * the literal numbers, so changing one value leaves every other value as written.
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
	 * Short names like ad share the same flat namespace as the prefixed ones, and the field name
	 * is the only key. A second field named ad in this class would not compile. Java checks no
	 * uniqueness of values, though, so the strictly rising order is the only thing keeping two
	 * names from holding the same number.
	 */
	public static int ad = 2131820571;

	public static int ad_install_advertiser_app = 2131820572;

	public static int androidx_startup = 2131820573;

	public static int app_error = 2131820574;

	public static int app_name = 2131820575;

	public static int app_name_equalizer = 2131820576;

	public static int appbar_scrolling_view_behavior = 2131820577;

	/**
	 * Values are not always one apart: appbar_scrolling_view_behavior is 2131820577 and bass_error
	 * is 2131820579, a step of two. Likewise, can_not_open_musicplayer at 2131820593 is followed
	 * by character_counter_content_description at 2131820595. A field's value therefore cannot be
	 * derived by adding its position in this list to the first value; each must be read from its
	 * own field.
	 */
	public static int bass_error = 2131820579;

	public static int bottom_sheet_behavior = 2131820580;

	public static int bottomsheet_action_collapse = 2131820581;

	public static int bottomsheet_action_expand = 2131820582;

	public static int bottomsheet_action_expand_halfway = 2131820583;

	public static int bottomsheet_drag_handle_clicked = 2131820584;

	public static int bottomsheet_drag_handle_content_description = 2131820585;

	public static int call_notification_answer_action = 2131820586;

	public static int call_notification_answer_video_action = 2131820587;

	public static int call_notification_decline_action = 2131820588;

	public static int call_notification_hang_up_action = 2131820589;

	public static int call_notification_incoming_text = 2131820590;

	public static int call_notification_ongoing_text = 2131820591;

	public static int call_notification_screening_text = 2131820592;

	public static int can_not_open_musicplayer = 2131820593;

	public static int character_counter_content_description = 2131820595;

	public static int character_counter_overflowed_content_description = 2131820596;

	public static int character_counter_pattern = 2131820597;

	public static int clear_text_end_icon_content_description = 2131820598;

	public static int common_google_play_services_unknown_issue = 2131820600;

	public static int content_tips = 2131820601;

	public static int continue_text = 2131820602;

	/**
	 * The fenvaro_ run starts here at 2131820603, straight after continue_text at 2131820602, and
	 * ends with fenvaro_your_feedback_useful at 2131820780. That gives 2131820780 − 2131820603 + 1
	 * = 178 values, matching 178 fields with no step larger than one. Placement does not follow
	 * plain name order here, since these names begin with f yet sit between continue_text and
	 * density_option_default. To keep the rising order, place a new field by its value, not by
	 * alphabet.
	 */
	public static int fenvaro_accept = 2131820603;

	public static int fenvaro_apply = 2131820604;

	/**
	 * Several names come as a base entry followed by _v1_desc to _v4_desc, and here they take five
	 * consecutive values: fenvaro_ar_camera is 2131820605 and fenvaro_ar_camera_v4_desc is
	 * 2131820609. Picking variant n as base plus n works for runs shaped like this one. It does
	 * not work everywhere: fenvaro_browser at 2131820620 has only a _v1_desc at 2131820621, and
	 * fenvaro_bubble_level follows at 2131820622, so base plus two lands on a different name.
	 */
	public static int fenvaro_ar_camera = 2131820605;

	public static int fenvaro_ar_camera_v1_desc = 2131820606;

	public static int fenvaro_ar_camera_v2_desc = 2131820607;

	public static int fenvaro_ar_camera_v3_desc = 2131820608;

	public static int fenvaro_ar_camera_v4_desc = 2131820609;

	public static int fenvaro_bass_booster = 2131820610;

	public static int fenvaro_bass_booster_v1_desc = 2131820611;

	public static int fenvaro_bass_booster_v2_desc = 2131820612;

	public static int fenvaro_bass_booster_v3_desc = 2131820613;

	public static int fenvaro_bass_booster_v4_desc = 2131820614;

	public static int fenvaro_beauty_camera = 2131820615;

	public static int fenvaro_beauty_camera_v1_desc = 2131820616;

	public static int fenvaro_beauty_camera_v2_desc = 2131820617;

	public static int fenvaro_beauty_camera_v3_desc = 2131820618;

	public static int fenvaro_beauty_camera_v4_desc = 2131820619;

	public static int fenvaro_browser = 2131820620;

	public static int fenvaro_browser_v1_desc = 2131820621;

	public static int fenvaro_bubble_level = 2131820622;

	public static int fenvaro_bubble_level_v1_desc = 2131820623;

	public static int fenvaro_camera = 2131820624;

	public static int fenvaro_camera_v1_desc = 2131820625;

	public static int fenvaro_camera_v2_desc = 2131820626;

	public static int fenvaro_camera_v3_desc = 2131820627;

	public static int fenvaro_camera_v4_desc = 2131820628;

	public static int fenvaro_capital_off = 2131820629;

	public static int fenvaro_category_app = 2131820630;

	public static int fenvaro_category_game = 2131820631;

	public static int fenvaro_check_update = 2131820632;

	public static int fenvaro_compass = 2131820633;

	public static int fenvaro_compass_v1_desc = 2131820634;

	public static int fenvaro_custom = 2131820635;

	public static int fenvaro_delete = 2131820636;

	public static int fenvaro_deny = 2131820637;

	public static int fenvaro_download = 2131820638;

	public static int fenvaro_edit = 2131820639;

	public static int fenvaro_eq_dialog_title = 2131820640;

	/**
	 * The equalizer variants have no base field named like the others in this run.
	 * fenvaro_eq_dialog_title at 2131820640 sits directly before fenvaro_equalizer_v1_desc at
	 * 2131820641, and the four variants end at 2131820644. Counting from a base therefore does not
	 * describe this family.
	 */
	public static int fenvaro_equalizer_v1_desc = 2131820641;

	public static int fenvaro_equalizer_v2_desc = 2131820642;

	public static int fenvaro_equalizer_v3_desc = 2131820643;

	public static int fenvaro_equalizer_v4_desc = 2131820644;

	public static int fenvaro_exit = 2131820645;

	public static int fenvaro_fail_to_load = 2131820646;

	public static int fenvaro_feedback_and_suggestion_hint = 2131820647;

	public static int fenvaro_file_manager = 2131820648;

	public static int fenvaro_file_manager_v1_desc = 2131820649;

	public static int fenvaro_file_share = 2131820650;

	public static int fenvaro_file_share_v1_desc = 2131820651;

	public static int fenvaro_flash_light = 2131820652;

	public static int fenvaro_flash_light_v1_desc = 2131820653;

	public static int fenvaro_general_settings = 2131820654;

	public static int fenvaro_hd_camera = 2131820655;

	public static int fenvaro_hd_camera_v1_desc = 2131820656;

	public static int fenvaro_hd_camera_v2_desc = 2131820657;

	public static int fenvaro_hd_camera_v3_desc = 2131820658;

	public static int fenvaro_hd_camera_v4_desc = 2131820659;

	public static int fenvaro_launcher = 2131820660;

	public static int fenvaro_launcher_btn_agree = 2131820661;

	public static int fenvaro_launcher_v1_desc = 2131820662;

	public static int fenvaro_leave_this_page = 2131820663;

	public static int fenvaro_leave_this_page_message = 2131820664;

	public static int fenvaro_loading = 2131820665;

	public static int fenvaro_music_cutter = 2131820666;

	public static int fenvaro_music_cutter_v1_desc = 2131820667;

	public static int fenvaro_music_eq_app_name = 2131820668;

	public static int fenvaro_music_player_v1_desc = 2131820669;

	public static int fenvaro_music_player_v2_desc = 2131820670;

	public static int fenvaro_music_player_v3_desc = 2131820671;

	public static int fenvaro_music_player_v4_desc = 2131820672;

	public static int fenvaro_next = 2131820673;

	public static int fenvaro_no_network = 2131820674;

	public static int fenvaro_note = 2131820675;

	public static int fenvaro_note_v1_desc = 2131820676;

	public static int fenvaro_other = 2131820677;

	public static int fenvaro_pdf_scanner = 2131820678;

	public static int fenvaro_pdf_scanner_v1_desc = 2131820679;

	public static int fenvaro_photo_collage = 2131820680;

	public static int fenvaro_photo_collage_v1_desc = 2131820681;

	public static int fenvaro_photo_collage_v2_desc = 2131820682;

	public static int fenvaro_photo_collage_v3_desc = 2131820683;

	public static int fenvaro_photo_collage_v4_desc = 2131820684;

	/**
	 * Five variants, 2131820685 to 2131820689, follow fenvaro_photo_collage_v4_desc at 2131820684
	 * with no fenvaro_photo_editor field before them. Any loop over variant numbers needs an upper
	 * bound of five here, but four for most neighboring families.
	 */
	public static int fenvaro_photo_editor_v1_desc = 2131820685;

	public static int fenvaro_photo_editor_v2_desc = 2131820686;

	public static int fenvaro_photo_editor_v3_desc = 2131820687;

	public static int fenvaro_photo_editor_v4_desc = 2131820688;

	public static int fenvaro_photo_editor_v5_desc = 2131820689;

	public static int fenvaro_photo_gallery = 2131820690;

	public static int fenvaro_photo_gallery_v1_desc = 2131820691;

	public static int fenvaro_photo_gallery_v2_desc = 2131820692;

	public static int fenvaro_photo_gallery_v3_desc = 2131820693;

	public static int fenvaro_photo_gallery_v4_desc = 2131820694;

	public static int fenvaro_photo_grid = 2131820695;

	public static int fenvaro_photo_grid_v1_desc = 2131820696;

	public static int fenvaro_photo_grid_v2_desc = 2131820697;

	public static int fenvaro_photo_grid_v3_desc = 2131820698;

	public static int fenvaro_photo_grid_v4_desc = 2131820699;

	public static int fenvaro_photos_setwallpaper_setas_wallpaper = 2131820700;

	public static int fenvaro_please_wait = 2131820701;

	public static int fenvaro_popular = 2131820702;

	public static int fenvaro_qrcode_barcode_scanner = 2131820703;

	public static int fenvaro_qrcode_barcode_scanner_v1_desc = 2131820704;

	public static int fenvaro_rate = 2131820705;

	public static int fenvaro_rate_feedback_message = 2131820706;

	public static int fenvaro_rate_later = 2131820707;

	public static int fenvaro_rate_review_message = 2131820708;

	public static int fenvaro_remove_all_ads = 2131820709;

	public static int fenvaro_ringtone_cutter = 2131820710;

	public static int fenvaro_ringtone_cutter_v1_desc = 2131820711;

	public static int fenvaro_save = 2131820712;

	public static int fenvaro_screen_recorder = 2131820713;

	public static int fenvaro_screen_recorder_v1_desc = 2131820714;

	public static int fenvaro_select = 2131820715;

	public static int fenvaro_selfie_camera = 2131820716;

	public static int fenvaro_selfie_camera_v1_desc = 2131820717;

	public static int fenvaro_selfie_camera_v2_desc = 2131820718;

	public static int fenvaro_selfie_camera_v3_desc = 2131820719;

	public static int fenvaro_selfie_camera_v4_desc = 2131820720;

	public static int fenvaro_send_feedback = 2131820721;

	public static int fenvaro_set_theme = 2131820722;

	public static int fenvaro_setting_feedback_title = 2131820723;

	public static int fenvaro_setting_privacypolicy_title = 2131820724;

	public static int fenvaro_settings = 2131820725;

	public static int fenvaro_skip = 2131820726;

	public static int fenvaro_sound_meter = 2131820727;

	public static int fenvaro_sound_meter_v1_desc = 2131820728;

	public static int fenvaro_sound_recorder = 2131820729;

	public static int fenvaro_sound_recorder_v1_desc = 2131820730;

	public static int fenvaro_start = 2131820731;

	public static int fenvaro_sticker_camera = 2131820732;

	public static int fenvaro_sticker_camera_v1_desc = 2131820733;

	public static int fenvaro_sticker_camera_v2_desc = 2131820734;

	public static int fenvaro_sticker_camera_v3_desc = 2131820735;

	public static int fenvaro_sticker_camera_v4_desc = 2131820736;

	public static int fenvaro_submit = 2131820737;

	public static int fenvaro_themes = 2131820738;

	public static int fenvaro_title_activity_filter_show = 2131820739;

	public static int fenvaro_unlock_label = 2131820740;

	public static int fenvaro_update = 2131820741;

	public static int fenvaro_video_editor_v1_desc = 2131820742;

	public static int fenvaro_video_editor_v2_desc = 2131820743;

	public static int fenvaro_video_editor_v3_desc = 2131820744;

	public static int fenvaro_video_editor_v4_desc = 2131820745;

	public static int fenvaro_video_maker = 2131820746;

	public static int fenvaro_video_maker_v1_desc = 2131820747;

	public static int fenvaro_video_maker_v2_desc = 2131820748;

	public static int fenvaro_video_maker_v3_desc = 2131820749;

	public static int fenvaro_video_maker_v4_desc = 2131820750;

	public static int fenvaro_video_player = 2131820751;

	public static int fenvaro_video_player_v1_desc = 2131820752;

	public static int fenvaro_video_player_v2_desc = 2131820753;

	public static int fenvaro_video_player_v3_desc = 2131820754;

	public static int fenvaro_video_player_v4_desc = 2131820755;

	public static int fenvaro_video_share = 2131820756;

	public static int fenvaro_volume = 2131820757;

	public static int fenvaro_volume_boost = 2131820758;

	public static int fenvaro_volume_boost_v1_desc = 2131820759;

	public static int fenvaro_volume_boost_v2_desc = 2131820760;

	public static int fenvaro_volume_boost_v3_desc = 2131820761;

	public static int fenvaro_volume_boost_v4_desc = 2131820762;

	public static int fenvaro_wallpaper_v1_desc = 2131820763;

	public static int fenvaro_warning = 2131820764;

	public static int fenvaro_weather = 2131820765;

	public static int fenvaro_weather_forecast = 2131820766;

	public static int fenvaro_weather_forecast_v1_desc = 2131820767;

	public static int fenvaro_weather_forecast_v2_desc = 2131820768;

	public static int fenvaro_weather_forecast_v3_desc = 2131820769;

	public static int fenvaro_weather_forecast_v4_desc = 2131820770;

	public static int fenvaro_weather_radar = 2131820771;

	public static int fenvaro_weather_radar_v1_desc = 2131820772;

	public static int fenvaro_weather_radar_v2_desc = 2131820773;

	public static int fenvaro_weather_radar_v3_desc = 2131820774;

	public static int fenvaro_weather_radar_v4_desc = 2131820775;

	public static int fenvaro_weather_v1_desc = 2131820776;

	public static int fenvaro_weather_v2_desc = 2131820777;

	public static int fenvaro_weather_v3_desc = 2131820778;

	public static int fenvaro_weather_v4_desc = 2131820779;

	public static int fenvaro_your_feedback_useful = 2131820780;

	/**
	 * density_option_default takes 2131820782, two above the last fenvaro_ value. Further on,
	 * dialog_fivestar_sub at 2131820783, edit_recommended at 2131820785 and eq_error at 2131820787
	 * also step by two, so neighbors in the file are not reliably one apart.
	 */
	public static int density_option_default = 2131820782;

	public static int dialog_fivestar_sub = 2131820783;

	public static int edit_recommended = 2131820785;

	public static int eq_error = 2131820787;

	/**
	 * The equalizer2_ fields run without a break from 2131820788 to 2131820841, giving 2131820841
	 * − 2131820788 + 1 = 54 fields. The equalizer_ fields continue directly from 2131820842
	 * through 2131820850. Not every name in the run is lower case: equalizer2_toast_isHavePreset
	 * mixes cases, and because Java field names are case-sensitive, readers must use that exact
	 * spelling.
	 */
	public static int equalizer2_app_name_bass_eq = 2131820788;

	public static int equalizer2_click_to_set = 2131820789;

	public static int equalizer2_colorful_visualizer = 2131820790;

	public static int equalizer2_colorful_visualizer_summary = 2131820791;

	public static int equalizer2_dark_mode = 2131820792;

	public static int equalizer2_enable_fullscreen = 2131820793;

	public static int equalizer2_enable_fullscreen_summary = 2131820794;

	public static int equalizer2_enable_notification = 2131820795;

	public static int equalizer2_enable_notification_summary = 2131820796;

	public static int equalizer2_enable_reverb = 2131820797;

	public static int equalizer2_enable_reverb_summary = 2131820798;

	public static int equalizer2_enable_reverb_unlock_summary = 2131820799;

	public static int equalizer2_enable_shake_summary = 2131820800;

	public static int equalizer2_enter_preset_name_hint = 2131820801;

	public static int equalizer2_exclusive_privileges = 2131820802;

	public static int equalizer2_failed_load_ads = 2131820803;

	public static int equalizer2_format_big_notification_subtitle = 2131820804;

	public static int equalizer2_format_small_notification_subtitle = 2131820805;

	public static int equalizer2_format_small_notification_title = 2131820806;

	public static int equalizer2_l_hall = 2131820807;

	public static int equalizer2_l_room = 2131820808;

	public static int equalizer2_launcher_permission = 2131820809;

	public static int equalizer2_light_mode = 2131820810;

	public static int equalizer2_long_press_preset = 2131820811;

	public static int equalizer2_m_hall = 2131820812;

	public static int equalizer2_m_room = 2131820813;

	public static int equalizer2_media_overwrite = 2131820814;

	public static int equalizer2_none = 2131820815;

	public static int equalizer2_pay = 2131820816;

	public static int equalizer2_pay_hint = 2131820817;

	public static int equalizer2_permanently_remove_ads = 2131820818;

	public static int equalizer2_plate = 2131820819;

	public static int equalizer2_preset_no_edited_no_deleted = 2131820820;

	public static int equalizer2_purchase = 2131820821;

	public static int equalizer2_s_room = 2131820822;

	public static int equalizer2_sound_effects = 2131820823;

	public static int equalizer2_start_equalizer_first = 2131820824;

	public static int equalizer2_start_equalizer_first_summary = 2131820825;

	public static int equalizer2_start_equalizer_from_notification = 2131820826;

	public static int equalizer2_start_equalizer_from_notification_summary = 2131820827;

	public static int equalizer2_ten_eq = 2131820828;

	public static int equalizer2_tips_max_volume = 2131820829;

	public static int equalizer2_tips_summary = 2131820830;

	public static int equalizer2_toast_eq_stop = 2131820831;

	public static int equalizer2_toast_isHavePreset = 2131820832;

	public static int equalizer2_turn_on_bass_boost = 2131820833;

	public static int equalizer2_turn_on_ten_eq = 2131820834;

	public static int equalizer2_turn_on_virtualizer = 2131820835;

	public static int equalizer2_turn_on_volume_boost = 2131820836;

	public static int equalizer2_unfullscreen = 2131820837;

	public static int equalizer2_unlock_themes = 2131820838;

	public static int equalizer2_unlock_themes2 = 2131820839;

	public static int equalizer2_upgrade_pro = 2131820840;

	public static int equalizer2_visualizer = 2131820841;

	public static int equalizer_main_bass_boost = 2131820842;

	public static int equalizer_main_equalizer = 2131820843;

	public static int equalizer_main_virtualizer = 2131820844;

	public static int equalizer_open_player = 2131820845;

	public static int equalizer_recommend_msg = 2131820846;

	public static int equalizer_recommend_msg_no_song_info = 2131820847;

	public static int equalizer_recommend_tip_install_google_market = 2131820848;

	public static int equalizer_recommend_tip_no_player = 2131820849;

	public static int equalizer_upgrade_to_pro = 2131820850;

	public static int error_a11y_label = 2131820851;

	public static int error_icon_content_description = 2131820852;

	public static int exposed_dropdown_menu_content_description = 2131820853;

	public static int fab_transformation_scrim_behavior = 2131820854;

	public static int fab_transformation_sheet_behavior = 2131820855;

	public static int fail = 2131820856;

	public static int feedback_failed = 2131820857;

	public static int fragment_all = 2131820859;

	public static int get_coins = 2131820861;

	public static int get_coins_success = 2131820862;

	public static int gift_name = 2131820863;

	public static int gift_title = 2131820864;

	/**
	 * gift_title at 2131820864 is followed by hide_bottom_view_on_scroll_behavior at 2131820873, a
	 * step of nine. The values are plain literals, so the size of a step has no effect on how any
	 * field here is read.
	 */
	public static int hide_bottom_view_on_scroll_behavior = 2131820873;

	public static int hot_app = 2131820874;

	public static int icon_content_description = 2131820875;

	public static int install_now = 2131820876;

	public static int item_view_role_description = 2131820877;

	public static int least_one = 2131820878;

	/**
	 * The m3_ run holds sixteen fields with consecutive values, 2131820879 to 2131820894. The next
	 * field, material_clock_display_divider, jumps to 2131820955, a step of 61, so none of the 60
	 * numbers between 2131820894 and 2131820955 belongs to a field here. Walking from one field's
	 * value to another's would pass through numbers that map to no name in this class.
	 */
	public static int m3_exceed_max_badge_text_suffix = 2131820879;

	public static int m3_ref_typeface_brand_medium = 2131820880;

	public static int m3_ref_typeface_brand_regular = 2131820881;

	public static int m3_ref_typeface_plain_medium = 2131820882;

	public static int m3_ref_typeface_plain_regular = 2131820883;

	public static int m3_sys_motion_easing_emphasized = 2131820884;

	public static int m3_sys_motion_easing_emphasized_accelerate = 2131820885;

	public static int m3_sys_motion_easing_emphasized_decelerate = 2131820886;

	public static int m3_sys_motion_easing_emphasized_path_data = 2131820887;

	public static int m3_sys_motion_easing_legacy = 2131820888;

	public static int m3_sys_motion_easing_legacy_accelerate = 2131820889;

	public static int m3_sys_motion_easing_legacy_decelerate = 2131820890;

	public static int m3_sys_motion_easing_linear = 2131820891;

	public static int m3_sys_motion_easing_standard = 2131820892;

	public static int m3_sys_motion_easing_standard_accelerate = 2131820893;

	public static int m3_sys_motion_easing_standard_decelerate = 2131820894;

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

	public static int media_choose_theme = 2131820977;

	public static int media_equalizer_occupied = 2131820978;

	public static int media_hot_app = 2131820979;

	public static int media_player = 2131820980;

	public static int media_turn_on_equalizer = 2131820981;

	public static int media_vibration = 2131820982;

	public static int menu_enable_boot = 2131820983;

	public static int menu_enable_visualizer = 2131820984;

	public static int menu_preset = 2131820985;

	public static int menu_use_spectrum = 2131820986;

	/**
	 * Some declarations wrap the field name onto the following line; Java ignores the line break,
	 * so each is an ordinary single field. The mtrl_ run, from
	 * mtrl_badge_numberless_content_description at 2131820987 to mtrl_timepicker_confirm at
	 * 2131821048, has 2131821048 − 2131820987 + 1 = 62 consecutive values, one per field.
	 */
	public static int
			mtrl_badge_numberless_content_description = 2131820987;

	public static int
			mtrl_checkbox_button_icon_path_checked = 2131820988;

	public static int
			mtrl_checkbox_button_icon_path_group_name = 2131820989;

	public static int
			mtrl_checkbox_button_icon_path_indeterminate = 2131820990;

	public static int
			mtrl_checkbox_button_icon_path_name = 2131820991;

	public static int mtrl_checkbox_button_path_checked = 2131820992;

	public static int
			mtrl_checkbox_button_path_group_name = 2131820993;

	public static int mtrl_checkbox_button_path_name = 2131820994;

	public static int
			mtrl_checkbox_button_path_unchecked = 2131820995;

	public static int
			mtrl_checkbox_state_description_checked = 2131820996;

	public static int
			mtrl_checkbox_state_description_indeterminate = 2131820997;

	public static int
			mtrl_checkbox_state_description_unchecked = 2131820998;

	public static int
			mtrl_chip_close_icon_content_description = 2131820999;

	public static int
			mtrl_exceed_max_badge_number_content_description = 2131821000;

	public static int
			mtrl_exceed_max_badge_number_suffix = 2131821001;

	public static int
			mtrl_picker_a11y_next_month = 2131821002;

	public static int
			mtrl_picker_a11y_prev_month = 2131821003;

	public static int
			mtrl_picker_announce_current_range_selection = 2131821004;

	public static int
			mtrl_picker_announce_current_selection = 2131821005;

	public static int
			mtrl_picker_announce_current_selection_none = 2131821006;

	public static int mtrl_picker_cancel = 2131821007;

	public static int mtrl_picker_confirm = 2131821008;

	public static int
			mtrl_picker_date_header_selected = 2131821009;

	public static int mtrl_picker_date_header_title = 2131821010;

	public static int
			mtrl_picker_date_header_unselected = 2131821011;

	public static int
			mtrl_picker_day_of_week_column_header = 2131821012;

	public static int
			mtrl_picker_end_date_description = 2131821013;

	public static int mtrl_picker_invalid_format = 2131821014;

	public static int
			mtrl_picker_invalid_format_example = 2131821015;

	public static int mtrl_picker_invalid_format_use = 2131821016;

	public static int mtrl_picker_invalid_range = 2131821017;

	public static int
			mtrl_picker_navigate_to_current_year_description = 2131821018;

	public static int
			mtrl_picker_navigate_to_year_description = 2131821019;

	public static int mtrl_picker_out_of_range = 2131821020;

	public static int
			mtrl_picker_range_header_only_end_selected = 2131821021;

	public static int
			mtrl_picker_range_header_only_start_selected = 2131821022;

	public static int
			mtrl_picker_range_header_selected = 2131821023;

	public static int mtrl_picker_range_header_title = 2131821024;

	public static int
			mtrl_picker_range_header_unselected = 2131821025;

	public static int mtrl_picker_save = 2131821026;

	public static int
			mtrl_picker_start_date_description = 2131821027;

	public static int
			mtrl_picker_text_input_date_hint = 2131821028;

	public static int
			mtrl_picker_text_input_date_range_end_hint = 2131821029;

	public static int
			mtrl_picker_text_input_date_range_start_hint = 2131821030;

	public static int
			mtrl_picker_text_input_day_abbr = 2131821031;

	public static int
			mtrl_picker_text_input_month_abbr = 2131821032;

	public static int
			mtrl_picker_text_input_year_abbr = 2131821033;

	public static int mtrl_picker_today_description = 2131821034;

	public static int
			mtrl_picker_toggle_to_calendar_input_mode = 2131821035;

	public static int
			mtrl_picker_toggle_to_day_selection = 2131821036;

	public static int
			mtrl_picker_toggle_to_text_input_mode = 2131821037;

	public static int
			mtrl_picker_toggle_to_year_selection = 2131821038;

	public static int
			mtrl_switch_thumb_group_name = 2131821039;

	public static int
			mtrl_switch_thumb_path_checked = 2131821040;

	public static int
			mtrl_switch_thumb_path_morphing = 2131821041;

	public static int mtrl_switch_thumb_path_name = 2131821042;

	public static int
			mtrl_switch_thumb_path_pressed = 2131821043;

	public static int
			mtrl_switch_thumb_path_unchecked = 2131821044;

	public static int
			mtrl_switch_track_decoration_path = 2131821045;

	public static int mtrl_switch_track_path = 2131821046;

	public static int mtrl_timepicker_cancel = 2131821047;

	public static int mtrl_timepicker_confirm = 2131821048;

	/**
	 * my_coins resumes directly at 2131821049, one above mtrl_timepicker_confirm. The run through
	 * notification_qi at 2131821060 has no step larger than one, covering twelve fields.
	 */
	public static int my_coins = 2131821049;

	public static int name_duplicate = 2131821050;

	public static int name_max_length = 2131821051;

	public static int name_not_null = 2131821052;

	public static int no_ads = 2131821053;

	public static int no_subscription = 2131821054;

	public static int notification_ak = 2131821055;

	public static int notification_am = 2131821056;

	public static int notification_bar_control_tip = 2131821057;

	public static int notification_dh = 2131821058;

	public static int notification_open_error = 2131821059;

	public static int notification_qi = 2131821060;

	public static int ok = 2131821061;

	/**
	 * ok takes 2131821061 and password_toggle_content_description takes 2131821063, a step of two.
	 * The four path_ fields that follow then rise by one each, from 2131821064 to 2131821067.
	 */
	public static int password_toggle_content_description = 2131821063;

	public static int path_password_eye = 2131821064;

	public static int path_password_eye_mask_strike_through = 2131821065;

	public static int path_password_eye_mask_visible = 2131821066;

	public static int path_password_strike_through = 2131821067;

	public static int permanent_purchase_price = 2131821068;

	public static int permission_tip = 2131821069;

	public static int popular_apps = 2131821070;

	/**
	 * popular_apps at 2131821070 is followed by promotion_PrivacyOptionForm at 2131821072, another
	 * step of two. Like equalizer2_toast_isHavePreset, this name carries capital letters that must
	 * match exactly when read.
	 */
	public static int promotion_PrivacyOptionForm = 2131821072;

	public static int promotion_game_game_center = 2131821073;

	public static int promotion_game_game_desc = 2131821074;

	public static int promotion_game_online_game_center = 2131821075;

	public static int promotion_rate_dialog_recommend = 2131821076;

	public static int promotion_term_of_service_permission = 2131821077;

	public static int promotion_term_of_service_privacy_policy = 2131821078;

	public static int promotion_tips = 2131821079;

	/**
	 * From quick_action_feedback at 2131821080 to the last field, every step is one: 2131821118 −
	 * 2131821080 + 1 = 39 values, one for each of the 39 fields in this stretch, including the two
	 * whose names wrap onto a second line.
	 */
	public static int quick_action_feedback = 2131821080;

	public static int rate_and_exit = 2131821081;

	public static int rate_for_us = 2131821082;

	public static int rate_hint = 2131821083;

	public static int rate_install = 2131821084;

	public static int rate_submitted = 2131821085;

	public static int rate_tips = 2131821086;

	public static int remove_action = 2131821087;

	public static int remove_ads_success = 2131821088;

	public static int remove_ads_tip1 = 2131821089;

	public static int remove_ads_tip2 = 2131821090;

	public static int remove_ads_tip3 = 2131821091;

	public static int restart = 2131821092;

	public static int save_preset = 2131821093;

	public static int search_menu_title = 2131821094;

	public static int searchbar_scrolling_view_behavior = 2131821095;

	public static int
			searchview_clear_text_content_description = 2131821096;

	public static int
			searchview_navigation_content_description = 2131821097;

	public static int service_failure = 2131821098;

	public static int side_sheet_accessibility_pane_title = 2131821099;

	public static int side_sheet_behavior = 2131821100;

	public static int status_bar_notification_info_overflow = 2131821101;

	public static int success = 2131821102;

	public static int suggestion = 2131821103;

	public static int sure_exit = 2131821104;

	public static int terms_of_service_link = 2131821105;

	public static int theme_start = 2131821106;

	public static int tip_not_visualizer = 2131821107;

	public static int toast_song_failed = 2131821108;

	public static int unlock_all_themes = 2131821109;

	public static int unlock_success = 2131821110;

	public static int unlock_tip1 = 2131821111;

	public static int unlock_tip2 = 2131821112;

	public static int up_to_date = 2131821113;

	public static int update_tip = 2131821114;

	public static int video_is_loading = 2131821115;

	public static int virtual_error = 2131821116;

	public static int visualizer_error = 2131821117;

	/**
	 * The last field holds 2131821118, the largest value in the class, and the values span
	 * 2131821118 − 2131820544 = 574. Integer.MAX_VALUE is 2147483647, so 2147483647 − 2131821118 =
	 * 15662529 larger values still fit before an int would overflow, and every value here is
	 * positive. A field added after this one keeps the strictly rising order only if its value is
	 * at least 2131821119.
	 */
	public static int volume_error = 2131821118;

}
