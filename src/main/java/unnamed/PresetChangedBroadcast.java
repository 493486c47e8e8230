/*
 * Runs as a Kotlin Function2 callback for EQService1 and returns Unit.INSTANCE. It updates the
 * presets widget only when the service holds one, then sends a broadcast whose action joins the
 * configured package name with ".changed_ten". Finally it calls refreshStrengths.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.PresetsWidget;

public final class PresetChangedBroadcast implements Function2<Object, Object, Object> {
    public final EQService1 service;

    public PresetChangedBroadcast(EQService1 equalizerService, Object continuation) {
        this.service = equalizerService;
    }

    @Override // unnamed.ContinuationImpl

        public final Object invoke(Object scope, Object continuation) {

        PresetsWidget presetsWidget = service.presetsWidget;
        if (presetsWidget != null) {
            EQService1 context = service;
            presetsWidget.updateWidget(context);
        }
        String buildActionName = AppConfig.buildActionName(AppConfig.get(service).packageName, ".changed_ten");
        Intrinsics.checkNotNullParameter(buildActionName, "action");
        // setPackage limits delivery to receivers in this app's own package.
        Intent intent = new Intent(buildActionName).setPackage(service.getPackageName());
        Intrinsics.checkNotNullExpressionValue(intent, "setPackage(...)");
        service.sendBroadcast(intent);
        service.refreshStrengths();

        return Unit.INSTANCE;
    }

}
