/*
 * A coroutine body that turns on loudness in the service's AudioEffectManager; invoke creates a
 * fresh instance for the given continuation and runs its body at once, returning Unit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import net.fenvaro.eq.bassbooster.service.EQService1;

public final class EnableEqContinuation extends SuspendLambda implements Function2 {
    public final EQService1 service;

    public EnableEqContinuation(EQService1 service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new EnableEqContinuation(service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchScope launchScope = (LaunchScope) scope;
        EnableEqContinuation lambda = (EnableEqContinuation) create((Continuation) continuation, launchScope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any effect is touched.
        EqPersistence.throwOnFailure(result);
        AudioEffectManager eqAudioEffect = service.eqAudioEffect;
        // The property must be set on the service before this runs, or an uninitialized-property
        // exception is thrown.
        if (eqAudioEffect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
            throw null;
        }
        eqAudioEffect.setLoudnessEnabled(true);
        return Unit.INSTANCE;
    }
}
