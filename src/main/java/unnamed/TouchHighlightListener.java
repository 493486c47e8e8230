/*
 * Gives a label and an icon a pressed look during a touch. ACTION_DOWN sets white text and
 * ic_other_on, and ACTION_UP restores the #4d4d4d text and ic_other.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TouchHighlightListener implements View.OnTouchListener {
	// =================================================================
	// INSTANCE FIELDS
	// =================================================================

	public final TextView label;
	public final ImageView icon;

	// =================================================================
	// CONSTRUCTOR
	// =================================================================

	public TouchHighlightListener(TextView label, ImageView icon) {
		this.label = label;
		this.icon = icon;
	}

	// =================================================================
	// PUBLIC METHODS — OVERRIDDEN
	// =================================================================

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		TextView label = this.label;
		ImageView icon = this.icon;
		// Other actions, such as ACTION_MOVE or ACTION_CANCEL, change nothing, so a cancelled
		// touch keeps the pressed look.
		if (action != MotionEvent.ACTION_DOWN) {
			if (action == MotionEvent.ACTION_UP) {
				label.setTextColor(Color.parseColor("#4d4d4d"));
				icon.setImageResource(DrawableIds.ic_other);
			}
		} else {
			label.setTextColor(Color.parseColor("#FFFFFF"));
			icon.setImageResource(DrawableIds.ic_other_on);
		}
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs.
		return false;
	}
}
