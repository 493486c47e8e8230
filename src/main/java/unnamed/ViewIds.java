/*
 * Holds a flat table of named integers, one public static int field per name, with no methods and
 * no other state, so callers only read or assign the fields through the class name. Values start
 * at 0x7f090000 (decimal 2131296256) and rise by exactly one per field in declaration order,
 * ending at 0x7f090461, so the 1122 fields carry 1122 distinct values. Declaration order is plain
 * character order of the names, with uppercase letters before the underscore and the underscore
 * before lowercase letters. A field's value is therefore the base 0x7f090000 plus its position in
 * that sorted list, called its offset in the comments below.
 */
package unnamed;

/**
 * Being abstract with no abstract members, the class cannot be created with new but can still be
 * subclassed; access goes through the class name, as in ViewIds.ALT, which reads 0x7f090000.
 * Because the fields are not final, they are not compile-time constant expressions: they cannot
 * serve as switch case labels, and other classes read each value at run time rather than having it
 * copied in when they compile.
 */
public abstract class ViewIds {
    /**
     * First field, offset 0, so its value is the base itself; every later field is this value plus
     * its position, which makes ViewIds.ALT a handy reference point when turning a printed decimal
     * such as 2131296257 back into a name (difference 1, so BOTTOM_END).
     */
    public static int ALT=0x7f090000;

    /**
     * Offset 0x01. Case matters for both the name and the number: the lowercase bottom sits at
     * offset 0x8b, and TOP_END at 0x19 while top is at 0x3c7, so an uppercase name and its
     * lowercase look-alike are different fields with far-apart values.
     */
    public static int BOTTOM_END=0x7f090001;

    public static int BOTTOM_START=0x7f090002;

    public static int CTRL=0x7f090003;

    /**
     * Offset 0x04, placed after CTRL at 0x03 because the sort compares the second characters 'T'
     * (0x54) and 'i' (0x69) by code, not alphabetically ignoring case; the same rule puts FUNCTION
     * at 0x08 before FeedbackActivity at 0x09.
     */
    public static int CircleBuilder=0x7f090004;

    public static int ClockBuilder=0x7f090005;

    public static int DoubleCircleBuilder=0x7f090006;

    public static int ElasticBallBuilder=0x7f090007;

    public static int FUNCTION=0x7f090008;

    public static int FeedbackActivity=0x7f090009;

    public static int InfectionBallBuilder=0x7f09000a;

    public static int IntertwineBuilder=0x7f09000b;

    public static int LeafBuilder=0x7f09000c;

    public static int META=0x7f09000d;

    public static int NO_DEBUG=0x7f09000e;

    public static int PacManBuilder=0x7f09000f;

    public static int RotateCircleBuilder=0x7f090010;

    public static int SHIFT=0x7f090011;

    public static int SHOW_ALL=0x7f090012;

    public static int SHOW_PATH=0x7f090013;

    public static int SHOW_PROGRESS=0x7f090014;

    public static int SYM=0x7f090015;

    public static int SearchPathBuilder=0x7f090016;

    public static int SingleCircleBuilder=0x7f090017;

    public static int StarBuilder=0x7f090018;

    public static int TOP_END=0x7f090019;

    public static int TOP_START=0x7f09001a;

    /**
     * Offset 0x1b, i.e. 27, the last of the 28 names that begin with an uppercase letter, which
     * fill offsets 0x00 through 0x1b; above, at 0x1c, is the first lowercase name because every
     * uppercase code is smaller than every lowercase one.
     */
    public static int TextBuilder=0x7f09001b;

    public static int above=0x7f09001c;

    public static int accelerate=0x7f09001d;

    public static int accessibility_action_clickable_span=0x7f09001e;

    /**
     * Offset 0x1f, i.e. 31. The numbered series that starts here sorts as text, not as numbers: _0
     * is 31, _1 is 32, _10 through _19 are 33 through 42, and _2 is 43, so a suffix n cannot be
     * turned into a value by adding n to this field.
     */
    public static int accessibility_custom_action_0=0x7f09001f;

    public static int accessibility_custom_action_1=0x7f090020;

    public static int accessibility_custom_action_10=0x7f090021;

    public static int accessibility_custom_action_11=0x7f090022;

    public static int accessibility_custom_action_12=0x7f090023;

    public static int accessibility_custom_action_13=0x7f090024;

    public static int accessibility_custom_action_14=0x7f090025;

    public static int accessibility_custom_action_15=0x7f090026;

    public static int accessibility_custom_action_16=0x7f090027;

    public static int accessibility_custom_action_17=0x7f090028;

    public static int accessibility_custom_action_18=0x7f090029;

    public static int accessibility_custom_action_19=0x7f09002a;

    /**
     * Offset 0x2b, i.e. 43, confirming the text ordering: if the suffixes sorted numerically this
     * would sit at 33, right after _1, but the ten entries _10 to _19 come first.
     */
    public static int accessibility_custom_action_2=0x7f09002b;

    public static int accessibility_custom_action_20=0x7f09002c;

    public static int accessibility_custom_action_21=0x7f09002d;

    public static int accessibility_custom_action_22=0x7f09002e;

    public static int accessibility_custom_action_23=0x7f09002f;

    public static int accessibility_custom_action_24=0x7f090030;

    public static int accessibility_custom_action_25=0x7f090031;

    public static int accessibility_custom_action_26=0x7f090032;

    public static int accessibility_custom_action_27=0x7f090033;

    public static int accessibility_custom_action_28=0x7f090034;

    public static int accessibility_custom_action_29=0x7f090035;

    public static int accessibility_custom_action_3=0x7f090036;

    public static int accessibility_custom_action_30=0x7f090037;

    /**
     * Offset 0x38, i.e. 56, the highest two-digit suffix; _4 follows at 0x39 and the series ends
     * with _9 at 0x3e, i.e. 62, so the 32 numbered names span offsets 31 to 62 inclusive.
     */
    public static int accessibility_custom_action_31=0x7f090038;

    public static int accessibility_custom_action_4=0x7f090039;

    public static int accessibility_custom_action_5=0x7f09003a;

    public static int accessibility_custom_action_6=0x7f09003b;

    public static int accessibility_custom_action_7=0x7f09003c;

    public static int accessibility_custom_action_8=0x7f09003d;

    public static int accessibility_custom_action_9=0x7f09003e;

    /**
     * Offset 0x3f. The three camel-case names here come before action_bar at 0x42 because 'D'
     * (0x44) and 'U' (0x55) both sort below '_' (0x5f), so actionDown, actionDownUp and actionUp
     * occupy 0x3f to 0x41.
     */
    public static int actionDown=0x7f09003f;

    public static int actionDownUp=0x7f090040;

    public static int actionUp=0x7f090041;

    /**
     * Start of the action_bar run: action_bar, then six longer names with that prefix, fill 0x42
     * to 0x48 in one block, since a shorter name always sorts ahead of any name that extends it.
     */
    public static int action_bar=0x7f090042;

    public static int action_bar_activity_content=0x7f090043;

    public static int action_bar_container=0x7f090044;

    public static int action_bar_root=0x7f090045;

    public static int action_bar_spinner=0x7f090046;

    public static int action_bar_subtitle=0x7f090047;

    public static int action_bar_title=0x7f090048;

    public static int action_container=0x7f090049;

    public static int action_context_bar=0x7f09004a;

    public static int action_divider=0x7f09004b;

    public static int action_image=0x7f09004c;

    public static int action_menu_divider=0x7f09004d;

    public static int action_menu_presenter=0x7f09004e;

    public static int action_mode_bar=0x7f09004f;

    public static int action_mode_bar_stub=0x7f090050;

    public static int action_mode_close_button=0x7f090051;

    public static int action_text=0x7f090052;

    public static int actions=0x7f090053;

    public static int activity_chooser_view_content=0x7f090054;

    public static int adLayout=0x7f090055;

    public static int ad_img=0x7f090056;

    public static int ad_tag_text_view=0x7f090057;

    public static int add=0x7f090058;

    public static int addImg=0x7f090059;

    public static int addRelLayout=0x7f09005a;

    public static int addTv=0x7f09005b;

    /**
     * The ads_ prefix forms a contiguous run of 13 fields, offsets 0x5c through 0x68; names that
     * share a prefix land next to each other, so a run of related values can be checked as a
     * simple range.
     */
    public static int ads_advertiser_text_view=0x7f09005c;

    public static int ads_app_icon_image_view=0x7f09005d;

    public static int ads_body_text_view=0x7f09005e;

    public static int ads_call_to_action_button=0x7f09005f;

