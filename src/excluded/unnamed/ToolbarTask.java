/*
 * Runs one of three Toolbar actions chosen by an integer code. Code 0 turns the title into an
 * endlessly scrolling marquee through reflection; code 1 collapses an expanded action view if one
 * exists; any other code calls the toolbar's n method.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

public final class ToolbarTask implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    public final void run() {
        Toolbar toolbar = this.toolbar;
        ActionMenuState actionState;
        ActionView activeView;
        switch(this.action) {
            case 0:
                // make the title view scroll as a marquee via reflection
                try {
                    // getDeclaredField looks only at the runtime class, so a Toolbar subclass
                    // throws NoSuchFieldException, which the catch below swallows.
                    Field mTitleTextViewField = toolbar.getClass().getDeclaredField("mTitleTextView");
                    mTitleTextViewField.setAccessible(true);
                    // The title view may not exist yet, hence the null check.
                    TextView mTitleTextView = (TextView) mTitleTextViewField.get(toolbar);
                    if (mTitleTextView != null) {
                        mTitleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        mTitleTextView.setFocusable(true);
                        mTitleTextView.setFocusableInTouchMode(true);
                        mTitleTextView.requestFocus();
                        mTitleTextView.setSingleLine(true);
                        // A marquee scrolls only while the view is selected.
                        mTitleTextView.setSelected(true);
                        // A repeat limit of -1 makes the marquee repeat indefinitely.
                        mTitleTextView.setMarqueeRepeatLimit(-1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                actionState = toolbar.M;
                // Nothing is collapsed when the toolbar's M field is null or holds no action view.
                if (actionState == null) {
                    activeView = null;
                } else {
                    activeView = actionState.actionView;
                }
                if (activeView != null) {
                    activeView.collapseActionView();
                }
                break;
            default:
                toolbar.n();
        }
    }
}
