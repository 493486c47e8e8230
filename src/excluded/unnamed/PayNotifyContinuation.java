package unnamed;

import android.content.Context;
import android.content.Intent;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

/**
 * Coroutine body that saves the current preset and then notifies the widgets.
 */
public final class PayNotifyContinuation extends SuspendLambda implements Function2 {
    public final MainActivity activity;

    public PayNotifyContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new PayNotifyContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchScope launchScope = (LaunchScope) scope;
        PayNotifyContinuation lambda = (PayNotifyContinuation) create((Continuation) continuation, launchScope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EqPersistence.throwOnFailure(result);
        int[] bandValues = EqSettings.bandValues;
        int presetId = EqSettings.presetId;
        Context context = this.activity;
        // Saving comes first, so the broadcast always follows a completed save call.
        EqPersistence.savePreset(context, presetId);
        // Tell the widgets that the preset changed.
        Intent intent = new Intent("music.bassbooster.equalizer.paynotify_widget_preset_update")
                .setPackage(context.getPackageName());
        // setPackage limits delivery to receivers in this app's own package.
        context.sendBroadcast(intent);
        return Unit.INSTANCE;
    }
}
