/*
 * Applies color picks to MarqueeSettings3Activity's color list and supplies drag helpers for that
 * list's RecyclerView. onColorSelected either rewrites an existing StringPair or appends a new
 * one, notifies colorAdapter, and feeds buildGradientColors into the preview's
 * SweepMarqueeRenderer before refreshMarquee. drawChildWithElevation lifts an active item and
 * records its old elevation in a view tag, which clearChildState later restores and clears. The
 * position field serves two roles: it is the entry index for color picks and the cached scroll
 * limit in computeScrollAmount.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.core.view.ViewCompat;

import com.fenvaro.marquee.MarqueeSweepGradientView;
import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import java.util.ArrayList;

public final class ColorPickListener implements ColorListener {
    /**
     * These are shared by all instances: dragInterpolator shapes the out-of-bounds fraction and
     * scrollInterpolator shapes the elapsed-time fraction.
     */
    public static final ScrollInterpolator scrollInterpolator = new ScrollInterpolator(0);
    public static final ScrollInterpolator dragInterpolator = new ScrollInterpolator(1);
    /**
     * A value of 1 edits the entry at position; any other value appends a new entry.
     */
    public final int mode;
    public MarqueeSettings3Activity activity;
    public int position;

    /**
     * Moves the 0x30 bits of each of the three bytes into the 0x0C bits and leaves all other bits
     * as they are. With layoutDirection 0, 16 becomes 4 and 32 becomes 8. Otherwise 16 >> 1 gives
     * 8, while 32 >> 1 gives 16, which is still in the mask and shifts again to 4.
     */
    public static int convertToAbsoluteDirection(int flags, int layoutDirection) {
        int masked = flags & 0x303030;
        if (masked == 0) return flags;

        int unmasked = flags & ~masked;
        if (layoutDirection == 0) {
            return unmasked | masked >> 2;
        } else {
            return unmasked | ((masked >> 1) & ~0x303030) | ((((masked >> 1) & 0x303030) >> 2));
        }
    }


    /**
     * Reverses convertToAbsoluteDirection for the 0x0C bits. With layoutDirection 0, 4 becomes 16
     * and 8 becomes 32. Otherwise 8 << 1 gives 16, while 4 << 1 gives 8, which is still in the
     * mask and shifts on to 32.
     */
    public static int convertToRelativeDirection(int flags, int layoutDirection) {
        int masked = flags & 0x000C0C0C;
        if (masked == 0) return flags;

        int unmasked = flags & ~masked;
        if (layoutDirection == 0) {
            return unmasked | masked << 2;
        } else {
            return unmasked | ((masked << 1) & ~0xC0C0C) | ((((masked << 1) & 0xC0C0C) << 2));
        }
    }

    /**
     * The tag acts as a once-per-drag guard. Only the first active call raises the view to one
     * above the highest sibling elevation (siblings at 2 and 4 give 5) and stores the old value,
     * so later frames do not keep raising it.
     */
    public static void drawChildWithElevation(RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, boolean isActive) {
        View view = viewHolder.itemView;
        if (isActive) {
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag == null) {
                float maxElevation = 0.0F;
                Float elevation = ViewCompat.getElevation(view);
                int childCount = recyclerView.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    if (childAt != view) {
                        float childElevation = ViewCompat.getElevation(childAt);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                }
                float newElevation = maxElevation + 1.0F;
                ViewCompat.setElevation(view, newElevation);
                view.setTag(R.id.item_touch_helper_previous_elevation, elevation);
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public void onColorSelected(int color) {
        switch (this.mode) {
            case 1: {
                // %X prints the int as unsigned, so -16776961 becomes #FF0000FF.
                String hexColor = String.format("#%08X", (color & 0xFFFFFFFF));
                MarqueeSettings3Activity activity = this.activity;

                ArrayList colorList = activity.colorList;
                int pos = this.position;
                // The list is indexed with position - 1 while notifyItemChanged receives position
                // itself, so position must be at least 1.
                StringPair colorPair = (StringPair) colorList.get(pos - 1);
                colorPair.second = hexColor;
                activity.colorAdapter.notifyItemChanged(pos);

                MarqueeSweepGradientView previewView = activity.previewView;
                if (previewView != null) {
                    SweepMarqueeRenderer renderer = previewView.sweepState;
                    renderer.setColors(activity.buildGradientColors());
                    renderer.refreshMarquee();
                }
                break;
            }

            default: {
                String hex = String.format("#%08X", (color & 0xFFFFFFFF));
                StringPair newPair = new StringPair();
                MarqueeSettings3Activity activity = this.activity;
                newPair.first = activity.getResources().getString(StringResourceIds2.marquee_color) + " " + this.position;
                newPair.second = hex;
                activity.colorList.add(newPair);

                MarqueeSweepGradientView previewView = activity.previewView;
                if (previewView != null) {
                    SweepMarqueeRenderer renderer = previewView.sweepState;
                    int[] colorsArray = activity.buildGradientColors();

                    renderer.setColors(colorsArray);
                    renderer.refreshMarquee();
                }
                // After add, size() equals the new entry's list index plus one, the same one-slot
                // offset between list index and adapter position that mode 1 uses.
                activity.colorAdapter.notifyItemInserted(activity.colorList.size());
                RecyclerView styleRecycler = activity.styleRecycler;
                styleRecycler.scrollToPosition(activity.colorAdapter.getItemCount() - 1);
                break;
            }
        }
    }

    /**
     * Restores the saved elevation only when the tag holds a Float, then clears the tag so the
     * next drag lifts the view again, and re-renders the preview from buildGradientColors.
     */
    public void clearChildState(ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);

        if ((tag instanceof Float)) {
            float prevElevation = ((Float) tag).floatValue();

            ViewCompat.setElevation(view, prevElevation);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);

        MarqueeSettings3Activity activity = this.activity;
        MarqueeSweepGradientView previewView = activity.previewView;
        if (previewView != null) {
            int[] colors = activity.buildGradientColors();

            SweepMarqueeRenderer renderer = previewView.sweepState;
            renderer.setColors(colors);
            renderer.refreshMarquee();
        }
    }

    /**
     * Packs swipe|drag into the low byte, swipe into the next byte and drag into the third.
     * Vertical lists (orientation 1) give 15 | 3072 | 196608 = 199695, and horizontal lists swap
     * the drag and swipe values. Any other orientation, or any other layout manager, gives 0.
     */
    public int buildMovementFlags(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // This is tested first because GridLayoutManager extends LinearLayoutManager.
        if ((layoutManager instanceof GridLayoutManager)) return 983055;

        if ((layoutManager instanceof LinearLayoutManager)) {
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            int dragFlags = 0;
            int swipeFlags = 12;
            if (orientation == 0) {
                dragFlags = 12;
                swipeFlags = 3;
            } else if (orientation == 1) {
                dragFlags = 3;
            } else {
                swipeFlags = 0;
            }
            return swipeFlags | dragFlags | swipeFlags << 8 | dragFlags << 16;
        }
        return 0;
    }

    /**
     * The per-frame limit is scaled by how far the view sticks out, capped at one viewSize, and by
     * drag time, capped at 2000 ms. A duration of 500 gives 0.25, and 3000 gives 1.
     */
    public int computeScrollAmount(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long duration) {
        // position doubles as the cached maximum drag scroll per frame here
        if (this.position == -1)
            this.position = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        int amount = this.position;
        int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
        int sign = (int) Math.signum(viewSizeOutOfBounds);

        float outOfViewFraction = Math.min(1.0F, absOutOfBounds * 1.0F / viewSize);
        int scaledAmount = (int) (dragInterpolator.getInterpolation(outOfViewFraction) * (sign * amount));
        float timeFraction = (duration <= 2000L) ? (duration / 2000.0F) : 1.0F;
        int finalAmount = (int) (scrollInterpolator.getInterpolation(timeFraction) * scaledAmount);
        // A zero step becomes one pixel toward the overflow so scrolling never stalls; an overflow
        // of exactly 0 also lands here and yields -1.
        if (finalAmount == 0) return (viewSizeOutOfBounds > 0) ? 1 : -1;
        return finalAmount;
    }

    public ColorPickListener(MarqueeSettings3Activity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }
}
