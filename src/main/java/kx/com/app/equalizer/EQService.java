/*
 * A started and bound Android service owns the app's audio effect engine and exposes its controls.
 * It receives commands from its own ongoing notification, from home-screen widgets and from other
 * parts of the app, then applies each change to the engine. After every change it refreshes the
 * widgets and rebuilds the foreground notification. Clients that bind get a stub holding a weak
 * reference to the service, and the stub forwards reads and writes to the engine through the
 * service's methods. The enabled flag, the current preset name and the shared handler tie these
 * paths together, and onCreate must build the engine before any receiver or stub call can reach
 * it.
 */
package kx.com.app.equalizer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import kx.com.app.equalizer.widgets.EQAppWidgetProvider;
import kx.com.app.equalizer.widgets.EqSwitchAppWidgetProvider;
import kx.com.app.equalizer.widgets.EqSwitchAppWidgetProvider2;
import kx.com.app.equalizer.widgets.VisualizerAppWidgetProvider;

import music.bassbooster.equalizer.pay.R;

import unnamed.PresetStore;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import unnamed.Preset;
import unnamed.ServiceCompat;
import unnamed.EqEngine;
import unnamed.EffectController;
import unnamed.ReceiverRegistry;
import unnamed.EqBands;
import unnamed.BroadcastActions;
import unnamed.EventHelper;
import unnamed.ServiceHub;
import unnamed.ReverbHelper;

/**
 * The service keeps its own copy of the enabled state in eqEnabled, refreshed from the engine
 * after every toggle, so the notification, the widgets and the stub all read one value. Effect
 * levels use a 0 to 1000 scale, and the notification shows them divided by 10 as percentages.
 */
