/*
 * Republishes drawable resource identifiers from the generated R.drawable class as public static
 * int fields of one holder class. There is one field per drawable, and each field has exactly the
 * same name as its source entry. No method runs: a static initializer copies every value when the
 * class is first initialized, in the order the fields appear, and callers then read the fields
 * directly. The fields are not final, so the compiler treats them as ordinary variables rather
 * than constants. Each read therefore goes to this class at run time, and none of them can serve
 * as a switch case label.
 */
package unnamed;

/**
 * Being abstract, the class cannot be created with new, so it works only as a static namespace;
 * all access goes through the class name. Entries are sorted by name in plain string order, so a
 * new field belongs at its alphabetical position. Position has no effect on values, because each
 * initializer reads only R.drawable and never another field of this class. Reordering lines
 * therefore leaves every value unchanged.
 */
public abstract class DrawableResources {
  /**
   * Starts the abc_ block, which runs through abc_vector_test. Each initializer reads the
   * R.drawable field with the same name. If that name is absent from R.drawable, this line stops
   * compiling, so a missing resource shows up at build time rather than at run time.
   */
  public static int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

  public static int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;

  public static int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

  public static int abc_btn_check_material = R.drawable.abc_btn_check_material;

  /**
   * Sits beside abc_btn_check_material as a separate field with its own R.drawable source. Nothing
   * here links the two or picks one, so callers must name the one they want.
   */
  public static int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;

  /**
   * This sequence has entries only for 000 and 015. The radio sequence below has the same pair,
   * and the switch sequence has 00001 and 00012. A field for any other step would need a matching
   * R.drawable entry before it could compile.
   */
  public static int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

  public static int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

  public static int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

  public static int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

  public static int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

  public static int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;

  public static int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

  public static int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

  /**
   * The switch entries use five-digit suffixes where the check and radio entries above use three.
   * Suffixes are part of the names and must be typed exactly, so abc_btn_switch_to_on_mtrl_001
   * would not resolve.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

  public static int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

  /**
   * Three cab background entries follow, with internal_bg, top_material and top_mtrl_alpha as
   * distinct names and values.
   */
  public static int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

  public static int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;

  public static int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;

  public static int abc_control_background_material = R.drawable.abc_control_background_material;

  public static int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

  public static int abc_edit_text_material = R.drawable.abc_edit_text_material;

  /**
   * The abc_ic_ entries that start here are copied one to one like the rest. Two of them, copy and
   * paste, carry an extra am segment in their names that the neighbouring cut, selectall and share
   * entries lack.
   */
  public static int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

  public static int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

  public static int abc_ic_clear_material = R.drawable.abc_ic_clear_material;

  public static int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

  public static int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

  public static int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

  public static int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

  public static int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

  public static int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

  public static int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

  public static int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;

  public static int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

  public static int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

  /**
   * From here the list mostly pairs a _dark entry with a _light one, as in item_background,
   * list_pressed, the selector transitions, selector_disabled and list_selector. Each pair is two
   * independent ints, and nothing in this class chooses between them, so any switch between dark
   * and light happens in the caller.
   */
  public static int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

  public static int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

  public static int abc_list_divider_material = R.drawable.abc_list_divider_material;

  public static int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

  /**
   * Focused and longpressed have a single entry each, with no dark or light split, unlike the
   * pressed entries just below.
   */
  public static int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

  public static int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

  public static int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;

  public static int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

  public static int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;

  public static int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;

  public static int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;

  public static int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

  public static int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

  public static int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

  /**
   * Both of these names end in mult rather than the alpha or material seen elsewhere. Use them
   * exactly as written, since the suffix is part of the R.drawable name being read.
   */
  public static int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

  public static int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

  /**
   * The three rating bar entries differ only by indicator, none and small in the middle of the
   * name; each is its own field.
   */
  public static int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

  public static int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

  public static int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;

  /**
   * The scrubber group holds off, the two to_pressed steps 000 and 005, primary and track. The
   * to_pressed pair again gives only two numbered steps.
   */
  public static int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

  public static int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

  public static int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

  /**
   * The seekbar thumb, tick mark and track entries follow one another and end in material, while
   * the scrubber entries above end in mtrl_alpha or carry frame numbers.
   */
  public static int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;

  public static int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

  public static int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

  public static int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;

  public static int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;

  /**
   * Full and half star entries appear as separate fields. A caller that needs both must read two
   * names.
   */
  public static int abc_star_black_48dp = R.drawable.abc_star_black_48dp;

  public static int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;

  public static int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

  public static int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

  public static int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

  public static int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

  public static int abc_text_cursor_material = R.drawable.abc_text_cursor_material;

  /**
   * The selection handle entries run left, middle, right in alphabetical order, which happens to
   * match their names' spatial order.
   */
  public static int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;

  public static int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;

  public static int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;

  /**
   * The textfield entries come in activated and default pairs, first plain and then search. A
   * single textfield_search_material entry closes the group.
   */
  public static int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;

  public static int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;

  public static int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

  public static int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

  public static int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

  /**
   * This is the last abc_ entry. Alphabetical order puts the avd_ entries right after it, because
   * "abc" sorts before "avd".
   */
  public static int abc_vector_test = R.drawable.abc_vector_test;

