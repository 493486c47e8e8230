/*
 * Runs the equalizer as a started and bound Android service. onCreate builds the notification
 * builder and channel, registers the broadcast receivers, creates the AudioEffectManager and
 * SongInfo, loads the saved bass and virtualizer strengths, and launches the startup work on
 * background coroutines. Commands from widgets and notification buttons arrive through
 * onStartCommand or the registered receivers. They are routed to openSlave, dispatchFlag or the
 * preset coroutine, while updateNotification rebuilds the small and big RemoteViews from the
 * effect state and posts them. Slave apps bind to the SlaveManager's Messenger, and other clients
 * bind to the EqualizerStub. Order matters: initNotification must run first in onCreate because it
 * assigns slaveManager and builder, and onDestroy ends in unregisterAllReceivers, which also calls
 * the superclass onDestroy.
 */
package net.fenvaro.eq.bassbooster.service

import music.bassbooster.equalizer.pay.R

import unnamed.presetApplier

import unnamed.startEqService

import unnamed.volumeChangeCoroutine

import unnamed.setEqEnabledCoroutine

import unnamed.reinitEqualizerCoroutine

import unnamed.enableEqCoroutine
import unnamed.virtualizerEnableCoroutine

import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope

import androidx.core.app.NotificationCompat

import android.app.ForegroundServiceStartNotAllowedException
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import com.fenvaro.eqlibrary.activity.ForegroundPixelActivity
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.widget.PresetsWidget
import net.fenvaro.eq.bassbooster.widget.SwitchWidget
import net.fenvaro.eq.bassbooster.widget.VolumeWidget
import unnamed.EqActionReceiver
import unnamed.Checks
import unnamed.DrawableResources
import unnamed.DrawableIds2
import unnamed.DrawableResources2
import unnamed.AppConfig
import unnamed.AudioEffectManager
import unnamed.EqPersistence
import unnamed.EqPreset
import unnamed.EqPresetStore
import unnamed.SongInfo
import unnamed.EqSettingsSaveJob
import unnamed.RestoreBandsContinuation
import unnamed.SetBandLevelContinuation
import unnamed.StatusHolder
import unnamed.EqSettings
import unnamed.BzTheme
import unnamed.EqStatusSender
import unnamed.EqUtils
import unnamed.EqualizerStub
import unnamed.ViewIds
import unnamed.LogUtils
import unnamed.NotificationFlags
import unnamed.ReceiverGroups
import unnamed.RefreshTask
import unnamed.ServiceCallback
import unnamed.SlaveManager
import unnamed.StopReceiver
import unnamed.StringResourceIds
import unnamed.StringResources

/**
 * Holds the state shared by the notification code, the widgets and the background coroutines. The
 * lateinit fields slaveManager, builder, eqAudioEffect and eqSongInfo are assigned only during
 * onCreate, so any member that reads them throws if it is reached before that or after a failed
 * onCreate.
 */
class EQService1 : Service() {
    /**
     * Assigned in registerStopReceiver. Its slaves list holds single-entry maps whose key is a
     * package name, as compared in onUnbind, and whose value is a Messenger, as used in
     * removeDeadSlaves.
     */
    lateinit var slaveManager: SlaveManager
    /**
     * Registered as exported for the stop broadcast in registerStopReceiver, and unregistered in
     * releaseSlaves.
     */
    val stopReceiver: StopReceiver = StopReceiver(1, this)
    /**
     * Created in initNotification. updateNotification swaps in its custom views, and
     * startForegroundNotification builds it, each time under notification id 1.
     */
    lateinit var builder: NotificationCompat.Builder
    /**
     * Replaced with new objects on every updateNotification. The text patch methods use safe
     * calls, so before the first rebuild they change no text and only re-post the builder.
     */
    var bigRemoteViews: RemoteViews? = null
    var smallRemoteViews: RemoteViews? = null
    var isAppLive: Boolean = false
    /**
     * Registered without export (from API 33) in initNotification for the settings and
     * start-foreground actions, and unregistered in unregisterAllReceivers.
     */
    val settingsReceiver: EqActionReceiver = EqActionReceiver(this, 1)
    /**
     * Registered for the screen-off broadcast in initNotification, and unregistered in
     * unregisterAllReceivers.
     */
    val screenOffReceiver: EqActionReceiver = EqActionReceiver(this, 2)

    /**
     * The binder that onBind returns to every client whose package is not in SLAVE_PACKAGES. It
     * reaches the service only through a WeakReference, so the stub itself holds no strong
     * reference to it.
     */
    val binder: EqualizerStub =
        EqualizerStub().apply {
            // Registers this exact descriptor, so a queryLocalInterface call with the same string
            // returns the stub to callers in the same process.
            attachInterface(this, "net.fenvaro.eq.bassbooster.service.MyIEqualizerService")
            this.serviceRef = WeakReference(this@EQService1)
        }
    @JvmField
    val switchWidget: SwitchWidget
    @JvmField
    val presetsWidget: PresetsWidget
    @JvmField
    val volumeWidget: VolumeWidget

