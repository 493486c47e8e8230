package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Registers a receiver for the player's in-app track broadcast and the older screens' track and
 * play-state actions.
 */
public final class ReceiverRegistry {
    public void register(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(context.getPackageName() + "net.fenvaro.eq.receive.action");
        filter.addAction(BroadcastActions.ActionNames.getMetaChangedAction(context));
        filter.addAction(BroadcastActions.ActionNames.getPlayStateAction(context));
        filter.addAction(BroadcastActions.ActionNames.getClearInfoAction(context));
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregister(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            LogUtils.error(e);
        }
    }
}
