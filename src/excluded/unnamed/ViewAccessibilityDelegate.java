/*
 * Accessibility delegate shared by several widget kinds, where delegateType decides how owner is
 * cast and which extra state goes into events and node info. Each node-info branch first lets the
 * wrapped originalDelegate fill the node. It then adds its own checkable, checked,
 * collection-position or hint data.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * 0 means a CheckableImageButton owner, 1 a MaterialButtonToggleGroup, 2 a DatePickerCalendar,
     * and any other value a NavigationMenuItemView.
     */
    public final int delegateType;
    public final Object owner;

    public ViewAccessibilityDelegate(int delegateType, Object owner) {
        this.delegateType = delegateType;
        this.owner = owner;
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        // Only type 0 adds a checked state to events; the other types keep the base event.
        if (this.delegateType != 0) {
            return;
        }
        accessibilityEvent.setChecked(((CheckableImageButton)this.owner).d);
    }

    @Override
    public final void onInitializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        Object owner = this.owner;
        View.AccessibilityDelegate originalDelegate = this.originalDelegate;
        switch (this.delegateType) {
            case 0: {
                AccessibilityNodeInfo info = nodeInfo.info;
                originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                CheckableImageButton button = (CheckableImageButton) owner;
                // Button fields e and d become the node's checkable and checked flags.
                info.setCheckable(button.e);
                info.setChecked(button.d);
                return;
            }
            case 1: {
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                int groupField = MaterialButtonToggleGroup.k;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) owner;
                int index;
                // index counts the MaterialButton children before this view for which
                // group.c(child) is true, so skipped children do not shift later positions; for
                // example, with children A, B, C and c false for B, C gets index 1.
                if (view instanceof MaterialButton) {
                    index = 0;
                    for (int child = 0; child < group.getChildCount(); ++child) {
                        if (group.getChildAt(child) == view) {
                            nodeInfo.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(((MaterialButton) view).o, 0, 1, index, 1));
                            return;
                        }
                        if (group.getChildAt(child) instanceof MaterialButton && group.c(child)) {
                            ++index;
                        }
                    }
                }
                // Reached when the view is not a MaterialButton or is not a child of the group;
                // the position is then -1.
                index = -1;
                nodeInfo.setCollectionItemInfo(CollectionItemInfoWrapper.obtain(((MaterialButton) view).o, 0, 1, index, 1));
                return;
            }
            case 2: {
                originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                DatePickerCalendar calendar = (DatePickerCalendar) owner;
                // Visibility 0 is View.VISIBLE: while toggleView is shown, the hint offers the
                // year selection; otherwise it offers the day selection.
                nodeInfo.setHintText(calendar.toggleView.getVisibility() == 0 ? calendar.getString(MaterialStringRes.mtrl_picker_toggle_to_year_selection) : calendar.getString(MaterialStringRes.mtrl_picker_toggle_to_day_selection));
                return;
            }
            default: {
                AccessibilityNodeInfo info = nodeInfo.info;
                originalDelegate.onInitializeAccessibilityNodeInfo(view, info);
                info.setCheckable(((NavigationMenuItemView) owner).x);
                return;
            }
        }
    }
}