    public static int ads_close_image_view=0x7f090060;

    public static int ads_container=0x7f090061;

    public static int ads_content_layout=0x7f090062;

    public static int ads_headline_text_view=0x7f090063;

    public static int ads_info_layout=0x7f090064;

    public static int ads_layout=0x7f090065;

    public static int ads_media_card_view=0x7f090066;

    public static int ads_media_view_layout=0x7f090067;

    public static int ads_text_view=0x7f090068;

    public static int agree_text_view=0x7f090069;

    public static int alertTitle=0x7f09006a;

    public static int aligned=0x7f09006b;

    public static int all=0x7f09006c;

    public static int allStates=0x7f09006d;

    public static int allow_floating_window_sub_title=0x7f09006e;

    public static int allow_floating_window_title=0x7f09006f;

    public static int always=0x7f090070;

    public static int animateToEnd=0x7f090071;

    /**
     * Offset 0x71, with animateToStart at 0x72 because 'E' sorts before 'S'; the same pairing
     * recurs for jumpToEnd 0x1f4 and jumpToStart 0x1f5, and for transitionToEnd 0x3d0 and
     * transitionToStart 0x3d1.
     */
    public static int animateToStart=0x7f090072;

    public static int animation_view=0x7f090073;

    public static int antiClockwise=0x7f090074;

    public static int anticipate=0x7f090075;

    public static int appBar=0x7f090076;

    public static int apv_volume=0x7f090077;

    public static int arc=0x7f090078;

    public static int asConfigured=0x7f090079;

    public static int async=0x7f09007a;

    public static int auto=0x7f09007b;

    public static int autoComplete=0x7f09007c;

    public static int autoCompleteToEnd=0x7f09007d;

    public static int autoCompleteToStart=0x7f09007e;

    public static int automatic=0x7f09007f;

    public static int axisRelative=0x7f090080;

    public static int barrier=0x7f090081;

    public static int baseline=0x7f090082;

    public static int beginOnFirstDraw=0x7f090083;

    public static int beginning=0x7f090084;

    public static int below=0x7f090085;

    public static int bestChoice=0x7f090086;

    public static int bg=0x7f090087;

    public static int bgWidget=0x7f090088;

    public static int blocking=0x7f090089;

    public static int borderView=0x7f09008a;

    public static int bottom=0x7f09008b;

    public static int bounce=0x7f09008c;

    public static int bounceBoth=0x7f09008d;

    public static int bounceEnd=0x7f09008e;

    public static int bounceStart=0x7f09008f;

    /**
     * The seven btn_ names run consecutively from offset 0x90 (btn_exit) to 0x96 (btn_submit).
     */
    public static int btn_exit=0x7f090090;

    public static int btn_icon_install=0x7f090091;

    public static int btn_install=0x7f090092;

    public static int btn_next=0x7f090093;

    public static int btn_rate=0x7f090094;

    public static int btn_start=0x7f090095;

    public static int btn_submit=0x7f090096;

    public static int buttonPanel=0x7f090097;

    public static int button_layout=0x7f090098;

    public static int cache_measures=0x7f090099;

    public static int callMeasure=0x7f09009a;

    /**
     * Offset 0x9b, with cancel_button at 0x9c; an exact prefix always receives a lower value than
     * the names that extend it, which also holds for delete 0xf6 before deleteImg 0xf7.
     */
    public static int cancel=0x7f09009b;

    public static int cancel_button=0x7f09009c;

    public static int capsule_height_icon=0x7f09009d;

    public static int capsule_height_tv=0x7f09009e;

    public static int capsule_position_icon=0x7f09009f;

    public static int capsule_width_icon=0x7f0900a0;

    public static int capsule_width_tv=0x7f0900a1;

    public static int carryVelocity=0x7f0900a2;

    public static int cbNoMore=0x7f0900a3;

    public static int cb_border_style=0x7f0900a4;

    public static int cb_fg=0x7f0900a5;

    public static int cb_home_enable_loud=0x7f0900a6;

    public static int center=0x7f0900a7;

    public static int centerCrop=0x7f0900a8;

    public static int centerInside=0x7f0900a9;

    public static int center_horizontal=0x7f0900aa;

    public static int center_vertical=0x7f0900ab;

    public static int chain=0x7f0900ac;

    public static int chain2=0x7f0900ad;

    public static int chains=0x7f0900ae;

    public static int changedTenBtn=0x7f0900af;

    public static int checkBtn=0x7f0900b0;

    public static int checkbox=0x7f0900b1;

    public static int checked=0x7f0900b2;

    public static int chk_link=0x7f0900b3;

    public static int chronometer=0x7f0900b4;

    public static int circle_center=0x7f0900b5;

    public static int circle_color_add=0x7f0900b6;

    public static int circle_position_icon=0x7f0900b7;

    public static int circle_size_icon=0x7f0900b8;

    public static int circle_size_tv=0x7f0900b9;

    /**
     * Offset 0xba, first of 16 cl_ names ending with cl_volume at 0xc9; clear_text follows at 0xca
     * because after "cl" the underscore (0x5f) is smaller than 'e' (0x65).
     */
    public static int cl_border_style=0x7f0900ba;

    public static int cl_capsule_type=0x7f0900bb;

    public static int cl_circle_type=0x7f0900bc;

    public static int cl_content=0x7f0900bd;

    public static int cl_hole=0x7f0900be;

    public static int cl_hole_tab=0x7f0900bf;

    public static int cl_list=0x7f0900c0;

    public static int cl_notch=0x7f0900c1;

    public static int cl_permission_root=0x7f0900c2;

    public static int cl_root=0x7f0900c3;

    public static int cl_run_style=0x7f0900c4;

    public static int cl_screen=0x7f0900c5;

    public static int cl_screen_settings=0x7f0900c6;

    public static int cl_settings_more=0x7f0900c7;

    public static int cl_tab_container=0x7f0900c8;

    public static int cl_volume=0x7f0900c9;

    public static int clear_text=0x7f0900ca;

    public static int clip_horizontal=0x7f0900cb;

    public static int clip_vertical=0x7f0900cc;

    /**
     * Offset 0xcd. Related-sounding names are spread by spelling, not meaning: antiClockwise is
     * 0x74, counterclockwise 0xe4, dragAnticlockwise 0x10a and dragClockwise 0x10b.
     */
    public static int clockwise=0x7f0900cd;

    public static int closeBtn=0x7f0900ce;

    public static int close_image_view=0x7f0900cf;

    public static int closest=0x7f0900d0;

    public static int collapseActionView=0x7f0900d1;

    public static int colorLinLayout=0x7f0900d2;

    public static int colorView=0x7f0900d3;

    public static int color_picker_view=0x7f0900d4;

    public static int compress=0x7f0900d5;

    public static int confirm_button=0x7f0900d6;

    public static int constraint=0x7f0900d7;

    public static int container=0x7f0900d8;

    public static int container_layout=0x7f0900d9;

    public static int content=0x7f0900da;

    public static int contentLayout=0x7f0900db;

    public static int contentLinLayout=0x7f0900dc;

    public static int contentPanel=0x7f0900dd;

    public static int contentRelLayout=0x7f0900de;

    public static int content_layout=0x7f0900df;

    public static int contiguous=0x7f0900e0;

    public static int continuousVelocity=0x7f0900e1;

    public static int coordinator=0x7f0900e2;

    /**
     * Offset 0xe3, while sin sits far away at 0x360; value distance between two fields says
     * nothing about how the names relate beyond their sort position.
     */
    public static int cos=0x7f0900e3;

    public static int counterclockwise=0x7f0900e4;

    public static int cradle=0x7f0900e5;

    public static int currentState=0x7f0900e6;

    public static int custom=0x7f0900e7;

    public static int customPanel=0x7f0900e8;

    public static int cut=0x7f0900e9;

    public static int cv_boost_root=0x7f0900ea;

    public static int cv_cancel=0x7f0900eb;

    public static int cv_delete=0x7f0900ec;

    public static int cv_gift_icon=0x7f0900ed;

    public static int cv_root=0x7f0900ee;

    public static int cv_save=0x7f0900ef;

    public static int cv_update=0x7f0900f0;

    public static int date_picker_actions=0x7f0900f1;

    public static int decelerate=0x7f0900f2;

    public static int decelerateAndComplete=0x7f0900f3;

    public static int decor_content_parent=0x7f0900f4;

    public static int default_activity_button=0x7f0900f5;

    public static int delete=0x7f0900f6;

    public static int deleteImg=0x7f0900f7;

    public static int deltaRelative=0x7f0900f8;

