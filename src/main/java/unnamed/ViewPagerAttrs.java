/*
 * Holds the static styleable attribute array and index for a ViewPager2 view.
 */
package unnamed;

public abstract class ViewPagerAttrs {
    public static int ViewPager2_android_orientation = 0;
    public static int[] ViewPager2 = {16842948};
}