  /**
   * A hide and show pair. The m3_avd_ entries further down use the same endings but their own
   * R.drawable sources, so swapping one prefix for the other changes the resource rather than
   * aliasing it.
   */
  public static int avd_hide_password = R.drawable.avd_hide_password;

  public static int avd_show_password = R.drawable.avd_show_password;

  /**
   * Three border style entries, with the base name, not_state and not_state2. As strings, the base
   * name is a prefix of the other two, so it sorts first.
   */
  public static int bg_border_style = R.drawable.bg_border_style;

  public static int bg_border_style_not_state = R.drawable.bg_border_style_not_state;

  public static int bg_border_style_not_state2 = R.drawable.bg_border_style_not_state2;

  /**
   * Ten run style entries follow in string order, not numeric order: 1, 10, 2, 3 and on to 9. For
   * example, "bg_run_style10" sorts before "bg_run_style2" because the character 1 comes before 2.
   * Looking for style 10 after style 9 will miss it.
   */
  public static int bg_run_style1 = R.drawable.bg_run_style1;

  public static int bg_run_style10 = R.drawable.bg_run_style10;

  public static int bg_run_style2 = R.drawable.bg_run_style2;

  public static int bg_run_style3 = R.drawable.bg_run_style3;

  public static int bg_run_style4 = R.drawable.bg_run_style4;

  public static int bg_run_style5 = R.drawable.bg_run_style5;

  public static int bg_run_style6 = R.drawable.bg_run_style6;

  public static int bg_run_style7 = R.drawable.bg_run_style7;

  public static int bg_run_style8 = R.drawable.bg_run_style8;

  public static int bg_run_style9 = R.drawable.bg_run_style9;

  /**
   * Tab border entries give a base style plus _select and _unselect variants. As with every other
   * field here, selecting between them is left to callers.
   */
  public static int bg_tab_border_style = R.drawable.bg_tab_border_style;

  public static int bg_tab_border_style_select = R.drawable.bg_tab_border_style_select;

  public static int bg_tab_border_style_unselect = R.drawable.bg_tab_border_style_unselect;

  /**
   * Four checkbox entries hold two resting states and two transitions, checked_to_unchecked and
   * unchecked_to_checked. Alphabetical order interleaves them, so each transition sits right after
   * the state it starts from.
   */
  public static int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

  public static int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

  /**
   * The radio entries use the same four-part layout as the checkbox entries above: off, off_to_on,
   * on, on_to_off.
   */
  public static int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;

  public static int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;

  public static int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;

  public static int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;

  /**
   * Five design_ entries. visibility and visibility_off are separate fields, and password_eye
   * stands apart from the m3_password_eye entry further down.
   */
  public static int design_fab_background = R.drawable.design_fab_background;

  public static int design_ic_visibility = R.drawable.design_ic_visibility;

  public static int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

  public static int design_password_eye = R.drawable.design_password_eye;

  public static int design_snackbar_background = R.drawable.design_snackbar_background;

  /**
   * The ic_ block starts here and runs to ic_water_drop_width. Its largest part is the border
   * style sets that follow.
   */
  public static int ic_arrow_back_black_24 = R.drawable.ic_arrow_back_black_24;

  /**
   * The first of six border style sets: unprefixed, emoji, festival, foods, love and sign.
   * Counting the listed suffixes shows each set numbers 1 to 30, which makes 180 fields in all.
   * String order lays out a set as 1, 10 to 19, 2, 20 to 29, 3, 30, then 4 to 9.
   */
  public static int ic_border_style_1 = R.drawable.ic_border_style_1;

  public static int ic_border_style_10 = R.drawable.ic_border_style_10;

  public static int ic_border_style_11 = R.drawable.ic_border_style_11;

  public static int ic_border_style_12 = R.drawable.ic_border_style_12;

  public static int ic_border_style_13 = R.drawable.ic_border_style_13;

  public static int ic_border_style_14 = R.drawable.ic_border_style_14;

  public static int ic_border_style_15 = R.drawable.ic_border_style_15;

  public static int ic_border_style_16 = R.drawable.ic_border_style_16;

  public static int ic_border_style_17 = R.drawable.ic_border_style_17;

  public static int ic_border_style_18 = R.drawable.ic_border_style_18;

  public static int ic_border_style_19 = R.drawable.ic_border_style_19;

  /**
   * Entry 2 of the unprefixed set comes only after entries 10 to 19, by the same string ordering.
   * Keep this in mind when adding entry 31: it would sort after 30 and before 4.
   */
  public static int ic_border_style_2 = R.drawable.ic_border_style_2;

  public static int ic_border_style_20 = R.drawable.ic_border_style_20;

  public static int ic_border_style_21 = R.drawable.ic_border_style_21;

  public static int ic_border_style_22 = R.drawable.ic_border_style_22;

  public static int ic_border_style_23 = R.drawable.ic_border_style_23;

  public static int ic_border_style_24 = R.drawable.ic_border_style_24;

  public static int ic_border_style_25 = R.drawable.ic_border_style_25;

  public static int ic_border_style_26 = R.drawable.ic_border_style_26;

  public static int ic_border_style_27 = R.drawable.ic_border_style_27;

  public static int ic_border_style_28 = R.drawable.ic_border_style_28;

  public static int ic_border_style_29 = R.drawable.ic_border_style_29;

  public static int ic_border_style_3 = R.drawable.ic_border_style_3;

