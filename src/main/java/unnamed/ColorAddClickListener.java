/*
 * Handles a click on a color row: the row at adapter position 0 opens a color picker for a new
 * color, and any other row opens one preset to that row's color. Either way the activity's current
 * dialog is dismissed first and the picker replaces it in loadingDialog. A ColorPickListener
 * carries the new number or the row position back to the activity.
 */
package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import java.util.ArrayList;

public final class ColorAddClickListener implements View.OnClickListener {
    public final AddColorViewHolder owner;

    public ColorAddClickListener(AddColorViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AddColorViewHolder owner = this.owner;
        // Nothing happens when the adapter has no listener activity.
        if (owner.owner.listener != null) {
            int position = owner.getAdapterPosition();
            ColorAdapter adapter = owner.owner;
            if (position == 0) {
                // The first item adds a new color numbered after the highest existing one
                MarqueeSettings3Activity activity = adapter.listener;
                owner.getAdapterPosition();
                ArrayList colorItems = activity.colorList;
                int i = 0;
                if (colorItems != null) {
                    int maxNumber = 0;
                    // Only names containing the localized marquee color text count, and their
                    // number is the text after the last space. With names ending in 3 and 7,
                    // maxNumber is 7 and nextNumber 8; a null or empty list gives 1.
                    for (; i < activity.colorList.size(); i++) {
                        if (((StringPair) activity.colorList.get(i)).first.indexOf(activity.getResources().getString(StringResourceIds2.marquee_color)) != -1) {
                            int start = ((StringPair) activity.colorList.get(i)).first.lastIndexOf(" ") + 1;
                            int length = ((StringPair) activity.colorList.get(i)).first.length();
                            String number = ((StringPair) activity.colorList.get(i)).first.substring(start, length);
                            // A name whose tail is not an integer is logged and skipped instead of
                            // aborting the click.
                            try {
                                if (Integer.parseInt(number) > maxNumber) {
                                    maxNumber = Integer.parseInt(number);
                                }
                            } catch (Throwable e) {
                                Log.d("\u6d4b\u8bd5".concat(activity.getClass().getSimpleName()),
                                        "onAddClick=" + e.getMessage());
                            }
                        }
                    }
                    i = maxNumber;
                }
                int nextNumber = i + 1;
                // The initial color falls back from the accent color to the seek bar color to a
                // fixed constant, with zero meaning unset.
                int color = ThemeConfigs.accentColor;
                if (color == 0) {
                    color = ThemeConfigs.radianSeekBarColor;
                    if (color == 0) {
                        color = -43230;
                    }
                }
                Log.d("\u6d4b\u8bd5".concat(activity.getClass().getSimpleName()), "#strColor=" + color);
                // Dismissing first keeps the earlier dialog from staying on screen once the field
                // points at the new one.
                activity.dismissLoadingDialog();
                ColorPickerDialog dialog = new ColorPickerDialog(activity, color);
                activity.loadingDialog = dialog;
                dialog.onColorSelectedListener = new ColorPickListener(activity, nextNumber, 2);
                dialog.colorPicker.setAlphaSliderVisible(true);
                // With hex input on, the hex field is refreshed to match the picker's starting
                // color.
                if (dialog.hexEnabled) {
                    dialog.updateHexFilter();
                    dialog.updateHexValue(dialog.colorPicker.getColor());
                }
                activity.loadingDialog.prepare();
                activity.loadingDialog.show();
            } else {
                // Any other item edits the color it shows
                MarqueeSettings3Activity activity = adapter.listener;
                int itemPosition = owner.getAdapterPosition();
                activity.dismissLoadingDialog();
                ColorPickerDialog dialog = new ColorPickerDialog(activity,
                        Color.parseColor(((StringPair) activity.colorList.get(itemPosition - 1)).second));
                activity.loadingDialog = dialog;
                dialog.onColorSelectedListener = new ColorPickListener(activity, itemPosition, 1);
                dialog.colorPicker.setAlphaSliderVisible(true);
                if (dialog.hexEnabled) {
                    dialog.updateHexFilter();
                    dialog.updateHexValue(dialog.colorPicker.getColor());
                }
                activity.loadingDialog.prepare();
                try {
                    activity.loadingDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    Log.d("", "\u5f02\u5e38##" + e.getMessage());
                }
            }
        }
    }
}
