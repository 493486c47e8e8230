package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

/**
 * The edge-lighting settings' two check boxes. 0: link the inner radian to the outer one (saved;
 * the inner bar then follows the outer). 1: the floating border, which needs the overlay
 * permission: without it the box stays off and the permission screen opens (request 1).
 */
public final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MarqueeSettings3Activity activity;
    public final int type;

    public CheckBoxChangeListener(MarqueeSettings3Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        MarqueeSettings3Activity a = activity;
        if (type == 0) {
            a.secondCheckBoxChecked = checked;
            a.preferences.edit().putBoolean("marquee_link_outer_radians", checked).apply();
            a.titleTextLabel.setText(checked ? StringResourceIds2.marquee_link_outer_radians : StringResourceIds2.marquee_unlink_outer_radians);
            a.radianSeekBar.setLink(checked);
            // On linking, the inner bar takes the outer value at once; unlinking leaves both bars
            // where they are.
            if (checked) {
                a.radianSeekBar.setProgress(a.radianTopOutSeekBar.getValue());
            }
            return;
        }
        if (checked && !Settings.canDrawOverlays(a)) {
            // This untick calls this listener again with checked false, which clears the floating
            // flag before the permission screen opens.
            button.setChecked(false);
            // The result comes back to the activity with request code 1; the box is not ticked
            // from here.
            a.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + a.getPackageName())), 1);
            return;
        }
        a.overlayPermissionGranted = checked;
        Logger.setMarqueeFloatingEnabled(a, checked);
    }
}
