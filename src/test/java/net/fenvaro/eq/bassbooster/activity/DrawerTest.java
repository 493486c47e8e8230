/*
 * Robolectric tests that start the app the way the system would and drive the main screen's
 * drawer, the ad pieces and the rate dialog. The mainScreen helper runs the start-up initializers,
 * serves bindService from a created EQService1, builds MainActivity and lets it settle. It then
 * clears the activities started during start-up, so each later tap's result is only its own. The
 * tap helper clicks a view, settles, and returns the next started activity, or null when the click
 * only toggled a state, showed a toast or closed a dialog.
 */
package net.fenvaro.eq.bassbooster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import music.bassbooster.equalizer.pay.R;

import androidx.startup.InitializationProvider;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import net.fenvaro.android.xmlparser.activity.AdPresentationActivity;
import net.fenvaro.eq.bassbooster.service.EQService1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BillingConfigHelper;
import unnamed.MainMenuBinding;
import unnamed.RateDialogFragment;

/** The drawer's rows and the ad and consent pieces, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Forty rounds of 25 ms sleeps give background threads about a second of real time, and each
     * round drains what they posted back to the main looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private MainActivity mainScreen() throws InterruptedException {
        // The system starts the app's start-up components (ads, process lifecycle) before any screen.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        EQService1 service = Robolectric.buildService(EQService1.class).create().get();
        // Without this registration Robolectric answers the activity's bindService with no
        // service; here it receives this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, EQService1.class), service.onBind(new Intent()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Start-up itself may launch activities, so they are dropped before any tap is checked.
        shadowOf(app).clearNextStartedActivities();
        return activity;
    }

    private Intent tap(View row) throws InterruptedException {
        row.performClick();
        settle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsOpenWhatTheyNameAndThePaidVersionStaysLocked() throws Exception {
        MainActivity activity = mainScreen();
        MainMenuBinding menu = activity.fragment.binding;

        assertEquals("market://details?id=" + app.getPackageName(), tap(menu.privateBtn).getData().toString());
        assertEquals(Intent.ACTION_SENDTO, tap(menu.feedbackBtn).getAction());
        Intent marquee = tap(menu.marqueeLayout);
        assertEquals(MarqueeSettings3Activity.class.getName(), marquee.getComponent().getClassName());
        // The settings and colours are saved before the result is delivered because the activity
        // reads them while handling it.
        app.getSharedPreferences("setting_preference", 0).edit().putBoolean("marquee_enable", true).putInt("marquee_width", 20).commit();
        java.util.ArrayList<unnamed.StringPair> colours = unnamed.ColorRepository.getInstance(app).getColors();
        colours.get(0).second = "#FF123456";
        unnamed.ColorRepository.getInstance(app).saveColors(colours);
        shadowOf((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).setIsMusicActive(true);
        // Request code 62 with no data stands for coming back from the edge-lighting screen, and
        // music is reported playing at that moment.
        shadowOf(activity).receiveResult(marquee, 62, null);
        assertEquals("back from the edge-lighting settings, the border takes them", View.VISIBLE, activity.binding.marqueeView.getVisibility());
        // The saved width is 20, but the border's stroke is expected to be 21 dp converted to
        // pixels, one dp more than the stored value.
        assertEquals(unnamed.Logger.dpToPx(app, 21), activity.binding.marqueeView.sweepState.strokeWidth, 0.01f);
        // The ring's colours are held in a private field, so reflection reads the first entry to
        // compare with the saved value.
        java.lang.reflect.Field ring = com.fenvaro.marquee.MarqueeSmallCircleView.class.getDeclaredField("colors");
        ring.setAccessible(true);
        assertEquals("the drawer's icon takes the saved colours", 0xFF123456, ((int[]) ring.get(menu.smallCircleView))[0]);
        shadowOf((android.media.AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).setIsMusicActive(false);
        assertEquals("without Google Play's update service the store page opens",
                "market://details?id=" + app.getPackageName(), tap(menu.checkBtn).getData().toString());
        // with it, an update runs as an immediate one, which Google Play installs once downloaded
        com.google.android.play.core.appupdate.testing.FakeAppUpdateManager play = new com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(app);
        // The Play Core testing fake reports an update with version code 2, and handleUpdateResult
        // is called directly with it so the callback records whether an update flow began.
        play.setUpdateAvailable(2);
        boolean[] updating = new boolean[1];
        net.fenvaro.android.xmlparser.update.UpdateManager.handleUpdateResult(new net.fenvaro.android.xmlparser.update.UpdateManager(),
                play, activity, started -> updating[0] = started, play.getAppUpdateInfo());
        assertTrue(updating[0]);
        // The fake is stepped through acceptance, download start and completion; for an immediate
        // update it then shows its install splash screen.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        assertTrue(play.isInstallSplashScreenVisible());

        // The paid row starts nothing, shows the unavailable toast and leaves the app unpremium.
        assertNull(tap(menu.proLayout));
        assertEquals("Purchases are not available", ShadowToast.getTextOfLatestToast());
        assertFalse(BillingConfigHelper.isPremium(app));
        assertEquals("no consent was given, so there are no privacy options", View.GONE, menu.privacyOptionsBtn.getVisibility());

        // The starting state is read first so the test holds for either default; the stored flag
        // is read with the old value as its default, so a missing key would fail.
        boolean vibrate = menu.isVibrate.isOn;
        assertNull(tap(menu.vibrateLayout));
        assertEquals(!vibrate, menu.isVibrate.isOn);
        assertEquals(!vibrate, activity.getVibrateOnTouch());
        assertEquals(!vibrate, app.getSharedPreferences("setting_preference", 0).getBoolean("enable_vibration", vibrate));
    }

    @Test
    public void noAdShowsWhenTheAppStartsAndComesBack() throws Exception {
        MainActivity activity = mainScreen();
        assertEquals(View.GONE, activity.binding.adContainer.getVisibility());
        // One guide screen is stopped and a second one started, which stands for leaving the app
        // and coming back, the moment when an app-open ad could appear.
        Robolectric.buildActivity(GuideActivity.class).setup().pause().stop();
        Robolectric.buildActivity(GuideActivity.class).setup();
        settle();
        // Drains every recorded start; none may be the ad presentation, and a start without a
        // component is compared as a null name.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(AdPresentationActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        // Even when opened directly, the presentation screen is expected to have nothing in its ad
        // frame.
        AdPresentationActivity presentation = Robolectric.buildActivity(AdPresentationActivity.class).setup().get();
        assertEquals("the ad frame stays empty", 0, presentation.adFrame.getChildCount());
    }

    @Test
    public void rateDialogThanksForARatingAndSendsFiveStarsToTheStore() throws Exception {
        MainActivity activity = mainScreen();
        RateDialogFragment rate = openRateDialog(activity);
        // The rate button starts disabled and is enabled by choosing a star.
        assertFalse("no star chosen yet", rate.mRateButtonLayout.isEnabled());
        rate.getView().findViewById(R.id.three_star_image_view).performClick();
        // Three stars select the first three images, so index 2 is selected and index 3 is not.
        assertTrue(rate.mStarImageViews.get(2).isSelected());
        assertFalse(rate.mStarImageViews.get(3).isSelected());
        // A rating below five starts nothing: it thanks the user, stores APP_RATE as true in the
        // default preferences and dismisses the dialog.
        assertNull(tap(rate.mRateButtonLayout));
        assertEquals("Thanks for your rating", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("APP_RATE", false));
        assertFalse(rate.isAdded());

        rate = openRateDialog(activity);
        rate.getView().findViewById(R.id.five_star_image_view).performClick();
        // Five stars sends the user to the store page for this package instead.
        assertEquals("market://details?id=" + app.getPackageName(), tap(rate.mRateButtonLayout).getData().toString());

        rate = openRateDialog(activity);
        // The close image dismisses the dialog without starting anything.
        assertNull(tap(rate.getView().findViewById(R.id.close_image_view)));
        assertFalse(rate.isAdded());
    }

    /**
     * Opens the dialog from the drawer's rate button and looks it up by its tag; the result is
     * null if no fragment has that tag, and the cast throws if the fragment is of another type.
     */
    private RateDialogFragment openRateDialog(MainActivity activity) throws InterruptedException {
        activity.fragment.binding.rateBtn.performClick();
        settle();
        return (RateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("nn0");
    }
}