  public static int ic_border_style_30 = R.drawable.ic_border_style_30;

  public static int ic_border_style_4 = R.drawable.ic_border_style_4;

  public static int ic_border_style_5 = R.drawable.ic_border_style_5;

  public static int ic_border_style_6 = R.drawable.ic_border_style_6;

  public static int ic_border_style_7 = R.drawable.ic_border_style_7;

  public static int ic_border_style_8 = R.drawable.ic_border_style_8;

  public static int ic_border_style_9 = R.drawable.ic_border_style_9;

  /**
   * The emoji set follows the same 1 to 30 numbering and string order as the set above. The fields
   * are separate names rather than an array, so a caller that picks an entry by index needs its
   * own mapping from number to field.
   */
  public static int ic_border_style_emoji_1 = R.drawable.ic_border_style_emoji_1;

  public static int ic_border_style_emoji_10 = R.drawable.ic_border_style_emoji_10;

  public static int ic_border_style_emoji_11 = R.drawable.ic_border_style_emoji_11;

  public static int ic_border_style_emoji_12 = R.drawable.ic_border_style_emoji_12;

  public static int ic_border_style_emoji_13 = R.drawable.ic_border_style_emoji_13;

  public static int ic_border_style_emoji_14 = R.drawable.ic_border_style_emoji_14;

  public static int ic_border_style_emoji_15 = R.drawable.ic_border_style_emoji_15;

  public static int ic_border_style_emoji_16 = R.drawable.ic_border_style_emoji_16;

  public static int ic_border_style_emoji_17 = R.drawable.ic_border_style_emoji_17;

  public static int ic_border_style_emoji_18 = R.drawable.ic_border_style_emoji_18;

  public static int ic_border_style_emoji_19 = R.drawable.ic_border_style_emoji_19;

  public static int ic_border_style_emoji_2 = R.drawable.ic_border_style_emoji_2;

  public static int ic_border_style_emoji_20 = R.drawable.ic_border_style_emoji_20;

  public static int ic_border_style_emoji_21 = R.drawable.ic_border_style_emoji_21;

  public static int ic_border_style_emoji_22 = R.drawable.ic_border_style_emoji_22;

  public static int ic_border_style_emoji_23 = R.drawable.ic_border_style_emoji_23;

  public static int ic_border_style_emoji_24 = R.drawable.ic_border_style_emoji_24;

  public static int ic_border_style_emoji_25 = R.drawable.ic_border_style_emoji_25;

  public static int ic_border_style_emoji_26 = R.drawable.ic_border_style_emoji_26;

  public static int ic_border_style_emoji_27 = R.drawable.ic_border_style_emoji_27;

  public static int ic_border_style_emoji_28 = R.drawable.ic_border_style_emoji_28;

  public static int ic_border_style_emoji_29 = R.drawable.ic_border_style_emoji_29;

  public static int ic_border_style_emoji_3 = R.drawable.ic_border_style_emoji_3;

  public static int ic_border_style_emoji_30 = R.drawable.ic_border_style_emoji_30;

  public static int ic_border_style_emoji_4 = R.drawable.ic_border_style_emoji_4;

  public static int ic_border_style_emoji_5 = R.drawable.ic_border_style_emoji_5;

  public static int ic_border_style_emoji_6 = R.drawable.ic_border_style_emoji_6;

  public static int ic_border_style_emoji_7 = R.drawable.ic_border_style_emoji_7;

  public static int ic_border_style_emoji_8 = R.drawable.ic_border_style_emoji_8;

  public static int ic_border_style_emoji_9 = R.drawable.ic_border_style_emoji_9;

  /**
   * The festival set, again 30 entries in string order. Its numbers line up with the other sets
   * only by name: nothing here ties festival_7 to emoji_7 or to the unprefixed style 7.
   */
  public static int ic_border_style_festival_1 = R.drawable.ic_border_style_festival_1;

  public static int ic_border_style_festival_10 = R.drawable.ic_border_style_festival_10;

  public static int ic_border_style_festival_11 = R.drawable.ic_border_style_festival_11;

  public static int ic_border_style_festival_12 = R.drawable.ic_border_style_festival_12;

  public static int ic_border_style_festival_13 = R.drawable.ic_border_style_festival_13;

  public static int ic_border_style_festival_14 = R.drawable.ic_border_style_festival_14;

  public static int ic_border_style_festival_15 = R.drawable.ic_border_style_festival_15;

  public static int ic_border_style_festival_16 = R.drawable.ic_border_style_festival_16;

  public static int ic_border_style_festival_17 = R.drawable.ic_border_style_festival_17;

  public static int ic_border_style_festival_18 = R.drawable.ic_border_style_festival_18;

  public static int ic_border_style_festival_19 = R.drawable.ic_border_style_festival_19;

  public static int ic_border_style_festival_2 = R.drawable.ic_border_style_festival_2;

  public static int ic_border_style_festival_20 = R.drawable.ic_border_style_festival_20;

  public static int ic_border_style_festival_21 = R.drawable.ic_border_style_festival_21;

  public static int ic_border_style_festival_22 = R.drawable.ic_border_style_festival_22;

  public static int ic_border_style_festival_23 = R.drawable.ic_border_style_festival_23;

  public static int ic_border_style_festival_24 = R.drawable.ic_border_style_festival_24;

