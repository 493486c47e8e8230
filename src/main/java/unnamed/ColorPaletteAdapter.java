/*
 * Installs a DragCallback that keeps the swap of colours to itself and passes movement flags, drag
 * drawing, view reset and edge scrolling to a ColorPickListener bound to the settings screen. Row
 * n of the list stands for colorList index n - 1.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import java.util.Collections;

/**
 * Long-press drag of the border's colours to reorder them (item 0, the add item, stays). The
 * moves and the preview's colours go through ColorPickListener's drag helpers.
 */
public final class ColorPaletteAdapter extends ItemTouchHelper {
    public ColorPaletteAdapter(MarqueeSettings3Activity activity) {
        super(new DragCallback(new ColorPickListener(activity, -1, 0)));
    }

    static final class DragCallback extends ItemTouchHelper.Callback {
        final ColorPickListener colors;

        DragCallback(ColorPickListener colors) {
            this.colors = colors;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            // Zero flags freeze the add row, and every row while the colour list has no listener.
            return holder.getAdapterPosition() == 0 || colors.activity.colorAdapter.listener == null ? 0 : colors.buildMovementFlags(recyclerView);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            int fromPosition = from.getAdapterPosition();
            int toPosition = to.getAdapterPosition();
            // Also stops a drag from landing on the add row, so it stays first; a -1 position
            // falls here too.
            if (fromPosition <= 0 || toPosition <= 0) {
                return false;
            }
            // Example: moving row 3 onto row 2 swaps colorList indexes 2 and 1; each onMove call
            // is handled as one such single swap.
            Collections.swap(colors.activity.colorList, fromPosition - 1, toPosition - 1);
            recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            colors.clearChildState(holder);
        }

        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isActive) {
            ColorPickListener.drawChildWithElevation(recyclerView, holder, dX, dY, isActive);
        }

        @Override
        public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
            // Edge-scroll speed comes from ColorPickListener, which is not given totalSize.
            return colors.computeScrollAmount(recyclerView, viewSize, viewSizeOutOfBounds, msSinceStartScroll);
        }
    }
}
