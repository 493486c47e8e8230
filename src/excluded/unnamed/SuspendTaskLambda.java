/*
 * Coroutine body that passes the index of an IndexedItem held in config to target.applyIndex.
 * invoke builds a fresh copy bound to the given completion through a, runs its body once with Unit
 * and returns Unit.
 */
package unnamed;

public final class SuspendTaskLambda extends fx0 implements Function2 {
    public final AudioEffectManager target;
    public final ValueHolder config;

    public SuspendTaskLambda(AudioEffectManager target, ValueHolder config, Continuation completion) {
        super(completion);
        this.target = target;
        this.config = config;
    }

    @Override
    public final Continuation a(Continuation completion, Object obj) {
        return new SuspendTaskLambda(target, config, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        yg receiver = (yg) scope;
        SuspendTaskLambda lambda = (SuspendTaskLambda) a((Continuation) completion, receiver);
        Unit unit = Unit.g;
        lambda.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object result) {
        EqPersistence.throwOnFailure(result);
        // config.value must hold an IndexedItem, or this cast throws ClassCastException.
        int index = ((IndexedItem) this.config.value).index;
        target.applyIndex(index);
        return Unit.g;
    }
}
