/*
 * Runs synchronously in invoke and returns Unit. It refreshes strengths and the presets widget,
 * and calls setSlaveEnabled when the equalizer is off. If a main screen instance is set, it also
 * sends a package-scoped broadcast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.PresetsWidget;

public final class NotifyEqLeft implements Function2<Object, Object, Object> {
    public final EQService1 service;

    public NotifyEqLeft(EQService1 service, Object continuation) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EQService1 context = this.service;
        context.refreshStrengths();
        PresetsWidget presetsWidget = context.presetsWidget;
        if (presetsWidget != null) {
            presetsWidget.updateWidget(context);
        }
        AudioEffectManager eqAudioEffect = context.eqAudioEffect;
        // eqAudioEffect is a late-initialized property; reaching here before it is set throws
        // instead of continuing.
        if (eqAudioEffect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
            throw null;
        }
        if (!eqAudioEffect.equalizerOn) {
            // This runs only when the equalizer is off, and the -1 and true arguments are passed
            // to setSlaveEnabled as they are.
            context.setSlaveEnabled(-1, true);
        }
        // Sent only while MainActivity.instance is set. The action is AppConfig's package name
        // joined with the suffix, and setPackage keeps delivery within this app's package.
        if (MainActivity.instance != null) {
            String packageName = context.getPackageName();
            String action = AppConfig.buildActionName(AppConfig.get(context).packageName, ".main_notify_eq_left");
            Intrinsics.checkNotNullParameter(action, "action");
            Intent intent = new Intent(action);
            Intent packageIntent = intent.setPackage(packageName);
            Intrinsics.checkNotNullExpressionValue(packageIntent, "setPackage(...)");
            context.sendBroadcast(packageIntent);
        }
        return Unit.INSTANCE;
    }
}
