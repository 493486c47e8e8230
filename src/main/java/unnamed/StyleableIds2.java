/*
 * Pairs each attribute array with index fields, where each index selects a slot in its array; for
 * example, GiftSwitchView_switch_time, which is 1, picks the second entry.
 */
package unnamed;

public abstract class StyleableIds2 {

    public static int GiftSwitchView_adsIcon = 0;
    public static int GiftSwitchView_switch_time =1;
    public static int[] GiftSwitchView={2130968617, 2130969720};


    public static int[] ZLoadingTextView = {2130969939};

    public static int ZLoadingTextView_z_text=0;

    public static int[] ZLoadingView={2130969938,2130969940};
    public static int ZLoadingView_z_color =0;
    public static int ZLoadingView_z_type =1;

}