    /**
     * The three widget singletons are fetched once at construction. They are refreshed on every
     * start command, and set to their closed state in onDestroy.
     */
    init {
        switchWidget = SwitchWidget.getInstance()
        presetsWidget = PresetsWidget.getInstance()
        volumeWidget = VolumeWidget.getInstance()
    }

    /**
     * Set near the end of onCreate's try block. onDestroy unregisters the song-info receiver and
     * the grouped receivers only when this is non-null, so a failed onCreate skips those steps.
     */
    var receiverHolder: ReceiverGroups? = null
    lateinit var eqAudioEffect: AudioEffectManager
    lateinit var eqSongInfo: SongInfo
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted on handler. Per the isReady comment below, it clears that flag once a widget volume
     * change has settled.
     */
    val refreshTask: RefreshTask = RefreshTask(9, this)
    @JvmField
    var volumeValue: Int = 0
    @JvmField
    var isRunning: Boolean = false
    // Set while a widget volume change is under way, so the volume broadcasts it causes are not
    // handled again; refreshTask clears it.
    @JvmField
    var isReady: Boolean = false
    /**
     * The main command receiver, registered in registerActionReceivers and unregistered in
     * onDestroy.
     */
    val actionReceiver: EqActionReceiver = EqActionReceiver(this, 0)

    /**
     * Enabling first offers the request to the connected slaves through dispatchToSlaves, and runs
     * openSlave locally only when that returns false. Disabling always goes straight to openSlave.
     * Both local paths run only if the manager's owner is an EQService1. Example: the notification
     * switch action with the effect off calls this with (100, true); if no slave takes it,
     * openSlave(100, true) launches EqStatusSender.
     */
    fun setSlaveEnabled(slaveType: Int, isEnabled: Boolean) {
        val slaveManager = this.slaveManager
        val manager = slaveManager.owner as EQService1?
        if (isEnabled) {
            if (!slaveManager.dispatchToSlaves(slaveType, null, true) && manager != null) {
                manager.openSlave(slaveType, true)
            }
        } else if (manager != null) {
            manager.openSlave(slaveType, false)
        }
    }

    /**
     * Rebuilds the notification from the strengths stored in the effect manager. It is called on
     * every start command and on some uiMode changes.
     */
    fun refreshStrengths() {
        updateNotification(eqAudioEffect.bassStrength, eqAudioEffect.virtualizerStrength)
    }

