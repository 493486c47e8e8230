/*
 * Handles the Save button of the name-entry dialog. A blank or whitespace-only name only shows a
 * hint toast. Otherwise it builds a Preset from the name and the activity's seek-bar levels, then
 * adds it to the preset store and to the shared EQActivity.presetEqualizers list. It updates the
 * displayed and service-side preset name, hides the keyboard and closes the dialog. When the store
 * rejects the name as a duplicate, it opens a second dialog whose Replace button hands off to
 * ReplaceClickListener.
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
import android.widget.Toast;

import music.bassbooster.equalizer.pay.R;

import unnamed.Preset;
import unnamed.EqBands;

public class SaveClickListener implements View.OnClickListener {
    /**
     * These fields are public so that ReplaceClickListener can reach the name field, the
     * name-entry dialog and, through presetListener, the activity.
     */
    public final SavePresetClickListener presetListener;
    public final EditText nameInput;
    public final Dialog dialog;

    public SaveClickListener(SavePresetClickListener presetListener, EditText nameInput, Dialog dialog) {
        this.presetListener = presetListener;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // For example, a name of three spaces trims to an empty string and takes the toast branch,
        // which leaves the dialog open for another try.
        if (nameInput.getText().toString().equals("") || (nameInput.getText().toString().trim().isEmpty())) {
            Toast.makeText(presetListener.activity, presetListener.activity.getString(R.string.enter_preset_name_hint), Toast.LENGTH_SHORT).show();
        } else {
            Preset newPreset = new Preset();
            newPreset.setName(nameInput.getText().toString());

            // One value per band, taken in order from the activity's seek bars, so the bar array
            // must hold at least EqBands.getBandCount() entries.
            for (int i = 0; i < EqBands.getBandCount(); i++)
                newPreset.setBandLevel(i, EQActivity.getBandSeekBars(presetListener.activity)[i].getDbValue());
            try {
                // addPreset runs first, so when it throws, the shared list below is not appended
                // and stays in step with the store.
                EQActivity.getPresetStore(presetListener.activity).addPreset(newPreset);
                EQActivity.presetEqualizers.add(newPreset);

                EQActivity.getPresetText(presetListener.activity).setText(nameInput.getText().toString());
                EQActivity.setPresetName(presetListener.activity, nameInput.getText().toString());
                if (EQActivity.getEqualizerService(presetListener.activity) != null)
                    EQActivity.getEqualizerService(presetListener.activity).setPresetName(EQActivity.getPresetName(presetListener.activity));
                presetListener.activity.isUserPreset = false;

                InputMethodManager imm = (InputMethodManager) presetListener.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive())
                    imm.hideSoftInputFromWindow(nameInput.getWindowToken(),
                            0);

                if (dialog.isShowing()) {
                    if (!presetListener.activity.isFinishing()) {
                        dialog.dismiss();
                    }
                }

            } catch (Exception e) {

                // a preset with this name already exists: offer to replace it
                if (e.getMessage() != null && e.getMessage().startsWith("UNIQUE")) {
                    // This local dialog shadows the field. The field still refers to the
                    // name-entry dialog, which stays open behind the replace prompt. Any exception
                    // whose message does not start with "UNIQUE" skips this branch and gives no
                    // feedback, and the name-entry dialog stays open.
                    final Dialog dialog = new Dialog(presetListener.activity);
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    LayoutInflater inflaterCost = LayoutInflater.from(presetListener.activity);
                    View view = inflaterCost.inflate(R.layout.replace_preset, null);

                    Window window = dialog.getWindow();
                    if (window != null) {
                        try {

                            window.setBackgroundDrawable(new ColorDrawable(
                                    Color.TRANSPARENT));

                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        window.setContentView(view);
                    }
                    View replaceButton = view.findViewById(R.id.replace);
                    // Passing this gives ReplaceClickListener both dialogs: the replace prompt as
                    // its own dialog and the name-entry dialog through this listener's field.
                    replaceButton.setOnClickListener(new ReplaceClickListener(this, replaceButton, dialog));

                    view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel closes only the replace prompt, which returns the user to the
                            // name-entry dialog to choose another name.
                            dialog.cancel();
                        }
                    });
                }
            }
        }
    }
}
