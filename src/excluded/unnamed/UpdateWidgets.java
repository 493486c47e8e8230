/*
 * Coroutine step bound to the service that refreshes each home-screen widget the service holds,
 * then the service's strength values. create builds a fresh instance bound to the same service,
 * invoke runs its body once with Unit, and invokeSuspend does the work without suspending.
 */
package unnamed;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.PresetsWidget;
import net.fenvaro.eq.bassbooster.widget.SwitchWidget;
import net.fenvaro.eq.bassbooster.widget.VolumeWidget;

public final class UpdateWidgets extends ContinuationImpl implements Function2 {
    public final EQService1 service;

    public UpdateWidgets(EQService1 service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new UpdateWidgets(this.service, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        UpdateWidgets updateWidgets = (UpdateWidgets) create((Continuation) continuation, (Result) receiver);
        Unit unit = Unit.INSTANCE;
        updateWidgets.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result goes through EqPersistence.throwOnFailure before any widget is
        // touched.
        EqPersistence.throwOnFailure(result);
        EQService1 context = this.service;
        VolumeWidget volumeWidget = context.volumeWidget;
        // Each widget is optional and skipped when the service holds none; widgetsUpdated is set
        // after the volume widget step whether or not that widget existed.
        if (volumeWidget != null) {
            volumeWidget.updateWidget(context);
        }
        Intrinsics.widgetsUpdated = true;
        PresetsWidget presetsWidget = context.presetsWidget;
        if (presetsWidget != null) {
            presetsWidget.updateWidget(context);
        }
        SwitchWidget switchWidget = context.switchWidget;
        if (switchWidget != null) {
            switchWidget.updateWidget(context);
        }
        context.refreshStrengths();
        return Unit.INSTANCE;
    }
}
