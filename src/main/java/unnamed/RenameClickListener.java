/*
 * Validates the text typed into the rename dialog and, if it passes, asks the dialog state to
 * rename with it; each failed check shows a short toast and stops.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;


public final class RenameClickListener implements View.OnClickListener {
    public final ActionDialog fragment;

    public RenameClickListener(ActionDialog actionDialog) {
        this.fragment = actionDialog;
    }

    @Override
    public void onClick(View view) {
        ActionDialog actionDialog = this.fragment;
        EqBinding eqBinding = actionDialog.binding;
        // The binding must be initialized; otherwise this throws.
        if (eqBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = eqBinding.renameEditText.getText();
        String name = text != null ? text.toString() : null;
        if (name == null || name.length() == 0) {
            Toast.makeText(actionDialog.getContext(), StringResources.name_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // Trim leading and trailing characters <= ' ' to check for a blank name
        int end = name.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Example: for "  ab " start moves to 2, then end moves from 4 to 3 and stops at 'b',
        // leaving "ab"; an all-space name ends with start past end, giving an empty sequence.
        while (start <= end) {
            boolean isWhitespace = Intrinsics.compare((int) name.charAt(!startFound ? start : end), 32) <= 0;
            if (startFound) {
                if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            } else if (isWhitespace) {
                start++;
            } else {
                startFound = true;
            }
        }
        if (name.subSequence(start, end + 1).toString().length() == 0) {
            Toast.makeText(actionDialog.getContext(), StringResources.name_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        // This check and the ones after it use the untrimmed name, so surrounding spaces count
        // toward the 80 characters and are kept in the new name.
        if (name.length() >= 80) {
            Toast.makeText(actionDialog.getContext(), StringResources.name_max_length, Toast.LENGTH_SHORT).show();
            return;
        }
        // A name equal to the dialog's initial text is rejected as a duplicate; the comparison is
        // exact and case-sensitive.
        if (name.equals(actionDialog.getInitialText())) {
            Toast.makeText(actionDialog.getContext(), StringResources.name_duplicate, Toast.LENGTH_SHORT).show();
            return;
        }
        PresetDialogColors presetDialogColors = actionDialog.dialogState;
        // Renaming happens only if dialogState is set; otherwise the click does nothing after
        // validation.
        if (presetDialogColors != null) {
            presetDialogColors.rename(name, new TypeSwitchWrapper(11, actionDialog));
        }
    }
}
