/*
 * Exercises EQService through the binder interface returned by asInterface, through its
 * notification's button broadcasts and through a stop broadcast from another equalizer. Each test
 * builds a fresh service with Robolectric. Broadcasts and posted notification updates take effect
 * only after the main looper is idled, so each send is followed by an idle before any check. The
 * first test also checks that band levels, bass strength, reverb preset and the on/off flag
 * survive destroy and a new create.
 */
package kx.com.app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The older generation's EQService as its screens, notification and other apps use it. */
@RunWith(RobolectricTestRunner.class)
public class KxServiceTest {
    /**
     * Shared as the context for notifications, for sending broadcasts and for reading back the
     * broadcasts that were sent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void binderOperationsChangeTheEffects() throws Exception {
        ServiceController<EQService> controller = Robolectric.buildService(EQService.class).create();
        EQService service = controller.get();
        // Calls go through the interface returned by asInterface on the service's own binder, as a
        // bound client's would.
        EqualizerService binder = EqualizerService.EqServiceStub.asInterface(service.onBind(new Intent()));
        binder.setEqualizerEnabled(true);
        assertTrue(binder.isEqualizerEnabled());
        assertTrue(service.eqEngine.isEnabled());
        binder.setBandLevel(2, -6);
        binder.setBassStrength(700, true);
        // Five bands, with only index 2 at -6.
        assertEquals("[0, 0, -6, 0, 0]", binder.getBandLevels());
        assertEquals(700, binder.getBassStrength());
        // Runs the posted notification update before the notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        // id 3 is this service's; the list is shared and may hold one from another test's service
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3);
        assertNotNull(notification);
        // the big view inflates as the system does it (RemoteViews allows only its own classes)
        android.view.View big = notification.bigContentView.apply(app, new android.widget.FrameLayout(app));
        assertNotNull(big.findViewById(music.bassbooster.equalizer.pay.R.id.eqVal));
        binder.setReverbPreset(3);
        binder.setStreamVolume(5);
        assertEquals(3, binder.getReverbPreset());
        assertEquals(5, binder.getStreamVolume());
        binder.setEqualizerEnabled(false);
        assertFalse(service.eqEngine.isEnabled());

        // the state is saved when the service goes and read back when it starts again
        controller.destroy();
        EQService again = Robolectric.buildService(EQService.class).create().get();
        EqualizerService next = EqualizerService.EqServiceStub.asInterface(again.onBind(new Intent()));
        assertEquals("[0, 0, -6, 0, 0]", next.getBandLevels());
        assertEquals(700, next.getBassStrength());
        assertEquals(3, next.getReverbPreset());
        assertFalse(next.isEqualizerEnabled());
    }

    @Test
    public void notificationButtonsStepPresetsAndStrengthsOnlyWhileOn() throws Exception {
        EQService service = Robolectric.buildService(EQService.class).create().get();
        EqualizerService binder = EqualizerService.EqServiceStub.asInterface(service.onBind(new Intent()));
        binder.setEqualizerEnabled(false);
        // While off, the bass step is ignored and strength stays at 0.
        app.sendBroadcast(new Intent("notify_bb_right1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, binder.getBassStrength());

        binder.setEqualizerEnabled(true);
        // Two bass steps reach 20 and one virtualizer step reaches 10, so each step adds 10. One
        // preset step moves from Flat to the next preset.
        for (String action : new String[]{"notify_bb_right1", "notify_bb_right1", "notify_vi_right1", "notify_eq_right1"}) {
            app.sendBroadcast(new Intent(action));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, binder.getBassStrength());
        assertEquals(10, binder.getVirtualizerStrength());
        // flat bands are the preset Flat, so "next" is the one after it
        assertEquals("[3, 0, 0, 2, -1]", binder.getBandLevels());
        assertEquals("Folk", service.presetName);
        // Stepping back returns to Flat.
        app.sendBroadcast(new Intent("notify_eq_left1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Flat", service.presetName);
    }

    @Test
    public void anotherEqualizerStartingStopsThisOne() {
        ServiceController<EQService> controller = Robolectric.buildService(EQService.class).create();
        EQService service = controller.get();
        // Turned on directly on the service, not through the binder.
        service.setEqualizerEnabled(true);
        app.sendBroadcast(new Intent("fenvaro.equalizer.service.stop"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.eqEngine.isEnabled());
        // The last broadcast the app sent is the exit action.
        assertEquals("music.bassbooster.equalizer.pay.exit",
                shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
