/*
 * Adds spacing around the items of a RecyclerView that has a LinearLayoutManager and an adapter.
 * Any other setup keeps the offsets set by the superclass. Offsets are set only for horizontal
 * lists and depend on the item's adapter position and the adapter's item count.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager && recyclerView.getAdapter() != null) {
            final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            int position;
            if (holder != null) {
                position = holder.getAdapterPosition();
            }
            else {
                // A view with no holder gets -1, so it counts as neither first nor last. The
                // exception is an empty adapter, where -1 equals count - 1, so the view counts as
                // last.
                position = -1;
            }
            // Horizontal lists: full spacing at both ends, half spacing between items
            if (orientation == 0) {
                final int spacing = this.spacing;
                // top holds half the spacing. Integer division rounds down, so a spacing of 9
                // gives 4: neighbours then sit 8 apart while the list ends get 9.
                final int top = spacing / 2;
                // In a horizontal list, top and bottom always get the full spacing.
                rect.top = spacing;
                rect.bottom = spacing;
                boolean isLast;
                if (position == recyclerView.getAdapter().getItemCount() - 1) {
                    isLast = true;
                }
                else {
                    isLast = false;
                }
                int right;
                if (isLast) {
                    right = spacing;
                }
                else {
                    right = top;
                }
                rect.right = right;
                int left;
                if (position != 0) {
                    left = top;
                }
                else {
                    left = spacing;
                }
                rect.left = left;
            }
        }
    }
}
