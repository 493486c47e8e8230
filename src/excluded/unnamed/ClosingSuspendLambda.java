/*
 * Runs as a coroutine body. When it resumes, it rethrows any failure carried in its result, then
 * calls showResult(false) on the held scop and completes with Unit. invoke builds a fresh copy
 * bound to the given completion and runs it at once.
 */
package unnamed;

public final class ClosingSuspendLambda extends ContinuationImpl implements Function2 {
    public final TypeSwitchWrapper scop;

    public ClosingSuspendLambda(TypeSwitchWrapper scop, Continuation completion) {
        super(completion);
        this.scop = scop;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new ClosingSuspendLambda(this.scop, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClosingSuspendLambda)this.create((Continuation)completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EqPersistence.throwOnFailure(result);
        this.scop.showResult(false);
        return Unit.INSTANCE;
    }
}
