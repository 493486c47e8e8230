/*
 * Overwrites an existing preset once the user confirms replacing a duplicate name. It builds a
 * Preset from the typed name and the current seek-bar levels and passes it to the store's update,
 * keyed by that same name. It then reloads the shared EQActivity.presetEqualizers list, pushes the
 * name to the label, the activity and the equalizer service, and closes both the replace dialog
 * and the save dialog it came from.
 */
package kx.com.app.equalizer;

import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.Preset;
import unnamed.EqBands;

public class ReplaceClickListener implements View.OnClickListener {
    /**
     * This is the SaveClickListener whose save was rejected; through it this class reaches the
     * name field, the name-entry dialog and the activity.
     */
    public final SaveClickListener saveListener;
    public final View replaceButton;
    public final Dialog dialog;

    public ReplaceClickListener(SaveClickListener saveListener, View replaceButton, Dialog dialog) {
        this.saveListener = saveListener;
        this.replaceButton = replaceButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Preset updatedPreset = new Preset();
        updatedPreset.setName(saveListener.nameInput.getText().toString());
        for (int i = 0; i < EqBands.getBandCount(); i++)
            updatedPreset.setBandLevel(i, EQActivity.getBandSeekBars(saveListener.presetListener.activity)[i].getDbValue());
        EQActivity.getPresetStore(saveListener.presetListener.activity).updatePreset(updatedPreset, saveListener.nameInput.getText().toString());
        // The whole list is reloaded from the store rather than patched, so the in-memory copy
        // matches the store after the update.
        EQActivity.presetEqualizers = EQActivity.getPresetStore(saveListener.presetListener.activity).getPresets();

        EQActivity.getPresetText(saveListener.presetListener.activity).setText(saveListener.nameInput.getText().toString());
        EQActivity.setPresetName(saveListener.presetListener.activity, saveListener.nameInput.getText().toString());
        // A RemoteException from the service is dropped, so the keyboard and the dialogs below are
        // still closed.
        try {
            if (EQActivity.getEqualizerService(saveListener.presetListener.activity) != null)
                EQActivity.getEqualizerService(saveListener.presetListener.activity).setPresetName(EQActivity.getPresetName(saveListener.presetListener.activity));
        } catch (RemoteException e) {
        }
        saveListener.presetListener.activity.isUserPreset = false;

        InputMethodManager imm = (InputMethodManager) saveListener.presetListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive())
            imm.hideSoftInputFromWindow(replaceButton.getWindowToken(),
                    0);
        if (dialog.isShowing()) {
            if (!saveListener.presetListener.activity.isFinishing()) {
                dialog.dismiss();
            }
        }
        // saveListener.dialog is the name-entry dialog, which is separate from the replace prompt
        // held in the dialog field; both are closed.
        if (saveListener.dialog.isShowing()) {
            if (!saveListener.presetListener.activity.isFinishing()) {
                saveListener.dialog.dismiss();
            }
        }
    }
}