    public static int dependency_ordering=0x7f0900f9;

    public static int design_bottom_sheet=0x7f0900fa;

    public static int design_menu_item_action_area=0x7f0900fb;

    public static int design_menu_item_action_area_stub=0x7f0900fc;

    public static int design_menu_item_text=0x7f0900fd;

    public static int design_navigation_view=0x7f0900fe;

    public static int detail=0x7f0900ff;

    public static int dialog_button=0x7f090100;

    public static int dialog_view=0x7f090101;

    public static int dimensions=0x7f090102;

    public static int direct=0x7f090103;

    public static int disableHome=0x7f090104;

    public static int disableIntraAutoTransition=0x7f090105;

    public static int disablePostScroll=0x7f090106;

    public static int disableScroll=0x7f090107;

    public static int disjoint=0x7f090108;

    public static int dotsContainer=0x7f090109;

    public static int dragAnticlockwise=0x7f09010a;

    public static int dragClockwise=0x7f09010b;

    public static int dragDown=0x7f09010c;

    public static int dragEnd=0x7f09010d;

    public static int dragLeft=0x7f09010e;

    public static int dragRight=0x7f09010f;

    public static int dragStart=0x7f090110;

    public static int dragUp=0x7f090111;

    public static int drawerLayout=0x7f090112;

    public static int dropdown_menu=0x7f090113;

    public static int easeIn=0x7f090114;

    public static int easeInOut=0x7f090115;

    public static int easeOut=0x7f090116;

    /**
     * Offset 0x117. The four compass names are scattered by first letter: east 0x117, north 0x296,
     * south 0x36a, west 0x451, so compass order cannot be read from the values.
     */
    public static int east=0x7f090117;

    public static int edge=0x7f090118;

    public static int edgeLighting=0x7f090119;

    public static int edgeLightingLayout=0x7f09011a;

    public static int edit_query=0x7f09011b;

    public static int edit_text_id=0x7f09011c;

    public static int elastic=0x7f09011d;

    public static int embed=0x7f09011e;

    public static int end=0x7f09011f;

    /**
     * Offset 0x120, directly after end at 0x11f; its mirror name startToEnd sits at 0x37f, next to
     * start at 0x37d and startHorizontal at 0x37e.
     */
    public static int endToStart=0x7f090120;

    public static int enterAlways=0x7f090121;

    public static int enterAlwaysCollapsed=0x7f090122;

    /**
     * Offset 0x123, the first of the eq-prefixed names, followed by the camel-case ones
     * (eqHorizontalScrollView 0x124 through eqText 0x128) and only then eq_text and
     * eq_visualizer_view, since uppercase sorts before the underscore.
     */
    public static int eq=0x7f090123;

    public static int eqHorizontalScrollView=0x7f090124;

    public static int eqList=0x7f090125;

    public static int eqRelLayout=0x7f090126;

    public static int eqSeekBar=0x7f090127;

    /**
     * Offset 0x128, with eq_text at 0x129; the two names differ only by case and an underscore yet
     * hold different values, so writing one where the other is meant compiles without complaint.
     * The same holds for seekBar 0x354 and seek_bar 0x355, and for switchBtn 0x38c and switch_btn
     * 0x38d.
     */
    public static int eqText=0x7f090128;

    public static int eq_text=0x7f090129;

    public static int eq_visualizer_view=0x7f09012a;

    public static int escape=0x7f09012b;

    public static int et_input=0x7f09012c;

    public static int exitUntilCollapsed=0x7f09012d;

    public static int exit_button=0x7f09012e;

    public static int exit_layout=0x7f09012f;

    public static int exit_rate_bg_view=0x7f090130;

    public static int exit_text_view=0x7f090131;

    public static int exit_view=0x7f090132;

    public static int expand_activities_button=0x7f090133;

    public static int expanded_menu=0x7f090134;

    public static int fade=0x7f090135;

    public static int feedbackBtn=0x7f090136;

    public static int feedback_button=0x7f090137;

    public static int fill=0x7f090138;

    public static int fill_horizontal=0x7f090139;

    public static int fill_vertical=0x7f09013a;

    public static int filled=0x7f09013b;

    public static int fitCenter=0x7f09013c;

    public static int fitEnd=0x7f09013d;

    public static int fitStart=0x7f09013e;

    public static int fitToContents=0x7f09013f;

    public static int fitXY=0x7f090140;

    /**
     * Offset 0x141. The five spelled-out star names sort by word, not by count: five 0x141, four
     * 0x151, one 0x2b0, three 0x3b8, two 0x427, so star order cannot be derived by comparing these
     * values.
     */
    public static int five_star_image_view=0x7f090141;

    public static int fixed=0x7f090142;

    public static int fl_ad_layout=0x7f090143;

    public static int fl_ads=0x7f090144;

    public static int fl_big_banner=0x7f090145;

    public static int fl_hot_app=0x7f090146;

    public static int flip=0x7f090147;

    public static int floating=0x7f090148;

    public static int floatingAll=0x7f090149;

    public static int floatingCheckBox=0x7f09014a;

    public static int floatingIcon=0x7f09014b;

    public static int floatingLine=0x7f09014c;

    public static int floatingRelLayout=0x7f09014d;

    public static int floatingRootRel=0x7f09014e;

    public static int floatingSweepGradientView=0x7f09014f;

    public static int forever=0x7f090150;

    public static int four_star_image_view=0x7f090151;

    public static int fragment_container_view_tag=0x7f090152;

    public static int frost=0x7f090153;

    public static int fullscreen_header=0x7f090154;

    public static int ghost_view=0x7f090155;

    public static int ghost_view_holder=0x7f090156;

    public static int gift=0x7f090157;

    public static int gift_badge_view=0x7f090158;

    public static int gift_container_layout=0x7f090159;

    public static int gift_desc_text_view=0x7f09015a;

    public static int gift_icon_image_view=0x7f09015b;

    public static int gift_install_button=0x7f09015c;

    public static int gift_layout=0x7f09015d;

    public static int gift_title_text_view=0x7f09015e;

    /**
     * Offsets 0x15f to 0x161 for gl_01 through gl_03: with zero-padded two-digit suffixes the text
     * order matches numeric order, unlike the unpadded accessibility_custom_action series.
     */
    public static int gl_01=0x7f09015f;

    public static int gl_02=0x7f090160;

    public static int gl_03=0x7f090161;

    public static int gl_horizontal_changed_ten=0x7f090162;

    public static int gl_horizontal_gift=0x7f090163;

    public static int gl_horizontal_marquee=0x7f090164;

    public static int gl_horizontal_vibrate=0x7f090165;

    public static int gl_init_01=0x7f090166;

    public static int gl_init_02=0x7f090167;

    public static int gl_init_03=0x7f090168;

    public static int gl_init_04=0x7f090169;

    public static int gl_text_helper=0x7f09016a;

    public static int gl_value_helper=0x7f09016b;

    public static int gl_vertical_01=0x7f09016c;

    public static int gl_vertical_02=0x7f09016d;

    public static int gl_vertical_03=0x7f09016e;

    public static int glide_custom_view_target_tag=0x7f09016f;

    /**
     * Offset 0x170. Names for related states sit far apart: gone 0x170, invisible 0x1d0, visible
     * 0x443.
     */
    public static int gone=0x7f090170;

    public static int graph=0x7f090171;

    public static int graph_wrap=0x7f090172;

    public static int group_divider=0x7f090173;

    public static int group_rate=0x7f090174;

    public static int group_save=0x7f090175;

    public static int group_star=0x7f090176;

    public static int grouping=0x7f090177;

    public static int groups=0x7f090178;

    public static int hardware=0x7f090179;

    public static int header_title=0x7f09017a;

    public static int hex_val=0x7f09017b;

    public static int hide_ime_id=0x7f09017c;

    public static int hideable=0x7f09017d;

    public static int home=0x7f09017e;

    public static int homeAsUp=0x7f09017f;

    public static int honorRequest=0x7f090180;

    public static int horizontal=0x7f090181;

    public static int horizontal_only=0x7f090182;

    public static int ic_ad=0x7f090183;

    public static int icon=0x7f090184;

    public static int iconSelect=0x7f090185;

    public static int icon_group=0x7f090186;

    public static int ifRoom=0x7f090187;

    public static int ignore=0x7f090188;

    public static int ignoreRequest=0x7f090189;

    public static int image=0x7f09018a;

    public static int imageView=0x7f09018b;

    /**
     * Offset 0x18c, followed by imgIcon at 0x18d and only then the img_ names from 0x18e, because
     * 'I' (0x49) sorts below '_' (0x5f).
     */
    public static int img=0x7f09018c;

