/*
 * Handles a long press on a preset row by vibrating the host and opening an ActionDialog prefilled
 * with the preset's name. It also attaches a PresetSelectAction for that row to the target's
 * dialog. Any open popup is then dismissed while the activity is still alive. Every path returns
 * true, so the press is always consumed.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class PresetLongClickListener implements View.OnLongClickListener {
    public final EqItemViewHolder holder;

    public PresetLongClickListener(EqItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        PresetClickListener callback = this.holder.adapter.callback;
        if (callback != null) {
            int position = holder.getAdapterPosition();
            // A negative adapter position means the holder is no longer bound to a row, so the
            // press is consumed without any action.
            if (position < 0) {
                return true;
            }
            Object host = callback.target.equalizerHost;
            if (host != null) {
                ((MainActivity) host).vibrateTap();
            }
            MainActivity activity = callback.target.mainActivity;

            if (activity != null) {
                // The adapter position indexes the shared preset list directly, so the list order
                // and the adapter order must match.
                String presetName = EqPresetStore.getPresets().get(position).getName();

                Context context = callback.target.getContext();
                if(context != null) {
                    // Dialog colors are passed through static fields of PresetDialogColors, which
                    // are set before the dialog is built; the accent color fills three of them.
                    int colorBtnPrimary = ContextCompat.getColor(context, EqPresetStore.current.accentColor);
                    PresetDialogColors.lastFlag = ContextCompat.getColor(context, ColorRes.preset_dialog_bg);
                    PresetDialogColors.lastTextColor = colorBtnPrimary;
                    PresetDialogColors.lastValue = colorBtnPrimary;
                    PresetDialogColors.lastCount = colorBtnPrimary;
                    PresetDialogColors.lastIndex = ContextCompat.getColor(context, android.R.color.darker_gray);
                }


                ActionDialog dialog = new ActionDialog(activity);
                dialog.setInitialText(presetName);

                // Gán vào biến dialog của Fragment
                callback.target.setDialog(dialog);

                // Hiển thị
                dialog.show();

                // A DispatchRunnable for the dialog runs 200 ms later on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(10, dialog), 200);

                TransparentDialog currentDialog = callback.target.getDialog();
                if(currentDialog != null){
                    // The select action is attached after show(), on whatever dialog the target
                    // holds at this point.
                    currentDialog.dialogState = (new PresetSelectAction(callback.target, position, activity, presetName));
                }
            }
            Activity hostActivity = callback.target.mainActivity;
            if(hostActivity != null && !hostActivity.isFinishing())  {
                PopupWindow popupWindow = callback.target.getPopupWindow();
                if(popupWindow != null && popupWindow.isShowing() && !callback.target.mainActivity.isDestroyed() && callback.target.getPopupWindow() != null) {
                   callback.target.getPopupWindow().dismiss();
                }
            }
        }

        return true;
    }
}
