/*
 * A clickable span that forwards clicks to a ClickHandler. It passes along the TextView captured
 * at construction, not the view the framework hands to onClick.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class LinkSpan extends ClickableSpan {
    public final ClickHandler listener;
    public final TextView widget;

    public LinkSpan(ClickHandler listener, TextView widget) {
        this.listener = listener;
        this.widget = widget;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        this.listener.onClick(this.widget);
    }
}
