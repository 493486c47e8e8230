package unnamed;

/**
 * Coroutine body that reports a negative result on the wrapper.
 */
public final class DisableOptionContinuation extends ContinuationImpl implements Function2 {
    public final TypeSwitchWrapper service;

    public DisableOptionContinuation(TypeSwitchWrapper typeSwitchWrapper, Continuation continuation) {
        super(continuation);
        this.service = typeSwitchWrapper;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new DisableOptionContinuation(this.service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisableOptionContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EqPersistence.throwOnFailure(obj);
        this.service.showResult(false);
        return Unit.INSTANCE;
    }
}
