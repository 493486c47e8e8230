/*
 * Opens the save-preset flow. It closes the activity's preset popup, shows a dialog built from the
 * save_preset layout, focuses the name field and requests the soft keyboard. It then wires Save
 * and Cancel to SaveClickListener and CancelClickListener, and each of them shares this listener,
 * the field and the dialog.
 */
package kx.com.app.equalizer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import music.bassbooster.equalizer.pay.R;

public class SavePresetClickListener implements View.OnClickListener {
    public final EQActivity activity;

    public SavePresetClickListener(EQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (EQActivity.getPresetPopup(activity).isShowing()) {
            if (!activity.isFinishing()) {
                EQActivity.getPresetPopup(activity).dismiss();
            }
        }
        final Dialog dialog = new Dialog(activity);
        dialog.show();
        // Touches outside the dialog do not close it, so it ends through Save, Cancel or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflaterCost = LayoutInflater.from(activity);
        View view = inflaterCost.inflate(R.layout.save_preset, null);

        Window window = dialog.getWindow();
        if (window != null) {
            try {
                window.setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            window.setContentView(view);
        }

        // The field's id comes from the visualizer library's R class, so the save_preset layout
        // must contain that view. Otherwise nameInput is null and requestFocus throws.
        final EditText nameInput = view
                .findViewById(com.fenvaro.visualizerlib.R.id.rename_etv);


        nameInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(nameInput,
                InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        view.findViewById(R.id.save).setOnClickListener(new SaveClickListener(this, nameInput, dialog));

        view.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this, nameInput, dialog));

    }
}
