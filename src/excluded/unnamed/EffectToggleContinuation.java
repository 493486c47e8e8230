/*
 * Coroutine-style block that switches the loudness effect of an EQService1 on or off. invoke
 * builds a fresh copy bound to the given continuation through create, then runs that copy's
 * invokeSuspend with the unit value. invokeSuspend rethrows any failure carried by the resumed
 * value and then calls setLoudnessEnabled on the service's eqAudioEffect.
 */
package unnamed;

import net.fenvaro.eq.bassbooster.service.EQService1;

public final class EffectToggleContinuation extends SuspendBlock implements BinaryFunction
{
    public final EQService1 eqService;
    public final boolean enabled;

    public EffectToggleContinuation(SuspendContinuation continuation, EQService1 eQService, boolean enabled)
    {
        super(continuation);
        this.eqService = eQService;
        this.enabled = enabled;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation, Object object)
    {
        // The scope argument is ignored, so the copy carries only the new continuation plus the
        // same service and flag.
        return new EffectToggleContinuation(continuation, eqService, enabled);
    }

    @Override
    public final Object invoke(Object object, Object object1)
    {
        TaskScope scope = (TaskScope) object;
        EffectToggleContinuation continuation = (EffectToggleContinuation) create((SuspendContinuation) object1, scope);
        VoidResult unit = VoidResult.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        EqPersistence.throwOnFailure(object);
        AudioEffectManager audioEffectManager = eqService.eqAudioEffect;
        // A null eqAudioEffect is reported as an uninitialized-property error, so this branch
        // never reaches setLoudnessEnabled.
        if (audioEffectManager == null)
        {
            NullChecks.throwUninitializedPropertyAccessException("eqAudioEffect");
            throw null;
        }
        audioEffectManager.setLoudnessEnabled(enabled);
        return VoidResult.INSTANCE;
    }
}