    public static int imgIcon=0x7f09018d;

    public static int img_bigNotification_bassEnd=0x7f09018e;

    public static int img_bigNotification_bassStart=0x7f09018f;

    public static int img_bigNotification_close=0x7f090190;

    public static int img_bigNotification_eqEnd=0x7f090191;

    public static int img_bigNotification_eqStart=0x7f090192;

    public static int img_bigNotification_eqSwitch=0x7f090193;

    public static int img_bigNotification_eqSwitch_self=0x7f090194;

    public static int img_bigNotification_icon=0x7f090195;

    public static int img_bigNotification_virEnd=0x7f090196;

    public static int img_bigNotification_virStart=0x7f090197;

    public static int img_border_style=0x7f090198;

    public static int img_color_add=0x7f090199;

    public static int img_eq_status=0x7f09019a;

    public static int img_gift_dot=0x7f09019b;

    public static int img_helper=0x7f09019c;

    public static int img_home_more_loud=0x7f09019d;

    public static int img_icon=0x7f09019e;

    public static int img_preset_bg_helper=0x7f09019f;

    public static int img_save=0x7f0901a0;

    public static int img_select=0x7f0901a1;

    /**
     * First of the 18 img_settings_ names, offsets 0x1a2 through 0x1b3 (img_settings_width).
     */
    public static int img_settings_capsule_height=0x7f0901a2;

    public static int img_settings_capsule_position=0x7f0901a3;

    public static int img_settings_capsule_width=0x7f0901a4;

    public static int img_settings_circle_size=0x7f0901a5;

    public static int img_settings_inRadius=0x7f0901a6;

    public static int img_settings_notch_bottom_radius=0x7f0901a7;

    public static int img_settings_notch_bottom_width=0x7f0901a8;

    public static int img_settings_notch_height=0x7f0901a9;

    public static int img_settings_notch_top_radius=0x7f0901aa;

    public static int img_settings_notch_top_width=0x7f0901ab;

    public static int img_settings_outRadius=0x7f0901ac;

    public static int img_settings_position=0x7f0901ad;

    public static int img_settings_speed=0x7f0901ae;

    public static int img_settings_water_bottom_radius=0x7f0901af;

    public static int img_settings_water_height=0x7f0901b0;

    public static int img_settings_water_top_radius=0x7f0901b1;

    public static int img_settings_water_width=0x7f0901b2;

    public static int img_settings_width=0x7f0901b3;

    public static int img_smallNotification_close=0x7f0901b4;

    public static int img_smallNotification_eqSwitch=0x7f0901b5;

    public static int img_smallNotification_icon=0x7f0901b6;

    public static int img_speed_icon=0x7f0901b7;

    public static int img_tab_equalizer=0x7f0901b8;

    public static int img_tab_quit=0x7f0901b9;

    public static int img_tab_sound_effects=0x7f0901ba;

    public static int img_tab_volume_boost=0x7f0901bb;

    public static int img_title=0x7f0901bc;

    public static int img_title_icon=0x7f0901bd;

    /**
     * Offsets 0x1be to 0x1c1 for the four img_volume_bg_ names; the matching tv_volume_ names sit
     * at 0x41f to 0x422, so each pair with the same suffix differs by exactly 0x261, i.e. 609.
     */
    public static int img_volume_bg_01=0x7f0901be;

    public static int img_volume_bg_02=0x7f0901bf;

    public static int img_volume_bg_03=0x7f0901c0;

    public static int img_volume_bg_04=0x7f0901c1;

    public static int img_volume_boost=0x7f0901c2;

    public static int img_widget_itemIcon=0x7f0901c3;

    public static int immediateStop=0x7f0901c4;

    public static int included=0x7f0901c5;

    public static int indeterminate=0x7f0901c6;

    public static int info=0x7f0901c7;

    public static int inside_ads_gift_cover=0x7f0901c8;

    public static int inside_ads_gift_description_text_view=0x7f0901c9;

    public static int inside_ads_gift_icon=0x7f0901ca;

    public static int inside_ads_gift_install_button=0x7f0901cb;

    public static int inside_ads_gift_layout=0x7f0901cc;

    public static int inside_ads_gift_rate_layout=0x7f0901cd;

    public static int inside_ads_gift_title=0x7f0901ce;

    public static int interstitial_layout=0x7f0901cf;

    public static int invisible=0x7f0901d0;

    public static int inward=0x7f0901d1;

    public static int isChangedTen=0x7f0901d2;

    public static int isVibrate=0x7f0901d3;

    public static int is_pooling_container_tag=0x7f0901d4;

    public static int is_star=0x7f0901d5;

    public static int italic=0x7f0901d6;

    public static int itemLayout=0x7f0901d7;

    public static int item_touch_helper_previous_elevation=0x7f0901d8;

    /**
     * Offset 0x1d9; ivAllow, ivAllowBg and ivAllowHand take 0x1d9 to 0x1db and come before every
     * iv_ name for the same uppercase-before-underscore reason.
     */
    public static int ivAllow=0x7f0901d9;

    public static int ivAllowBg=0x7f0901da;

    public static int ivAllowHand=0x7f0901db;

    /**
     * The single-digit run iv_1_star to iv_5_star is contiguous, so a name's value is 0x7f0901db
     * plus its digit; for example iv_3_star is 0x7f0901db + 3 = 0x7f0901de.
     */
    public static int iv_1_star=0x7f0901dc;

    public static int iv_2_star=0x7f0901dd;

    public static int iv_3_star=0x7f0901de;

    public static int iv_4_star=0x7f0901df;

    public static int iv_5_star=0x7f0901e0;

    public static int iv_ads=0x7f0901e1;

    public static int iv_close=0x7f0901e2;

    public static int iv_coins_enough=0x7f0901e3;

    public static int iv_cover=0x7f0901e4;

    public static int iv_delete=0x7f0901e5;

    public static int iv_download=0x7f0901e6;

    public static int iv_get_coins=0x7f0901e7;

    public static int iv_gift=0x7f0901e8;

    public static int iv_gift_cover=0x7f0901e9;

    public static int iv_gift_icon=0x7f0901ea;

    public static int iv_gift_loading=0x7f0901eb;

    public static int iv_home_more_volume=0x7f0901ec;

    public static int iv_icon=0x7f0901ed;

    public static int iv_image=0x7f0901ee;

    public static int iv_logo=0x7f0901ef;

    public static int iv_new=0x7f0901f0;

    public static int iv_rate_here=0x7f0901f1;

    public static int iv_remove_ads=0x7f0901f2;

    public static int iv_watch_video=0x7f0901f3;

    public static int jumpToEnd=0x7f0901f4;

    public static int jumpToStart=0x7f0901f5;

    public static int labeled=0x7f0901f6;

    public static int layout=0x7f0901f7;

    public static int layout_ads=0x7f0901f8;

    public static int layout_bottom=0x7f0901f9;

    public static int layout_coins_enough=0x7f0901fa;

    public static int layout_content=0x7f0901fb;

    public static int layout_description=0x7f0901fc;

    public static int layout_exit=0x7f0901fd;

    public static int layout_get_coins=0x7f0901fe;

    public static int layout_gift=0x7f0901ff;

    public static int layout_rate=0x7f090200;

    public static int layout_rated_gift=0x7f090201;

    public static int layout_title=0x7f090202;

    public static int layout_top=0x7f090203;

    public static int left=0x7f090204;

    public static int leftToRight=0x7f090205;

    public static int legacy=0x7f090206;

    /**
     * Offset 0x207. The numbered lines sort as text: line02 to line06 take 0x208 to 0x20c, then
     * line1 at 0x20d and line3 at 0x20e, because "line0" is below "line1"; line_color (0x20f),
     * line_run_style (0x210) and linear (0x211) follow since '_' is below 'a'.
     */
    public static int line=0x7f090207;

    public static int line02=0x7f090208;

    public static int line03=0x7f090209;

    public static int line04=0x7f09020a;

    public static int line05=0x7f09020b;

    public static int line06=0x7f09020c;

    public static int line1=0x7f09020d;

    public static int line3=0x7f09020e;

    public static int line_color=0x7f09020f;

    public static int line_run_style=0x7f090210;

    public static int linear=0x7f090211;

    public static int listMode=0x7f090212;

    public static int list_item=0x7f090213;

    public static int llBottom=0x7f090214;

    public static int llPermission=0x7f090215;

    public static int ll_bigNotification_close=0x7f090216;

    public static int ll_close=0x7f090217;

    public static int ll_container=0x7f090218;

