package unnamed;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import java.util.ArrayList;

/**
 * Position 0 adds a new color. Every other position edits the item at position - 1.
 */
public final class ColorAddClickListener implements View.OnClickListener {
    public final AddColorViewHolder owner;

    public ColorAddClickListener(AddColorViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AddColorViewHolder owner = this.owner;
        // Does nothing when the adapter has no activity.
        if (owner.adapter.activity != null) {
            int position = owner.getItemPosition();
            ColorListAdapter adapter = owner.adapter;
            if (position == 0) {
                // The first item adds a new color numbered after the highest existing one
                MarqueeSettings3Activity activity = adapter.activity;
                owner.getItemPosition();
                ArrayList colorItems = activity.colorItems;
                // i serves as the loop index and then holds the highest number. With no list it
                // stays 0, so the first color gets number 1.
                int i = 0;
                if (colorItems != null) {
                    int maxNumber = 0;
                    for (; i < activity.colorItems.size(); i++) {
                        // Only names containing the localized marquee_color string count. The
                        // number is the text after the last space, so "Color 7" gives 7.
                        if (((ColorItem) activity.colorItems.get(i)).name.indexOf(activity.getResources().getString(MarqueeStrings.marquee_color)) != -1) {
                            int start = ((ColorItem) activity.colorItems.get(i)).name.lastIndexOf(" ") + 1;
                            int length = ((ColorItem) activity.colorItems.get(i)).name.length();
                            String number = ((ColorItem) activity.colorItems.get(i)).name.substring(start, length);
                            // A suffix that is not numeric throws NumberFormatException. It is
                            // logged and that item is ignored.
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
                // With "Color 2" and "Color 5" present, nextNumber is 6.
                int nextNumber = i + 1;
                // Uses primaryColor, then fallbackColor, then a fixed constant when both are 0.
                int color = MarqueeConfig.primaryColor;
                if (color == 0) {
                    color = MarqueeConfig.fallbackColor;
                    if (color == 0) {
                        color = -43230;
                    }
                }
                Log.d("\u6d4b\u8bd5".concat(activity.getClass().getSimpleName()), "#strColor=" + color);
                activity.prepareColorPicker();
                ColorChooserDialog dialog = new ColorChooserDialog(activity, color);
                activity.colorPickerDialog = dialog;
                // The add path passes the next number and 2, while the edit path passes the
                // position and 1.
                dialog.onColorSelectedListener = new ColorChosenHandler(activity, nextNumber, 2);
                dialog.colorPicker.setAlphaSliderVisible(true);
                // The hex field is filled from the picker's current color only when hex input is
                // enabled.
                if (dialog.hexEnabled) {
                    dialog.updateHexFilter();
                    dialog.updateHexValue(dialog.colorPicker.getColor());
                }
                activity.colorPickerDialog.prepare();
                activity.colorPickerDialog.show();
            } else {
                // Any other item edits the color it shows
                MarqueeSettings3Activity activity = adapter.activity;
                int itemPosition = owner.getItemPosition();
                activity.prepareColorPicker();
                // The list is offset by one because position 0 is the add item. An unparsable
                // color string makes parseColor throw IllegalArgumentException.
                ColorChooserDialog dialog = new ColorChooserDialog(activity,
                        Color.parseColor(((ColorItem) activity.colorItems.get(itemPosition - 1)).color));
                activity.colorPickerDialog = dialog;
                dialog.onColorSelectedListener = new ColorChosenHandler(activity, itemPosition, 1);
                dialog.colorPicker.setAlphaSliderVisible(true);
                if (dialog.hexEnabled) {
                    dialog.updateHexFilter();
                    dialog.updateHexValue(dialog.colorPicker.getColor());
                }
                activity.colorPickerDialog.prepare();
                // show throws BadTokenException when the activity's window is gone. Here it is
                // logged instead.
                try {
                    activity.colorPickerDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    Log.d("", "\u5f02\u5e38##" + e.getMessage());
                }
            }
        }
    }
}
