/*
 * Closes the save-preset name dialog without saving: it hides the soft keyboard and dismisses the
 * dialog, reaching the activity through the SavePresetClickListener that created it.
 */
package kx.com.app.equalizer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CancelClickListener implements View.OnClickListener {
    public final SavePresetClickListener presetListener;
    public final EditText nameInput;
    public final Dialog dialog;

    public CancelClickListener(SavePresetClickListener presetListener, EditText nameInput, Dialog dialog) {
        this.presetListener = presetListener;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden using the name field's window token, so nameInput must still be
        // attached to a window when this runs.
        InputMethodManager imm = (InputMethodManager) presetListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(nameInput.getWindowToken(),
                    0);
        if (dialog.isShowing()) {
            // The dialog is dismissed only if it is still showing and the owning activity is not
            // finishing.
            if (!presetListener.activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }
}