    public static int ll_content_sound_effects=0x7f090219;

    public static int ll_content_volume_boost=0x7f09021a;

    public static int ll_main_root_layout=0x7f09021b;

    public static int ll_number=0x7f09021c;

    public static int ll_tab_equalizer=0x7f09021d;

    public static int ll_tab_sound_effects=0x7f09021e;

    public static int ll_tab_volume_boost=0x7f09021f;

    public static int ll_water=0x7f090220;

    /**
     * Offset 0x221, with loading_progress_bar at 0x222; z_loading_view, despite the similar
     * ending, is near the very end at 0x460 because sorting uses the first character.
     */
    public static int loading=0x7f090221;

    public static int loading_progress_bar=0x7f090222;

    public static int lottie_layer_name=0x7f090223;

    public static int lvGift=0x7f090224;

    public static int m3_side_sheet=0x7f090225;

    public static int m_context=0x7f090226;

    public static int main=0x7f090227;

    public static int mainRelLayout=0x7f090228;

    public static int marquee=0x7f090229;

    public static int marqueeBtn=0x7f09022a;

    public static int marqueeCircleColorView=0x7f09022b;

    public static int marqueeLayout=0x7f09022c;

    public static int marqueeRecView=0x7f09022d;

    public static int marqueeSmallCircleView=0x7f09022e;

    public static int marqueeSweepGradientView=0x7f09022f;

    public static int marqueeSwitch=0x7f090230;

    public static int marqueeSwitch2_bg=0x7f090231;

    public static int marqueeSwitch2_icon=0x7f090232;

    public static int marquee_bottom_snackbar=0x7f090233;

    public static int marquee_cancel=0x7f090234;

    public static int marquee_save=0x7f090235;

    public static int marquee_view=0x7f090236;

    public static int masked=0x7f090237;

    public static int match_constraint=0x7f090238;

    /**
     * Offset 0x238, with match_parent at 0x239; likewise wrap is 0x45a, wrap_content 0x45b and
     * wrap_content_constrained 0x45c, each extension one higher than its prefix.
     */
    public static int match_parent=0x7f090239;

    public static int material_clock_display=0x7f09023a;

    public static int material_clock_display_and_toggle=0x7f09023b;

    public static int material_clock_face=0x7f09023c;

    public static int material_clock_hand=0x7f09023d;

    public static int material_clock_level=0x7f09023e;

    public static int material_clock_period_am_button=0x7f09023f;

    public static int material_clock_period_pm_button=0x7f090240;

    public static int material_clock_period_toggle=0x7f090241;

    public static int material_hour_text_input=0x7f090242;

    public static int material_hour_tv=0x7f090243;

    public static int material_label=0x7f090244;

    public static int material_minute_text_input=0x7f090245;

    public static int material_minute_tv=0x7f090246;

    public static int material_textinput_timepicker=0x7f090247;

    public static int material_timepicker_cancel_button=0x7f090248;

    public static int material_timepicker_container=0x7f090249;

    public static int material_timepicker_mode_button=0x7f09024a;

    public static int material_timepicker_ok_button=0x7f09024b;

    public static int material_timepicker_view=0x7f09024c;

    public static int material_value_index=0x7f09024d;

    public static int matrix=0x7f09024e;

    /**
     * Offset 0x24f; menuBtn, menuLayout and menu_tv_badge take 0x24f, 0x250 and 0x251, again
     * camel-case before underscore.
     */
    public static int menuBtn=0x7f09024f;

    public static int menuLayout=0x7f090250;

    public static int menu_tv_badge=0x7f090251;

    public static int message=0x7f090252;

    public static int middle=0x7f090253;

    public static int mini=0x7f090254;

    public static int month_grid=0x7f090255;

    public static int month_navigation_bar=0x7f090256;

    public static int month_navigation_fragment_toggle=0x7f090257;

    public static int month_navigation_next=0x7f090258;

    public static int month_navigation_previous=0x7f090259;

    public static int month_title=0x7f09025a;

    public static int moreTv=0x7f09025b;

    public static int motion_base=0x7f09025c;

    public static int msg=0x7f09025d;

    public static int mtrl_anchor_parent=0x7f09025e;

    public static int mtrl_calendar_day_selector_frame=0x7f09025f;

    public static int mtrl_calendar_days_of_week=0x7f090260;

    public static int mtrl_calendar_frame=0x7f090261;

    public static int mtrl_calendar_main_pane=0x7f090262;

    public static int mtrl_calendar_months=0x7f090263;

    public static int mtrl_calendar_selection_frame=0x7f090264;

    public static int mtrl_calendar_text_input_frame=0x7f090265;

    public static int mtrl_calendar_year_selector_frame=0x7f090266;

    public static int mtrl_card_checked_layer_id=0x7f090267;

    public static int mtrl_child_content_container=0x7f090268;

    public static int mtrl_internal_children_alpha_tag=0x7f090269;

    public static int mtrl_motion_snapshot_view=0x7f09026a;

    public static int mtrl_picker_fullscreen=0x7f09026b;

    public static int mtrl_picker_header=0x7f09026c;

    public static int mtrl_picker_header_selection_text=0x7f09026d;

    public static int mtrl_picker_header_title_and_selection=0x7f09026e;

    public static int mtrl_picker_header_toggle=0x7f09026f;

    public static int mtrl_picker_text_input_date=0x7f090270;

    public static int mtrl_picker_text_input_range_end=0x7f090271;

    public static int mtrl_picker_text_input_range_start=0x7f090272;

    public static int mtrl_picker_title_text=0x7f090273;

    public static int mtrl_view_tag_bottom_padding=0x7f090274;

    public static int multiply=0x7f090275;

    public static int music=0x7f090276;

    public static int musicPlayer=0x7f090277;

    public static int musicPlayer_img=0x7f090278;

    public static int musicPlayer_layout=0x7f090279;

    /**
     * The six music_bar names are contiguous with single-digit suffixes, so music_barN equals
     * 0x7f090279 + N; for example music_bar4 is 0x7f09027d.
     */
    public static int music_bar1=0x7f09027a;

    public static int music_bar2=0x7f09027b;

    public static int music_bar3=0x7f09027c;

    public static int music_bar4=0x7f09027d;

    public static int music_bar5=0x7f09027e;

    public static int music_bar6=0x7f09027f;

    public static int nameEt=0x7f090280;

    public static int nameTv=0x7f090281;

    public static int native_ads_layout=0x7f090282;

    public static int nav=0x7f090283;

    public static int navigation_bar_item_active_indicator_view=0x7f090284;

    public static int navigation_bar_item_icon_container=0x7f090285;

    public static int navigation_bar_item_icon_view=0x7f090286;

    public static int navigation_bar_item_labels_group=0x7f090287;

    public static int navigation_bar_item_large_label_view=0x7f090288;

    public static int navigation_bar_item_small_label_view=0x7f090289;

    public static int navigation_header_container=0x7f09028a;

    public static int never=0x7f09028b;

    public static int neverCompleteToEnd=0x7f09028c;

    public static int neverCompleteToStart=0x7f09028d;

    public static int new_color_panel=0x7f09028e;

    public static int new_icon=0x7f09028f;

    public static int newcount_tv=0x7f090290;

    public static int next_btn=0x7f090291;

    public static int noScroll=0x7f090292;

    public static int noState=0x7f090293;

    /**
     * Offset 0x294, with normal at 0x295; neighbours in value often share nothing but a prefix.
     */
    public static int none=0x7f090294;

    public static int normal=0x7f090295;

    public static int north=0x7f090296;

    /**
     * Start of 15 notch_ fields, 0x297 to 0x2a5, grouped in triples of bare name, _icon and _tv;
     * within a triple the values rise by one, e.g. notch_height 0x29d, notch_height_icon 0x29e,
     * notch_height_tv 0x29f.
     */
    public static int notch_bottom_radius=0x7f090297;

    public static int notch_bottom_radius_icon=0x7f090298;

    public static int notch_bottom_radius_tv=0x7f090299;

    public static int notch_bottom_width=0x7f09029a;

    public static int notch_bottom_width_icon=0x7f09029b;

    public static int notch_bottom_width_tv=0x7f09029c;

    public static int notch_height=0x7f09029d;

    public static int notch_height_icon=0x7f09029e;

    public static int notch_height_tv=0x7f09029f;

    public static int notch_top_radius=0x7f0902a0;

    public static int notch_top_radius_icon=0x7f0902a1;

    public static int notch_top_radius_tv=0x7f0902a2;

    public static int notch_top_width=0x7f0902a3;

