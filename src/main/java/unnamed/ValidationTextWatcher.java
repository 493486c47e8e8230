/*
 * Enables or disables a dialog's confirm button as the text changes, depending on whether the
 * trimmed text is empty. mode picks the owner type: 0 casts owner to ActionDialog and drives
 * binding.updateView, and any other value casts it to SaveDialog and drives binding.saveButton.
 * Empty text disables the button and colours it with PresetDialogColors.lastIndex, while any other
 * text enables it and colours it with validColor. Only onTextChanged changes state.
 */
package unnamed;

import android.text.Editable;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextWatcher;

public final class ValidationTextWatcher implements TextWatcher {
	// =================================================================
	// INSTANCE FIELDS
	// =================================================================

	public final int validColor;
	/**
	 * owner must match mode, or the cast in onTextChanged throws ClassCastException.
	 */
	public final TransparentDialog owner;
	public final int mode;

	// =================================================================
	// CONSTRUCTOR
	// =================================================================

	public ValidationTextWatcher(TransparentDialog owner, int validColor, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.validColor = validColor;

	}

	// =================================================================
	// PRIVATE METHODS
	// =================================================================

	private void checkTextChanged(int s, int start, int count, CharSequence after) {}

	private void checkAfterChange(Editable s) {}

	private void checkTextChangedSecondary(int s, int start, int count, CharSequence after) {}

	private void checkAfterChangeSecondary(Editable s) {}

	// =================================================================
	// PUBLIC METHODS — OVERRIDDEN
	// =================================================================

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		int mode = this.mode;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// mode 0 selects the ActionDialog path, and every other value, not just 1, selects
		// SaveDialog.
		switch (mode) {
			case 0: {
				ActionDialog actionDialog = (ActionDialog) owner;
				// Disable the button while the text is empty or only whitespace.
				CharSequence trimmed = s != null ? s.toString().trim() : null;
				// A null s gives a null trimmed value, which falls to the else branch and enables
				// the button.
				if (trimmed != null && trimmed.length() == 0) {
					EqBinding b1 = actionDialog.binding;
					// A null binding reaches throwUninitializedPropertyAccessException, and throw null
					// ends in a NullPointerException if that returns.
					if (b1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					b1.updateView.setEnabled(false);
					// binding is read again before each use, so every access repeats the
					// uninitialized check.
					EqBinding b2 = actionDialog.binding;
					if (b2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// The disabled colour is the static PresetDialogColors.lastIndex, while the
					// enabled colour is the validColor passed to the constructor.
					b2.updateView.setTextColor(PresetDialogColors.lastIndex);
				} else {
					EqBinding b1 = actionDialog.binding;
					if (b1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					b1.updateView.setEnabled(true);
					EqBinding b2 = actionDialog.binding;
					if (b2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					b2.updateView.setTextColor(this.validColor);
				}
				return;
			}
			default: {
				// Applies the mode 0 rule to SaveDialog's saveButton; a null s again enables the
				// button.
				SaveDialog saveDialog = (SaveDialog) owner;
				CharSequence trimmed = s != null ? s.toString().trim() : null;
				if (trimmed != null && trimmed.length() == 0) {
					SaveDialogBinding b1 = saveDialog.binding;
					if (b1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					b1.saveButton.setEnabled(false);
					SaveDialogBinding b2 = saveDialog.binding;
					if (b2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					b2.saveButton.setTextColor(PresetDialogColors.lastIndex);
				} else {
					SaveDialogBinding b1 = saveDialog.binding;
					if (b1 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					b1.saveButton.setEnabled(true);
					SaveDialogBinding b2 = saveDialog.binding;
					if (b2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					b2.saveButton.setTextColor(this.validColor);
				}
				return;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		int mode = this.mode;
	}
}
