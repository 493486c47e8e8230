package unnamed;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.VolumeWidget;

/**
 * Coroutine body that refreshes the volume widget on the service.
 */
public final class VolumeWidgetUpdate extends ContinuationImpl implements Function2 {
    public final EQService1 service;

    public VolumeWidgetUpdate(EQService1 service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        return new VolumeWidgetUpdate(this.service, completion);
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((VolumeWidgetUpdate) create((Continuation) p2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in from the previous step before doing any work.
        EqPersistence.throwOnFailure(obj);
        EQService1 service = this.service;
        VolumeWidget volumeWidget = service.volumeWidget;
        if (volumeWidget != null) {
            volumeWidget.updateWidget(service);
            return Unit.INSTANCE;
        }
        // Returns null rather than Unit when no volume widget exists.
        return null;
    }
}
