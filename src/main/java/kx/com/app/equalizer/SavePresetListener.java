/*
 * Starts the save-preset flow from the preset popup: it closes the popup, opens a dialog with a
 * name field and the keyboard raised, and wires the dialog's save and cancel buttons. Both button
 * listeners get this object, the field and the dialog, and reach the activity's store, seek bars
 * and service through the activity field.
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

import music.bassbooster.equalizer.pay.R;

public class SavePresetListener implements View.OnClickListener {

    /**
     * Shared with the confirm and cancel listeners, which reach the activity through it.
     */
    public final EqualizerActivity activity;

    public SavePresetListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // presetPopup exists by the time this runs, since showPresetPopup assigns it before the
        // popup can be shown and clicked.
        if (activity.presetPopup.isShowing() && !activity.isFinishing()) {
            activity.presetPopup.dismiss();
        }

        final Dialog dialog = new Dialog(activity);
        dialog.show();

        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(activity).inflate(R.layout.save_preset, null);
        // The background and content are set on the dialog's window after show(); a null window
        // leaves the dialog without the save layout.
        Window window = dialog.getWindow();

        if (window != null) {
            try {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }

            window.setContentView(view);
        }
        final EditText text = (EditText) view.findViewById(com.fenvaro.visualizerlib.R.id.rename_etv);
        text.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(text, 2);
        inputManager.toggleSoftInput(2, 1);
        view.findViewById(R.id.save).setOnClickListener(new SavePresetConfirmListener(this, text, dialog));
        view.findViewById(R.id.cancel).setOnClickListener(new CancelSavePresetListener(this, text, dialog));
    }
}