    /**
     * Rebuilds both notification layouts from the current effect state and posts them. The four
     * on/off flags are captured at entry, and the band-level coroutine launched next runs
     * alongside and is not awaited. When the effect is enabled, the method ends in
     * startForegroundNotification. Otherwise it posts id 1 through NotificationManager and then
     * leaves the foreground state. An exception while building the views stops the rest of the
     * update after printing its stack trace.
     */
    fun updateNotification(
        bassBoostStrength: Int,
        virtualizerStrength: Int
    ) {
        val equalizerOn = eqAudioEffect.equalizerOn
        val bassBoostOn = eqAudioEffect.bassBoostOn
        val virtualizerOn = eqAudioEffect.virtualizerOn
        val effectEnabled = eqAudioEffect.eqEnabled

        // Runs on a fresh Default scope, so this is a fire-and-forget step that may finish before
        // or after the notification is posted.
        CoroutineScope(Dispatchers.Default).launch {
            SetBandLevelContinuation(this@EQService1, bassBoostStrength, virtualizerStrength, null).invoke(this, null)
        }

        // Any index outside the preset list falls back to the custom label. That includes -1,
        // which applySavedEqualizer sets when saved custom bands are in use.
        val presetPosition = EqPresetStore.selected
        var presetname: String? = if (presetPosition >= 0 && presetPosition < EqPresetStore.presets.size) {
            (EqPresetStore.presets[presetPosition] as EqPreset).name
        } else {
            getResources().getString(StringResourceIds.fenvaro_custom)
        }

        // Picks the on or off switch icon from the current preset store entry, reading eqEnabled
        // again at this point.
        val turnEqRes = if (eqAudioEffect.eqEnabled) {
            EqPresetStore.current.eqOnIcon
        } else {
            EqPresetStore.current.eqOffIcon
        }

        var mainActivityPendingIntent: PendingIntent?
        try {
            // A new task is required to start an activity from a service context.
            val activityIntent = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Request codes cycle through 0..499
            if (++EqPersistence.requestCode >= 500) {
                EqPersistence.requestCode = 0
            }
            mainActivityPendingIntent = PendingIntent.getActivity(
                this,
                EqPersistence.requestCode,
                activityIntent,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
            mainActivityPendingIntent = null
        }

        // With the equalizer off, the preset name is dropped, so both titles show OFF.
        if (!equalizerOn) {
            presetname = null
        }
        // Strengths are scaled down by integer division for display: 1000 shows as 100, 500 as 50
        // and 255 as 25. A null value marks an effect that is off.
        val bassPercent: Int? = if (bassBoostOn) bassBoostStrength / 10 else null
        val virtualizerPercent: Int? = if (virtualizerOn) virtualizerStrength / 10 else null

        try {
            smallRemoteViews = RemoteViews(packageName, R.layout.lib_notification_small)
            bigRemoteViews = RemoteViews(packageName, R.layout.lib_notification_big)
            // One Intent is reused for both buttons, with its action changed between calls. Each
            // getBroadcast call takes the Intent as it is at that moment, and the different
            // actions keep the PendingIntents apart even though both use request code 0.
            val intent = Intent()
            intent.setPackage(packageName)
            intent.action = AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_close_action")
            // A failure while wiring these buttons is only logged, so the views, texts and icons
            // below are still filled in.
            try {
                smallRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_smallNotification_close, PendingIntent.getBroadcast(
                        applicationContext, 0, intent,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
                intent.action = AppConfig.get(this).getNotifyEqSwitchAction()
                smallRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_smallNotification_eqSwitch, PendingIntent.getBroadcast(
                        applicationContext, 0, intent,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
            } catch (e2: Exception) {
                e2.printStackTrace()
            }

            smallRemoteViews?.setImageViewResource(ViewIds.img_smallNotification_eqSwitch, turnEqRes)

            // The root click that opens MainActivity is wired only if its PendingIntent was
            // created above.
            if (mainActivityPendingIntent != null) {
                try {
                    smallRemoteViews?.setOnClickPendingIntent(
                        ViewIds.rl_small_notification_root,
                        mainActivityPendingIntent
                    )
                } catch (e4: Exception) {
                    e4.printStackTrace()
                }
            }

            // The big layout gets its own Intent. The arrow-button block further down reuses it,
            // rewriting its action each time.
            val intent1 = Intent()
            intent1.setPackage(packageName)
            intent1.action = AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_close_action")
            try {
                bigRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_bigNotification_close, PendingIntent.getBroadcast(
                        applicationContext, 0, intent1,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
                intent1.action = AppConfig.get(this).getNotifyEqSwitchAction()
                bigRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_bigNotification_eqSwitch, PendingIntent.getBroadcast(
                        applicationContext, 0, intent1,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
            } catch (e6: Exception) {
                e6.printStackTrace()
            }

            bigRemoteViews?.setImageViewResource(ViewIds.img_bigNotification_eqSwitch, turnEqRes)

            if (mainActivityPendingIntent != null) {
                try {
                    bigRemoteViews?.setOnClickPendingIntent(ViewIds.rl_bigNotification_root, mainActivityPendingIntent)
                } catch (e8: Exception) {
                    e8.printStackTrace()
                }
            }

            val title: String = getResources().getString(StringResources.equalizer2_format_small_notification_title)
            // Fills the small title format with the preset name, or OFF when the equalizer is off.
            val formattedTitle = String.format(title, presetname ?: "OFF")
            // The small subtitles are appended to a label string, so their fallback text starts
            // with a colon. The big subtitles stand alone and use a plain OFF.
            var virtualizerSmall = ":OFF"
            val bassSmall = if (bassPercent != null) {
                String.format(
                    getResources().getString(StringResources.equalizer2_format_small_notification_subtitle),
                    bassPercent
                )
            } else {
                ":OFF"
            }
            if (virtualizerPercent != null) {
                virtualizerSmall = String.format(
                    getResources().getString(StringResources.equalizer2_format_small_notification_subtitle),
                    virtualizerPercent
                )
            }

            smallRemoteViews?.setTextViewText(
                ViewIds.tv_smallNotification_title,
                getResources().getString(StringResources.equalizer_main_equalizer) + formattedTitle
            )

            smallRemoteViews?.setTextViewText(
                ViewIds.tv_smallNotification_subtitle,
                getResources().getString(StringResources.equalizer_main_bass_boost) + bassSmall
            )

            smallRemoteViews?.setTextViewText(
                ViewIds.tv_smallNotification_subtitle2,
                getResources().getString(StringResources.equalizer_main_virtualizer) + virtualizerSmall
            )

            val bassBig = if (bassPercent != null) {
                String.format(
                    getResources().getString(StringResources.equalizer2_format_big_notification_subtitle),
                    bassPercent
                )
            } else {
                "OFF"
            }

            val virtualizerBig = if (virtualizerPercent != null) {
                String.format(
                    getResources().getString(StringResources.equalizer2_format_big_notification_subtitle),
                    virtualizerPercent
                )
            } else {
                "OFF"
            }

            bigRemoteViews?.setTextViewText(
                ViewIds.tv_bigNotification_eqTitle, presetname ?: "OFF"
            )

            bigRemoteViews?.setTextViewText(
                ViewIds.tv_bigNotification_bassTitle, bassBig
            )

            bigRemoteViews?.setTextViewText(
                ViewIds.tv_bigNotification_virTitle, virtualizerBig
            )

            smallRemoteViews?.setImageViewResource(
                ViewIds.img_smallNotification_icon, DrawableIds2.ic_launcher
            )
            // The app icon is hidden when the system already draws it (Android 12+ templates)
            smallRemoteViews?.setInt(
                ViewIds.img_smallNotification_icon, "setVisibility",
                if (Build.VERSION.SDK_INT >= 31 && getApplicationInfo().targetSdkVersion >= 31) 8 else 0
            )

            bigRemoteViews?.setImageViewResource(
                ViewIds.img_bigNotification_icon, DrawableIds2.ic_launcher
            )
            // Uses the same rule as the small layout: the icon is hidden only when both the device
            // and the app's targetSdkVersion are at API 31 or higher.
            bigRemoteViews?.setInt(
                ViewIds.img_bigNotification_icon, "setVisibility",
                if (Build.VERSION.SDK_INT >= 31 && getApplicationInfo().targetSdkVersion >= 31) 8 else 0
            )

            // The close buttons are wired above but hidden here, in both layouts.
            smallRemoteViews?.setInt(ViewIds.img_smallNotification_close, "setVisibility", View.GONE)
            bigRemoteViews?.setInt(ViewIds.img_bigNotification_close, "setVisibility", View.GONE)

            // Chooses a light or dark theme for the notification views. The cached
            // EqUtils.titleColor uses -1 to mean not resolved yet and is filled from
            // resolveDefaultTitleColor. Darkness is judged from the cached color when it exists,
            // otherwise from the small layout's title color, and the boolean passed on is true
            // when the two disagree. Example: cached dark and layout title light give
            // applyDarkTheme(true). Any failure falls back to applyDarkTheme(false).
            val layoutId = R.layout.lib_notification_small
            val titleId = ViewIds.tv_smallNotification_title
            val notificationFlags = NotificationFlags(this)
            try {
                val color = EqUtils.resolveTitleColor(this, layoutId, titleId)
                try {
                    if (EqUtils.titleColor == -1) {
                        EqUtils.titleColor = EqUtils.resolveDefaultTitleColor(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val cachedColor = EqUtils.titleColor
                val isDarkColor = EqUtils.isDarkColor(if (cachedColor == -1) color else cachedColor)
                val isLight = !isDarkColor
                val isTitleLight = !EqUtils.isDarkColor(color)
                if (!isDarkColor) {
                    notificationFlags.applyLightTheme(isLight != isTitleLight)
                } else {
                    notificationFlags.applyDarkTheme(isLight != isTitleLight)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                notificationFlags.applyDarkTheme(false)
            }

            // Wires the left and right arrows for equalizer, bass and virtualizer in the big
            // layout only. All six use request code 0 and differ only by action. The same six
            // actions are in actionReceiver's filter, which is how the taps reach the service.
            try {
                intent1.action = AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_eq_left")
                bigRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_bigNotification_eqStart, PendingIntent.getBroadcast(
                        applicationContext, 0, intent1,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
                intent1.action = AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_eq_right")
                bigRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_bigNotification_eqEnd, PendingIntent.getBroadcast(
                        applicationContext, 0, intent1,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
                intent1.action = AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_bb_left")
                bigRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_bigNotification_bassStart, PendingIntent.getBroadcast(
                        applicationContext, 0, intent1,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
                intent1.action = AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_bb_right")
                bigRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_bigNotification_bassEnd, PendingIntent.getBroadcast(
                        applicationContext, 0, intent1,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
                intent1.action = AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_vi_left")
                bigRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_bigNotification_virStart, PendingIntent.getBroadcast(
                        applicationContext, 0, intent1,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
                intent1.action = AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_vi_right")
                bigRemoteViews?.setOnClickPendingIntent(
                    ViewIds.img_bigNotification_virEnd, PendingIntent.getBroadcast(
                        applicationContext, 0, intent1,
                        if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
                    )
                )
            } catch (e9: Exception) {
                e9.printStackTrace()
            }

            // The notification is marked ongoing only while the effect is enabled, so the
            // disabled-state notification can be dismissed by the user.
            builder.setCustomContentView(smallRemoteViews)
            builder.setCustomBigContentView(bigRemoteViews)
            builder.setOngoing(effectEnabled)
            // The foreground path returns here and does not use NotificationManager.notify.
            if (effectEnabled) {
                startForegroundNotification()
                return
            }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                // Uses id 1, the same id startForeground uses, so this replaces the earlier
                // foreground notification instead of adding a second one.
                notificationManager.notify(1, builder.build())
            }
            // Leaves the foreground state after the notification is re-posted as an ordinary one.
            stopForeground(2)
        } catch (e15: Exception) {
            e15.printStackTrace()
        }
    }

    /**
     * Removes notification id 1 and leaves the foreground state.
     */
    fun cancelNotification() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1)
        stopForeground(true)
    }

    /**
     * Maps slave codes to coroutines: -5 virtualizer enable, -4 enableEqCoroutine, -3 equalizer
     * re-init, -1 setEqEnabledCoroutine, 99 band restore and 100 EqStatusSender. Any other code
     * does nothing, and the enable flag is ignored by -3 and 99. Each job runs on its own Default
     * scope and is not awaited, so two quick calls can finish in either order.
     */
    fun openSlave(slaveType: Int, enable: Boolean) {
        LogUtils.verbose("openSlaveAudioEffect")
        LogUtils.verbose("openEqSlave_isEnable=$enable" + "_type=" + slaveType)

        if (slaveType == -5) {
            CoroutineScope(Dispatchers.Default).launch { virtualizerEnableCoroutine(this@EQService1, enable) }
            return
        }

        if (slaveType == -4) {
            CoroutineScope(Dispatchers.Default).launch { enableEqCoroutine(this@EQService1, enable) }
            return
        }

        if (slaveType == -3) {
            CoroutineScope(Dispatchers.Default).launch { reinitEqualizerCoroutine(this@EQService1) }
            return
        }

        if (slaveType == -1) {
            CoroutineScope(Dispatchers.Default).launch { setEqEnabledCoroutine(enable, this@EQService1) }
            return
        }

        if (slaveType == 99) {
            CoroutineScope(Dispatchers.Default).launch { RestoreBandsContinuation(this@EQService1, null).invoke(this, null) }
            return
        }

        if (slaveType != 100) {
            return
        }

        CoroutineScope(Dispatchers.Default).launch { EqStatusSender(this@EQService1, enable) }
    }

    /**
     * Receives flags 0 to 3 from the widget volume actions in onStartCommand, and hands the change
     * to a background coroutine that is not awaited.
     */
    fun dispatchFlag(flag: Int) {
        LogUtils.debug("flag=$flag")
        CoroutineScope(Dispatchers.Default).launch { volumeChangeCoroutine(this@EQService1, flag) }
    }

    /**
     * Patches only the bass text in both existing layouts, then re-posts the builder through
     * startForegroundNotification. Unlike updateNotification, it does not divide by 10, so the
     * value passed in is shown as given.
     */
    fun updateBassBoostText(strength: Int) {
        val string = getResources().getString(StringResources.equalizer2_format_small_notification_subtitle)
        val smallText = String.format(string, strength)
        smallRemoteViews?.setTextViewText(
            ViewIds.tv_smallNotification_subtitle,
            getResources().getString(StringResources.equalizer_main_bass_boost) + smallText
        )
        val string1 = getResources().getString(StringResources.equalizer2_format_big_notification_subtitle)
        val bigText = String.format(string1, strength)
        bigRemoteViews?.setTextViewText(ViewIds.tv_bigNotification_bassTitle, bigText)
        startForegroundNotification()
    }

    /**
     * Does the same as updateBassBoostText, but for the virtualizer lines, with no scaling
     * applied.
     */
    fun updateVirtualizerText(strength: Int) {
        val string = getResources().getString(StringResources.equalizer2_format_small_notification_subtitle)
        val smallText = String.format(string, strength)
        smallRemoteViews?.setTextViewText(
            ViewIds.tv_smallNotification_subtitle2,
            getResources().getString(StringResources.equalizer_main_virtualizer) + smallText
        )
        val string1 = getResources().getString(StringResources.equalizer2_format_big_notification_subtitle)
        val bigText = String.format(string1, strength)
        bigRemoteViews?.setTextViewText(ViewIds.tv_bigNotification_virTitle, bigText)
        startForegroundNotification()
    }

    /**
     * The choice depends on the package set on the binding Intent. A null intent, or a package not
     * in the list, gets the EqualizerStub binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        LogUtils.verbose("onBind")
        if (intent != null) {
            val packageName = intent.`package`
            // Known slave apps bind to the messenger instead of the AIDL binder
            for (i in ReceiverGroups.SLAVE_PACKAGES.indices) {
                if (ReceiverGroups.SLAVE_PACKAGES[i] == packageName) {
                    return (slaveManager.messenger as Messenger).binder
                }
            }
        }
        return binder
    }

    /**
     * Refreshes the notification before acting on the command, and treats a null intent as an
     * empty action. Each start ends by refreshing all three widgets, whatever the action was. The
     * widgets may update before the launched coroutines finish.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        refreshStrengths()
        val action = if (intent == null) "" else intent.action
        if ((AppConfig.get(this).getNotifyEqSwitchAction()) == action) {
            setSlaveEnabled(100, !eqAudioEffect.eqEnabled)
        } else if ("music.bassbooster.equalizer.paywidget_open_eq_action" == action) {
            setSlaveEnabled(100, true)
        } else if ("music.bassbooster.equalizer.paywidget_pick_preset_action" == action) {
            // A missing extra defaults to position 0. The preset is applied off the main thread.
            val position = intent?.getIntExtra("pos", 0) ?: 0
            CoroutineScope(Dispatchers.Default).launch { presetApplier(this@EQService1, position) }
        } else if (AppConfig.buildActionName(AppConfig.get(this).packageName, ".widget_volume_action_0") == action) {
            dispatchFlag(0)
        } else if (AppConfig.buildActionName(AppConfig.get(this).packageName, ".widget_volume_action_1") == action) {
            dispatchFlag(1)
        } else if (AppConfig.buildActionName(AppConfig.get(this).packageName, ".widget_volume_action_2") == action) {
            dispatchFlag(2)
        } else if (AppConfig.buildActionName(AppConfig.get(this).packageName, ".widget_volume_action_3") == action) {
            dispatchFlag(3)
        }
        switchWidget?.updateWidget(this)
        volumeWidget?.updateWidget(this)
        presetsWidget?.updateWidget(this)
        return 1
    }

    /**
     * Removes only the first slave entry whose key matches the unbinding package, then stops
     * searching. A null intent or package leaves the list unchanged.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        slaveManager.let { manager ->
            val packageName: String? = intent?.`package`
            if (packageName != null) {
                var i = 0
                while (true) {
                    val slaves = manager.slaves as ArrayList<*>
                    if (i >= slaves.size) break
                    if (TextUtils.equals(
                            packageName,
                            (slaves[i] as Map<*, *>).entries.iterator().next().key as CharSequence?
                        )
                    ) {
                        try {
                            slaves.removeAt(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        break
                    }
                    i++
                }
            }
        }
        return super.onUnbind(intent)
    }

    /**
     * initNotification runs outside the try block, so its receiver registrations can throw out of
     * onCreate. A failure inside the try block is logged and shown as a short toast, and any
     * lateinit fields not yet assigned stay unassigned.
     */
    override fun onCreate() {
        initNotification()
                try {
            Checks.serviceStopped = false

            val effect = AudioEffectManager()
            effect.preEqActive = true
            effect.eqService = this
            if (effect.strictThreading) {
                effect.lock = ReentrantLock()
            }
            // EqSettings must be initialised before bandCount is read. The band array has 10 slots
            // only when bandCount is exactly 10, otherwise 5; for example, a count of 7 gives 5
            // slots.
            EqSettings.init(this)
            effect.bandLevels = IntArray(if ((EqSettings.bandCount() == 10)) 10 else 5)
            effect.strictThreading = true
            eqAudioEffect = effect
            eqSongInfo = SongInfo(this, effect)
            registerActionReceivers()

            val eqAndPlayer = StatusHolder.instance
            Log.v("EqAndPlayer", "sendStartStatusToPlayer")
            eqAndPlayer.sendStatus(this, true)
            val songInfo = eqSongInfo
            songInfo.running = true
            // running is set before the SongInfo loop starts. The loop's Job is kept in
            // volumeCallbackDelegate.
            songInfo.volumeCallbackDelegate = CoroutineScope(Dispatchers.Default).launch { SongInfo.execute(songInfo) }
            eqSongInfo.stateListener = ServiceCallback(10, this)
            eqSongInfo.notificationFlags = NotificationFlags(this)
            receiverHolder = ReceiverGroups(1)

            // Missing preferences, or a null eqService, give the default strength of 500 for both
            // effects.
            eqAudioEffect.bassStrength = eqAudioEffect.eqService
                ?.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
                ?.getInt("lib_bass_boost", 500) ?: 500
            eqAudioEffect.virtualizerStrength = eqAudioEffect.eqService
                ?.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
                ?.getInt("lib_virtualizer", 500) ?: 500
            // Started last, once the effect manager, the receivers and the saved strengths are in
            // place.
            CoroutineScope(Dispatchers.Default).launch { startEqService(this@EQService1) }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.error(e)
            Toast.makeText(this, getString(StringResourceIds.service_failure), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every step up to the exit broadcast sits in one try block, so a failure skips the steps
     * after it. unregisterAllReceivers runs afterwards in every case. The settings save runs on a
     * background coroutine and is not awaited.
     */
    override fun onDestroy() {
        try {
            CoroutineScope(Dispatchers.Default).launch { EqSettingsSaveJob(this@EQService1, null).invoke(this, null) }
            val eqAndPlayer = StatusHolder.instance
            Log.v("EqAndPlayer", "sendEndStatusToPlayer")
            eqAndPlayer.sendStatus(this, false)
            try {
                unregisterReceiver(actionReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The grouped receivers are unregistered only on API 26 and above. Each slot is set to
            // null after removal, so a later pass skips it.
            receiverHolder?.let {
                eqSongInfo.receiver.let { receiver ->
                    try {
                        unregisterReceiver(receiver)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    @Suppress("UNCHECKED_CAST")
                    val receivers = it.receivers as Array<BroadcastReceiver?>
                    for (i in receivers.indices) {
                        val receiver = receivers[i]
                        if (receiver != null) {
                            try {
                                unregisterReceiver(receiver)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            receivers[i] = null
                        }
                    }
                }
            }
            eqSongInfo.release()
            // The switch and volume widgets are updated before serviceStopped is set, and the
            // presets widget after.
            switchWidget?.updateOpenEqWidget(this)
            volumeWidget?.updateWidgetWithVolume(this, 0)
            Checks.serviceStopped = true
            presetsWidget?.updateWidget(this)

            // Tells components in this package that the service has ended.
            val action: String = AppConfig.buildActionName(AppConfig.get(this).packageName, ".exit_action")
            Intent(action).setPackage(packageName).apply {
                sendBroadcast(setPackage(packageName))
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        unregisterAllReceivers()
    }

    /**
     * Registers actionReceiver for widget, notification-button, volume, headset, band-gain and
     * player-close actions. A registration failure is only logged, so the service keeps running
     * without these commands.
     */
    fun registerActionReceivers() {
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction("SwitchWidget")
        intentFilter.addAction("VolumeWidget")
        intentFilter.addAction(AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_close_action"))
        intentFilter.addAction(
            AppConfig.get(this).getNotifyEqSwitchAction()
        )
        // The package name is joined directly to the action string, with no separator added.
        intentFilter.addAction(packageName + "net.fenvaro.eq.receive.sound.state.change.action")
        intentFilter.addAction("music.bassbooster.equalizer.paynotify_widget_preset_update")
        intentFilter.addAction(AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_eq_left"))
        intentFilter.addAction(AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_eq_right"))
        intentFilter.addAction(AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_bb_left"))
        intentFilter.addAction(AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_bb_right"))
        intentFilter.addAction(AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_vi_left"))
        intentFilter.addAction(AppConfig.buildActionName(AppConfig.get(this).packageName, ".notify_vi_right"))
        intentFilter.addAction("com.kuxun.equalizer.or.musicplayer.close.eq.service")
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        intentFilter.addAction("music.bassbooster.equalizer.payupdate_band_gain")
        intentFilter.addAction("android.intent.action.HEADSET_PLUG")
        try {
            // From API 33, dynamic receivers must declare whether they are exported: the
            // players' close broadcast comes from other apps.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(actionReceiver, intentFilter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Also calls the superclass onCreate, which is how onCreate reaches it through
     * initNotification. It broadcasts the stop request, with this app's package in bundle_pgk,
     * before creating slaveManager and registering stopReceiver.
     */
    fun registerStopReceiver() {
        super.onCreate()
        // Ask other equalizer apps to stop their own service
        try {
            val intent = Intent("fenvaro.equalizer.service.stop")
            intent.putExtra("bundle_pgk", packageName)
            sendBroadcast(intent)
            LogUtils.info("send stop other EQ App")
        } catch (e: Exception) {
            LogUtils.error(e)
        }
        slaveManager = SlaveManager(this, this)
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction("fenvaro.equalizer.service.stop")
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(stopReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(stopReceiver, intentFilter)
        }
    }

    /**
     * Must run before anything that reads builder or slaveManager. Builder setup failures are only
     * logged, and the receiver registrations after that are not guarded.
     */
    fun initNotification() {
        registerStopReceiver()
        try {
            builder = NotificationCompat.Builder(application, "channel")
            builder.setGroup("group")
            // Marks the notification as a group summary only for one device manufacturer, matched
            // without regard to case.
            builder.setGroupSummary(Build.MANUFACTURER?.equals("vivo", ignoreCase = true) == true)
            builder.setSmallIcon(DrawableResources2.ic_lib_notification_small_icon)
            builder.setOngoing(true)

            if (Build.VERSION.SDK_INT >= 26) {
                // From API 26 a notification must belong to a channel. This creates the channel
                // with the id the builder uses, at low importance.
                val notificationChannel: NotificationChannel = NotificationChannel("channel", getResources().getString(StringResources.fenvaro_eq_dialog_title), NotificationManager.IMPORTANCE_LOW)
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
                    ?.createNotificationChannel(notificationChannel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction(AppConfig.buildActionName(AppConfig.get(this).packageName, ".settings_changed_ten"))
        intentFilter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName, ".EXECUTE_START_FOREGROUND"
            )
        )
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(settingsReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(settingsReceiver, intentFilter)
        }
        val screenOffIntent: IntentFilter = IntentFilter()
        screenOffIntent.addAction("android.intent.action.SCREEN_OFF")
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(screenOffReceiver, screenOffIntent, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(screenOffReceiver, screenOffIntent)
        }
    }

    /**
     * Also calls the superclass onDestroy. It drops every slave entry and unregisters the slave
     * manager's receiver through that manager's context, then this service's stopReceiver.
     */
    fun releaseSlaves() {
        super.onDestroy()
        val slave = slaveManager
        (slave.slaves as ArrayList<*>).clear()
        (slave.context as EQService1?)?.unregisterReceiver(slave.receiver as StopReceiver?)
        unregisterReceiver(stopReceiver)
    }

    /**
     * Runs as the last step of onDestroy, outside its try block.
     */
    fun unregisterAllReceivers() {
        releaseSlaves()
        unregisterReceiver(settingsReceiver)
        unregisterReceiver(screenOffReceiver)
    }

    companion object {
        const val ZERO_FLAG: Int = 0
        const val DEFAULT_FLAG: Int = 0

        @JvmStatic
        fun applySavedEqualizer(eqService: EQService1) {
            val sharedPreferences: SharedPreferences = eqService.getSharedPreferences(
                "setting_preference",
                Context.MODE_PRIVATE
            )
            val key: String = if ((EqSettings.bandCount() == 10)) {
                "lib_is_custom_ten"
            } else {
                "lib_is_custom"
            }
            if (sharedPreferences.getBoolean(key, false)) {
                val effect = eqService.eqAudioEffect
                val bandLevels: IntArray = EqPersistence.loadBands(effect.eqService)
                System.arraycopy(
                    bandLevels,
                    0,
                    effect.bandLevels,
                    0,
                    bandLevels.size
                )
                EqPresetStore.selected = -1
                return
            }
            if (EqPresetStore.selected < 0) {
                EqPresetStore.selected = 0
                LogUtils.debug("SystemUtil.mCurEqPosition is -1")
            }
            val bandLevels: IntArray =
                (EqPresetStore.presets[EqPresetStore.selected] as EqPreset).bands
            System.arraycopy(
                bandLevels,
                0,
                eqService.eqAudioEffect.bandLevels,
                0,
                bandLevels.size
            )
        }

        @JvmStatic
        fun enableAudioEffect(eqService: EQService1) {
            // After an effect switch, the volume boost (LoudnessEnhancer) is kept on.
            eqService.eqAudioEffect.setLoudnessEnabled(true)
        }
    }

    /**
     * Stores the volume reported by callers and logs it.
     */
    fun setVolumeValue(value: Int) {
        volumeValue = value
        LogUtils.verbose("volumeValue=$value")
    }

    /**
     * On API 31 and above, a ForegroundServiceStartNotAllowedException leads to launching
     * ForegroundPixelActivity in a new task. Other exceptions on those versions are dropped
     * without logging. Below API 31, every failure only prints its stack trace.
     */
    fun startForegroundNotification() {
        try {
            startForeground(1, builder.build())
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= 31) {
                if (e is ForegroundServiceStartNotAllowedException) {
                    try {
                        val intent = Intent(this, ForegroundPixelActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            } else {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pings each slave's Messenger with message code 994 and collects the indices whose send
     * throws RemoteException. Entries with a null Messenger are kept. Example: if sends fail at
     * indices 1 and 3, index 3 is removed first, then index 1.
     */
    fun removeDeadSlaves() {
        val slaveManager = this.slaveManager
        val indices = ArrayList<Int>()
        val slaves = slaveManager.slaves as ArrayList<*>
        for (i in 0 until slaves.size) {
            val messenger = (slaves[i] as Map<*, *>).entries.iterator().next().value as Messenger?
            if (messenger != null) {
                val message = Message.obtain()
                message.what = 994
                try {
                    messenger.send(message)
                } catch (e: RemoteException) {
                    indices.add(i)
                    e.printStackTrace()
                }
            }
        }
        // Remove from the end so earlier removals do not shift later indices
        for (index in indices.reversed()) {
            try {
                slaves.removeAt(index)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Masks uiMode with 48 and rebuilds the notification, which re-runs the title color check,
     * only when the result is 16 or 32.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if ((newConfig.uiMode and 48) == 16 || (newConfig.uiMode and 48) == 32) {
            refreshStrengths()
        }
    }
}
