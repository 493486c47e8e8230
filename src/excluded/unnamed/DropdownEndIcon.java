/*
 * Drives the end icon of a Material TextInputLayout used as an exposed dropdown. It binds to the
 * AutoCompleteTextView, opens and closes its popup, fades the icon with a show and a hide
 * animator, and adjusts what accessibility services see. accessibilityManager is assigned only in
 * initAnimators, so initAnimators must run before setUpEditText, refreshDropdown or
 * onAccessibilityEvent. The accessibility path and toggleDropdown share dropdownOpen,
 * pendingToggle and lastEventTime, so a toggle fired by an accessibility event is not undone at
 * once by a second toggle.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class DropdownEndIcon extends EndIconHandler {
    public final TimeInterpolator interpolator;
    public final DismissClickListener iconClickListener = new DismissClickListener(3, this);
    public final EndIconFocusListener focusChangeListener = new EndIconFocusListener(this, 1);
    public final ImageTargetCallback accessibilityDelegate = new ImageTargetCallback(1, this);
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownOpen;
    public boolean editing;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    public final int showDuration;
    public final int hideDuration;
    /**
     * Set after an accessibility-driven toggle; while it is set and within 300 ms of
     * lastEventTime, the next toggleDropdown call is swallowed instead of flipping the state.
     */
    public boolean pendingToggle;
    /**
     * Starts at Long.MAX_VALUE, so before any event the elapsed time is negative, which
     * toggleDropdown treats as outside the 300 ms window.
     */
    public long lastEventTime = Long.MAX_VALUE;

    public DropdownEndIcon(TouchExplorationView touchExplorationView) {
        super(touchExplorationView);
        // Both durations read the same theme attribute and differ only in the fallback argument,
        // 67 for showing and 50 for hiding.
        showDuration = CoreUtils.resolveColorAttr(touchExplorationView.getContext(), ThemeAttrIds.motionDurationShort3, 67);
        hideDuration = CoreUtils.resolveColorAttr(touchExplorationView.getContext(), ThemeAttrIds.motionDurationShort3, 50);
        interpolator = CoreUtils.resolveMotionEasing(touchExplorationView.getContext(), ThemeAttrIds.motionEasingLinearInterpolator, Interpolators.LINEAR_INTERPOLATOR);
    }

    @Override
    public final void refreshDropdown() {
        // With touch exploration on, an editable field whose icon lacks focus has its popup
        // dismissed; the remaining work is posted so it runs after the current event finishes.
        if (accessibilityManager.isTouchExplorationEnabled() && Logger.hasInputType(autoCompleteTextView) && !endIconView.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }
        autoCompleteTextView.post(new DispatchRunnable(8, this));
    }

    @Override
    public final int getIconContentDescriptionId() {
        return StringResIds.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconDrawableId() {
        return DrawableResIds.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return iconClickListener;
    }

    @Override
    public final ImageTargetCallback getAccessibilityDelegate() {
        return accessibilityDelegate;
    }

    @Override
    public final boolean shouldShowEndIcon(int endIconMode) {
        return endIconMode != 0;
    }

    @Override
    public final boolean isEditing() {
        return editing;
    }

    @Override
    public final boolean isDropdownOpen() {
        return dropdownOpen;
    }

    @Override
    public final void setUpEditText(EditText editText) {
        if (!(editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        } else {
            autoCompleteTextView = (AutoCompleteTextView) editText;
            autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
            autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
            autoCompleteTextView.setThreshold(0);

            TextInputLayout textInputLayout = this.textInputLayout;
            textInputLayout.setErrorIconDrawable(null);
            // For a non-editable field under touch exploration, the icon is marked not important
            // for accessibility (2), leaving the field itself as the control.
            if (!Logger.hasInputType(editText) && accessibilityManager.isTouchExplorationEnabled()) {
                WeakHashMap weakHashMap = ViewHelper.viewMap;
                endIconView.setImportantForAccessibility(2);
            }
            textInputLayout.setEndIconVisible(true);
        }
    }

    @Override
    public final void initAccessibilityNodeInfo(NodeInfoWrapper infoCompat) {
        // A non-editable field is reported as a Spinner so it is announced as a selector rather
        // than a text box.
        if (!Logger.hasInputType(autoCompleteTextView)) {
            infoCompat.setClassName(Spinner.class.getName());
        }

        // API 26 and above ask the platform whether hint text is showing; older versions read a
        // boolean property through the wrapper instead.
        if (Build.VERSION.SDK_INT >= 26 ? infoCompat.info.isShowingHintText() : infoCompat.hasBooleanProperty(4)) {
            infoCompat.setHintText((CharSequence) null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (accessibilityManager.isEnabled() && !Logger.hasInputType(autoCompleteTextView)) {
            boolean isDropdownEvent = accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8;
            boolean toggleDropdown = isDropdownEvent && dropdownOpen && !autoCompleteTextView.isPopupShowing();
            // Only for non-editable fields: a click (type 1) always toggles, while a focus event
            // (8 or 32768) toggles only when dropdownOpen says open but the popup is not showing,
            // which brings the state back in line.
            if (accessibilityEvent.getEventType() == 1 || toggleDropdown) {
                toggleDropdown();
                pendingToggle = true;
                lastEventTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void initAnimators() {
        // The show animator runs from 0 to 1 and the hide animator from 1 to 0, with the same
        // interpolator and update listener; only the hide animator gets an end listener.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.setDuration(showDuration);
        valueAnimator.addUpdateListener(new AlphaUpdateListener(this));
        showAnimator = valueAnimator;

        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1.0F, 0.0F);
        valueAnimator2.setInterpolator(interpolator);
        valueAnimator2.setDuration(hideDuration);
        valueAnimator2.addUpdateListener(new AlphaUpdateListener(this));
        hideAnimator = valueAnimator2;
        valueAnimator2.addListener(new AnimatorEndAdapter(2, this));

        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public final void removeListeners() {
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setDropdownOpen(boolean newDropdownOpen) {
        if (dropdownOpen != newDropdownOpen) {
            dropdownOpen = newDropdownOpen;
            showAnimator.cancel();
            hideAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        // A toggle is skipped only when it follows the last accessibility event within 300 ms
        long timeDiff = System.currentTimeMillis() - lastEventTime;
        // For example, an event at 1000 ms and a toggle at 1200 ms give 200, inside the window, so
        // the flag stays and the toggle is skipped; at 1400 ms the gap is 400, the flag is cleared
        // and the toggle runs.
        boolean validTimeDiff = timeDiff < 0L || timeDiff > 300L;
        if (validTimeDiff) {
            pendingToggle = false;
        }

        if (!pendingToggle) {
            setDropdownOpen(!dropdownOpen);

            // dropdownOpen already holds the new state here; opening requests focus before showing
            // the popup.
            if (dropdownOpen) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            // Consuming the flag means a single accessibility event swallows at most one toggle.
            pendingToggle = false;
        }
    }
}
