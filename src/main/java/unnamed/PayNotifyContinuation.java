/*
 * Saves the currently selected preset, then broadcasts a preset-update action limited to this
 * app's package; the continuation argument is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class PayNotifyContinuation implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public PayNotifyContinuation(MainActivity mainActivity, Object continuation) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Context context = this.activity;
        // The save comes before the broadcast, so a receiver that reads the stored selection sees
        // the new one.
        EqPersistence.saveSelected(context, EqPresetStore.selected);
        // Tell the widgets that the preset changed.
        Intent intent = new Intent("music.bassbooster.equalizer.paynotify_widget_preset_update")
                .setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        return Unit.INSTANCE;
    }
}
