/*
 * Drives MainActivity's equalizer, bass and booster pages, its player bar, permission banner,
 * drawer and broadcasts. Each test checks the state an action leaves in the bound EQService1's
 * effect engine and in the views. start() clears the static preset store and setting, creates the
 * service and registers its binder, sets up the activity with window focus, and waits. Every test
 * therefore begins on a screen bound to a fresh service. The helpers tap a switch with a lift
 * event, send broadcasts limited to this package, and settle afterwards so posted work completes
 * before assertions read the engine or the views.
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
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import music.bassbooster.equalizer.pay.R;

import com.fenvaro.notification.permission.activity.NotificationPermissionDialogActivity;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.view.EqualizerSeekBar;
import net.fenvaro.eq.bassbooster.view.SwitchButton;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConfig;
import unnamed.BassFragment;
import unnamed.EqPresetStore;
import unnamed.EqSettings;
import unnamed.EqualizerFragment;
import unnamed.VolumeFragment;

/** MainActivity with its three pages as a user and the service drive it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private EQService1 service;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws InterruptedException {
        // The store and the setting are static, so without this reset a selection or preset list
        // left by an earlier test would carry into this one.
        EqPresetStore.presets.clear();
        EqPresetStore.selected = 0;
        EqSettings.setting.value = false;
        service = Robolectric.buildService(EQService1.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, EQService1.class), service.onBind(new Intent()));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Gives the window focus as a shown screen has; the lifecycle test repeats this after its
        // resume.
        controller.windowFocusChanged(true);
        settle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * One ACTION_UP at (0,0) is passed straight to onTouch, and that alone flips the switch;
     * settle lets the change reach the service before the test reads it.
     */
    private static void toggle(SwitchButton button) throws InterruptedException {
        button.onTouch(button, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }

    /**
     * setPackage limits the broadcast to this app's receivers.
     */
    private void send(String action, Intent intent) throws InterruptedException {
        app.sendBroadcast(intent.setAction(action).setPackage(app.getPackageName()));
        settle();
    }

    @Test
    public void equalizerSwitchKeepsItsStateWhenTheScreenComesBack() throws Exception {
        EqualizerFragment page = activity.getPagerAdapter().getEqualizerFragment();
        // Turning the equalizer switch off stops only the equalizer; eqEnabled stays true because
        // bass boost and virtualizer are still on.
        toggle(page.binding.imgEqStatus);
        assertFalse(service.eqAudioEffect.equalizerOn);
        assertTrue("bass and virtualizer keep the effect on", service.eqAudioEffect.eqEnabled);

        // Runs a full leave-and-return cycle; the switch must still be off afterwards, so its
        // state comes back as the user left it instead of being reset to on.
        controller.pause().stop().restart().start().resume();
        controller.windowFocusChanged(true);
        settle();
        assertFalse(page.binding.imgEqStatus.isOn);
    }

    @Test
    public void bassSwitchTurnsOnlyTheBassBoost() throws Exception {
        BassFragment bass = activity.getPagerAdapter().getBassFragment();
        // Each switch on the bass page toggles only its own effect, while the other effect and the
        // equalizer switch keep their state; a second toggle turns it back on.
        toggle(bass.binding.bassSwitch);
        assertFalse(service.eqAudioEffect.bassBoostOn);
        assertTrue(service.eqAudioEffect.equalizerOn);
        assertTrue(service.eqAudioEffect.virtualizerOn);
        assertTrue(activity.getPagerAdapter().getEqualizerFragment().binding.imgEqStatus.isOn);

        toggle(bass.binding.bassSwitch);
        assertTrue(service.eqAudioEffect.bassBoostOn);
        assertTrue(bass.binding.bassSwitch.isOn);

        toggle(bass.binding.virtualizerSwitch);
        assertFalse(service.eqAudioEffect.virtualizerOn);
        assertTrue(service.eqAudioEffect.bassBoostOn);
        // Turns the virtualizer back on so the arc below changes a running effect.
        toggle(bass.binding.virtualizerSwitch);

        // An arc reports the strength its drag reached.
        bass.binding.virtualizerArc.setProgress(600);
        // Passing the arc's own percent to its listener after setProgress(600) reports the value a
        // drag would end on. The engine stores 600 and the virtualizer rounds to 600, so the value
        // reaches the effect unchanged.
        bass.binding.virtualizerArc.listener.onPercentChanged(bass.binding.virtualizerArc.getPercent());
        settle();
        assertEquals(600, service.eqAudioEffect.virtualizerStrength);
        assertEquals(600, service.eqAudioEffect.virtualizer.getRoundedStrength());
    }

    @Test
    public void boosterMaxLevelAsksFirstThenBoostsAndKeepsTheBoostIcon() throws Exception {
        VolumeFragment booster = activity.getPagerAdapter().getBoosterFragment();
        // Measure and layout at 1000×200 make the button row bind its holders. The button at
        // position 3 asks for confirmation in a dialog before anything is boosted.
        booster.binding.rvBtn.measure(0, 0);
        booster.binding.rvBtn.layout(0, 0, 1000, 200);
        booster.binding.rvBtn.findViewHolderForAdapterPosition(3).itemView.performClick();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // Confirming sets the arc and its label to 200% and gives the engine a positive target
        // gain.
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(200, booster.binding.apvVolume.getPercent());
        assertEquals("200%", booster.binding.tvBoostValue.getText().toString());
        assertTrue(service.eqAudioEffect.targetGain > 0);
        // Advancing 600 ms of main-looper time lets the delayed icon change run, after which the
        // boost icon of EqPresetStore.current must be shown.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        settle();
        assertEquals(EqPresetStore.current.boostIcon,
                shadowOf(((ImageView) booster.binding.imgVolumeBoost).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void volumeBroadcastsPlaceTheBoosterArc() throws Exception {
        VolumeFragment booster = activity.getPagerAdapter().getBoosterFragment();
        // max / 5 of the stream maximum is shown as 20%: with a maximum of 15, that is 3, and 3 *
        // 100 / 15 = 20.
        int max = booster.maxVolume;
        send(AppConfig.buildActionName(app.getPackageName(), ".volume_changed"),
                new Intent().putExtra("volume_current_value", max / 5));
        assertEquals(20, booster.binding.apvVolume.getPercent());
        assertEquals("20%", booster.binding.tvBoostValue.getText().toString());

        // The widget update carries a percent along with volume and boost values, and the arc
        // shows the percent extra's 150.
        send(app.getPackageName() + ".widget_update_volume_ui_ction", new Intent()
                .putExtra("volume_value_percent_key", 150).putExtra("volume_value_volume_key", max)
                .putExtra("volume_value_boost_key", 5000));
        assertEquals(150, booster.binding.apvVolume.getPercent());
    }

    @Test
    public void playerBarShowsTheTrackAndOpensThePlayerThatSentIt() throws Exception {
        // Registers a player activity with a MAIN/LAUNCHER filter so the package manager can
        // resolve a launch intent for its package; without the filter there is no activity to
        // start.
        ActivityInfo player = new ActivityInfo();
        player.packageName = "com.example.player";
        player.name = "com.example.player.Main";
        shadowOf(app.getPackageManager()).addOrUpdateActivity(player);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(
                new ComponentName(player.packageName, player.name), launcher);

        // The track broadcast names the package that sent it. The track row and the open button
        // each start that package's launcher activity, and each start is read in turn.
        send(app.getPackageName() + "net.fenvaro.eq.receive.action.child", new Intent()
                .putExtra("currentPackageName", player.packageName).putExtra("name", "Song").putExtra("artist", "Band"));
        assertEquals("Song", activity.binding.songText.getText().toString());

        activity.findViewById(R.id.trackLayout).performClick();
        assertEquals(player.packageName, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        activity.findViewById(R.id.tv_open).performClick();
        assertEquals(player.packageName, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void tenBandsFromTheDrawerReachTheSlidersAndTheEngine() throws Exception {
        // The drawer's ten-band button rebuilds the page with ten sliders. Slider 8 is moved as a
        // drag would, and its level 6 arrives as gain 6 on pre-EQ band 8 of channel 0 of the
        // engine's DynamicsProcessing.
        activity.fragment.binding.changedTenBtn.performClick();
        settle();
        EqualizerFragment page = activity.getPagerAdapter().getEqualizerFragment();
        assertEquals(10, page.getSeekBars().length);
        EqualizerSeekBar bar = page.getSeekBars()[8];
        bar.userDriven = true;
        bar.valueChanged = true;
        bar.value2 = 6;
        bar.draw(new Canvas(Bitmap.createBitmap(64, 300, Bitmap.Config.ARGB_8888)));
        settle();
        assertEquals(6f, service.eqAudioEffect.dynamicsProcessing.getPreEqBandByChannelIndex(0, 8).getGain(), 0f);
    }

    @Test
    public void permissionsBannerAsksForTheMicrophoneAndARefusedNotificationLeadsToItsScreen() throws Exception {
        // The banner is visible while the microphone permission is missing; clicking it and
        // confirming the dialog requests RECORD_AUDIO.
        View banner = activity.findViewById(R.id.cl_permission_root);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granting and then delivering a result of 0, PERMISSION_GRANTED, hides the banner with
        // INVISIBLE rather than GONE.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        activity.onRequestPermissionsResult(request, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{0});
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // With notifications disabled, a denied (-1) POST_NOTIFICATIONS result for request code 99
        // opens the notification permission screen; clearing the started list first makes that
        // screen the next started activity.
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        shadowOf(app).clearNextStartedActivities();
        activity.onRequestPermissionsResult(99, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{-1});
        assertEquals(NotificationPermissionDialogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationStepsReachThePagesAndBackClosesTheDrawerBeforeTheScreen() throws Exception {
        // The bass-left action carries 300 on the arc's 0–1000 scale, and the label shows it as
        // 30%.
        send(AppConfig.buildActionName(app.getPackageName(), ".main_notify_bb_left"), new Intent().putExtra("bundle_bass_boost", 300));
        BassFragment bass = activity.getPagerAdapter().getBassFragment();
        assertEquals(300, bass.binding.bassArc.getProgress());
        assertEquals("30%", bass.binding.bassValue.getText().toString());

        // The drawer opens without animation, then back closes it. Thirty 16 ms steps of looper
        // time with a frame drawn after each let the closing animation finish before isDrawerOpen
        // is read. This back press must not finish the activity.
        activity.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(frame);
        }
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START));
        assertFalse(activity.isFinishing());
        // The exit broadcast is what finishes the screen.
        send(AppConfig.buildActionName(app.getPackageName(), ".exit_action"), new Intent());
        assertTrue(activity.isFinishing());
    }
}
