package unnamed;

import android.view.View;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/** The floating border's label: a tap on it works the check box beside it. */
public final class FloatingIconClickListener implements View.OnClickListener {
    public final MarqueeSettings3Activity activity;

    public FloatingIconClickListener(MarqueeSettings3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A disabled check box also ignores taps on its label, so the label never changes what the
        // box cannot.
        if (activity.overlayPermissionCheckBox.isEnabled()) {
            activity.overlayPermissionCheckBox.toggle();
        }
    }
}
