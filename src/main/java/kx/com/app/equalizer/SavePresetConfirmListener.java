/*
 * Saves the current seek-bar levels as a new named preset when the save dialog is confirmed, and a
 * blank name only shows a hint toast. On success the preset is stored, appended to the activity's
 * shared list, shown as the current preset and sent to the service as its name, and the dialog
 * closes. If the store rejects the name with a message starting with "UNIQUE", a second dialog
 * offers to overwrite the existing preset through ReplacePresetListener or to cancel.
 */
package kx.com.app.equalizer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import music.bassbooster.equalizer.pay.R;

import unnamed.EqBands;
import unnamed.Preset;

public class SavePresetConfirmListener implements View.OnClickListener {

    public final SavePresetListener parent;
    /**
     * ReplacePresetListener reads this field again to name the overwriting preset.
     */
    public final EditText text;
    /**
     * ReplacePresetListener dismisses this dialog after overwriting, so both dialogs close
     * together.
     */
    public final Dialog dialog;

    public SavePresetConfirmListener(SavePresetListener parent, EditText text, Dialog dialog) {
        this.parent = parent;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only names such as three spaces trim to empty and are rejected, as is an
        // empty field.
        if (!text.getText().toString().equals("")
                && !text.getText().toString().trim().isEmpty()) {
            Preset preset = new Preset();
            preset.setName(text.getText().toString());
            for (int i = 0; i < EqBands.getBandCount(); i++) {
                // Each band's level comes from its seek bar's current dB value.
                preset.setBandLevel(i, parent.activity.seekBars[i].getDbValue());
            }
            try {
                parent.activity.presetStore.addPreset(preset);
                // The store write comes first, so a failed insert leaves the in-memory list
                // unchanged and goes to the catch.
                EqualizerActivity.presets.add(preset);
                parent.activity.presetText.setText(text.getText().toString());
                parent.activity.presetName = text.getText().toString();
                if (parent.activity.equalizerService != null)
                    parent.activity.equalizerService.setPresetName(parent.activity.presetName);
                parent.activity.isUserPreset = false;
                InputMethodManager inputManager = (InputMethodManager) parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
                }
                if (dialog.isShowing() && !parent.activity.isFinishing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                // Any other exception leaves the name dialog open with no message.
                if (e.getMessage() != null && e.getMessage().startsWith("UNIQUE")) {
                    final Dialog dialog2 = new Dialog(parent.activity);
                    dialog2.show();
                    dialog2.setCanceledOnTouchOutside(false);
                    View view2 = LayoutInflater.from(parent.activity).inflate(R.layout.replace_preset, null);
                    Window window2 = dialog2.getWindow();
                    if (window2 != null) {
                        try {
                            window2.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        window2.setContentView(view2);
                    }

                    View replaceView = view2.findViewById(R.id.replace);
                    replaceView.setOnClickListener(new ReplacePresetListener(this, replaceView, dialog2));
                    view2.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog2.cancel();
                        }
                    });
                }
            }
        } else {
            Toast.makeText(parent.activity, parent.activity.getString(R.string.enter_preset_name_hint), Toast.LENGTH_SHORT).show();
        }
    }
}
