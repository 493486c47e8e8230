package unnamed;

import net.fenvaro.eq.bassbooster.service.EQService1;

/** Coroutine block that recreates the equalizer and applies the saved loudness gain. */
public final class RestoreBandsContinuation extends fx0 implements sx {
	// =================================================================
	// INSTANCE FIELDS
	// =================================================================

	public final EQService1 service;

	// =================================================================
	// CONSTRUCTOR
	// =================================================================

	public RestoreBandsContinuation(EQService1 service, dg continuation) {
		this.service = service;
		super(continuation);
	}

	// =================================================================
	// PUBLIC METHODS — OVERRIDDEN
	// =================================================================

	@Override
	public dg a(dg continuation, Object obj) {
		return new RestoreBandsContinuation(service, continuation);
	}

	@Override
	public Object g(Object obj, Object obj2) {
		return ((RestoreBandsContinuation) a((dg) obj2, (yg) obj)).i(av.g);
	}

	@Override
	public Object i(Object obj) {
		EqPersistence.checkResult(obj);
		AudioEffectManager effect1 = service.eqAudioEffect;
		if (effect1 == null) {
			q20.a0("eqAudioEffect");
			throw null;
		}
		// The equalizer is created before the stored loudness gain is applied to it.
		effect1.createEqualizer();
		EQService1 service1 = service;
		int lock = 1000;
		if (service1 != null) {
			// The gain is read from the "setting_preference" file under the sLock key. It is 1000
			// when nothing is stored.
			int lock2 = service.getSharedPreferences("setting_preference", 0).getInt(AppConfig.get(service1).getBoostLevelAction(), 1000);
			lock = lock2;
		}
		AudioEffectManager effect22 = service.eqAudioEffect;
		if (effect22 == null) {
			q20.a0("eqAudioEffect");
			throw null;
		}
		effect22.setLoudnessGain(lock);
		return av.g;
	}
}
