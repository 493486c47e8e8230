/*
 * Forwards a PopupWindow's dismiss event to the owning DropdownHost through onPopupDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DropdownHost owner;

    public PopupDismissListener(final DropdownHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.onPopupDismissed();
    }
}
