/*
 * Cancel handler for the save-preset dialog opened by SavePresetListener. It hides the soft
 * keyboard raised for the name field and closes the dialog, without touching the store, the preset
 * list or the service.
 */
package kx.com.app.equalizer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

//cancel save preset name
public class CancelSavePresetListener implements View.OnClickListener {
    /**
     * Gives access to the activity, which supplies the input method service and the finishing
     * check.
     */
    public final SavePresetListener parent;
    public final EditText text;
    public final Dialog dialog;

    public CancelSavePresetListener(SavePresetListener parent, EditText text, Dialog dialog) {
        this.parent = parent;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
        }
        // Dismiss only a dialog that is still showing, and only while the activity is not
        // finishing; every dismiss in these listeners uses the same guard.
        if (dialog.isShowing() && !parent.activity.isFinishing()) {
            dialog.dismiss();
        }
    }

}