  public static int ic_border_style_festival_25 = R.drawable.ic_border_style_festival_25;

  public static int ic_border_style_festival_26 = R.drawable.ic_border_style_festival_26;

  public static int ic_border_style_festival_27 = R.drawable.ic_border_style_festival_27;

  public static int ic_border_style_festival_28 = R.drawable.ic_border_style_festival_28;

  public static int ic_border_style_festival_29 = R.drawable.ic_border_style_festival_29;

  public static int ic_border_style_festival_3 = R.drawable.ic_border_style_festival_3;

  public static int ic_border_style_festival_30 = R.drawable.ic_border_style_festival_30;

  public static int ic_border_style_festival_4 = R.drawable.ic_border_style_festival_4;

  public static int ic_border_style_festival_5 = R.drawable.ic_border_style_festival_5;

  public static int ic_border_style_festival_6 = R.drawable.ic_border_style_festival_6;

  public static int ic_border_style_festival_7 = R.drawable.ic_border_style_festival_7;

  public static int ic_border_style_festival_8 = R.drawable.ic_border_style_festival_8;

  public static int ic_border_style_festival_9 = R.drawable.ic_border_style_festival_9;

  /**
   * The foods set, 30 entries laid out like the others. Because every field is initialized
   * independently, adding or removing one here leaves the values of the other sets unchanged.
   */
  public static int ic_border_style_foods_1 = R.drawable.ic_border_style_foods_1;

  public static int ic_border_style_foods_10 = R.drawable.ic_border_style_foods_10;

  public static int ic_border_style_foods_11 = R.drawable.ic_border_style_foods_11;

  public static int ic_border_style_foods_12 = R.drawable.ic_border_style_foods_12;

  public static int ic_border_style_foods_13 = R.drawable.ic_border_style_foods_13;

  public static int ic_border_style_foods_14 = R.drawable.ic_border_style_foods_14;

  public static int ic_border_style_foods_15 = R.drawable.ic_border_style_foods_15;

  public static int ic_border_style_foods_16 = R.drawable.ic_border_style_foods_16;

  public static int ic_border_style_foods_17 = R.drawable.ic_border_style_foods_17;

  public static int ic_border_style_foods_18 = R.drawable.ic_border_style_foods_18;

  public static int ic_border_style_foods_19 = R.drawable.ic_border_style_foods_19;

  public static int ic_border_style_foods_2 = R.drawable.ic_border_style_foods_2;

  public static int ic_border_style_foods_20 = R.drawable.ic_border_style_foods_20;

  public static int ic_border_style_foods_21 = R.drawable.ic_border_style_foods_21;

  public static int ic_border_style_foods_22 = R.drawable.ic_border_style_foods_22;

  public static int ic_border_style_foods_23 = R.drawable.ic_border_style_foods_23;

  public static int ic_border_style_foods_24 = R.drawable.ic_border_style_foods_24;

  public static int ic_border_style_foods_25 = R.drawable.ic_border_style_foods_25;

  public static int ic_border_style_foods_26 = R.drawable.ic_border_style_foods_26;

  public static int ic_border_style_foods_27 = R.drawable.ic_border_style_foods_27;

  public static int ic_border_style_foods_28 = R.drawable.ic_border_style_foods_28;

  public static int ic_border_style_foods_29 = R.drawable.ic_border_style_foods_29;

  public static int ic_border_style_foods_3 = R.drawable.ic_border_style_foods_3;

  public static int ic_border_style_foods_30 = R.drawable.ic_border_style_foods_30;

  public static int ic_border_style_foods_4 = R.drawable.ic_border_style_foods_4;

  public static int ic_border_style_foods_5 = R.drawable.ic_border_style_foods_5;

  public static int ic_border_style_foods_6 = R.drawable.ic_border_style_foods_6;

  public static int ic_border_style_foods_7 = R.drawable.ic_border_style_foods_7;

  public static int ic_border_style_foods_8 = R.drawable.ic_border_style_foods_8;

  public static int ic_border_style_foods_9 = R.drawable.ic_border_style_foods_9;

  /**
   * The love set, 30 entries in the same layout. A typo in a suffix, such as love_31, fails at
   * compile time only if R.drawable lacks that name.
   */
  public static int ic_border_style_love_1 = R.drawable.ic_border_style_love_1;

  public static int ic_border_style_love_10 = R.drawable.ic_border_style_love_10;

  public static int ic_border_style_love_11 = R.drawable.ic_border_style_love_11;

  public static int ic_border_style_love_12 = R.drawable.ic_border_style_love_12;

  public static int ic_border_style_love_13 = R.drawable.ic_border_style_love_13;

  public static int ic_border_style_love_14 = R.drawable.ic_border_style_love_14;

  public static int ic_border_style_love_15 = R.drawable.ic_border_style_love_15;

  public static int ic_border_style_love_16 = R.drawable.ic_border_style_love_16;

  public static int ic_border_style_love_17 = R.drawable.ic_border_style_love_17;

  public static int ic_border_style_love_18 = R.drawable.ic_border_style_love_18;

  public static int ic_border_style_love_19 = R.drawable.ic_border_style_love_19;

  public static int ic_border_style_love_2 = R.drawable.ic_border_style_love_2;

  public static int ic_border_style_love_20 = R.drawable.ic_border_style_love_20;

