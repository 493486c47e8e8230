/*
 * Holds attribute resource ids as mutable static ints: list layout options, fast-scroll settings
 * and drawables, and a view style attribute.
 */
package unnamed;

public abstract class AttributeIds3 {

    // attr（属性）id
    public static int layoutManager = 2130969248, reverseLayout = 2130969607, spanCount = 2130969666, stackFromEnd = 2130969677;
    public static int fastScrollEnabled = 2130969061, fastScrollVerticalThumbDrawable = 2130969064, fastScrollVerticalTrackDrawable = 2130969065, fastScrollHorizontalThumbDrawable = 2130969062, fastScrollHorizontalTrackDrawable = 2130969063, recyclerViewStyle = 2130969601;
}
