/*
 * A broadcast receiver tied to the equalizer service, with mode choosing one of three handlers.
 * Mode 0 handles notification buttons that close the service, toggle the equalizer, step through
 * presets or nudge bass and virtualizer strength. It also handles widget refresh requests, volume
 * changes and headset plugging, and most of these hand the work to a coroutine on the default
 * dispatcher. Mode 1 handles a ten-band settings change and a request to start in the foreground.
 * Any other mode opens a one-pixel activity when the screen turns off. Preset stepping reads and
 * writes the static EqPresetStore.selected.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.fenvaro.marquee.MarqueeOnePixelActivity;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.widget.PresetsWidget;
import net.fenvaro.eq.bassbooster.widget.SwitchWidget;
import net.fenvaro.eq.bassbooster.widget.VolumeWidget;

public final class EqActionReceiver extends BroadcastReceiver {

    /**
     * Chooses the handler in onReceive: 0, 1, or any other value.
     */
    public final int mode;
    /**
     * Every handler acts on this service rather than on the context passed to onReceive, except
     * where noted.
     */
    public final EQService1 service;

    public EqActionReceiver(EQService1 service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        EQService1 service;
        PresetsWidget presetsWidget;
        int i = this.mode;
        service = this.service;
        switch (i) {
            case 0:
                // These null checks run before the try, so a null context or intent throws out of
                // onReceive instead of reaching the catch below.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                try {
                    String action = intent.getAction();
                    LogUtils.debug("action=" + action);
                    // Notification action names are the app package name joined with a suffix. The
                    // name is rebuilt from AppConfig for each comparison in the chain.
                    String actionName = AppConfig.buildActionName(AppConfig.get(service).packageName, ".notify_close_action");
                    // Close removes dead slaves and cancels the notification before stopSelf ends
                    // the service.
                    if (Intrinsics.areEqual(actionName, action)) {
                        service.removeDeadSlaves();
                        service.cancelNotification();
                        service.stopSelf();
                    } else if (Intrinsics.areEqual(AppConfig.get(service).getNotifyEqSwitchAction(), action)) {
                        AudioEffectManager audioEffectManager = service.eqAudioEffect;
                        if (audioEffectManager != null) {
                            // Toggles by passing the inverse of the current eqEnabled flag, with
                            // id 100.
                            service.setSlaveEnabled(100, !audioEffectManager.eqEnabled);
                        } else {
                            // A null eqAudioEffect means the lateinit property was never set. This
                            // throws UninitializedPropertyAccessException, which is not a
                            // NullPointerException, so the catch below does not stop it. The throw
                            // null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                            throw null;
                        }
                    } else {
                        // Each widget action updates only the widget the service already holds; a
                        // null widget is skipped without error.
                        if ("SwitchWidget".equals(action)) {
                            SwitchWidget switchWidget = service.switchWidget;
                            if (switchWidget != null) {
                                switchWidget.updateWidget(service);
                            }
                        } else {
                            // Read once here and used by both the PresetsWidget branch and the
                            // preset-update branch below.
                            presetsWidget = service.presetsWidget;
                            if ("PresetsWidget".equals(action)) {
                                if (presetsWidget != null) {
                                    presetsWidget.updateWidget(service);
                                }
                            } else {
                                if ("VolumeWidget".equals(action)) {
                                    VolumeWidget volumeWidget = service.volumeWidget;
                                    if (volumeWidget != null) {
                                        volumeWidget.updateWidget(service);
                                    }
                                } else if ("music.bassbooster.equalizer.paynotify_widget_preset_update".equals(action)) {
                                    if (presetsWidget != null) {
                                        presetsWidget.updateWidget(service);
                                    }
                                } else if ("com.kuxun.equalizer.or.musicplayer.close.eq.service".equals(intent.getAction())) {
                                    // Closing through this action runs on a coroutine, unlike the
                                    // notification close above, which stops the service directly.
                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CloseServiceCoroutineKt.closeServiceCoroutine(service, (Continuation) continuation));
                                } else {
                                    String actionName2 = AppConfig.buildActionName(AppConfig.get(service).packageName, ".notify_eq_left");
                                    if (Intrinsics.areEqual(actionName2, action)) {
                                        // Steps back one preset and wraps to the last. With 5
                                        // presets and selected 0, selected becomes -1 and then 4.
                                        // With an empty list it stays -1, and get throws
                                        // IndexOutOfBoundsException, which the catch below does
                                        // not handle.
                                        int previousIndex = EqPresetStore.selected - 1;
                                        EqPresetStore.selected = previousIndex;
                                        if (previousIndex < 0) {
                                            previousIndex = EqPresetStore.presets.size() - 1;
                                        }
                                        EqPresetStore.selected = previousIndex;
                                        // The band levels are read on this thread before launch,
                                        // so the coroutine applies the preset chosen here even if
                                        // selected changes meanwhile.
                                        int[] bands = ((EqPreset) EqPresetStore.presets.get(EqPresetStore.selected)).bands;
                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BandLevelApplierKt.bandLevelApplier(service, bands, (Continuation) continuation));
                                    } else {
                                        String actionName3 = AppConfig.buildActionName(AppConfig.get(service).packageName, ".notify_eq_right");
                                        if (Intrinsics.areEqual(actionName3, action)) {
                                            // Steps forward one preset and wraps to the first.
                                            // With 5 presets and selected 4, selected becomes 5
                                            // and then 0.
                                            int nextIndex = EqPresetStore.selected + 1;
                                            EqPresetStore.selected = nextIndex;
                                            if (nextIndex >= EqPresetStore.presets.size()) {
                                                nextIndex = 0;
                                            }
                                            EqPresetStore.selected = nextIndex;
                                            int[] bands2 = ((EqPreset) EqPresetStore.presets.get(EqPresetStore.selected)).bands;
                                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BandLevelApplierKt.bandLevelApplier(service, bands2, (Continuation) continuation));
                                        } else {
                                            String actionName4 = AppConfig.buildActionName(AppConfig.get(service).packageName, ".notify_bb_left");
                                            if (Intrinsics.areEqual(actionName4, action)) {
                                                Preset preset = new Preset();
                                                AudioEffectManager audioEffectManager2 = service.eqAudioEffect;
                                                if (audioEffectManager2 != null) {
                                                    // Bass down: current bass strength minus 100,
                                                    // floored at 0, so 250 gives 150 and 60 gives 0. The
                                                    // result goes to applyPresetCoroutine2.
                                                    preset.level = Math.max(audioEffectManager2.bassStrength - 100, 0);
                                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyPresetCoroutine2Kt.applyPresetCoroutine2(service, preset, context, (Continuation) continuation));
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                                                    throw null;
                                                }
                                            } else {
                                                String actionName5 = AppConfig.buildActionName(AppConfig.get(service).packageName, ".notify_bb_right");
                                                if (Intrinsics.areEqual(actionName5, action)) {
                                                    Preset preset2 = new Preset();
                                                    AudioEffectManager audioEffectManager3 = service.eqAudioEffect;
                                                    if (audioEffectManager3 != null) {
                                                        // Bass up: current strength plus 100, capped at
                                                        // 1000, so 950 gives 1000. Unlike bass down, this
                                                        // direction hands the preset to restoreEqCoroutine.
                                                        preset2.level = Math.min(audioEffectManager3.bassStrength + 100, 1000);
                                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RestoreEqCoroutineKt.restoreEqCoroutine(service, preset2, context, (Continuation) continuation));
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                                                        throw null;
                                                    }
                                                } else {
                                                    String actionName6 = AppConfig.buildActionName(AppConfig.get(service).packageName, ".notify_vi_left");
                                                    if (Intrinsics.areEqual(actionName6, action)) {
                                                        Preset preset3 = new Preset();
                                                        AudioEffectManager audioEffectManager4 = service.eqAudioEffect;
                                                        if (audioEffectManager4 != null) {
                                                            // Virtualizer down follows the same rule on
                                                            // virtualizerStrength: a step of 100, floored at 0.
                                                            preset3.level = Math.max(audioEffectManager4.virtualizerStrength - 100, 0);
                                                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyPresetCoroutineKt.applyPresetCoroutine(service, preset3, context, (Continuation) continuation));
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                                                            throw null;
                                                        }
                                                    } else {
                                                        String actionName7 = AppConfig.buildActionName(AppConfig.get(service).packageName, ".notify_vi_right");
                                                        if (Intrinsics.areEqual(actionName7, action)) {
                                                            Preset preset4 = new Preset();
                                                            AudioEffectManager audioEffectManager5 = service.eqAudioEffect;
                                                            if (audioEffectManager5 != null) {
                                                                // Virtualizer up: plus 100, capped at 1000. Both
                                                                // virtualizer directions use applyPresetCoroutine
                                                                // and pass the receiver's context.
                                                                preset4.level = Math.min(audioEffectManager5.virtualizerStrength + 100, 1000);
                                                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ApplyPresetCoroutineKt.applyPresetCoroutine(service, preset4, context, (Continuation) continuation));
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                                                                throw null;
                                                            }
                                                        } else {
                                                            if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                                                                // Volume changes are acted on only while isReady is
                                                                // false and only for stream type 3. A missing extra
                                                                // reads as -1, so such intents are ignored.
                                                                if (!service.isReady) {
                                                                    int intExtra = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                                                                    if (intExtra == 3) {
                                                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VolumeMonitorKt.monitorVolume(service, (Continuation) continuation));
                                                                    }
                                                                }
                                                            } else if ("music.bassbooster.equalizer.payupdate_band_gain".equals(action) && EqPresetStore.selected >= 0) {
                                                                int[] bands3 = ((EqPreset) EqPresetStore.presets.get(EqPresetStore.selected)).bands;
                                                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BandLevelApplierKt.bandLevelApplier(service, bands3, (Continuation) continuation));
                                                            } else if ("android.intent.action.HEADSET_PLUG".equals(action) && intent.hasExtra("state")) {
                                                                LogUtils.info("headsetConnected=" + intent.getIntExtra("state", 0));
                                                                // The state extra must be present to get here.
                                                                // States 0 and 1 both restart volume monitoring, and
                                                                // any other value does nothing.
                                                                int intExtra2 = intent.getIntExtra("state", 0);
                                                                if (intExtra2 == 0 || intExtra2 == 1) {
                                                                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VolumeMonitorKt.monitorVolume(service, (Continuation) continuation));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                    // Only NullPointerException is swallowed here; any other exception from the
                    // mode 0 handlers leaves onReceive.
                    e.printStackTrace();
                }
                return;
            case 1:
                // A null intent does nothing in mode 1.
                if (intent != null) {
                    if (TextUtils.equals(intent.getAction(), AppConfig.buildActionName(AppConfig.get(context).packageName, ".settings_changed_ten"))) {
                        // The extra falls back to the current isRunning value when absent, and
                        // isRunning then holds the ten-band setting.
                        service.isRunning = intent.getBooleanExtra("bundle_is_changed_ten_band", service.isRunning);
                        LogUtils.info("isTenBand=" + service.isRunning);
                        AudioEffectManager audioEffectManager6 = service.eqAudioEffect;
                        if (audioEffectManager6 != null) {
                            // With the equalizer on, the slave is enabled again with id -3;
                            // otherwise it is opened with the same id.
                            if (audioEffectManager6.eqEnabled) {
                                service.setSlaveEnabled(-3, true);
                            } else {
                                service.openSlave(-3, true);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                            throw null;
                        }
                    } else if (TextUtils.equals(intent.getAction(), AppConfig.buildActionName(AppConfig.get(context).packageName, ".EXECUTE_START_FOREGROUND"))) {
                        // This action starts the foreground only on API level 31 and above; below
                        // that it does nothing.
                        if (Build.VERSION.SDK_INT >= 31) {
                            try {
                                NotificationCompat.Builder notificationBuilder = service.builder;
                                if (notificationBuilder != null) {
                                    // Starts the foreground with notification id 1. A missing
                                    // builder throws inside the try, and it is printed like any
                                    // other failure, not rethrown.
                                    service.startForeground(1, notificationBuilder.build());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("builder");
                                    throw null;
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    } else {
                        return;
                    }
                }
                return;
            default:
                // On screen off, starts the one-pixel activity from the service. A service has no
                // task of its own, so FLAG_ACTIVITY_NEW_TASK is required. Other actions do
                // nothing.
                if (intent != null && TextUtils.equals(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                    try {
                        // The check is on the service; the context argument is not read in this
                        // branch.
                        Intrinsics.checkNotNullParameter(service, "context");
                        service.startActivity(new Intent(service, MarqueeOnePixelActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    return;
                }
                return;
        }
    }
}
