/*
 * Holds 56 mutable static int fields, sorted by name, whose values form one gapless run: the first
 * field gets 2131689472, each later one adds one, and the last is 2131689527. None of them is
 * final, so other code may reassign them at runtime.
 */
package unnamed;

public abstract class DrawableIds2 {
    public static int btn_notification01 =2131689472;
    public static int btn_notification02 =2131689473;
    public static int btn_notification03 =2131689474;
    public static int btn_notification04 =2131689475;
    public static int eq_ic_acoustic =2131689476;
    public static int eq_ic_bassboost =2131689477;
    public static int eq_ic_deep =2131689478;
    public static int eq_ic_headphones =2131689479;
    public static int eq_ic_l_hall =2131689480;
    public static int eq_ic_l_room =2131689481;
    public static int eq_ic_latin =2131689482;
    public static int eq_ic_lectronic =2131689483;
    public static int eq_ic_loud =2131689484;
    public static int eq_ic_lounge =2131689485;
    public static int eq_ic_m_hall =2131689486;
    public static int eq_ic_m_room =2131689487;
    public static int eq_ic_piano =2131689488;
    public static int eq_ic_plate =2131689489;

    /**
     * The blank line above splits nothing; eq_ic_r continues straight on from eq_ic_plate with the
     * next value.
     */
    public static int eq_ic_r =2131689490;
    public static int eq_ic_s_room =2131689491;
    public static int eq_ic_treble_boost =2131689492;
    public static int eq_ic_vocal_boost =2131689493;
    public static int home_icon1 =2131689494;
    /**
     * Names sort as text, so home_icon10 through home_icon15 fall between home_icon1 and
     * home_icon17, and home_icon2 comes only after home_icon19.
     */
    public static int home_icon10_folk= 2131689495;
    public static int home_icon11_heavy_metal =2131689496;
    public static int home_icon12_hip_hop =2131689497;
    public static int home_icon13_jazz =2131689498;
        public static int home_icon14_pop =2131689499;

    public static int home_icon15_rock =2131689500;

    /**
     * No field carries 16 in its name, yet home_icon17_normal takes the value right after
     * home_icon15_rock, so the numbers in the names and the values do not line up.
     */
    public static int home_icon17_normal =2131689501;
    public static int home_icon18_on_site =2131689502;
    public static int home_icon19_club =2131689503;
    public static int home_icon2 =2131689504;
    public static int home_icon20_bass =2131689505;
    public static int home_icon21_treble =2131689506;
    public static int home_icon22_strong =2131689507;
    public static int home_icon23_gentle =2131689508;
    public static int home_icon24_blues =2131689509;
    public static int home_icon25_gather =2131689510;
    public static int home_icon6 =2131689511;
    public static int home_icon7_classical =2131689512;
    public static int home_icon8_dance =2131689513;
    public static int home_icon9_flat =2131689514;
    /**
     * The underscore sorts before letters, which places ic_launcher and its two variants ahead of
     * icon.
     */
    public static int ic_launcher =2131689515;
    public static int ic_launcher_foreground =2131689516;
    public static int ic_launcher_round= 2131689517;


    public static int icon =2131689518;
    public static int icon_plug_in_bg1= 2131689519;
    public static int icon_plug_in_bg2_line= 2131689520;

    public static int icon_select =2131689521;
    public static int notification_bar_icon_close_exit =2131689522;
    public static int notification_bar_icon_close_exit_on =2131689523;
    public static int pop_up_allowed_close1 =2131689524;
    public static int pop_up_allowed_open1 =2131689525;
    public static int pop_up_bg =2131689526;
    /**
     * pop_up_hand holds the last value of the run.
     */
    public static int pop_up_hand =2131689527;

}
