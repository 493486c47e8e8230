package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.fenvaro.eq.bassbooster.service.EQService1;

/** Coroutine block that applies two values to the service's audio effect. */
public final class SetBandLevelContinuation implements Function2<Object, Object, Object> {
	// =================================================================
	// INSTANCE FIELDS
	// =================================================================

	public final EQService1 service;
	/**
	 * band goes to setBassBoostStrength() and level to setVirtualizerStrength(), not to an
	 * equalizer band.
	 */
	public final int band;
	public final int level;

	// =================================================================
	// CONSTRUCTOR
	// =================================================================

	public SetBandLevelContinuation(EQService1 service, int band, int level, Object continuation) {
		this.service = service;
		this.band = band;
		this.level = level;
	}

	// =================================================================
	// PUBLIC METHODS — OVERRIDDEN
	// =================================================================

	@Override
    public final Object invoke(Object scope, Object continuation) {
		AudioEffectManager effect1 = service.eqAudioEffect;
		// The field is read and checked before each call. If the throw call returns, throw null raises a
		// NullPointerException.
		if (effect1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
			throw null;
		}
		effect1.setBassBoostStrength(band);
		AudioEffectManager effect2 = service.eqAudioEffect;
		if (effect2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
			throw null;
		}
		effect2.setVirtualizerStrength(level);
		// Unit.INSTANCE is the result for both g and i.
		return Unit.INSTANCE;
	}
}