  public static int ic_border_style_love_21 = R.drawable.ic_border_style_love_21;

  public static int ic_border_style_love_22 = R.drawable.ic_border_style_love_22;

  public static int ic_border_style_love_23 = R.drawable.ic_border_style_love_23;

  public static int ic_border_style_love_24 = R.drawable.ic_border_style_love_24;

  public static int ic_border_style_love_25 = R.drawable.ic_border_style_love_25;

  public static int ic_border_style_love_26 = R.drawable.ic_border_style_love_26;

  public static int ic_border_style_love_27 = R.drawable.ic_border_style_love_27;

  public static int ic_border_style_love_28 = R.drawable.ic_border_style_love_28;

  public static int ic_border_style_love_29 = R.drawable.ic_border_style_love_29;

  public static int ic_border_style_love_3 = R.drawable.ic_border_style_love_3;

  public static int ic_border_style_love_30 = R.drawable.ic_border_style_love_30;

  public static int ic_border_style_love_4 = R.drawable.ic_border_style_love_4;

  public static int ic_border_style_love_5 = R.drawable.ic_border_style_love_5;

  public static int ic_border_style_love_6 = R.drawable.ic_border_style_love_6;

  public static int ic_border_style_love_7 = R.drawable.ic_border_style_love_7;

  public static int ic_border_style_love_8 = R.drawable.ic_border_style_love_8;

  public static int ic_border_style_love_9 = R.drawable.ic_border_style_love_9;

  /**
   * The sign set is the last of the six. It again holds 30 entries, from sign_1 at the top to
   * sign_9 at the bottom under string order.
   */
  public static int ic_border_style_sign_1 = R.drawable.ic_border_style_sign_1;

  public static int ic_border_style_sign_10 = R.drawable.ic_border_style_sign_10;

  public static int ic_border_style_sign_11 = R.drawable.ic_border_style_sign_11;

  public static int ic_border_style_sign_12 = R.drawable.ic_border_style_sign_12;

  public static int ic_border_style_sign_13 = R.drawable.ic_border_style_sign_13;

  public static int ic_border_style_sign_14 = R.drawable.ic_border_style_sign_14;

  public static int ic_border_style_sign_15 = R.drawable.ic_border_style_sign_15;

  public static int ic_border_style_sign_16 = R.drawable.ic_border_style_sign_16;

  public static int ic_border_style_sign_17 = R.drawable.ic_border_style_sign_17;

  public static int ic_border_style_sign_18 = R.drawable.ic_border_style_sign_18;

  public static int ic_border_style_sign_19 = R.drawable.ic_border_style_sign_19;

  public static int ic_border_style_sign_2 = R.drawable.ic_border_style_sign_2;

  public static int ic_border_style_sign_20 = R.drawable.ic_border_style_sign_20;

  public static int ic_border_style_sign_21 = R.drawable.ic_border_style_sign_21;

  public static int ic_border_style_sign_22 = R.drawable.ic_border_style_sign_22;

  public static int ic_border_style_sign_23 = R.drawable.ic_border_style_sign_23;

  public static int ic_border_style_sign_24 = R.drawable.ic_border_style_sign_24;

  public static int ic_border_style_sign_25 = R.drawable.ic_border_style_sign_25;

  public static int ic_border_style_sign_26 = R.drawable.ic_border_style_sign_26;

  public static int ic_border_style_sign_27 = R.drawable.ic_border_style_sign_27;

  public static int ic_border_style_sign_28 = R.drawable.ic_border_style_sign_28;

  public static int ic_border_style_sign_29 = R.drawable.ic_border_style_sign_29;

  public static int ic_border_style_sign_3 = R.drawable.ic_border_style_sign_3;

  public static int ic_border_style_sign_30 = R.drawable.ic_border_style_sign_30;

  public static int ic_border_style_sign_4 = R.drawable.ic_border_style_sign_4;

  public static int ic_border_style_sign_5 = R.drawable.ic_border_style_sign_5;

  public static int ic_border_style_sign_6 = R.drawable.ic_border_style_sign_6;

  public static int ic_border_style_sign_7 = R.drawable.ic_border_style_sign_7;

  public static int ic_border_style_sign_8 = R.drawable.ic_border_style_sign_8;

  public static int ic_border_style_sign_9 = R.drawable.ic_border_style_sign_9;

  /**
   * Miscellaneous ic_ entries begin here. Capsule height and width are a pair, and ic_digging_size
   * appears a few lines below them.
   */
  public static int ic_capsule_height = R.drawable.ic_capsule_height;

  public static int ic_capsule_width = R.drawable.ic_capsule_width;

  public static int ic_clear_black_24 = R.drawable.ic_clear_black_24;

  public static int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;

  public static int ic_digging_size = R.drawable.ic_digging_size;

  public static int ic_edgelight_more = R.drawable.ic_edgelight_more;

  /**
   * Five fringe entries: bottom_radius, bottom_width, height, upper_radius and upper_width. The
   * water drop entries below share the height, width and radius endings, but their R.drawable
   * sources are their own.
   */
  public static int ic_fringe_bottom_radius = R.drawable.ic_fringe_bottom_radius;

  public static int ic_fringe_bottom_width = R.drawable.ic_fringe_bottom_width;

  public static int ic_fringe_height = R.drawable.ic_fringe_height;

