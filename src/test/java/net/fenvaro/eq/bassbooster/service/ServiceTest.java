/*
 * Drives EQService1 directly under Robolectric through broadcasts, start commands and binds. It
 * checks the service's effect engine, its notification views and the widgets placed on a simulated
 * home screen. WidgetHost makes an update addressed to a provider reach each of that provider's
 * placed widgets, so home.getViewFor shows what the service last drew. tap() follows a widget
 * view's pending intent to the service intent it starts and hands it to onStartCommand. The static
 * preset store and setting are reset before each test, and settle() after each step lets the
 * service's posted work finish.
 */
package net.fenvaro.eq.bassbooster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import music.bassbooster.equalizer.pay.R;

import net.fenvaro.eq.bassbooster.widget.SwitchWidget;
import net.fenvaro.eq.bassbooster.widget.VolumeWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConfig;
import unnamed.AudioEffectManager;
import unnamed.EqPresetStore;
import unnamed.EqSettings;
import unnamed.EqualizerStub;
import unnamed.WidgetViewsFactory;

/** EQService1 as the system, its notification, its widgets and other apps drive it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceTest.WidgetHost.class)
public class ServiceTest {
    /** The home screen: a redraw of a provider reaches each of its placed widgets, as on a device. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * Updating by provider is turned into an update of every widget id placed for it, so views
         * created with createWidget are redrawn when the service updates by component.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's widget manager, used to place widgets and read back their current views.
     */
    private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void resetStatics() {
        EqPresetStore.presets.clear();
        EqPresetStore.selected = 0;
        EqSettings.setting.value = false;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * No binder is registered here; the service is reached through broadcasts and start commands,
     * and the messenger test binds to it directly.
     */
    private EQService1 service() throws InterruptedException {
        EQService1 service = Robolectric.buildService(EQService1.class).create().get();
        settle();
        return service;
    }

    private void send(String action, Intent intent) throws InterruptedException {
        app.sendBroadcast(intent.setAction(action).setPackage(app.getPackageName()));
        settle();
    }

    private String action(String suffix) {
        return AppConfig.buildActionName(app.getPackageName(), suffix);
    }

    /** A tap on a widget's view: its PendingIntent starts the service, which gets the command. */
    private void tap(EQService1 service, View view) throws InterruptedException {
        // performClick returns true only when a click listener ran; here that is the remote view's
        // pending intent, which must have started the service. The command is then delivered with
        // flags 0 and start id 1.
        assertTrue(view.performClick());
        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        service.onStartCommand(command, 0, 1);
        settle();
    }

    /**
     * Icons are compared by the drawable resource each image view was created from.
     */
    private static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Applies the small notification layout to real views so its icons can be read in the same way
     * as a widget's.
     */
    private View notification(EQService1 service) {
        return service.getSmallRemoteViews().apply(app, null);
    }

    @Test
    public void masterSwitchFromWidgetAndNotificationRedrawsBothAndTheForeground() throws Exception {
        // The widget is placed before the service is created, so the redraw the service makes
        // while starting already reaches it.
        int widget = home.createWidget(SwitchWidget.class, R.layout.widget_switch);
        EQService1 service = service();
        assertEquals(EqPresetStore.current.switchOn, image(home.getViewFor(widget), R.id.switch_btn));

        // Tapping the switch turns the whole effect off, redraws the widget and the notification
        // with off icons, and leaves the foreground state. The notification's switch action then
        // reverses all three.
        tap(service, home.getViewFor(widget).findViewById(R.id.switch_btn));
        assertFalse(service.eqAudioEffect.eqEnabled);
        assertEquals(EqPresetStore.current.switchOff, image(home.getViewFor(widget), R.id.switch_btn));
        assertEquals(EqPresetStore.current.eqOffIcon, image(notification(service), R.id.img_smallNotification_eqSwitch));
        assertTrue(shadowOf(service).isForegroundStopped());

        send(AppConfig.get(app).getNotifyEqSwitchAction(), new Intent());
        assertTrue(service.eqAudioEffect.eqEnabled);
        assertEquals(EqPresetStore.current.switchOn, image(home.getViewFor(widget), R.id.switch_btn));
        assertEquals(EqPresetStore.current.eqOnIcon, image(notification(service), R.id.img_smallNotification_eqSwitch));
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void notificationButtonsStepThePresetAndTheStrengths() throws Exception {
        EQService1 service = service();
        AudioEffectManager engine = service.eqAudioEffect;
        int last = EqPresetStore.presets.size() - 1;

        // Left from preset 0 wraps to the last index and applies its bands; right from the last
        // wraps back to 0.
        send(action(".notify_eq_left"), new Intent());
        assertEquals("before the first preset is the last", last, EqPresetStore.selected);
        assertEquals(EqPresetStore.presets.get(last).bands[0], engine.bandLevels[0]);
        assertTrue(text(service.getBigRemoteViews().apply(app, null), R.id.tv_bigNotification_eqTitle)
                .contains(EqPresetStore.presets.get(last).name));
        send(action(".notify_eq_right"), new Intent());
        assertEquals("after the last is the first", 0, EqPresetStore.selected);

        // Bass right adds 100, capped at 1000: 500 becomes 600, 1000 stays 1000, and the effect's
        // rounded strength matches the engine's value.
        int bass = engine.bassStrength;
        send(action(".notify_bb_right"), new Intent());
        assertEquals(Math.min(bass + 100, 1000), engine.bassStrength);
        assertEquals(engine.bassStrength, engine.bassBoost.getRoundedStrength());
        // Eleven left presses must end at 0 and never go below it.
        for (int i = 0; i < 11; i++) send(action(".notify_vi_left"), new Intent());
        assertEquals("the step stops at 0", 0, engine.virtualizerStrength);
    }

    @Test
    public void presetPickedInTheWidgetIsTheServicesPresetAndItsRowIsMarked() throws Exception {
        EQService1 service = service();
        // The widget's pick action carries the row in "pos". The service selects preset 4, applies
        // its bands and names it in the big notification.
        service.onStartCommand(new Intent(service, EQService1.class)
                .setAction("music.bassbooster.equalizer.paywidget_pick_preset_action").putExtra("pos", 4), 0, 1);
        settle();
        assertEquals(4, EqPresetStore.selected);
        assertEquals(EqPresetStore.presets.get(4).bands[1], service.eqAudioEffect.bandLevels[1]);
        assertTrue(text(service.getBigRemoteViews().apply(app, null), R.id.tv_bigNotification_eqTitle)
                .contains(EqPresetStore.presets.get(4).name));

        // The list widget's factory comes from UpdateService; after onDataSetChanged the selected
        // row's title uses the current accent color and row 3's does not.
        WidgetViewsFactory rows = (WidgetViewsFactory) Robolectric.buildService(UpdateService.class).create().get().onGetViewFactory(new Intent());
        rows.onDataSetChanged();
        int marked = app.getColor(EqPresetStore.current.accentColor);
        assertEquals(marked, ((TextView) rows.getViewAt(4).apply(app, null).findViewById(R.id.tv_title)).getCurrentTextColor());
        assertNotSame(marked, ((TextView) rows.getViewAt(3).apply(app, null).findViewById(R.id.tv_title)).getCurrentTextColor());
    }

    @Test
    public void volumeWidgetLevelsAndVolumeOrHeadsetChangesReachTheReadout() throws Exception {
        int widget = home.createWidget(VolumeWidget.class, R.layout.widget_volume);
        EQService1 service = service();
        AudioManager audio = app.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Before any tap, the volume widget's second level label reads 60%.
        assertEquals("60%", text(home.getViewFor(widget), R.id.tv_volume_02));

        // Tapping level 02 sets the stream to round(max * 0.6), for example 9 when the maximum is
        // 15. The readout then shows 60 and the button gets the selected background.
        tap(service, home.getViewFor(widget).findViewById(R.id.img_volume_bg_02));
        assertEquals(Math.round(max * 0.6f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("60", text(home.getViewFor(widget), R.id.tv_current));
        assertEquals(EqPresetStore.current.volumeSelectedBg, image(home.getViewFor(widget), R.id.img_volume_bg_02));

        // Runs 600 ms of delayed main-looper work before the volume is changed from outside the
        // widget.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // A volume change for stream type 3, STREAM_MUSIC, redraws the readout with integer math:
        // max / 5 * 100 / max, or 3 * 100 / 15 = 20 for a maximum of 15. The service also
        // broadcasts the raw level as volume_current_value.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 5, 0);
        send("android.media.VOLUME_CHANGED_ACTION", new Intent().putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 3));
        assertEquals(String.valueOf(max / 5 * 100 / max), text(home.getViewFor(widget), R.id.tv_current));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(max / 5, sent.get(sent.size() - 1).getIntExtra("volume_current_value", -1));

        // Unplugging a headset (state 0) makes the service read the volume again, now 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        send("android.intent.action.HEADSET_PLUG", new Intent().putExtra("state", 0));
        assertEquals("0", text(home.getViewFor(widget), R.id.tv_current));
    }

    @Test
    public void tenBandsAndBackKeepEveryEffectAndBandsReachThem() throws Exception {
        EQService1 service = service();
        AudioEffectManager engine = service.eqAudioEffect;
        // Switching to ten bands and back keeps bass boost and virtualizer in both layouts. With
        // ten bands a gain of 7 becomes a pre-EQ gain of 7; with five bands a gain of 5 becomes an
        // Equalizer band level of 500, which that API reads as millibels.
        send(action(".settings_changed_ten"), new Intent().putExtra("bundle_is_changed_ten_band", true));
        assertEquals(10, engine.bandLevels.length);
        assertNotNull(engine.bassBoost);
        assertNotNull(engine.virtualizer);
        // Runs setBandGain off the main thread and waits for it to finish before reading the gain.
        onEngineThread(() -> engine.setBandGain(8, 7));
        assertEquals(7f, engine.dynamicsProcessing.getPreEqBandByChannelIndex(0, 8).getGain(), 0f);

        send(action(".settings_changed_ten"), new Intent().putExtra("bundle_is_changed_ten_band", false));
        assertEquals(5, engine.bandLevels.length);
        assertNotNull(engine.bassBoost);
        assertNotNull(engine.virtualizer);
        onEngineThread(() -> engine.setBandGain(1, 5));
        assertEquals(500, engine.equalizer.getBandLevel((short) 1));
    }

    /**
     * join blocks until the work ends, and everything the thread wrote is visible to the caller
     * once join returns.
     */
    private static void onEngineThread(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    @Test
    public void aSlavePlayerGetsTheMessengerAndTheSwitchesGoToIt() throws Exception {
        EQService1 service = service();
        // A bind from an unrecognized package returns the EqualizerStub binder; the player package
        // gets a binder that a Messenger can wrap.
        assertTrue(service.onBind(new Intent().setPackage("com.example.other")) instanceof EqualizerStub);
        Messenger toService = new Messenger(service.onBind(new Intent().setPackage("kx.music.equalizer.player")));

        List<Message> received = new ArrayList<>();
        // Replies arrive on the main looper; Message.obtain(m) copies each one, because the
        // handled message is recycled after the callback.
        Messenger player = new Messenger(new Handler(Looper.getMainLooper(), m -> received.add(Message.obtain(m))));
        Message hello = Message.obtain();
        hello.replyTo = player;
        Bundle data = new Bundle();
        // The first message carries the player's package and its replyTo messenger, so the service
        // can send to it.
        data.putString("package", "kx.music.equalizer.player");
        hello.setData(data);
        toService.send(hello);
        settle();

        // With the player registered, the first switch press still turns the effect off in the
        // service. The second reaches the player as what 100 and arg1 1, and the service itself
        // stays off.
        send(AppConfig.get(app).getNotifyEqSwitchAction(), new Intent());
        assertFalse(service.eqAudioEffect.eqEnabled);
        send(AppConfig.get(app).getNotifyEqSwitchAction(), new Intent());
        assertEquals(100, received.get(0).what);
        assertEquals(1, received.get(0).arg1);
        assertFalse("the player turns it on, not the service", service.eqAudioEffect.eqEnabled);
    }
}