    public static int notch_top_width_icon=0x7f0902a4;

    public static int notch_top_width_tv=0x7f0902a5;

    public static int notification_background=0x7f0902a6;

    public static int notification_main_column=0x7f0902a7;

    public static int notification_main_column_container=0x7f0902a8;

    public static int notifyLayout=0x7f0902a9;

    public static int notifyText=0x7f0902aa;

    /**
     * Offset 0x2ab; old_color_panel at 0x2ac falls between off and on (0x2ad) because 'f' < 'l' <
     * 'n', so those two are not adjacent.
     */
    public static int off=0x7f0902ab;

    public static int old_color_panel=0x7f0902ac;

    public static int on=0x7f0902ad;

    public static int onInterceptTouchReturnSwipe=0x7f0902ae;

    public static int one_card=0x7f0902af;

    public static int one_star_image_view=0x7f0902b0;

    public static int openPlayer=0x7f0902b1;

    public static int open_search_bar_text_view=0x7f0902b2;

    public static int open_search_view_background=0x7f0902b3;

    public static int open_search_view_clear_button=0x7f0902b4;

    public static int open_search_view_content_container=0x7f0902b5;

    public static int open_search_view_divider=0x7f0902b6;

    public static int open_search_view_dummy_toolbar=0x7f0902b7;

    public static int open_search_view_edit_text=0x7f0902b8;

    public static int open_search_view_header_container=0x7f0902b9;

    public static int open_search_view_root=0x7f0902ba;

    public static int open_search_view_scrim=0x7f0902bb;

    public static int open_search_view_search_prefix=0x7f0902bc;

    public static int open_search_view_status_bar_spacer=0x7f0902bd;

    public static int open_search_view_toolbar=0x7f0902be;

    public static int open_search_view_toolbar_container=0x7f0902bf;

    public static int other=0x7f0902c0;

    public static int otherActivity=0x7f0902c1;

    public static int other_img=0x7f0902c2;

    public static int other_layout=0x7f0902c3;

    public static int outline=0x7f0902c4;

    public static int outward=0x7f0902c5;

    public static int overshoot=0x7f0902c6;

    public static int packed=0x7f0902c7;

    public static int parallax=0x7f0902c8;

    public static int parent=0x7f0902c9;

    public static int parentPanel=0x7f0902ca;

    public static int parentRelative=0x7f0902cb;

    public static int parent_matrix=0x7f0902cc;

    public static int password_toggle=0x7f0902cd;

    public static int path=0x7f0902ce;

    public static int pathRelative=0x7f0902cf;

    public static int peekHeight=0x7f0902d0;

    public static int percent=0x7f0902d1;

    public static int pickerImg=0x7f0902d2;

    public static int pickerTitleTv=0x7f0902d3;

    public static int pin=0x7f0902d4;

    public static int playLayout=0x7f0902d5;

    public static int play_btn=0x7f0902d6;

    public static int pooling_container_listener_holder_tag=0x7f0902d7;

    public static int position=0x7f0902d8;

    public static int postLayout=0x7f0902d9;

    public static int pressed=0x7f0902da;

    public static int prev_btn=0x7f0902db;

    public static int privacyOptionsBtn=0x7f0902dc;

    public static int privacy_web_view=0x7f0902dd;

    public static int privateBtn=0x7f0902de;

    public static int proLayout=0x7f0902df;

    public static int progress_circular=0x7f0902e0;

    public static int progress_horizontal=0x7f0902e1;

    public static int promotion_action_ad=0x7f0902e2;

    public static int promotion_ads_layout=0x7f0902e3;

    public static int promotion_ads_logo_image_view=0x7f0902e4;

    public static int promotion_ads_logo_layout=0x7f0902e5;

    public static int promotion_ads_skip_text_view=0x7f0902e6;

    public static int promotion_icon=0x7f0902e7;

    public static int promotion_play_icon_layout=0x7f0902e8;

    public static int promotion_play_icon_layout_app_info=0x7f0902e9;

    public static int promotion_play_icon_layout_icon=0x7f0902ea;

    public static int promotion_start_dialog_title=0x7f0902eb;

    /**
     * First of 16 radian-prefixed names, 0x2ec through radianView at 0x2fb; the Bottom, bare and
     * Top groups interleave according to the letter after "radian".
     */
    public static int radianBottomIcon=0x7f0902ec;

    public static int radianBottomOutIcon=0x7f0902ed;

    public static int radianBottomOutRelLayout=0x7f0902ee;

    public static int radianBottomOutTv=0x7f0902ef;

    public static int radianBottomOutView=0x7f0902f0;

    public static int radianBottomRelLayout=0x7f0902f1;

    public static int radianBottomTv=0x7f0902f2;

    public static int radianBottomView=0x7f0902f3;

    public static int radianIcon=0x7f0902f4;

    public static int radianRelLayout=0x7f0902f5;

    public static int radianTopOutIcon=0x7f0902f6;

    public static int radianTopOutRelLayout=0x7f0902f7;

    public static int radianTopOutTv=0x7f0902f8;

    public static int radianTopOutView=0x7f0902f9;

    public static int radianTv=0x7f0902fa;

    public static int radianView=0x7f0902fb;

    public static int radio=0x7f0902fc;

    public static int rateBtn=0x7f0902fd;

    public static int rate_ad_layout=0x7f0902fe;

    public static int rate_bg_view=0x7f0902ff;

    public static int rate_button_layout=0x7f090300;

    public static int rate_content_layout=0x7f090301;

    public static int rate_desc_text_view=0x7f090302;

    public static int rate_for_us_text_view=0x7f090303;

    public static int rate_gift_bg_view=0x7f090304;

    public static int rate_layout=0x7f090305;

    public static int rate_text_view=0x7f090306;

    public static int ratio=0x7f090307;

    /**
     * Offset 0x308. Capsule and circle entries interleave by position word: capsule names sit at
     * 0x308, 0x30a and 0x30c, circle names at 0x309, 0x30b and 0x30d, so each left, middle or
     * right pair is adjacent.
     */
    public static int rb_left_capsule=0x7f090308;

    public static int rb_left_circle=0x7f090309;

    public static int rb_middle_capsule=0x7f09030a;

    public static int rb_middle_circle=0x7f09030b;

    public static int rb_right_capsule=0x7f09030c;

    public static int rb_right_circle=0x7f09030d;

    public static int recommend_download_text_view=0x7f09030e;

    public static int recommend_left_line_view=0x7f09030f;

    public static int recommend_right_line_view=0x7f090310;

    public static int rectangles=0x7f090311;

    public static int recyclerView=0x7f090312;

    public static int reload_button=0x7f090313;

    public static int rename_etv=0x7f090314;

    public static int report_drawn=0x7f090315;

    public static int restart=0x7f090316;

    public static int reverse=0x7f090317;

    public static int reverseSawtooth=0x7f090318;

    public static int rg_capsule=0x7f090319;

    public static int rg_circle=0x7f09031a;

    public static int right=0x7f09031b;

    public static int rightToLeft=0x7f09031c;

    public static int right_icon=0x7f09031d;

    public static int right_side=0x7f09031e;

    public static int rlColor=0x7f09031f;

    public static int rlTitle=0x7f090320;

    public static int rl_ad=0x7f090321;

    public static int rl_bigNotification_root=0x7f090322;

    public static int rl_content_equalizer=0x7f090323;

    public static int rl_item=0x7f090324;

    public static int rl_play_root=0x7f090325;

    public static int rl_remove_ads=0x7f090326;

    public static int rl_root=0x7f090327;

    public static int rl_small_notification_root=0x7f090328;

    public static int rl_watch_video=0x7f090329;

    public static int rootLinLayout=0x7f09032a;

    public static int rounded=0x7f09032b;

    public static int row_index_key=0x7f09032c;

    public static int rv_border_style=0x7f09032d;

    public static int rv_btn=0x7f09032e;

    public static int rv_gift=0x7f09032f;

    public static int rv_gift_game=0x7f090330;

    public static int rv_hole_screen=0x7f090331;

    public static int rv_image=0x7f090332;

    public static int rv_run_style=0x7f090333;

    public static int rv_screen=0x7f090334;

    /**
     * Offset 0x335; the save family runs save, saveBtn, save_etv, save_non_transition_alpha,
     * save_overlay_view at 0x335 through 0x339.
     */
    public static int save=0x7f090335;

    public static int saveBtn=0x7f090336;

    public static int save_etv=0x7f090337;

    public static int save_non_transition_alpha=0x7f090338;

    public static int save_overlay_view=0x7f090339;

