package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.PresetsWidget;

/**
 * Coroutine body run after a preset change. It updates the widget if one exists, broadcasts the
 * ".changed_ten" action, then calls refreshStrengths, in that order.
 */
public final class PresetChangedBroadcast extends ContinuationImpl implements Function2 {
    public final EQService1 service;

    public PresetChangedBroadcast(EQService1 equalizerService, Continuation continuation) {
        super(continuation);
        this.service = equalizerService;
    }

    @Override // unnamed.ContinuationImpl
    public final Continuation create(Continuation continuation, Object obj) {
        return new PresetChangedBroadcast(service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh instance and runs its body straight through.
        PresetChangedBroadcast next = (PresetChangedBroadcast) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Checks the incoming result before any side effect happens.
        EqPersistence.throwOnFailure(obj);

        PresetsWidget presetsWidget = service.presetsWidget;
        if (presetsWidget != null) {
            EQService1 context = service;
            presetsWidget.updateWidget(context);
        }
        String buildActionName = AppConfig.buildActionName(AppConfig.get(service).packageName, ".changed_ten");
        Intrinsics.checkNotNullParameter(buildActionName, "action");
        // Limiting the intent to the app's own package keeps the broadcast to this app's
        // receivers.
        Intent intent = new Intent(buildActionName).setPackage(service.getPackageName());
        Intrinsics.checkNotNullExpressionValue(intent, "setPackage(...)");
        service.sendBroadcast(intent);
        service.refreshStrengths();

        return Unit.INSTANCE;
    }

}
