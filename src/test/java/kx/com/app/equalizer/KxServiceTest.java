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
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void binderOperationsChangeTheEffects() throws Exception {
        ServiceController<EQService> controller = Robolectric.buildService(EQService.class).create();
        EQService service = controller.get();
        EqualizerService binder = EqualizerService.EqServiceStub.asInterface(service.onBind(new Intent()));
        binder.setEqualizerEnabled(true);
        assertTrue(binder.isEqualizerEnabled());
        assertTrue(service.eqEngine.isEnabled());
        binder.setBandLevel(2, -6);
        binder.setBassStrength(700, true);
        assertEquals("[0, 0, -6, 0, 0]", binder.getBandLevels());
        assertEquals(700, binder.getBassStrength());
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertNotNull(notification);
        binder.setEqualizerEnabled(false);
        assertFalse(service.eqEngine.isEnabled());
    }
}
