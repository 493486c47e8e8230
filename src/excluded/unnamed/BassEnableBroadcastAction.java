package unnamed;

import android.content.Intent;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.SwitchWidget;

/**
 * Coroutine step: refreshes strengths, redraws the switch widget if one exists, then broadcasts
 * whether bass boost is on.
 */
public final class BassEnableBroadcastAction extends fx0 implements sx {
    public final EQService1 service;

    public BassEnableBroadcastAction(final EQService1 service, final dg continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final dg a(final dg continuation, final Object value) {
        return new BassEnableBroadcastAction(this.service, continuation);
    }

    @Override
    public final Object g(final Object scope, final Object continuation) {
        return ((BassEnableBroadcastAction) this.a((dg) continuation, scope)).i(av.g);
    }

    @Override
    public final Object i(final Object result) {
        ct0.K(result);
        this.service.refreshStrengths();
        final SwitchWidget switchWidget = this.service.switchWidget;
        if (switchWidget != null) {
            switchWidget.updateWidget(this.service);
        }
        final EQService1 service = this.service;
        // The action string comes from AppConfig, and setPackage keeps delivery inside this app's
        // package.
        final String action = AppConfig.get(service).getNotifyEqSwitchAction();
        q20.l(service, "context");
        q20.l(action, "action");
        final Intent intent = new Intent(action).setPackage(service.getPackageName());
        q20.k(intent, "setPackage(...)");
        final Intent packagedIntent = intent.setPackage(service.getPackageName());
        q20.k(packagedIntent, "setPackage(...)");
        final AudioEffectManager audioEffect = service.eqAudioEffect;
        // The broadcast goes out only when eqAudioEffect is set; otherwise this step never returns
        // normally.
        if (audioEffect != null) {
            // Tell listeners whether bass boost is currently enabled
            packagedIntent.putExtra("bundle_is_bass_enable", audioEffect.bassBoostOn);
            service.sendBroadcast(packagedIntent);
            return av.g;
        }
        q20.a0("eqAudioEffect");
        throw null;
    }
}
