/*
 * Completes a preset rename: if the fragment's shown preset name equals the old name it is
 * replaced by the new one, the preset at the given position in items is renamed, the adapter is
 * told that row changed, the host activity resets its effects, and the dialog receives a true
 * result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class UpdateItemContinuation implements Function2<Object, Object, Object> {

	public final EqualizerFragment fragment;
	public final String oldText;
	public final String newText;
	public final ArrayList items;
	public final int position;
	public final TypeSwitchWrapper dialog;

	public UpdateItemContinuation(EqualizerFragment fragment, String oldText, String newText, ArrayList items, int position, TypeSwitchWrapper dialog, Object completion) {
		this.fragment = fragment;
		this.oldText = oldText;
		this.newText = newText;
		this.items = items;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
    public final Object invoke(Object scope, Object continuation) {
		EqualizerBinding binding = fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// Compares the displayed text, so the header only follows the rename when it was showing
		// the preset being renamed.
		if (Intrinsics.areEqual(binding.presetName.getText().toString(), oldText)) {
			EqualizerBinding binding2 = fragment.binding;
			if (binding2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			binding2.presetName.setText(newText);
		}
		EqPreset equalizerPreset = (EqPreset) items.get(position);
		equalizerPreset.name = newText;
		PresetAdapter equalizerAdapter = fragment.getPresetAdapter();
		if (equalizerAdapter != null) equalizerAdapter.notifyItemChanged(position);
		EqualizerHost equalizerHost = fragment.equalizerHost;
		if (equalizerHost != null) {
			((MainActivity) equalizerHost).resetEffects();
		}
		dialog.showResult(true);
		return Unit.INSTANCE;
	}
}
