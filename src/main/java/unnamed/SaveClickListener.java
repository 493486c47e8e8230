/*
 * Click handler for the save dialog that checks the name typed into the binding's text field,
 * shows a toast when it is blank or 80 or more characters long, and otherwise passes the text to
 * the dialog's preset colors to save with a callback wrapping the dialog.
 */
package unnamed;

import android.text.Editable;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.Toast;


public final class SaveClickListener implements View.OnClickListener {

	public final SaveDialog owner;

	public SaveClickListener(SaveDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		SaveDialog dialog = owner;
		SaveDialogBinding binding = dialog.binding;
		if (binding != null) {
			boolean isEmpty = true;
			Editable text = binding.editText.getText();
			String name = text != null ? text.toString() : null;
			if (name != null) {
				// names made only of whitespace count as empty
				if (name.length() != 0 && name.trim().length() != 0) isEmpty = false;
			}
			if (isEmpty) {
				Toast.makeText(dialog.getContext(), StringResources.name_not_null, Toast.LENGTH_SHORT).show();
			}
			else {
				// Example: a 79-character name passes and an 80-character one is rejected; the
				// untrimmed length is used, so surrounding spaces count.
				if (name.length() >= 80) {
					Toast.makeText(dialog.getContext(), StringResources.name_max_length, Toast.LENGTH_SHORT).show();
					return;
				}
				PresetDialogColors presetColors = dialog.presetColors;
				// Without presetColors a valid name is simply not saved.
				if (presetColors != null) {
					SaveDialogBinding binding2 = dialog.binding;
					if (binding2 != null) {
						Editable text2 = binding2.editText.getText();
						presetColors.save(String.valueOf(text2), new TypeSwitchWrapper(26, dialog));
					}
					else {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
				}
			}
		}
		else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
