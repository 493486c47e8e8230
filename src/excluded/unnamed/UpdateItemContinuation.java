package unnamed;

import java.util.ArrayList;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

/**
 * Coroutine body that applies a preset rename on completion.
 */
public final class UpdateItemContinuation extends ContinuationImpl implements Function2 {

	public final EqualizerFragment fragment;
	public final String oldText;
	public final String newText;
	public final ArrayList items;
	public final int position;
	public final TypeSwitchWrapper dialog;

	public UpdateItemContinuation(EqualizerFragment fragment, String oldText, String newText, ArrayList items, int position, TypeSwitchWrapper dialog, Continuation completion) {
		super(completion);
		this.fragment = fragment;
		this.oldText = oldText;
		this.newText = newText;
		this.items = items;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public final Continuation create(Continuation completion, Object value) {
		return new UpdateItemContinuation(fragment, oldText, newText, items, position, dialog, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		CoroutineScope coroutineScope = (CoroutineScope) scope;
		UpdateItemContinuation continuation = (UpdateItemContinuation) create((Continuation) completion, coroutineScope);
		Unit unit = Unit.g;
		continuation.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		EqPersistence.throwOnFailure(obj);
		EqualizerBinding binding = fragment.binding;
		if (binding == null) {
			// binding is null before the view exists or after it is destroyed; this throws instead
			// of continuing.
			CommonUtils.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The edit field is updated only if it still shows the old name, so text the user typed
		// meanwhile is kept.
		if (CommonUtils.areEqual(binding.etName.getText(), oldText)) {
			EqualizerBinding binding2 = fragment.binding;
			if (binding2 == null) {
				CommonUtils.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			binding2.etName.setText(newText);
		}
		// position must still index items; a shorter list throws here.
		EqPreset equalizerPreset = (EqPreset) items.get(position);
		equalizerPreset.name = newText;
		PresetAdapter equalizerAdapter = fragment.presetAdapter;
		if (equalizerAdapter != null) equalizerAdapter.notifyItemChanged(position);
		EqualizerHost equalizerHost = fragment.host;
		// Effects are reset only when a host is attached.
		if (equalizerHost != null) {
			((MainActivity) equalizerHost).resetEffects();
		}
		// Reports success to the dialog after all updates.
		dialog.showResult(true);
		return Unit.g;
	}
}