    public static int sawtooth=0x7f09033a;

    public static int sb_bass=0x7f09033b;

    public static int sb_capsule_height=0x7f09033c;

    public static int sb_capsule_width=0x7f09033d;

    public static int sb_circle_size=0x7f09033e;

    public static int sb_home_more_loud=0x7f09033f;

    public static int sb_run_speed=0x7f090340;

    public static int sb_virtualizer=0x7f090341;

    public static int sc_menu=0x7f090342;

    public static int scale=0x7f090343;

    public static int screen=0x7f090344;

    public static int scroll=0x7f090345;

    public static int scrollIndicatorDown=0x7f090346;

    public static int scrollIndicatorUp=0x7f090347;

    public static int scrollView=0x7f090348;

    public static int scrollable=0x7f090349;

    public static int search_badge=0x7f09034a;

    public static int search_bar=0x7f09034b;

    public static int search_button=0x7f09034c;

    public static int search_close_btn=0x7f09034d;

    public static int search_edit_frame=0x7f09034e;

    public static int search_go_btn=0x7f09034f;

    public static int search_mag_icon=0x7f090350;

    public static int search_plate=0x7f090351;

    public static int search_src_text=0x7f090352;

    public static int search_voice_btn=0x7f090353;

    public static int seekBar=0x7f090354;

    public static int seek_bar=0x7f090355;

    public static int select_dialog_listview=0x7f090356;

    public static int selected=0x7f090357;

    public static int selection_type=0x7f090358;

    public static int set_wall=0x7f090359;

    public static int sharedValueSet=0x7f09035a;

    public static int sharedValueUnset=0x7f09035b;

    public static int shortcut=0x7f09035c;

    public static int showCustom=0x7f09035d;

    public static int showHome=0x7f09035e;

    public static int showTitle=0x7f09035f;

    public static int sin=0x7f090360;

    public static int skipCollapsed=0x7f090361;

    public static int skipped=0x7f090362;

    public static int slide=0x7f090363;

    public static int smallCircleView=0x7f090364;

    public static int snackbar_action=0x7f090365;

    public static int snackbar_text=0x7f090366;

    public static int snap=0x7f090367;

    public static int snapMargins=0x7f090368;

    public static int software=0x7f090369;

    public static int south=0x7f09036a;

    public static int spacer=0x7f09036b;

    public static int special_effects_controller_view_tag=0x7f09036c;

    public static int speedIcon=0x7f09036d;

    public static int speedRelLayout=0x7f09036e;

    public static int speedTv=0x7f09036f;

    public static int speedView=0x7f090370;

    public static int spline=0x7f090371;

    public static int split_action_bar=0x7f090372;

    public static int spread=0x7f090373;

    public static int spread_inside=0x7f090374;

    public static int spring=0x7f090375;

    public static int square=0x7f090376;

    public static int src_atop=0x7f090377;

    public static int src_in=0x7f090378;

    public static int src_over=0x7f090379;

    public static int standard=0x7f09037a;

    public static int star_group=0x7f09037b;

    public static int star_image_view=0x7f09037c;

    /**
     * Offset 0x37d; startHorizontal 0x37e, startToEnd 0x37f and startVertical 0x380 follow in
     * capital-letter order H, T, V.
     */
    public static int start=0x7f09037d;

    public static int startHorizontal=0x7f09037e;

    public static int startToEnd=0x7f09037f;

    public static int startVertical=0x7f090380;

    public static int start_button=0x7f090381;

    public static int staticLayout=0x7f090382;

    public static int staticPostLayout=0x7f090383;

    public static int steering_wheel_view=0x7f090384;

    public static int steering_wheel_view_capsule=0x7f090385;

    public static int stop=0x7f090386;

    public static int stretch=0x7f090387;

    public static int submenuarrow=0x7f090388;

    public static int submit_area=0x7f090389;

    public static int supportScrollUp=0x7f09038a;

    public static int sweepView=0x7f09038b;

    public static int switchBtn=0x7f09038c;

    public static int switch_btn=0x7f09038d;

    public static int tabMode=0x7f09038e;

    public static int tab_border_style=0x7f09038f;

    public static int tabs=0x7f090390;

    /**
     * First of 13 tag_ names, offsets 0x391 through 0x39d.
     */
    public static int tag_accessibility_actions=0x7f090391;

    public static int tag_accessibility_clickable_spans=0x7f090392;

    public static int tag_accessibility_heading=0x7f090393;

    public static int tag_accessibility_pane_title=0x7f090394;

    public static int tag_on_apply_window_listener=0x7f090395;

    public static int tag_on_receive_content_listener=0x7f090396;

    public static int tag_on_receive_content_mime_types=0x7f090397;

    public static int tag_screen_reader_focusable=0x7f090398;

    public static int tag_state_description=0x7f090399;

    public static int tag_transition_group=0x7f09039a;

    public static int tag_unhandled_key_event_manager=0x7f09039b;

    public static int tag_unhandled_key_listeners=0x7f09039c;

    public static int tag_window_insets_animation_callback=0x7f09039d;

    public static int term_of_service_card_view=0x7f09039e;

    public static int term_of_service_clause_text_view=0x7f09039f;

    public static int term_of_service_content_text_view=0x7f0903a0;

    public static int term_of_service_icon_image_view=0x7f0903a1;

    public static int term_of_service_scroll_view=0x7f0903a2;

    public static int term_of_service_text_view=0x7f0903a3;

    public static int term_of_service_title_text_view=0x7f0903a4;

    public static int testLinLayout=0x7f0903a5;

    /**
     * Offset 0x3a6; text1 (0x3a7) and text2 (0x3a8) come before textEnd (0x3a9) because digits
     * (0x30 to 0x39) sort below uppercase letters.
     */
    public static int text=0x7f0903a6;

    public static int text1=0x7f0903a7;

    public static int text2=0x7f0903a8;

    public static int textEnd=0x7f0903a9;

    public static int textSpacerNoButtons=0x7f0903aa;

    public static int textSpacerNoTitle=0x7f0903ab;

    public static int textStart=0x7f0903ac;

    public static int textTop=0x7f0903ad;

    public static int text_hex_wrapper=0x7f0903ae;

    public static int text_input_end_icon=0x7f0903af;

    public static int text_input_error_icon=0x7f0903b0;

    public static int text_input_start_icon=0x7f0903b1;

    public static int textinput_counter=0x7f0903b2;

    public static int textinput_error=0x7f0903b3;

    public static int textinput_helper_text=0x7f0903b4;

    public static int textinput_placeholder=0x7f0903b5;

    public static int textinput_prefix_text=0x7f0903b6;

    public static int textinput_suffix_text=0x7f0903b7;

    public static int three_star_image_view=0x7f0903b8;

    public static int time=0x7f0903b9;

    public static int tipTextView=0x7f0903ba;

    public static int tips=0x7f0903bb;

    public static int title=0x7f0903bc;

    public static int titleDividerNoCustom=0x7f0903bd;

    public static int titleRelLayout=0x7f0903be;

    public static int titleTv=0x7f0903bf;

    public static int titleTxt=0x7f0903c0;

    public static int title_main_text=0x7f0903c1;

    public static int title_template=0x7f0903c2;

    public static int toggle=0x7f0903c3;

    public static int toggleButton=0x7f0903c4;

    public static int toolbar=0x7f0903c5;

    public static int toolbar_gift=0x7f0903c6;

    public static int top=0x7f0903c7;

    public static int topPanel=0x7f0903c8;

    public static int touch_outside=0x7f0903c9;

    public static int touch_star_arrow_image_view=0x7f0903ca;

    public static int touch_star_text_view=0x7f0903cb;

    public static int trackLayout=0x7f0903cc;

    public static int track_artist=0x7f0903cd;

    public static int track_name=0x7f0903ce;

    public static int transition=0x7f0903cf;

    public static int transitionToEnd=0x7f0903d0;

    public static int transitionToStart=0x7f0903d1;

    public static int transition_clip=0x7f0903d2;

    public static int transition_current_scene=0x7f0903d3;

    public static int transition_image_transform=0x7f0903d4;

    public static int transition_layout_save=0x7f0903d5;

    public static int transition_pause_alpha=0x7f0903d6;

    public static int transition_position=0x7f0903d7;

    public static int transition_scene_layoutid_cache=0x7f0903d8;

    public static int transition_transform=0x7f0903d9;

    public static int triangle=0x7f0903da;

    /**
     * Offset 0x3db; tvAllow and tvNoAllow (0x3dc) precede the tv_ block, which holds 73 fields
     * from tv_ads at 0x3dd to tv_water_drop_setting at 0x425.
     */
    public static int tvAllow=0x7f0903db;

