/*
 * Gathers the styleable int arrays and attribute index constants of the app's custom views into
 * one class by copying them from R when the class loads. Each array is passed to
 * obtainStyledAttributes, and each index constant picks an entry from the TypedArray that call
 * returns, so an index is only valid with the array of its own prefix.
 */
package unnamed;

import music.bassbooster.equalizer.pay.R;

/**
 * Styleable arrays and attribute indices of the app's own views (attr ids are assigned by aapt,
 * so these point at R).
 */
public final class StyleableIds {
    /**
     * The array fields hold the same int[] objects as R rather than copies, so writing into one of
     * them would change what every later attribute lookup sees.
     */
    public static final int[] EqLinearLayout = R.styleable.EqLinearLayout;
    public static final int EqLinearLayout_halfNumber = R.styleable.EqLinearLayout_halfNumber;
    /**
     * SwitchButton's four indices address the array above only; reading SwitchButton_onImage from
     * a TypedArray obtained with ColorView would fetch whatever attribute sits at that position
     * there.
     */
    public static final int[] SwitchButton = R.styleable.SwitchButton;
    public static final int SwitchButton_onImage = R.styleable.SwitchButton_onImage;
    public static final int SwitchButton_offImage = R.styleable.SwitchButton_offImage;
    public static final int SwitchButton_savePreference = R.styleable.SwitchButton_savePreference;
    public static final int SwitchButton_preferenceTitle = R.styleable.SwitchButton_preferenceTitle;
    /**
     * Each field's name matches the R field it copies; renaming the attribute in the resources
     * removes that R field and makes this initializer fail to compile.
     */
    public static final int[] ColorView = R.styleable.ColorView;
    public static final int ColorView_circleColr = R.styleable.ColorView_circleColr;
    public static final int[] FilletMaskView = R.styleable.FilletMaskView;
    public static final int FilletMaskView_radiusTop = R.styleable.FilletMaskView_radiusTop;
    public static final int FilletMaskView_radiusBottom = R.styleable.FilletMaskView_radiusBottom;
    /**
     * MarqueeSweepGradientView has the most attributes: border sizes and rotation first, then the
     * water, hole-circle, hole-capsule and notch groups, then two trailing ones.
     */
    public static final int[] MarqueeSweepGradientView = R.styleable.MarqueeSweepGradientView;
    public static final int MarqueeSweepGradientView_effectiveRadiusTopOut = R.styleable.MarqueeSweepGradientView_effectiveRadiusTopOut;
    public static final int MarqueeSweepGradientView_effectiveRadiusBottomOut = R.styleable.MarqueeSweepGradientView_effectiveRadiusBottomOut;
    public static final int MarqueeSweepGradientView_effectiveWidth = R.styleable.MarqueeSweepGradientView_effectiveWidth;
    public static final int MarqueeSweepGradientView_baseRotate = R.styleable.MarqueeSweepGradientView_baseRotate;
    public static final int MarqueeSweepGradientView_water_width_dp = R.styleable.MarqueeSweepGradientView_water_width_dp;
    public static final int MarqueeSweepGradientView_water_height_dp = R.styleable.MarqueeSweepGradientView_water_height_dp;
    public static final int MarqueeSweepGradientView_water_top_radius_dp = R.styleable.MarqueeSweepGradientView_water_top_radius_dp;
    public static final int MarqueeSweepGradientView_water_bottom_radius_dp = R.styleable.MarqueeSweepGradientView_water_bottom_radius_dp;
    /**
     * Sizes in these groups are named in dp and positions in px; the constants here are only
     * indices, so any unit conversion happens where the TypedArray is read.
     */
    public static final int MarqueeSweepGradientView_hole_circle_size_dp = R.styleable.MarqueeSweepGradientView_hole_circle_size_dp;
    public static final int MarqueeSweepGradientView_hole_circle_position_x_px = R.styleable.MarqueeSweepGradientView_hole_circle_position_x_px;
    public static final int MarqueeSweepGradientView_hole_circle_position_y_px = R.styleable.MarqueeSweepGradientView_hole_circle_position_y_px;
    public static final int MarqueeSweepGradientView_hole_capsule_width_dp = R.styleable.MarqueeSweepGradientView_hole_capsule_width_dp;
    public static final int MarqueeSweepGradientView_hole_capsule_height_dp = R.styleable.MarqueeSweepGradientView_hole_capsule_height_dp;
    public static final int MarqueeSweepGradientView_hole_capsule_position_x_px = R.styleable.MarqueeSweepGradientView_hole_capsule_position_x_px;
    public static final int MarqueeSweepGradientView_hole_capsule_position_y_px = R.styleable.MarqueeSweepGradientView_hole_capsule_position_y_px;
    public static final int MarqueeSweepGradientView_notch_top_width_dp = R.styleable.MarqueeSweepGradientView_notch_top_width_dp;
    public static final int MarqueeSweepGradientView_notch_bottom_width_dp = R.styleable.MarqueeSweepGradientView_notch_bottom_width_dp;
    public static final int MarqueeSweepGradientView_notch_height_dp = R.styleable.MarqueeSweepGradientView_notch_height_dp;
    public static final int MarqueeSweepGradientView_notch_top_radius_dp = R.styleable.MarqueeSweepGradientView_notch_top_radius_dp;
    public static final int MarqueeSweepGradientView_notch_bottom_radius_dp = R.styleable.MarqueeSweepGradientView_notch_bottom_radius_dp;
    public static final int MarqueeSweepGradientView_distanceWidth = R.styleable.MarqueeSweepGradientView_distanceWidth;
    /**
     * The last constant; an attribute added to the resource declaration needs its own line here
     * before a view can read it through this class.
     */
    public static final int MarqueeSweepGradientView_isInward = R.styleable.MarqueeSweepGradientView_isInward;
}
