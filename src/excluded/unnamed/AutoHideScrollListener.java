/*
 * Turns RecyclerView scroll events into one onIdle callback per scroll: any movement with a
 * non-zero delta marks the list as scrolling, and the next change to the idle state clears the
 * flag and fires the callback.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AutoHideScrollListener extends OnScrollListener {

    public final IdleCallback callback;
    public boolean scrolling;

    public AutoHideScrollListener(IdleCallback callback) {
        this.callback = callback;
        scrolling = false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolling) {
            scrolling = false;
            callback.onIdle();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        scrolling = true;
    }
}
