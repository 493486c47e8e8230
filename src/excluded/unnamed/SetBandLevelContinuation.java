package unnamed;

import net.fenvaro.eq.bassbooster.service.EQService1;

/** Coroutine block that applies two values to the service's audio effect. */
public final class SetBandLevelContinuation extends fx0 implements sx {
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

	public SetBandLevelContinuation(EQService1 service, int band, int level, dg continuation) {
		this.service = service;
		this.band = band;
		this.level = level;
		super(continuation);
	}

	// =================================================================
	// PUBLIC METHODS — OVERRIDDEN
	// =================================================================

	@Override
	public dg a(dg continuation, Object obj) {
		return new SetBandLevelContinuation(service, band, level, continuation);
	}

	@Override
	public Object g(Object obj, Object obj2) {
		// Builds a fresh instance for the given continuation and runs it at once.
		return ((SetBandLevelContinuation) a((dg) obj2, (yg) obj)).i(av.g);
	}

	@Override
	public Object i(Object obj) {
		EqPersistence.checkResult(obj);
		AudioEffectManager effect1 = service.eqAudioEffect;
		// The field is read and checked before each call. If q20.a0 returns, throw null raises a
		// NullPointerException.
		if (effect1 == null) {
			q20.a0("eqAudioEffect");
			throw null;
		}
		effect1.setBassBoostStrength(band);
		AudioEffectManager effect2 = service.eqAudioEffect;
		if (effect2 == null) {
			q20.a0("eqAudioEffect");
			throw null;
		}
		effect2.setVirtualizerStrength(level);
		// av.g is the result for both g and i.
		return av.g;
	}
}
