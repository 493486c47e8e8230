/*
 * Overwrites an existing preset with the current seek-bar levels once the user confirms replacing
 * a duplicate name. It builds a Preset from the name typed in the save dialog and each band's
 * seek-bar value, then passes it to the store's update under that same name. It then reloads the
 * shared preset list, makes the name current in the activity and service, and closes both the
 * replace dialog and the save dialog.
 */
package kx.com.app.equalizer;

import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.EqBands;
import unnamed.Preset;

public class ReplacePresetListener implements View.OnClickListener {

    public final SavePresetConfirmListener confirm;
    public final View replaceView;
    public final Dialog dialog;

    public ReplacePresetListener(SavePresetConfirmListener confirm, View replaceView, Dialog dialog) {
        this.confirm = confirm;
        this.replaceView = replaceView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Preset preset = new Preset();
        preset.setName(confirm.text.getText().toString());
        for (int i = 0; i < EqBands.getBandCount(); i++) {
            preset.setBandLevel(i, confirm.parent.activity.seekBars[i].getDbValue());
        }
        confirm.parent.activity.presetStore.updatePreset(preset, confirm.text.getText().toString());
        // Reloaded from the store rather than edited in place, so the list reflects whatever the
        // update changed.
        EqualizerActivity.presets = confirm.parent.activity.presetStore.getPresets();
        confirm.parent.activity.presetText.setText(confirm.text.getText().toString());
        confirm.parent.activity.presetName = confirm.text.getText().toString();
        try {
            if (confirm.parent.activity.equalizerService != null)
                confirm.parent.activity.equalizerService.setPresetName(confirm.parent.activity.presetName);
        } catch (RemoteException e) {

        }
        confirm.parent.activity.isUserPreset = false;
        InputMethodManager inputManager = (InputMethodManager) confirm.parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(replaceView.getWindowToken(), 0);
        }
        if (dialog.isShowing() && !confirm.parent.activity.isFinishing()) {
            dialog.dismiss();
        }
        // confirm.dialog is the save dialog, still open beneath the replace dialog.
        if (confirm.dialog.isShowing() && !confirm.parent.activity.isFinishing()) {
            confirm.dialog.dismiss();
        }

    }

}