  public static int ic_fringe_upper_radius = R.drawable.ic_fringe_upper_radius;

  public static int ic_fringe_upper_width = R.drawable.ic_fringe_upper_width;

  public static int ic_icon_addcolor = R.drawable.ic_icon_addcolor;

  public static int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;

  /**
   * ic_m3_chip_ and ic_mtrl_ entries sit inside the ic_ block because sorting uses the full name.
   * They are not grouped with the m3_ and mtrl_ blocks further down.
   */
  public static int ic_m3_chip_check = R.drawable.ic_m3_chip_check;

  public static int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;

  public static int ic_m3_chip_close = R.drawable.ic_m3_chip_close;

  public static int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;

  public static int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;

  public static int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;

  public static int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;

  /**
   * Position entries: a base icon, bottom, four direction entries and pointer. The down direction
   * is spelled dowm in both this field and the R.drawable name it reads, so the two must stay
   * identical.
   */
  public static int ic_position = R.drawable.ic_position;

  public static int ic_position_bottom = R.drawable.ic_position_bottom;

  public static int ic_position_direction_dowm = R.drawable.ic_position_direction_dowm;

  public static int ic_position_direction_left = R.drawable.ic_position_direction_left;

  public static int ic_position_direction_right = R.drawable.ic_position_direction_right;

  public static int ic_position_direction_up = R.drawable.ic_position_direction_up;

  public static int ic_position_pointer = R.drawable.ic_position_pointer;

  public static int ic_search_black_24 = R.drawable.ic_search_black_24;

  /**
   * Five screen shape entries. digging_screen_capsule sorts right after digging_screen because it
   * extends that name.
   */
  public static int ic_shape_digging_screen = R.drawable.ic_shape_digging_screen;

  public static int ic_shape_digging_screen_capsule = R.drawable.ic_shape_digging_screen_capsule;

  public static int ic_shape_fringe_screen = R.drawable.ic_shape_fringe_screen;

  public static int ic_shape_full_screen = R.drawable.ic_shape_full_screen;

  public static int ic_shape_water_drop_screen = R.drawable.ic_shape_water_drop_screen;

  public static int ic_theme_selected = R.drawable.ic_theme_selected;

  /**
   * Four water drop entries close the ic_ block. In string order, bottom_radius, height,
   * upper_radius and width are listed in that sequence.
   */
  public static int ic_water_drop_bottom_radius = R.drawable.ic_water_drop_bottom_radius;

  public static int ic_water_drop_height = R.drawable.ic_water_drop_height;

  public static int ic_water_drop_upper_radius = R.drawable.ic_water_drop_upper_radius;

  public static int ic_water_drop_width = R.drawable.ic_water_drop_width;

  /**
   * The m3_ block starts with its own hide, show and password eye entries. These read m3_ names
   * from R.drawable and are distinct from the avd_ and design_ entries above.
   */
  public static int m3_avd_hide_password = R.drawable.m3_avd_hide_password;

  public static int m3_avd_show_password = R.drawable.m3_avd_show_password;

  public static int m3_password_eye = R.drawable.m3_password_eye;

  public static int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;

  public static int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;

  public static int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;

  /**
   * Four tabs entries: background, line indicator, rounded line indicator and transparent
   * background. mtrl_tabs_default_indicator, further down, is yet another separate field.
   */
  public static int m3_tabs_background = R.drawable.m3_tabs_background;

  public static int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;

  public static int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;

  public static int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;

  /**
   * The marquee_ block runs through marquee_seek_bar_thumb. It holds most of the entries whose
   * names are not shared with the abc_, design_, m3_, material_ or mtrl_ groups.
   */
  public static int marquee_bass_progress_bar_bg_dot_turn_off = R.drawable.marquee_bass_progress_bar_bg_dot_turn_off;

  public static int marquee_bass_progress_bar_bg_turn_off_equalizer = R.drawable.marquee_bass_progress_bar_bg_turn_off_equalizer;

  public static int marquee_bg_check_box_link = R.drawable.marquee_bg_check_box_link;

  public static int marquee_bg_icon_add_color = R.drawable.marquee_bg_icon_add_color;

  public static int marquee_bg_icon_settings = R.drawable.marquee_bg_icon_settings;

  public static int marquee_bg_item_screen = R.drawable.marquee_bg_item_screen;

  public static int marquee_bg_item_touch_settings = R.drawable.marquee_bg_item_touch_settings;

  public static int marquee_btn_top_return_white = R.drawable.marquee_btn_top_return_white;

  /**
   * Underline entries come as a selected and unselected pair, like the eq button on and off pairs
   * just below, each with bg and icon forms.
   */
  public static int marquee_edit_underline_selected = R.drawable.marquee_edit_underline_selected;

  public static int marquee_edit_underline_unselected = R.drawable.marquee_edit_underline_unselected;

  public static int marquee_eq_button_off_bg = R.drawable.marquee_eq_button_off_bg;

  public static int marquee_eq_button_off_icon = R.drawable.marquee_eq_button_off_icon;

  public static int marquee_eq_button_on_bg = R.drawable.marquee_eq_button_on_bg;

  public static int marquee_eq_button_on_icon = R.drawable.marquee_eq_button_on_icon;

