/*
 * Robolectric tests that place this app's home-screen widgets in a shadow widget host while
 * EQService runs, and check which drawable each widget's switch image was built from. Each test
 * creates the service and turns the equalizer on before placing a widget, so the widget's first
 * draw shows the on state. The tap helper clicks the widget's switch, takes the service intent
 * that the click recorded and hands it to the service's onStartCommand. It then drains the main
 * looper so the widget's redraw has landed before the test reads it.
 */
package kx.com.app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import kx.com.app.equalizer.widgets.EqSwitchAppWidgetProvider;
import music.bassbooster.equalizer.pay.R;
import net.fenvaro.eq.bassbooster.service.ServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The older generation's widgets on the home screen, with its service running. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceTest.WidgetHost.class)
public class KxWidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the widget manager that acts as the launcher: createWidget runs a provider's
     * update, and getViewFor returns the views it last pushed for that widget id.
     */
    private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * Reads the resource id the switch image's drawable was created from, so tests compare it with
     * R.drawable ids rather than with pixels.
     */
    private static int image(View root) {
        return shadowOf(((ImageView) root.findViewById(R.id.eq_switch)).getDrawable()).getCreatedFromResId();
    }

    private void tap(EQService service, int widget) {
        assertTrue(home.getViewFor(widget).findViewById(R.id.eq_switch).performClick());
        // Robolectric only records the service start from the widget's pending intent and does not
        // deliver it, so it is fed to onStartCommand by hand with flags 0 and start id 1.
        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        service.onStartCommand(command, 0, 1);
        // The service's widget refresh may be posted to the main looper, so the looper is drained
        // before any assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlacedSwitchAsksTheServiceForItsStateAndTapsSwitchTheEffect() {
        EQService service = Robolectric.buildService(EQService.class).create().get();
        service.setEqualizerEnabled(true);
        int widget = home.createWidget(EqSwitchAppWidgetProvider.class, R.layout.eq_switch_appwidget);
        // Lets the provider's posted update run so getViewFor sees the drawn state, not the
        // layout's default.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.eq_on, image(home.getViewFor(widget)));

        // the first switch after the service starts always turns the effect on
        tap(service, widget);
        assertTrue(service.isEqOn());
        // From the enabled state the first tap leaves the effect on and this second tap turns it
        // off, so both the image and the engine must now show off.
        tap(service, widget);
        assertEquals(R.drawable.eq_off, image(home.getViewFor(widget)));
        assertTrue(!service.eqEngine.isEnabled());
    }

    @Test
    public void everyWidgetDrawsTheServiceStateWhenPlaced() {
        EQService service = Robolectric.buildService(EQService.class).create().get();
        service.setEqualizerEnabled(true);
        int bars = home.createWidget(kx.com.app.equalizer.widgets.EQAppWidgetProvider.class, R.layout.appwidget);
        int switch2 = home.createWidget(kx.com.app.equalizer.widgets.EqSwitchAppWidgetProvider2.class, R.layout.eq_switch_appwidget2);
        int visualizer = home.createWidget(kx.com.app.equalizer.widgets.VisualizerAppWidgetProvider.class, R.layout.visualizer_appwidget);
        shadowOf(Looper.getMainLooper()).idle();
        // With the effect on, the bars widget is expected to show its button drawable, while the
        // other two widgets are expected to show their on drawable.
        assertEquals(R.drawable.widget_eq_btn, image(home.getViewFor(bars)));
        assertEquals(R.drawable.desktop_1and1_button02_on, image(home.getViewFor(switch2)));
        assertEquals(R.drawable.desktop_1and1_button02_on, image(home.getViewFor(visualizer)));
    }
}
