// Piece of unnamed/ComponentHelper.java: the marquee floating window's receiver registrations, kept out of the build: nothing calls them and the floating window they serve (MarqueeFloatingWindowService, MarqueeReceiver) is in no file.
package unnamed;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenvaro.marquee.MarqueeFloatingWindowService;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;

/**
 * Both helpers pass flag 2, which is Context.RECEIVER_EXPORTED, so the registered receivers can
 * also receive broadcasts sent by other apps.
 */
abstract class ComponentHelper {
    public static void registerMarqueeReceiver(Context context, MarqueeReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void registerServiceMarqueeReceiver(MarqueeFloatingWindowService marqueeFloatingWindowService, MarqueeReceiver receiver, IntentFilter intentFilter) {
        // The same exported flag is used when the service itself is the registering context.
        marqueeFloatingWindowService.registerReceiver(receiver, intentFilter, 2);
    }
}
