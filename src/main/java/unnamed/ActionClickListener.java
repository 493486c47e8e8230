/*
 * On click, passes a new DialogAction for the host dialog to that dialog's dialogState; nothing
 * happens while dialogState is null.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionDialog host;

    public ActionClickListener(ActionDialog actionDialog) {
        this.host = actionDialog;
    }

    @Override
    public void onClick(View view) {
        ActionDialog actionDialog = this.host;
        PresetDialogColors presetDialogColors = actionDialog.dialogState;
        if (presetDialogColors != null) {
            presetDialogColors.dispatch(new DialogAction(actionDialog));
        }
    }
}
