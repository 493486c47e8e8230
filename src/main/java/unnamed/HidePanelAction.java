/*
 * Ignores both arguments, calls showResult(false) on the stored panel and returns Unit, fitting
 * any caller that expects a Kotlin Function2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HidePanelAction implements Function2<Object, Object, Object> {
    public final TypeSwitchWrapper panel;

    public HidePanelAction(TypeSwitchWrapper panel, Object continuation) {
        this.panel = panel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.panel.showResult(false);
        return Unit.INSTANCE;
    }
}
