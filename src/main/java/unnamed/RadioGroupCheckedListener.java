package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/**
 * Left, middle and right for the punch hole (0 the circle, 1 the capsule): the hole moves to the
 * middle of that third of the screen, unless it already stands in it. The buttons are mirrored
 * like the settings' sync of them (SweepMarqueeRenderer.mirrorDirection). Only the button that
 * is checked counts.
 */
public final class RadioGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MarqueeSettings3Activity activity;
    public final int type;

    public RadioGroupCheckedListener(MarqueeSettings3Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup.check() first reports the button that it unchecks.
        RadioButton checked = group.findViewById(checkedId);
        if (checked == null || !checked.isChecked()) {
            return;
        }
        SweepMarqueeRenderer r = activity.previewView.sweepState;
        int button = checkedId == ViewIds3.rb_left_circle || checkedId == ViewIds3.rb_left_capsule ? 0
                : checkedId == ViewIds3.rb_middle_circle || checkedId == ViewIds3.rb_middle_capsule ? 1 : 2;
        int third = r.mirrorDirection(button);
        float width = r.getWidth();
        float x = type == 0 ? r.circleLayout.centerX : r.roundRectLayout.centerX;
        int current = x < width / 3 ? 0 : x > width * 2 / 3 ? 2 : 1;
        if (width <= 0 || current == third) {
            return;
        }
        float center = width * (2 * third + 1) / 6;
        if (type == 0) {
            r.circleLayout.centerX = center;
        } else {
            r.roundRectLayout.centerX = center;
        }
        r.rebuildPaths(r.direction);
    }
}