  /**
   * marquee_home_bg10_2 sorts ahead of marquee_home_bg1_1. The two names first differ right after
   * "bg1", where 0 meets an underscore, and 0 has the lower character code. For the same reason,
   * bg1_1 and bg1_2 follow it.
   */
  public static int marquee_home_bg10_2 = R.drawable.marquee_home_bg10_2;

  public static int marquee_home_bg1_1 = R.drawable.marquee_home_bg1_1;

  public static int marquee_home_bg1_2 = R.drawable.marquee_home_bg1_2;

  /**
   * Home button entries. button1 is followed by button1_2, then _on and _open. button_no and
   * button_no2 come last because an underscore sorts after the digit 1.
   */
  public static int marquee_home_button1 = R.drawable.marquee_home_button1;

  public static int marquee_home_button1_2 = R.drawable.marquee_home_button1_2;

  public static int marquee_home_button1_on = R.drawable.marquee_home_button1_on;

  public static int marquee_home_button1_open = R.drawable.marquee_home_button1_open;

  public static int marquee_home_button_no = R.drawable.marquee_home_button_no;

  public static int marquee_home_button_no2 = R.drawable.marquee_home_button_no2;

  /**
   * Color entries for delete, done and edit. The revolving_lamp entries below include their own
   * color add, delete and pick fields, which are distinct from these.
   */
  public static int marquee_ic_color_delete = R.drawable.marquee_ic_color_delete;

  public static int marquee_ic_color_done = R.drawable.marquee_ic_color_done;

  public static int marquee_ic_color_edit = R.drawable.marquee_ic_color_edit;

  /**
   * Edgelight check, checked and link_check are three separate fields. None is derived from
   * another, so any pairing between them lives in the caller.
   */
  public static int marquee_ic_edgelight_check = R.drawable.marquee_ic_edgelight_check;

  public static int marquee_ic_edgelight_checked = R.drawable.marquee_ic_edgelight_checked;

  public static int marquee_ic_edgelight_link_check = R.drawable.marquee_ic_edgelight_link_check;

  public static int marquee_ic_notification_bar_icon_close_exit_on = R.drawable.marquee_ic_notification_bar_icon_close_exit_on;

  /**
   * Revolving lamp entries run through width. Two floating window fields, plain and _black, are
   * both present and read different R.drawable names.
   */
  public static int marquee_ic_revolving_lamp_arrow = R.drawable.marquee_ic_revolving_lamp_arrow;

  public static int marquee_ic_revolving_lamp_color_add = R.drawable.marquee_ic_revolving_lamp_color_add;

  public static int marquee_ic_revolving_lamp_color_delete = R.drawable.marquee_ic_revolving_lamp_color_delete;

  public static int marquee_ic_revolving_lamp_color_pick = R.drawable.marquee_ic_revolving_lamp_color_pick;

  public static int marquee_ic_revolving_lamp_floating_window = R.drawable.marquee_ic_revolving_lamp_floating_window;

  public static int marquee_ic_revolving_lamp_floating_window_black = R.drawable.marquee_ic_revolving_lamp_floating_window_black;

  /**
   * The unsuffixed radian entry is followed by radian01 to radian04. Two-digit zero-padded
   * suffixes keep these four in numeric order, unlike the border style sets.
   */
  public static int marquee_ic_revolving_lamp_radian = R.drawable.marquee_ic_revolving_lamp_radian;

  public static int marquee_ic_revolving_lamp_radian01 = R.drawable.marquee_ic_revolving_lamp_radian01;

  public static int marquee_ic_revolving_lamp_radian02 = R.drawable.marquee_ic_revolving_lamp_radian02;

  public static int marquee_ic_revolving_lamp_radian03 = R.drawable.marquee_ic_revolving_lamp_radian03;

  public static int marquee_ic_revolving_lamp_radian04 = R.drawable.marquee_ic_revolving_lamp_radian04;

  public static int marquee_ic_revolving_lamp_speed = R.drawable.marquee_ic_revolving_lamp_speed;

  public static int marquee_ic_revolving_lamp_width = R.drawable.marquee_ic_revolving_lamp_width;

  /**
   * Edgelight icons carry the numbers 01 to 04 ahead of their names, so outerradian, radian, width
   * and speed come out in numeric rather than alphabetical order.
   */
  public static int marquee_icon_edgelight_01_outerradian = R.drawable.marquee_icon_edgelight_01_outerradian;

  public static int marquee_icon_edgelight_02_radian = R.drawable.marquee_icon_edgelight_02_radian;

  public static int marquee_icon_edgelight_03_width = R.drawable.marquee_icon_edgelight_03_width;

  public static int marquee_icon_edgelight_04_speed = R.drawable.marquee_icon_edgelight_04_speed;

  /**
   * The seek bar progress and thumb entries end the marquee_ block. The material_ block follows,
   * because "marquee" sorts before "material" at the fourth letter.
   */
  public static int marquee_seek_bar_progress = R.drawable.marquee_seek_bar_progress;

  public static int marquee_seek_bar_thumb = R.drawable.marquee_seek_bar_thumb;

  public static int material_cursor_drawable = R.drawable.material_cursor_drawable;

  /**
   * The material_ic_ arrow entries cover left, next, previous and right. The two menu arrows, down
   * and up, follow them.
   */
  public static int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;

  public static int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;

  public static int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;

  public static int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;

  public static int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;

  public static int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

