/*
 * Reacts to touch exploration turning on or off by changing whether the dropdown's end icon is
 * important for accessibility, and compares equal to any listener wrapping an equal binding.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final EndIconListener binding;

    public TouchExplorationListener(EndIconListener dropdownMenuEndIconDelegate) {
        this.binding = dropdownMenuEndIconDelegate;
    }

    /**
     * Equality and hash follow the binding alone, so a new listener built for the same binding
     * matches an earlier one, for example when removing it from a hash-based collection.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener other = (TouchExplorationListener) object;
        return this.binding.equals(other.binding);
    }

    public final int hashCode() {
        return this.binding.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean touchExplorationEnabled) {
        DropdownEndIcon dropdownMenuEndIconDelegate = (DropdownEndIcon) this.binding.owner;
        AutoCompleteTextView autoCompleteTextView = dropdownMenuEndIconDelegate.autoCompleteTextView;
        // Nothing changes when the delegate has no text view yet or when Logger.hasInputType is
        // true for it.
        if (autoCompleteTextView != null && !Logger.hasInputType(autoCompleteTextView)) {
            int importantForAccessibilityType;
            if (touchExplorationEnabled) {
                importantForAccessibilityType = 2;
            } else {
                importantForAccessibilityType = 1;
            }
            WeakHashMap viewMap = ViewCompatSupport.viewMap;
            dropdownMenuEndIconDelegate.endIconView.setImportantForAccessibility(importantForAccessibilityType);
        }
    }

}