public class EQService extends Service
        implements View.OnClickListener, View.OnTouchListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    // the first eq_switch after the service starts always turns the effect on
    public static boolean firstSwitch = true;
    /**
     * Filled in onCreate from the music stream's maximum volume.
     */
    public static int maxVolume;
    /**
     * Upper bound of the bass scale, the same 1000 that the notification's bass-up button clamps
     * to.
     */
    public static int maxBassLevel = 1000;
    public static int maxVirtualLevel = 1000;
    public AudioManager audioManager;
    public boolean eqEnabled;
    public SharedPreferences preferences;
    public Vibrator vibrator;
    public NotificationCompat.Builder notificationBuilder;
    public ReceiverRegistry receiverRegistry;
    public EqEngine eqEngine;
    public EffectController effectController;
    public boolean notificationEnabled;
    /**
     * An empty name makes showNotification look the name up from the stored presets. Once it is
     * set, the name is kept until a preset step or the stub replaces it.
     */
    public String presetName = "";
    /**
     * Created once per service, so every bind returns the same stub.
     */
    public final IBinder binder = new ServiceStub(this);
    /**
     * The four widget providers are shared singletons, and the service passes itself in whenever
     * it asks them to redraw.
     */
    public EQAppWidgetProvider eqWidgetProvider = EQAppWidgetProvider.getInstance();
    public EqSwitchAppWidgetProvider eqSwitchWidgetProvider = EqSwitchAppWidgetProvider.getInstance();
    public EqSwitchAppWidgetProvider2 eqSwitchWidgetProvider2 = EqSwitchAppWidgetProvider2.getInstance();
    public VisualizerAppWidgetProvider visualizerWidgetProvider = VisualizerAppWidgetProvider.getInstance();
    /**
     * Overwritten from the "enable_vibration" preference in onCreate and again whenever that
     * preference changes.
     */
    public boolean vibrationEnabled = true;
    public Handler handler = new Handler();
    /**
     * Drives the animated widgets: each run redraws the visualizer and equalizer widgets once, and
     * it schedules itself again only while the effect is on and music is playing.
     */
    public Runnable widgetUpdater = new Runnable() {
        @Override
        public void run() {
            // keep refreshing while the effect is on and music is playing
            if (eqEnabled) {
                if (effectController != null) {
                    if (effectController.isPlaying()) {
                        // Rescheduled before the redraw, about every 88 ms, so the widgets keep
                        // animating. Once playback stops or the effect is turned off, the next run
                        // redraws one final time and the chain ends.
                        handler.postDelayed(this, 88L);
                    }
                }
            }
            // This redraw runs even when nothing is rescheduled, so a single post still brings the
            // widgets up to date.
            visualizerWidgetProvider.updateWidgets(EQService.this);
            eqWidgetProvider.updateWidgets(EQService.this);
        }
    };

    /**
     * A single receiver handles every action registered in onCreate. Widget refresh requests carry
     * a "command" extra and are checked first; the rest are dispatched on the intent action, and
     * each handled case returns.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Widget providers send the IDs of the widgets to redraw in "appWidgetIds", and that
            // array is passed straight to the matching provider.
            String command = intent.getStringExtra("command");
            if ("EQappwidgetupdate".equals(command)) {
                eqWidgetProvider.buildUpdate(EQService.this,
                        intent.getIntArrayExtra("appWidgetIds"));
                return;
            } else if ("EqSwitchappwidgetupdate".equals(command)) {
                eqSwitchWidgetProvider.buildUpdate(EQService.this,
                        intent.getIntArrayExtra("appWidgetIds"));
                return;
            } else if ("EqSwitchappwidgetupdate2".equals(command)) {
                eqSwitchWidgetProvider2.buildUpdate(EQService.this,
                        intent.getIntArrayExtra("appWidgetIds"));
                return;
            } else if ("visualizerappwidgetupdate".equals(command)) {
                visualizerWidgetProvider.buildUpdate(EQService.this,
                        intent.getIntArrayExtra("appWidgetIds"));
                return;
            } else if ("music.bassbooster.equalizer.pay.eq_switch"
                    .equals(intent.getAction())) {
                // Follows the same toggle rule as onStartCommand: the first switch after startup
                // forces the effect on, and later switches invert eqEnabled.
                if (firstSwitch) {
                    setEqualizerEnabled(true);
                    firstSwitch = false;
                    return;
                }
                if (eqEnabled) {
                    setEqualizerEnabled(false);
                    return;
                }
                setEqualizerEnabled(true);
                return;
            }
            // A change in playback state restarts the widget animation loop, which keeps running
            // only while music is playing.
            if (BroadcastActions.Companion.getMusicStateAction(getApplication()).equals(intent.getAction())) {
                handler.post(widgetUpdater);
                return;
            }
            // Stops the engine and the whole service after broadcasting the exit action, so the
            // app's other components can react before the service goes away.
            if ("fenvaro.equalizer.service.stop".equals(intent.getAction())) {
                getApplicationContext()
                        .sendBroadcast(new Intent("music.bassbooster.equalizer.pay.exit"));
                eqEngine.stop();
                stopSelf();
                return;
            }
            // Turns the effect off without touching firstSwitch and performs the same refreshes as
            // setEqualizerEnabled(false). The difference is that it reports onEffectClosed instead
            // of onEffectSwitched to the hub.
            if ("com.kuxun.equalizer.or.musicplayer.close.eq.service".equals(intent.getAction())) {
                eqEngine.setEnabled(false);
                eqEnabled = eqEngine.isEnabled();
                EQService.this.eqWidgetProvider.updateWidgets(EQService.this);
                EQService.this.eqSwitchWidgetProvider.updateWidgets(EQService.this);
                EQService.this.eqSwitchWidgetProvider2.updateWidgets(EQService.this);
                showNotification();
                EQService.this.sendBroadcast(new Intent("music.bassbooster.equalizer.pay.updateui"));
                if (vibrationEnabled) {
                    vibrator.vibrate(new long[]{0, 30L}, -1);
                }
                handler.post(widgetUpdater);
                ServiceHub.Holder.getInstance().onEffectClosed(EQService.this, false);
                return;
            }
            List<Preset> presets;
            int position;
            int level;
            if ("notify_eq_left1".equals(intent.getAction())) {
                if (eqEnabled) {
                    // Which activity's preset list to step through depends on the
                    // "full_screen_model" preference. A null static list means that activity has
                    // not loaded its presets, so they are read fresh from the store.
                    if (preferences.getBoolean("full_screen_model", false)) {
                        presets = EqualizerActivity.presets;
                    } else {
                        presets = EQActivity.presetEqualizers;
                    }
                    if (presets == null) {
                        presets = new PresetStore(EQService.this).getPresets();
                    }
                    // Steps back one preset and wraps to the end. With 10 presets, position 0
                    // becomes -1 and wraps to 9. When the current levels match no preset,
                    // findPresetIndex returns -1, which gives -2 and also lands on the last
                    // preset.
                    position = findPresetIndex(presets) - 1;
                    if (position < 0) {
                        position = presets.size() - 1;
                    }
                    Intent positionIntent = new Intent("main_notify_eq_left1");
                    positionIntent.putExtra("eq_position", position);
                    sendBroadcast(positionIntent);
                    // Each band value is written into the engine's level array first and then
                    // applied, which keeps the array that findPresetIndex compares against in step
                    // with what is playing.
                    for (int band = 0; band < EqBands.getBandCount(); band++) {
                        eqEngine.getBandLevels()[band] = presets.get(position).getBandLevel(band);
                        setBandLevel(band, eqEngine.getBandLevels()[band]);
                    }
                    EQService.this.presetName = presets.get(position).getName();
                    showNotification();
                    EQService.this.eqWidgetProvider.updateWidgets(EQService.this);
                    EQService.this.eqSwitchWidgetProvider.updateWidgets(EQService.this);
                    EQService.this.eqSwitchWidgetProvider2.updateWidgets(EQService.this);
                    return;
                }
            } else if ("notify_eq_right1".equals(intent.getAction())) {
                if (eqEnabled) {
                    if (preferences.getBoolean("full_screen_model", false)) {
                        presets = EqualizerActivity.presets;
                    } else {
                        presets = EQActivity.presetEqualizers;
                    }
                    if (presets == null) {
                        presets = new PresetStore(EQService.this).getPresets();
                    }
                    // Steps forward one preset and wraps to 0. A current sound that matches no
                    // preset gives -1 + 1 = 0, so stepping starts from the first preset.
                    position = findPresetIndex(presets) + 1;
                    if (position >= presets.size()) {
                        position = 0;
                    }
                    // The forward step also broadcasts "main_notify_eq_left1", so listeners get
                    // the new position through the same action in both directions.
                    Intent positionIntent = new Intent("main_notify_eq_left1");
                    positionIntent.putExtra("eq_position", position);
                    sendBroadcast(positionIntent);
                    for (int band = 0; band < EqBands.getBandCount(); band++) {
                        // An empty band-level array ends the handler before any preset is applied,
                        // leaving the name, the notification and the widgets untouched.
                        if (eqEngine.getBandLevels().length <= 0) {
                            return;
                        }
                        eqEngine.getBandLevels()[band] = presets.get(position).getBandLevel(band);
                        setBandLevel(band, eqEngine.getBandLevels()[band]);
                    }
                    EQService.this.presetName = presets.get(position).getName();
                    showNotification();
                    EQService.this.eqWidgetProvider.updateWidgets(EQService.this);
                    EQService.this.eqSwitchWidgetProvider.updateWidgets(EQService.this);
                    EQService.this.eqSwitchWidgetProvider2.updateWidgets(EQService.this);
                    return;
                }
            } else if ("notify_bb_left1".equals(intent.getAction())) {
                if (eqEnabled) {
                    // Bass moves in steps of 10 on the 0 to 1000 scale, which is 1% in the
                    // notification. At 5 a step down gives -5, clamped to 0.
                    level = eqEngine.getBassStrength() - 10;
                    if (level < 0) {
                        level = 0;
                    }
                    setBassLevelAndUpdate(level, true);
                    sendBroadcast(new Intent("main_notify_bb_left1"));
                    showNotification();
                    return;
                }
            } else if ("notify_bb_right1".equals(intent.getAction())) {
                if (eqEnabled) {
                    level = eqEngine.getBassStrength() + 10;
                    // At 995 a step up gives 1005, which is clamped to maxBassLevel's value of
                    // 1000.
                    if (level > 1000) {
                        level = 1000;
                    }
                    setBassLevelAndUpdate(level, true);
                    sendBroadcast(new Intent("main_notify_bb_left1"));
                    showNotification();
                    return;
                }
            } else if ("notify_vi_left1".equals(intent.getAction())) {
                if (eqEnabled) {
                    // The virtualizer uses the same 10-unit steps and the same 0 to 1000 clamp as
                    // bass, but it goes through setVirtualLevelAndUpdate, which does not redraw
                    // the equalizer widget.
                    level = eqEngine.getVirtualizerStrength() - 10;
                    if (level < 0) {
                        level = 0;
                    }
                    setVirtualLevelAndUpdate(level, true);
                    sendBroadcast(new Intent("main_notify_vi_left1"));
                    showNotification();
                    return;
                }
            } else if ("notify_vi_right1".equals(intent.getAction())) {
                if (eqEnabled) {
                    level = eqEngine.getVirtualizerStrength() + 10;
                    if (level > 1000) {
                        level = 1000;
                    }
                    setVirtualLevelAndUpdate(level, true);
                    sendBroadcast(new Intent("main_notify_vi_left1"));
                    showNotification();
                    return;
                }
            } else {
                // Tapping the notification body opens the equalizer screen as a new task, tells
                // listeners the screen was opened, and collapses the status bar so the screen is
                // visible.
                if ("music.bassbooster.equalizer.pay.EQActivity.pre".equals(intent.getAction())) {
                    EQService.this.startActivity(new Intent(EQService.this, EQActivity.class)
                            .setAction("music.bassbooster.equalizer.pay.EQActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    sendBroadcast(new Intent("music.bassbooster.equalizer.pay.EQActivity"));
                    EventHelper.Companion.collapseStatusBar(EQService.this.getApplicationContext());
                }
                // Any other action, including a registered one with no branch, is ignored here.
                // The code after this if/else chain therefore runs only for a notify_* control
                // used while the effect is off.
                return;
            }
            // a notification control was used while the equalizer is off
            EventHelper.Companion.collapseStatusBar(EQService.this.getApplicationContext());
            // The 0 passed as duration is the value of Toast.LENGTH_SHORT.
            Toast.makeText(EQService.this.getApplicationContext(),
                    EQService.this.getResources().getString(R.string.tip_noti_eq_close),
                    0).show();
        }
    };

    /**
     * Linear search for the first preset whose levels equal the engine's current band levels.
     * Returns -1 when none matches, which both preset-step handlers and showNotification rely on.
     */
    public final int findPresetIndex(List<Preset> presets) {
        int index = 0;
        while (index < presets.size()) {
            if (isPresetMatch(presets, index)) {
                return index;
            }
            index += 1;
        }
        return -1;
    }

    /**
     * A SecurityException from the volume change is printed and swallowed, and the equalizer
     * widget is still redrawn afterwards.
     */
    public final void applyStreamVolume(int volume) {
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 8);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        eqWidgetProvider.updateWidgets(this);
    }

    public void setBandLevel(int band, int level) {
        eqEngine.setBandLevel(band, level);
    }

    /**
     * Bass changes redraw the equalizer widget every time, while the notification is rebuilt only
     * on request. This lets a client moving a slider skip the rebuild on each step.
     */
    public void setBassLevelAndUpdate(int level, boolean updateNotification) {
        eqEngine.setBassStrength(level);
        eqWidgetProvider.updateWidgets(this);
        if (updateNotification) {
            showNotification();
        }
    }

    /**
     * Central toggle: it reads the resulting state back from the engine rather than trusting the
     * argument, then updates the three equalizer widgets, the notification, open screens through
     * the update-UI broadcast, and the hub. The order matters because each of these reads
     * eqEnabled.
     */
    public void setEqualizerEnabled(boolean enabled) {
        eqEngine.setEnabled(enabled);
        eqEnabled = eqEngine.isEnabled();
        eqWidgetProvider.updateWidgets(this);
        eqSwitchWidgetProvider.updateWidgets(this);
        eqSwitchWidgetProvider2.updateWidgets(this);
        showNotification();
        sendBroadcast(new Intent("music.bassbooster.equalizer.pay.updateui"));
        if (vibrationEnabled) {
            vibrator.vibrate(new long[]{0, 30L}, -1);
        }
        // Restarts the animation loop, which keeps going only if the effect ended up on and music
        // is playing.
        handler.post(widgetUpdater);
        ServiceHub.Holder.getInstance().onEffectSwitched(EQService.this, eqEnabled);
    }

    /**
     * True only when every band matches exactly. The first differing band returns false at once,
     * and with zero bands any preset counts as a match.
     */
    public final boolean isPresetMatch(List<Preset> presets, int position) {
        int band = 0;
        while (band < EqBands.getBandCount()) {
            int matches = 0;
            if (eqEngine.getBandLevels()[band] == presets.get(position).getBandLevel(band)) {
                matches = 1;
            }
            if (matches == 0) {
                return false;
            }
            band += 1;
        }
        return true;
    }

    /**
     * Unlike setBassLevelAndUpdate, this method never redraws a widget, so only the notification
     * reflects the new virtualizer level.
     */
    public void setVirtualLevelAndUpdate(int level, boolean updateNotification) {
        eqEngine.setVirtualizerStrength(level);
        if (updateNotification) {
            showNotification();
        }
    }

    /**
     * Rebuilds the whole notification from current state on every call and posts it with
     * startForeground under ID 3. When notifications are disabled in settings, it removes the
     * notification and leaves the foreground state instead.
     */
    public final void showNotification() {
        if (!notificationEnabled) {
            hideNotification();
            return;
        }
        // A first call with no name set finds a matching stored preset, or falls back to the
        // "user" label when the levels match none of them.
        if (this.presetName.equals("")) {
            List<Preset> presets = new PresetStore(this).getPresets();
            int index = findPresetIndex(presets);
            if (index == -1) {
                presetName = getString(R.string.user);
            } else {
                presetName = presets.get(index).getName();
            }
        }
        // Two layouts are built, a compact one and an expanded one. Both get the switch icon and
        // the close and switch buttons, but only the expanded one carries the six step controls
        // and their values.
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification);
        views.setImageViewResource(com.fenvaro.visualizerlib.R.id.icon, R.mipmap.icon);
        int switchIcon;
        if (eqEnabled) {
            switchIcon = R.drawable.desktop_1and1_button02_on;
        } else {
            switchIcon = R.drawable.desktop_1and1_button02_off;
        }
        views.setImageViewResource(R.id.eq_switch, switchIcon);
        views.setTextViewText(R.id.notification_title, "EQ:" + presetName);
        // Integer division turns the 0 to 1000 levels into percentages. For example, a bass
        // strength of 355 shows as "Bass:35%".
        views.setTextViewText(R.id.notification_context, "Bass:" + eqEngine.getBassStrength() / 10 + "% - Virtual:" + eqEngine.getVirtualizerStrength() / 10 + "%");
        Intent closeIntent = new Intent(getApplicationContext(), EQService.class);
        Intent switchIntent = new Intent(getApplicationContext(), EQService.class);
        closeIntent.setAction("music.bassbooster.equalizer.pay.colse");
        switchIntent.setAction("music.bassbooster.equalizer.pay.eq_switch");
        try {
            // The close and switch PendingIntents share request code 0, but their actions differ,
            // so the system keeps them as two separate intents. Both are delivered to
            // onStartCommand rather than to the receiver.
            PendingIntent closePendingIntent = PendingIntent.getService(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_IMMUTABLE);
            PendingIntent switchPendingIntent = PendingIntent.getService(getApplicationContext(), 0, switchIntent, PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.close, closePendingIntent);
            views.setOnClickPendingIntent(R.id.eq_switch, switchPendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationBuilder.setContent(views);
        RemoteViews bigViews = new RemoteViews(getPackageName(), R.layout.notify_big_layout);
        bigViews.setImageViewResource(com.fenvaro.visualizerlib.R.id.icon, R.mipmap.icon);
        if (eqEnabled) {
            switchIcon = R.drawable.desktop_1and1_button02_on;
        } else {
            switchIcon = R.drawable.desktop_1and1_button02_off;
        }
        bigViews.setImageViewResource(R.id.eq_switch, switchIcon);
        closeIntent = new Intent(getApplicationContext(), EQService.class);
        switchIntent = new Intent(getApplicationContext(), EQService.class);
        closeIntent.setAction("music.bassbooster.equalizer.pay.colse");
        switchIntent.setAction("music.bassbooster.equalizer.pay.eq_switch");
        try {
            PendingIntent closePendingIntent = PendingIntent.getService(getApplicationContext(), 0, closeIntent, PendingIntent.FLAG_IMMUTABLE);
            PendingIntent switchPendingIntent = PendingIntent.getService(getApplicationContext(), 0, switchIntent, PendingIntent.FLAG_IMMUTABLE);
            bigViews.setOnClickPendingIntent(R.id.close, closePendingIntent);
            bigViews.setOnClickPendingIntent(R.id.eq_switch, switchPendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // One Intent is reused with a different action before each getBroadcast call. The six
            // distinct actions keep the six PendingIntents apart despite the shared request code,
            // and each arrives at the receiver registered in onCreate.
            Intent controlIntent = new Intent();
            controlIntent.setAction("notify_eq_left1");
            bigViews.setOnClickPendingIntent(R.id.eqLeft, PendingIntent.getBroadcast(getApplicationContext(), 0, controlIntent, PendingIntent.FLAG_IMMUTABLE));
            controlIntent.setAction("notify_eq_right1");
            bigViews.setOnClickPendingIntent(R.id.eqRight, PendingIntent.getBroadcast(getApplicationContext(), 0, controlIntent, PendingIntent.FLAG_IMMUTABLE));
            controlIntent.setAction("notify_bb_left1");
            bigViews.setOnClickPendingIntent(R.id.bbLeft, PendingIntent.getBroadcast(getApplicationContext(), 0, controlIntent, PendingIntent.FLAG_IMMUTABLE));
            controlIntent.setAction("notify_bb_right1");
            bigViews.setOnClickPendingIntent(R.id.bbRight, PendingIntent.getBroadcast(getApplicationContext(), 0, controlIntent, PendingIntent.FLAG_IMMUTABLE));
            controlIntent.setAction("notify_vi_left1");
            bigViews.setOnClickPendingIntent(R.id.viLeft, PendingIntent.getBroadcast(getApplicationContext(), 0, controlIntent, PendingIntent.FLAG_IMMUTABLE));
            controlIntent.setAction("notify_vi_right1");
            bigViews.setOnClickPendingIntent(R.id.viRight, PendingIntent.getBroadcast(getApplicationContext(), 0, controlIntent, PendingIntent.FLAG_IMMUTABLE));
            bigViews.setTextViewText(R.id.eqVal, presetName);
            bigViews.setTextViewText(R.id.bbVal, eqEngine.getBassStrength() / 10 + "%");
            bigViews.setTextViewText(R.id.viVal, eqEngine.getVirtualizerStrength() / 10 + "%");
            notificationBuilder.setCustomBigContentView(bigViews);
            // Both layouts route a tap on the body to the broadcast that the receiver turns into
            // opening the equalizer screen.
            views.setOnClickPendingIntent(R.id.notifyLayout,
                    PendingIntent.getBroadcast(this, 0,
                            new Intent("music.bassbooster.equalizer.pay.EQActivity.pre"), PendingIntent.FLAG_IMMUTABLE));
            bigViews.setOnClickPendingIntent(R.id.notifyLayout,
                    PendingIntent.getBroadcast(this, 0,
                            new Intent("music.bassbooster.equalizer.pay.EQActivity.pre"), PendingIntent.FLAG_IMMUTABLE));
            // The ID must stay 3, because hideNotification cancels that ID. Any failure while
            // building or posting is printed, so the service keeps running without a notification.
            startForeground(3, notificationBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TAGF", "名称：" + presetName);
    }

    /**
     * Cancels notification ID 3 and leaves the foreground state, also removing the notification
     * through stopForeground(true).
     */
    public final void hideNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(3);
        }
        stopForeground(true);
    }

    public boolean isEqOn() {
        return eqEnabled;
    }

    /**
     * Writes the enabled flag, band levels, reverb preset, bass and virtualizer strengths from the
     * engine, the same values onCreate loads back on the next start.
     */
    public final void persistSettings() {
        ReverbHelper.saveEnabled(this, eqEnabled);
        ReverbHelper.saveBandLevels(this, eqEngine.getBandLevels());
        ReverbHelper.saveReverbPreset(this, eqEngine.getReverbPreset());
        ReverbHelper.saveBassStrength(this, eqEngine.getBassStrength());
        ReverbHelper.saveVirtualizerStrength(this, eqEngine.getVirtualizerStrength());
    }

    /**
     * Stops the engine before stopping the service. onDestroy then runs its own cleanup, which
     * stops the engine a second time before releasing it.
     */
    public void shutdown() {
        eqEngine.stop();
        stopSelf();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate() {
        // The channel ID given to the builder must match the channel created below for API 26 and
        // later. The notification is ongoing and not auto-cancelled, so swiping it away does not
        // dismiss it.
        notificationBuilder = new NotificationCompat.Builder(getApplication(), "channel_1");
        notificationBuilder.setGroup("group");
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setSmallIcon(R.drawable.state_notify);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_1", "music player",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // This stop broadcast goes out before this instance registers its own receiver, so the
        // service does not handle it and stop itself.
        sendBroadcast(new Intent("fenvaro.equalizer.service.stop"));
        vibrator = ((Vibrator) getSystemService(VIBRATOR_SERVICE));
        audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
        notificationEnabled = preferences.getBoolean("enable_notification", true);
        vibrationEnabled = preferences.getBoolean("enable_vibration", true);
        // If creating or loading the effects throws, a toast reports that the effect is occupied
        // and startup continues. In that case eqEnabled keeps whatever value it had, false by
        // default, if the failure came before the saved state was loaded.
        try {
            eqEngine = new EqEngine(this);
            eqEngine.createEffects();
            eqEngine.loadBandLevels();
            eqEngine.loadBassStrength();
            eqEngine.loadVirtualizerStrength();
            eqEngine.loadReverbPreset();
            eqEnabled = ReverbHelper.loadEnabled(EQService.this);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_eq_occupied), Toast.LENGTH_SHORT).show();
        }
        // The controller is built on the engine created above and is what the widget loop asks for
        // playing state. Its own receiver is registered separately through the registry.
        effectController = new EffectController(this, eqEngine);
        effectController.init();
        receiverRegistry = new ReceiverRegistry();
        receiverRegistry.register(EQService.this,
                effectController.getReceiver());
        // Every action the receiver branches on is registered here, and the filter is exported so
        // broadcasts sent without a target package can reach it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("music.bassbooster.equalizer.pay.musicservice");
        intentFilter.addAction("fenvaro.equalizer.service.stop");
        intentFilter.addAction("music.bassbooster.equalizer.pay.eq_switch");
        intentFilter.addAction(BroadcastActions.Companion.getMusicStateAction(getApplication()));
        intentFilter.addAction("notify_eq_left1");
        intentFilter.addAction("notify_eq_right1");
        intentFilter.addAction("notify_bb_left1");
        intentFilter.addAction("notify_bb_right1");
        intentFilter.addAction("notify_vi_left1");
        intentFilter.addAction("notify_vi_right1");
        intentFilter.addAction("com.kuxun.equalizer.or.musicplayer.close.eq.service");
        intentFilter.addAction("music.bassbooster.equalizer.pay.EQActivity.pre");
        try {
            ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loaded state is reported to the hub first and then applied through
        // setEqualizerEnabled. That call shows the notification, starts the widget loop and
        // reports a switch to the hub.
        ServiceHub.Holder.getInstance().onServiceStarted(EQService.this, eqEnabled);
        setEqualizerEnabled(eqEnabled);
        ServiceCompat.setRunning(EQService.this, true);
        // Reset after the toggle above, so the first switch from the notification or a widget
        // after each start always turns the effect on.
        firstSwitch = true;
        effectController.syncState();
    }

    /**
     * Unregisters the receiver and redraws every widget, now with the running flag cleared. It
     * then releases the controller and the engine, and persists the settings last.
     */
    @Override
    public void onDestroy() {
        ServiceHub.Holder.getInstance().onServiceStopped(EQService.this);
        unregisterReceiver(receiver);
        eqSwitchWidgetProvider.updateWidgets(this);
        eqSwitchWidgetProvider2.updateWidgets(this);
        eqWidgetProvider.updateWidgets(this);
        visualizerWidgetProvider.updateWidgets(this);
        ServiceCompat.setRunning(EQService.this, false);
        if (effectController != null) {
            effectController.release();
        }
        if (receiverRegistry != null) {
            receiverRegistry.unregister(EQService.this, effectController.getReceiver());
        }
        if (eqEngine != null) {
            eqEngine.stop();
            eqEngine.release();
        }
        persistSettings();
        super.onDestroy();
    }

    /**
     * Reads the new values through the preferences field, which is the same default preferences
     * object this listener was registered on.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("enable_vibration".equals(key)) {
            vibrationEnabled = preferences.getBoolean("enable_vibration", true);
            return;
        }
        if ("enable_notification".equals(key)) {
            notificationEnabled = preferences.getBoolean("enable_notification", true);
            // showNotification either rebuilds the notification or removes it, depending on the
            // new flag.
            showNotification();
        }
    }

    /**
     * Every start command first redraws all four widget types, whatever the intent is, and then
     * handles the notification's close and switch actions.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        eqWidgetProvider.updateWidgets(this);
        eqSwitchWidgetProvider.updateWidgets(this);
        eqSwitchWidgetProvider2.updateWidgets(this);
        visualizerWidgetProvider.updateWidgets(this);
        // A null intent is possible because START_STICKY lets the system restart the service
        // without redelivering one.
        if (intent != null) {
            String action = intent.getAction();
            if ("music.bassbooster.equalizer.pay.colse".equals(action)) {
                getApplicationContext().sendBroadcast(new Intent("music.bassbooster.equalizer.pay.exit"));
                eqEngine.stop();
                stopSelf();
            } else if ("music.bassbooster.equalizer.pay.eq_switch".equals(action)) {
                if (firstSwitch) {
                    setEqualizerEnabled(true);
                    firstSwitch = false;
                } else if (eqEnabled) {
                    setEqualizerEnabled(false);
                } else {
                    setEqualizerEnabled(true);
                }
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed, which runs
        // onCreate again and reloads the saved state.
        return Service.START_STICKY;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    /**
     * Binder forwarding each remote call to the service. The weak reference means a bound client
     * does not keep the service object from being collected.
     */
    public static class ServiceStub extends EqualizerService.EqServiceStub {
        public WeakReference<EQService> serviceRef;

        public ServiceStub(EQService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public int getBassStrength() {
            return this.serviceRef.get().eqEngine.getBassStrength();
        }

        @Override
        public int getVirtualizerStrength() {
            return this.serviceRef.get().eqEngine.getVirtualizerStrength();
        }

        @Override
        public int getReverbPreset() {
            return this.serviceRef.get().eqEngine.getReverbPreset();
        }

        @Override
        public String[] getBandLabels() {
            return EqBands.getBandLabels();
        }

        @Override
        public String getBandLevels() {
            // Band levels cross the binder as one string in Arrays.toString format, for example
            // "[300, 0, -200]".
            return Arrays.toString(this.serviceRef.get().eqEngine.getBandLevels());
        }

        @Override
        public boolean isEqualizerEnabled() {
            return this.serviceRef.get().eqEnabled;
        }

        @Override
        public void saveSettings() {
            this.serviceRef.get().persistSettings();
        }

        @Override
        public void shutdown() {
            this.serviceRef.get().shutdown();
        }

        @Override
        public String getArtist() {
            return this.serviceRef.get().effectController.getArtist();
        }

        @Override
        public int getStreamVolume() {
            return this.serviceRef.get().audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public String getTitle() {
            return this.serviceRef.get().effectController.getTitle();
        }

        @Override
        public void setReverbPreset(int preset) {
            // The int is narrowed to a short before the engine gets it, so only values within the
            // short range pass through unchanged.
            this.serviceRef.get().eqEngine.setReverbPreset((short) preset);
        }

        @Override
        public void setBandLevel(int band, int level) {
            if (this.serviceRef != null) {
                this.serviceRef.get().setBandLevel(band, level);
            }
        }

        @Override
        public void setVirtualizerStrength(int level, boolean updateNotification) {
            this.serviceRef.get().setVirtualLevelAndUpdate(level, updateNotification);
        }

        /**
         * Logs the requested and the resulting enabled state around the toggle, because the engine
         * may not end up in the requested state.
         */
        @Override
        public void setEqualizerEnabled(boolean enabled) {
            StringBuilder builder = new StringBuilder();
            builder.append("before setEqualizer：");
            builder.append(enabled);
            Log.e("setBandLevel", builder.toString());
            this.serviceRef.get().setEqualizerEnabled(enabled);
            builder = new StringBuilder();
            builder.append("after setEqualizer：");
            builder.append(this.serviceRef.get().eqEnabled);
            Log.e("setBandLevel", builder.toString());
        }

        @Override
        public void setBassStrength(int level, boolean updateNotification) {
            if (this.serviceRef != null) {
                this.serviceRef.get().setBassLevelAndUpdate(level, updateNotification);
            }
        }

        @Override
        public int getBandLevel(int band) {
            // Reads straight from the engine's array with no bounds check, so the caller must pass
            // a band below EqBands.getBandCount().
            return this.serviceRef.get().eqEngine.getBandLevels()[band];
        }

        /**
         * A null name is ignored. Otherwise the new name replaces the stored one and the
         * notification is rebuilt to show it.
         */
        @Override
        public void setPresetName(String name) {
            if (name != null) {
                this.serviceRef.get().presetName = name;
                this.serviceRef.get().showNotification();
            }
        }

        @Override
        public void setStreamVolume(int volume) {
            // Sets the music stream volume through applyStreamVolume, which also redraws the
            // equalizer widget.
            this.serviceRef.get().applyStreamVolume(volume);
        }
    }
}