  public static int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;

  public static int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;

  public static int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;

  /**
   * The mtrl_ block starts here. Its checkbox entries cover a button, an icon and one field for
   * each transition among checked, unchecked and indeterminate that the names list.
   */
  public static int mtrl_bottomsheet_drag_handle = R.drawable.mtrl_bottomsheet_drag_handle;

  public static int mtrl_checkbox_button = R.drawable.mtrl_checkbox_button;

  public static int mtrl_checkbox_button_checked_unchecked = R.drawable.mtrl_checkbox_button_checked_unchecked;

  public static int mtrl_checkbox_button_icon = R.drawable.mtrl_checkbox_button_icon;

  /**
   * Each icon transition field names its start and end state in order, as in checked_indeterminate
   * versus indeterminate_checked. Reversing the words selects a different field and a different
   * R.drawable entry.
   */
  public static int mtrl_checkbox_button_icon_checked_indeterminate = R.drawable.mtrl_checkbox_button_icon_checked_indeterminate;

  public static int mtrl_checkbox_button_icon_checked_unchecked = R.drawable.mtrl_checkbox_button_icon_checked_unchecked;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = R.drawable.mtrl_checkbox_button_icon_indeterminate_checked;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = R.drawable.mtrl_checkbox_button_icon_indeterminate_unchecked;

  public static int mtrl_checkbox_button_icon_unchecked_checked = R.drawable.mtrl_checkbox_button_icon_unchecked_checked;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = R.drawable.mtrl_checkbox_button_icon_unchecked_indeterminate;

  public static int mtrl_checkbox_button_unchecked_checked = R.drawable.mtrl_checkbox_button_unchecked_checked;

  public static int mtrl_dialog_background = R.drawable.mtrl_dialog_background;

  public static int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;

  public static int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;

  public static int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;

  public static int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;

  public static int mtrl_ic_check_mark = R.drawable.mtrl_ic_check_mark;

  public static int mtrl_ic_checkbox_checked = R.drawable.mtrl_ic_checkbox_checked;

  public static int mtrl_ic_checkbox_unchecked = R.drawable.mtrl_ic_checkbox_unchecked;

  public static int mtrl_ic_error = R.drawable.mtrl_ic_error;

  public static int mtrl_ic_indeterminate = R.drawable.mtrl_ic_indeterminate;

  public static int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;

  public static int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;

  public static int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;

  /**
   * Switch thumb entries: a base thumb plus single states and ordered two-state names such as
   * checked_pressed and pressed_checked. As above, the two orders are distinct fields.
   */
  public static int mtrl_switch_thumb = R.drawable.mtrl_switch_thumb;

  public static int mtrl_switch_thumb_checked = R.drawable.mtrl_switch_thumb_checked;

  public static int mtrl_switch_thumb_checked_pressed = R.drawable.mtrl_switch_thumb_checked_pressed;

  public static int mtrl_switch_thumb_checked_unchecked = R.drawable.mtrl_switch_thumb_checked_unchecked;

  public static int mtrl_switch_thumb_pressed = R.drawable.mtrl_switch_thumb_pressed;

  public static int mtrl_switch_thumb_pressed_checked = R.drawable.mtrl_switch_thumb_pressed_checked;

  public static int mtrl_switch_thumb_pressed_unchecked = R.drawable.mtrl_switch_thumb_pressed_unchecked;

  public static int mtrl_switch_thumb_unchecked = R.drawable.mtrl_switch_thumb_unchecked;

  public static int mtrl_switch_thumb_unchecked_checked = R.drawable.mtrl_switch_thumb_unchecked_checked;

  public static int mtrl_switch_thumb_unchecked_pressed = R.drawable.mtrl_switch_thumb_unchecked_pressed;

  /**
   * The switch track entries, plain and decoration, follow the thumb entries, and the tabs default
   * indicator closes the mtrl_ block.
   */
  public static int mtrl_switch_track = R.drawable.mtrl_switch_track;

  public static int mtrl_switch_track_decoration = R.drawable.mtrl_switch_track_decoration;

  public static int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;

  public static int navigation_empty_icon = R.drawable.navigation_empty_icon;

  /**
   * Notification entries: the action background, the bg family with low and normal variants, and
   * icon and tile backgrounds. The low and normal pressed forms are separate fields from the
   * unpressed ones.
   */
  public static int notification_action_background = R.drawable.notification_action_background;

  public static int notification_bg = R.drawable.notification_bg;

  public static int notification_bg_low = R.drawable.notification_bg_low;

  public static int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

  public static int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

  public static int notification_bg_normal = R.drawable.notification_bg_normal;

  public static int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

  public static int notification_icon_background = R.drawable.notification_icon_background;

  public static int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

  public static int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

  public static int notification_tile_bg = R.drawable.notification_tile_bg;

  /**
   * notify_panel_ sorts after every notification_ entry because "notify" differs from
   * "notification" at the fifth letter, where y comes after i.
   */
  public static int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

  public static int test_level_drawable = R.drawable.test_level_drawable;

  /**
   * The tooltip frame dark and light pair are the last fields. Like every other field, they are
   * set once during class initialization and then read directly by callers.
   */
  public static int tooltip_frame_dark = R.drawable.tooltip_frame_dark;

  public static int tooltip_frame_light = R.drawable.tooltip_frame_light;
}
