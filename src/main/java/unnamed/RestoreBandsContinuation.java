package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.fenvaro.eq.bassbooster.service.EQService1;

/** Coroutine block that recreates the equalizer and applies the saved loudness gain. */
public final class RestoreBandsContinuation implements Function2<Object, Object, Object> {
	// =================================================================
	// INSTANCE FIELDS
	// =================================================================

	public final EQService1 service;

	// =================================================================
	// CONSTRUCTOR
	// =================================================================

	public RestoreBandsContinuation(EQService1 service, Object continuation) {
		this.service = service;
	}

	// =================================================================
	// PUBLIC METHODS — OVERRIDDEN
	// =================================================================

	@Override
    public final Object invoke(Object scope, Object continuation) {
		AudioEffectManager effect1 = service.eqAudioEffect;
		if (effect1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
			throw null;
		}
		// The equalizer is created before the stored loudness gain is applied to it.
		effect1.initEqualizer();
		EQService1 service1 = service;
		int gain = 1000;
		if (service1 != null) {
			// The gain is read from the "setting_preference" file under the boost level key. It is
			// 1000 when nothing is stored.
			gain = service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getInt(AppConfig.get(service1).getBoostLevelAction(), 1000);
		}
		AudioEffectManager effect22 = service.eqAudioEffect;
		if (effect22 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
			throw null;
		}
		effect22.setLoudnessGain(gain);
		return Unit.INSTANCE;
	}
}
