package unnamed;

import music.bassbooster.equalizer.pay.R;

/**
 * The border-style frames, [group][frame], in the groups of the marquee settings' tabs: default,
 * emoji, love, sign, festival, foods. Frame [0][0] is the plain stroke and has no drawable.
 */
public final class IndicatorFrames {
    /**
     * The group order must match the tabs. Each group holds one frame, so the frame index is
     * always 0.
     */
    public static final int[][] frames = {
            {0},
            {R.drawable.marquee_frame_emoji},
            {R.drawable.marquee_frame_love},
            {R.drawable.marquee_frame_sign},
            {R.drawable.marquee_frame_festival},
            {R.drawable.marquee_frame_foods}};
}