    public static int tvNoAllow=0x7f0903dc;

    public static int tv_ads=0x7f0903dd;

    public static int tv_app_name=0x7f0903de;

    public static int tv_badge=0x7f0903df;

    public static int tv_bass_label=0x7f0903e0;

    public static int tv_bass_value=0x7f0903e1;

    /**
     * Offset 0x3e2, one below tv_bigNotification_bassTitle at 0x3e3, because 'S' sorts before 'T'
     * after the shared "bass" text.
     */
    public static int tv_bigNotification_bassSubtitle=0x7f0903e2;

    public static int tv_bigNotification_bassTitle=0x7f0903e3;

    public static int tv_bigNotification_eqSubtitle=0x7f0903e4;

    public static int tv_bigNotification_eqTitle=0x7f0903e5;

    public static int tv_bigNotification_line=0x7f0903e6;

    public static int tv_bigNotification_line2=0x7f0903e7;

    public static int tv_bigNotification_virSubtitle=0x7f0903e8;

    public static int tv_bigNotification_virTitle=0x7f0903e9;

    public static int tv_boost_value=0x7f0903ea;

    public static int tv_border_settings=0x7f0903eb;

    public static int tv_border_style=0x7f0903ec;

    public static int tv_button_bg=0x7f0903ed;

    public static int tv_button_txt=0x7f0903ee;

    public static int tv_coins=0x7f0903ef;

    public static int tv_coins_enough=0x7f0903f0;

    public static int tv_current=0x7f0903f1;

    public static int tv_current_percent=0x7f0903f2;

    public static int tv_description=0x7f0903f3;

    public static int tv_description_1=0x7f0903f4;

    public static int tv_description_2=0x7f0903f5;

    public static int tv_download=0x7f0903f6;

    public static int tv_edit=0x7f0903f7;

    public static int tv_get_coins=0x7f0903f8;

    public static int tv_gift=0x7f0903f9;

    public static int tv_gift_ads=0x7f0903fa;

    public static int tv_gift_title=0x7f0903fb;

    public static int tv_hole_setting=0x7f0903fc;

    public static int tv_home_more_loud=0x7f0903fd;

    public static int tv_home_more_volume=0x7f0903fe;

    public static int tv_link=0x7f0903ff;

    public static int tv_notch_setting=0x7f090400;

    public static int tv_open=0x7f090401;

    public static int tv_permission_tip=0x7f090402;

    public static int tv_popular_ads=0x7f090403;

    public static int tv_rate_desc=0x7f090404;

    public static int tv_rate_for_us=0x7f090405;

    public static int tv_rate_here=0x7f090406;

    public static int tv_rated_gift_title=0x7f090407;

    public static int tv_remove_ads=0x7f090408;

    public static int tv_run_speed=0x7f090409;

    public static int tv_run_speed_number=0x7f09040a;

    public static int tv_run_style=0x7f09040b;

    public static int tv_screen_title=0x7f09040c;

    public static int tv_skip=0x7f09040d;

    public static int tv_smallNotification_subtitle=0x7f09040e;

    public static int tv_smallNotification_subtitle2=0x7f09040f;

    public static int tv_smallNotification_title=0x7f090410;

    public static int tv_start_settings2=0x7f090411;

    public static int tv_start_settings3=0x7f090412;

    public static int tv_tab_equalizer=0x7f090413;

    public static int tv_tab_quit=0x7f090414;

    public static int tv_tab_sound_effects=0x7f090415;

    public static int tv_tab_volume_boost=0x7f090416;

    public static int tv_ten=0x7f090417;

    public static int tv_tip_press=0x7f090418;

    public static int tv_title=0x7f090419;

    public static int tv_toolbar_gift=0x7f09041a;

    public static int tv_value_volume=0x7f09041b;

    public static int tv_vibration=0x7f09041c;

    public static int tv_virtualizer_label=0x7f09041d;

    public static int tv_virtualizer_value=0x7f09041e;

    public static int tv_volume_01=0x7f09041f;

    public static int tv_volume_02=0x7f090420;

    public static int tv_volume_03=0x7f090421;

    public static int tv_volume_04=0x7f090422;

    public static int tv_volume_value=0x7f090423;

    public static int tv_watch_video=0x7f090424;

    public static int tv_water_drop_setting=0x7f090425;

    public static int two_card=0x7f090426;

    public static int two_star_image_view=0x7f090427;

    /**
     * Offset 0x428, while checked is 0xb2; a negated name does not sit next to its plain form, as
     * unlabeled 0x42a versus labeled 0x1f6 also shows.
     */
    public static int unchecked=0x7f090428;

    public static int uniform=0x7f090429;

    public static int unlabeled=0x7f09042a;

    public static int up=0x7f09042b;

    public static int update=0x7f09042c;

    public static int useLogo=0x7f09042d;

    /**
     * Offset 0x42e with vertical_only at 0x42f; horizontal and horizontal_only sit at 0x181 and
     * 0x182.
     */
    public static int vertical=0x7f09042e;

    public static int vertical_only=0x7f09042f;

    public static int vi_bottom=0x7f090430;

    public static int vi_mask=0x7f090431;

    public static int vi_mask2=0x7f090432;

    public static int vi_tab_mask=0x7f090433;

    public static int vi_top=0x7f090434;

    public static int vi_visualizer_bg=0x7f090435;

    public static int vibrateLayout=0x7f090436;

    public static int video_editor_icon=0x7f090437;

    public static int viewPager2=0x7f090438;

    public static int view_bg=0x7f090439;

    public static int view_offset_helper=0x7f09043a;

    public static int view_pager=0x7f09043b;

    public static int view_save_bg=0x7f09043c;

    public static int view_transition=0x7f09043d;

    /**
     * Four view_tree_ names, contiguous from 0x43e to 0x441.
     */
    public static int view_tree_lifecycle_owner=0x7f09043e;

    public static int view_tree_on_back_pressed_dispatcher_owner=0x7f09043f;

    public static int view_tree_saved_state_registry_owner=0x7f090440;

    public static int view_tree_view_model_store_owner=0x7f090441;

    public static int virtualizer=0x7f090442;

    public static int visible=0x7f090443;

    public static int visible_removing_fragment_view_tag=0x7f090444;

    /**
     * Start of 12 water_ fields, 0x445 to 0x450, in four triples of bare name, _icon and _tv, e.g.
     * water_width 0x44e, water_width_icon 0x44f, water_width_tv 0x450.
     */
    public static int water_bottom_radius=0x7f090445;

    public static int water_bottom_radius_icon=0x7f090446;

    public static int water_bottom_radius_tv=0x7f090447;

    public static int water_height=0x7f090448;

    public static int water_height_icon=0x7f090449;

    public static int water_height_tv=0x7f09044a;

    public static int water_top_radius=0x7f09044b;

    public static int water_top_radius_icon=0x7f09044c;

    public static int water_top_radius_tv=0x7f09044d;

    public static int water_width=0x7f09044e;

    public static int water_width_icon=0x7f09044f;

    public static int water_width_tv=0x7f090450;

    public static int west=0x7f090451;

    public static int widget_list=0x7f090452;

    public static int widthIcon=0x7f090453;

    public static int widthRelLayout=0x7f090454;

    public static int widthTv=0x7f090455;

    public static int widthView=0x7f090456;

    /**
     * Offset 0x457, then with_icon 0x458 and withinBounds 0x459, ordered 'T' < '_' < 'i'.
     */
    public static int withText=0x7f090457;

    public static int with_icon=0x7f090458;

    public static int withinBounds=0x7f090459;

    public static int wrap=0x7f09045a;

    public static int wrap_content=0x7f09045b;

    public static int wrap_content_constrained=0x7f09045c;

    /**
     * Offset 0x45d with x_right at 0x45e.
     */
    public static int x_left=0x7f09045d;

    public static int x_right=0x7f09045e;

    public static int z_custom_text_view=0x7f09045f;

    public static int z_loading_view=0x7f090460;

    /**
     * Last field, offset 0x461, i.e. 1121, so the table holds 1122 fields and its top value is
     * 0x7f090461 (decimal 2131297377), well under Integer.MAX_VALUE. The next unused value is
     * 0x7f090462. Keeping the sorted, one-apart pattern when inserting a name that sorts earlier
     * moves every later value up by one; for example, a name placed between ALT and BOTTOM_END
     * would push this field to 0x7f090462, so any number stored elsewhere would then refer to a
     * different field.
     */
    public static int z_text_view=0x7f090461;
}
