/*
 * Checks the app's start path under Robolectric: the launcher screen with its terms panel and
 * timed animation, the first-run guide, and MainActivity starting and binding EQService1. The
 * launcher tests advance main-looper time past fixed delays and read the next started activity to
 * see what opened. The MainActivity test registers a created service's binder before setup so that
 * the activity's bind receives it. Shared preferences named "data" and "music_share_date" carry
 * the guide flag and the terms flag from one launch to the next.
 */
package net.fenvaro.eq.bassbooster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import android.view.View;

import java.util.concurrent.TimeUnit;

import kx.com.app.equalizer.MyLauncherActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EqPresetStore;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets the screen's and the service's background coroutines finish and their posts run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Creates the service and registers its binder for binds to its component; this has to run
     * before the activity is set up, or the activity's bind would find no service.
     */
    private EQService1 runningService() {
        EQService1 service = Robolectric.buildService(EQService1.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, EQService1.class), service.onBind(new Intent()));
        return service;
    }

    @Test
    public void mainScreenStartsAndBindsTheServiceThatHoldsTheEffects() throws Exception {
        EQService1 service = runningService();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // The activity also starts the service, not only binds it; that start is the next started
        // service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EQService1.class.getName(), started.getComponent().getClassName());
        assertNotNull("the service is bound", activity.service);
        assertTrue(activity.service.isEffectEnabled());
        assertTrue(service.eqAudioEffect.equalizerOn);
        assertNotNull(service.eqAudioEffect.bassBoost);
        assertEquals(3, activity.binding.tabLayout.getTabCount());
        assertEquals("Equalizer", activity.binding.tabLayout.getTabAt(0).getText().toString());
        assertNotNull(activity.getPagerAdapter().getEqualizerFragment());
        // After the screen loads, the preset store holds 18 presets.
        assertEquals(18, EqPresetStore.presets.size());
        assertNotNull("the drawer holds the menu", activity.fragment);
    }

    @Test
    public void firstRunGuideEndsOnTheMainScreen() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Four Next taps: the first three move from page 0 to page 3, and the fourth, made on the
        // last page, finishes the guide, opens MainActivity and writes is_guide as false.
        for (int i = 0; i < 4; i++) {
            guide.binding.getBtnNext().performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, guide.getCurrentPage());
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.getSharedPreferences("data", 0).getBoolean("is_guide", true));
    }

    /**
     * Returns the class name of the next started activity, or null when none has started, so the
     * delay checks can assert that nothing has opened yet.
     */
    private String nextScreen(MyLauncherActivity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheTermsOnceThenOpensTheGuideAfterItsDelay() {
        MyLauncherActivity launcher = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
        View panel = launcher.findViewById(ViewIds.container_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        String terms = launcher.termsContentView.getText().toString();
        // The terms text must contain the policy title and at least one numbered item.
        assertTrue(terms, terms.contains("Privacy Policy") && terms.contains("1. "));
        // Five seconds pass and nothing opens, so the timer starts only after Start is pressed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("nothing opens before Start", null, nextScreen(launcher));

        // After Start the panel is hidden and a LottieAnimationView is the content view's last
        // child. The guide is still not open 2000 ms after the tap, and is open by 3200 ms.
        launcher.startButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, panel.getVisibility());
        android.view.ViewGroup content = launcher.findViewById(android.R.id.content);
        assertTrue("the animation shows", content.getChildAt(content.getChildCount() - 1)
                instanceof com.airbnb.lottie.LottieAnimationView);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("the animation runs for the delay", null, nextScreen(launcher));
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals(GuideActivity.class.getName(), nextScreen(launcher));
        assertTrue(launcher.isFinishing());

        // With is_guide false, a second launcher never creates the terms view and, after the same
        // delay, opens MainActivity instead of the guide.
        app.getSharedPreferences("data", 0).edit().putBoolean("is_guide", false).commit();
        MyLauncherActivity second = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
        assertEquals("the terms are not shown again", null, second.termsContentView);
        ShadowLooper.idleMainLooper(3200, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextScreen(second));
    }

    @Test
    public void launcherExitClosesWithoutOpeningAScreen() {
        MyLauncherActivity launcher = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
        // Exit finishes the launcher and opens nothing even after five seconds. It also leaves
        // is_splash_show_again true (read with true as its default), so the terms show on the next
        // launch.
        launcher.exitButton.performClick();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(launcher.isFinishing());
        assertEquals(null, nextScreen(launcher));
        assertTrue("the terms show again next time", app.getSharedPreferences("music_share_date", 0).getBoolean("is_splash_show_again", true));
    }
}
