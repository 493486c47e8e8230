/*
 * Supplies the views for a ViewSwitcher on the exit-rate activity: each call to makeView builds a
 * new AppCompatImageView that fills its parent.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;

import net.fenvaro.android.xmlparser.activity.ExitRateActivity;

public final class ExitRateImageFactory implements ViewSwitcher.ViewFactory {
    public final ExitRateActivity activity;

    public ExitRateImageFactory(ExitRateActivity exitRateActivity) {
        this.activity = exitRateActivity;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        ExitRateActivity exitRateActivity = this.activity;
        // The switcher asks for one view per child it holds, so each call must return a new
        // instance and not a shared one.
        AppCompatImageView appCompatImageView = new AppCompatImageView(exitRateActivity, null);
        // -1 is MATCH_PARENT for both width and height.
        appCompatImageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return appCompatImageView;
    }
}
