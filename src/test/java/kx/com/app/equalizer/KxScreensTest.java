package kx.com.app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import music.bassbooster.equalizer.pay.R;

/** The older generation's screens with their service. */
@RunWith(RobolectricTestRunner.class)
public class KxScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private EQService serve() {
        EQService service = Robolectric.buildService(EQService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class), service.onBind(new Intent()));
        return service;
    }

    @Test
    public void theWindowedScreenBindsAndFlipsToTheEqualizer() throws Exception {
        EQService service = serve();
        ActivityController<EQActivity> controller = Robolectric.buildActivity(EQActivity.class,
                new Intent("music.bassbooster.equalizer.pay.EQActivity")).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EQActivity activity = controller.get();
        assertNotNull(activity.equalizerService);
        activity.findViewById(R.id.eq_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.equalizer_layout, activity.viewFlipper.getCurrentView().getId());
    }
}
