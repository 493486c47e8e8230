package unnamed;

import music.bassbooster.equalizer.pay.R;

/**
 * Styleable arrays and attribute indices of the app's own views (attr ids are assigned by aapt,
 * so these point at R).
 */
public final class StyleableIds {
    public static final int[] EqLinearLayout = R.styleable.EqLinearLayout;
    public static final int EqLinearLayout_halfNumber = R.styleable.EqLinearLayout_halfNumber;
    public static final int[] ColorView = R.styleable.ColorView;
    public static final int ColorView_circleColr = R.styleable.ColorView_circleColr;
    public static final int[] FilletMaskView = R.styleable.FilletMaskView;
    public static final int FilletMaskView_radiusTop = R.styleable.FilletMaskView_radiusTop;
    public static final int FilletMaskView_radiusBottom = R.styleable.FilletMaskView_radiusBottom;
}
