/*
 * Static wrappers around Android component calls: a low-importance notification channel,
 * PendingIntents that start a foreground service, and receiver registrations with an explicit
 * export flag. The metadata and song-info receivers are exported, so broadcasts from other apps
 * reach them. The equalizer action receivers are not exported and only get broadcasts from within
 * the app or the system.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;


import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;

public abstract class ComponentHelper {
    public static NotificationChannel createMarqueeChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, so notifications on this channel
        // make no sound.
        return new NotificationChannel("channel_marquee", "marquee", 2);
    }

    public static PendingIntent getForegroundServiceIntent(Context context, Intent intent, int flags) {
        // Request code 0 is fixed, so equal intents share one PendingIntent, and flags such as
        // FLAG_UPDATE_CURRENT decide whether its extras get replaced.
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    public static PendingIntent getEqServiceForegroundIntent(EQService1 service, Intent intent, int flags) {
        return PendingIntent.getForegroundService(service, 0, intent, flags);
    }

    public static void registerMetadataReceiver(Context context, MediaMetadataReceiver mediaMetadataReceiver, IntentFilter intentFilter) {
        context.registerReceiver(mediaMetadataReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerSongInfoReceiver(Context context, SongInfoReceiver songInfoReceiver, IntentFilter intentFilter) {
        context.registerReceiver(songInfoReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerEqualizerActionReceiver(Context context, EqualizerActionReceiver equalizerActionReceiver, IntentFilter intentFilter) {
        context.registerReceiver(equalizerActionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerActivityEqualizerReceiver(MainActivity mainActivity, EqualizerActionReceiver equalizerActionReceiver, IntentFilter intentFilter) {
        mainActivity.registerReceiver(equalizerActionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
