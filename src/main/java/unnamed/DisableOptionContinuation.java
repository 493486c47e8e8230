/*
 * A two-argument function object that, when invoked, tells the wrapped service to show a false
 * result and returns Unit. Both invoke arguments and the constructor's continuation are ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DisableOptionContinuation implements Function2<Object, Object, Object> {
    public final TypeSwitchWrapper service;

    public DisableOptionContinuation(TypeSwitchWrapper typeSwitchWrapper, Object continuation) {
        this.service = typeSwitchWrapper;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.service.showResult(false);
        return Unit.INSTANCE;
    }
}
