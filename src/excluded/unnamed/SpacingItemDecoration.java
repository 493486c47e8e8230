package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only a LinearLayoutManager with an adapter gets offsets, and only in horizontal orientation;
 * otherwise super's rect stands.
 */
public final class SpacingItemDecoration extends ko0 {
    public final int spacing;

    public SpacingItemDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void f(final Rect rect, final View view, final RecyclerView recyclerView, final zo0 state) {
        super.f(rect, view, recyclerView, state);
        final mo0 layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager && recyclerView.getAdapter() != null) {
            final int orientation = ((LinearLayoutManager) layoutManager).p;
            final dp0 holder = RecyclerView.M(view);
            int position;
            if (holder != null) {
                position = holder.b();
            }
            else {
                // A view with no holder counts as position -1, so it gets half spacing on both
                // sides unless the adapter is empty.
                position = -1;
            }
            // Horizontal lists: full spacing at both ends, half spacing between items
            if (orientation == 0) {
                final int spacing = this.spacing;
                // Integer division: spacing 9 gives 4, so neighbours end up 8 apart.
                final int top = spacing / 2;
                // Every item gets full spacing above and below.
                rect.top = spacing;
                rect.bottom = spacing;
                boolean isLast;
                if (position == recyclerView.getAdapter().a() - 1) {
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
