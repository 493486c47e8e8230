/*
 * Refreshes the service's effect strengths and redraws its switch widget when one exists. It then
 * broadcasts the current bass-boost state, under an action string taken from AppConfig, to
 * receivers in this app's own package. The extra bundle_is_bass_enable carries
 * eqAudioEffect.bassBoostOn.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.SwitchWidget;

public final class BassEnableBroadcastAction implements Function2<Object, Object, Object> {
    public final EQService1 service;

    public BassEnableBroadcastAction(final EQService1 service, Object continuation) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.service.refreshStrengths();
        final SwitchWidget switchWidget = this.service.switchWidget;
        if (switchWidget != null) {
            switchWidget.updateWidget(this.service);
        }
        final EQService1 service = this.service;
        final String action = AppConfig.get(service).getBassBoostUpdateAction();
        Intrinsics.checkNotNullParameter(service, "context");
        Intrinsics.checkNotNullParameter(action, "action");
        // setPackage limits delivery to receivers in this app's package. The second setPackage
        // call sets the same value again.
        final Intent intent = new Intent(action).setPackage(service.getPackageName());
        Intrinsics.checkNotNullExpressionValue(intent, "setPackage(...)");
        final Intent packagedIntent = intent.setPackage(service.getPackageName());
        Intrinsics.checkNotNullExpressionValue(packagedIntent, "setPackage(...)");
        final AudioEffectManager audioEffect = service.eqAudioEffect;
        if (audioEffect != null) {
            // Tell listeners whether bass boost is currently enabled
            packagedIntent.putExtra("bundle_is_bass_enable", audioEffect.bassBoostOn);
            service.sendBroadcast(packagedIntent);
            return Unit.INSTANCE;
        }
        // When eqAudioEffect is unset, no broadcast is sent and an
        // UninitializedPropertyAccessException is thrown, after the strength refresh and the
        // widget update have already run.
        Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
        throw null;
    }
}
