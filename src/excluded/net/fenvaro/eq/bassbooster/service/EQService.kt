/*
 * Runs the equalizer as a long-lived Android service that owns one EqAudioEffect and one
 * EqSongInfo, applies the saved preset and enable flags at start, and keeps the notification,
 * three widgets and EqPrefs in step with the effect. Commands arrive three ways: broadcasts
 * handled in volumeReceiver (directly or forwarded by externalReceiver), start intents in
 * onStartCommand, and calls through EQBinder. Effect work runs in serviceScope on IO threads, with
 * notification and some widget updates switched back to Main. volumeValue and volumeBusy are
 * shared state that the widget volume path, the volume broadcasts and the binder all read or
 * write.
 */
package net.fenvaro.eq.bassbooster.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.widget.PresetsWidget
import net.fenvaro.eq.bassbooster.widget.SwitchWidget
import net.fenvaro.eq.bassbooster.widget.VolumeWidget
import unnamed.BaseEqService
import unnamed.CompatModeStore
import unnamed.EffectInitializer
import unnamed.EqActions
import unnamed.EqAudioEffect
import unnamed.EqLog
import unnamed.EqPreset
import unnamed.EqPrefs
import unnamed.EqSongInfo
import unnamed.ExternalActions
import unnamed.IntentHelper
import unnamed.LoudnessPrefs
import unnamed.MasterType
import unnamed.ModeEvent
import unnamed.ServiceFlags
import unnamed.ServiceRegistry
import unnamed.SongReceiverManager
import unnamed.SystemUtil
import unnamed.VolumeLevels

/**
 * Overrides BaseEqService's hooks (notification, binder, small icon, effect open/release/refresh,
 * stop) and routes each of them to the single eqAudioEffect.
 */
class EQService : BaseEqService() {

    /**
     * Created once per service instance; EQBinder keeps only a weak reference back to this
     * service.
     */
    private val binder: IBinder = EQBinder(this)
    /**
     * Built in onCreate, registered with the song receiver only after the preset is applied, and
     * unregistered in onDestroy with the same receiver.
     */
    private var slaveCallback: SongReceiverManager? = null
    /**
     * Assigned in onCreate before any other use; if onCreate throws before this assignment, every
     * later access throws UninitializedPropertyAccessException.
     */
    private lateinit var eqAudioEffect: EqAudioEffect
    /**
     * Takes eqAudioEffect in its constructor, so it must be created after that field.
     */
    private lateinit var eqSongInfo: EqSongInfo
    /**
     * The widget singletons may be null, so every widget call below uses a safe call.
     */
    private val switchWidget: SwitchWidget? = SwitchWidget.getInstance()
    private val presetsWidget: PresetsWidget? = PresetsWidget.getInstance()
    private val volumeWidget: VolumeWidget? = VolumeWidget.getInstance()
    /**
     * True while doWithWidgetVolume is stepping the stream volume; the volume-changed branch
     * ignores broadcasts while it is set so the service does not react to its own changes.
     */
    private var volumeBusy = false
    /**
     * Volume as a percent: 0 to 100 follows the music stream, and values above 100 mean full
     * stream volume plus loudness gain, e.g. 150 pairs with a stored gain of 5000.
     */
    private var volumeValue = 0
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failing launched task from cancelling the rest; Dispatchers.IO means
     * UI work inside must switch to Main.
     */
    private val serviceScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Posted on the main handler to clear volumeBusy after the widget volume change settles.
     */
    private val volumeResetTask: Runnable = Runnable { setVolumeBusy(false) }

    /**
     * Passed to slaveCallback for both register and unregister, so both calls see the same
     * receiver object.
     */
    fun getEqSongReceiver(): BroadcastReceiver {
        return eqSongInfo.getReceiver()
    }

    fun getVolumeValue(): Int {
        return volumeValue
    }

    /**
     * Compares the action against each known action in turn and handles at most one branch; effect
     * changes are launched on serviceScope instead of running on the broadcast thread.
     */
    private val volumeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                val action = intent.action
                EqLog.info("action=$action")
                val zcs = EqActions

                // Close releases the effect, removes the foreground notification and then stops
                // the service.
                if (action == zcs.getInstance(this@EQService).getCloseAction()) {
                    closeAudioEffect()
                    cancelNotification()
                    stopSelf()
                } else if (action == zcs.getInstance(this@EQService).getToggleAction()) {
                    // Type 100 makes onOpenSlaveAudioEffect call selfBassEnable, which flips the
                    // master enable of eqAudioEffect.
                    openSlaveAudioEffect(!eqAudioEffect.isEnable(), 100)
                } else if (action == SwitchWidget.ACTION_UPDATE) {
                    switchWidget?.update(this@EQService)
                } else if (action == PresetsWidget.ACTION_UPDATE) {
                    presetsWidget?.update(this@EQService)
                } else if (action == VolumeWidget.ACTION_UPDATE) {
                    volumeWidget?.update(this@EQService)
                } else if (action == "music.bassbooster.equalizer.paynotify_widget_preset_update") {
                    EqLog.debug("NOTIFY_PRESET_UPDATE")
                    // Uses applicationContext instead of the service for this one widget update.
                    presetsWidget?.update(applicationContext)
                } else if (intent.action == "com.kuxun.equalizer.or.musicplayer.close.eq.service") {
                    EqLog.warn("收到 EqPlayer.CLOSE_EQ_APP")
                    // Releases the effects but keeps the service running, unlike the close action
                    // above.
                    onReleaseSlaveAudioEffect()
                } else if (action == zcs.getInstance(this@EQService).getPrevPresetAction()) {
                    // Steps the preset index back and wraps at the start: with 5 presets, position
                    // 0 becomes -1 and then 4; only SystemUtil's position changes, and nothing is
                    // written to EqPrefs.
                    SystemUtil.setCurEqPosition(SystemUtil.getCurEqPosition() - 1)
                    SystemUtil.setCurEqPosition(
                        if (SystemUtil.getCurEqPosition() >= 0) SystemUtil.getCurEqPosition()
                        else SystemUtil.getPresets().size - 1
                    )
                    // Gains are read on the receiver thread and applied band by band on IO.
                    val defaultEqPresets = (SystemUtil.getPresets()[SystemUtil.getCurEqPosition()] as EqPreset).getGains()
                    serviceScope.launch {
                        applyPresetBands(defaultEqPresets)
                    }
                } else if (action == zcs.getInstance(this@EQService).getNextPresetAction()) {
                    // Wraps past the end: with 5 presets, position 4 becomes 5 and then 0.
                    SystemUtil.setCurEqPosition(SystemUtil.getCurEqPosition() + 1)
                    SystemUtil.setCurEqPosition(
                        if (SystemUtil.getCurEqPosition() < SystemUtil.getPresets().size) SystemUtil.getCurEqPosition()
                        else 0
                    )
                    val defaultEqPresets2 = (SystemUtil.getPresets()[SystemUtil.getCurEqPosition()] as EqPreset).getGains()
                    serviceScope.launch {
                        applyPresetBandsAlt(defaultEqPresets2)
                    }
                } else if (action == zcs.getInstance(this@EQService).getBassDownAction()) {
                    // Bass moves in steps of 100 and is clamped to 0..1000; for example 50 - 100 =
                    // -50 becomes 0, and 950 + 100 becomes 1000.
                    var bassBoostLevel = eqAudioEffect.getBassStrength() - 100
                    bassBoostLevel = Math.max(bassBoostLevel, 0)
                    serviceScope.launch {
                        applyBassBoost(bassBoostLevel, context)
                    }
                } else if (action == zcs.getInstance(this@EQService).getBassUpAction()) {
                    var bassBoostLevel2 = eqAudioEffect.getBassStrength() + 100
                    bassBoostLevel2 = Math.min(bassBoostLevel2, 1000)
                    serviceScope.launch {
                        applyBassBoostAlt(bassBoostLevel2, context)
                    }
                } else if (action == zcs.getInstance(this@EQService).getVirtualizerDownAction()) {
                    // Virtualizer uses the same step of 100 and the same 0..1000 clamp as bass.
                    var virtualizerLevel = eqAudioEffect.getVirtualizerStrength() - 100
                    virtualizerLevel = Math.max(virtualizerLevel, 0)
                    serviceScope.launch {
                        applyVirtualizer(virtualizerLevel, context)
                    }
                } else if (action == zcs.getInstance(this@EQService).getVirtualizerUpAction()) {
                    var virtualizerLevel2 = eqAudioEffect.getVirtualizerStrength() + 100
                    virtualizerLevel2 = Math.min(virtualizerLevel2, 1000)
                    serviceScope.launch {
                        applyVirtualizerAlt(virtualizerLevel2, context)
                    }
                } else if (action == volumeChangedAction) {
                    // Skips changes caused by doWithWidgetVolume while volumeBusy is set.
                    if (volumeBusy) {
                        return
                    }
                    // Only stream type 3 is handled, the same value onReleaseSlaveAudioEffect
                    // passes to AudioManager; other streams and a missing extra (-1) are ignored.
                    if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3) {
                        updateVolume()
                    }
                } else if (action == "music.bassbooster.equalizer.payupdate_band_gain") {
                    // A custom preset leaves the position at -1, so this range check skips the
                    // update in that case.
                    val bandGainPosition = SystemUtil.getCurEqPosition()
                    if (bandGainPosition >= 0 && bandGainPosition < SystemUtil.getPresets().size) {
                        val defaultEqPresets3 = (SystemUtil.getPresets()[bandGainPosition] as EqPreset).getGains()
                        serviceScope.launch {
                            updateBandGain(defaultEqPresets3)
                        }
                    }
                } else if (action == "android.intent.action.HEADSET_PLUG") {
                    if (intent.hasExtra("state")) {
                        EqLog.debug("headsetConnected=" + intent.getIntExtra("state", 0))
                        val headsetState = intent.getIntExtra("state", 0)
                        // Only headset states 0 and 1 trigger a volume re-read; any other value is
                        // ignored.
                        if (headsetState == 0 || headsetState == 1) {
                            updateVolume()
                        }
                    }
                }
            } catch (nullPointerException: NullPointerException) {
                nullPointerException.printStackTrace()
            }
        }
    }

    /**
     * Registered with its own exported filter for system and outside broadcasts, and it hands
     * every intent to volumeReceiver's dispatch.
     */
    private val externalReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            volumeReceiver.onReceive(context, intent)
        }
    }

    /**
     * Chooses between the custom bands and the preset list; a custom preset sets the position to
     * -1, which baseCreateNotify then shows as the custom name.
     */
    private fun applyCurrentPreset() {
        if (EqPrefs.isCustomPreset(this)) {
            eqAudioEffect.applyCustomBands()
            SystemUtil.setCurEqPosition(-1)
        } else {
            // Clamps -1 to 0 so the list lookup below has a valid index; this needs at least one
            // loaded preset.
            if (SystemUtil.getCurEqPosition() < 0) {
                SystemUtil.setCurEqPosition(0)
                EqLog.info("SystemUtil.mCurEqPosition is -1")
            }
            val defaultEqPresets = (SystemUtil.getPresets()[SystemUtil.getCurEqPosition()] as EqPreset).getGains()
            eqAudioEffect.applyBands(defaultEqPresets)
        }
    }

    /**
     * Stops the session on IO first, then cancels the notification and stops the service on Main.
     */
    override fun otherEqStopService() {
        serviceScope.launch {
            eqAudioEffect.stopSession()
            withContext(Dispatchers.Main) {
                cancelNotification()
                stopSelf()
            }
        }
    }

    override fun getSmallIconRes(): Int {
        return music.bassbooster.equalizer.pay.R.drawable.ic_lib_notification_small_icon
    }

    override fun getBinder(): IBinder {
        return binder
    }

    /**
     * Creates the effect and song info, registers receivers and listeners synchronously, then
     * applies presets, volume and enable flags in a launched task that ends in onServiceReady.
     */
    override fun onCreate() {
        super.onCreate()
        EffectInitializer.init()
        try {
            // Cleared here and set again in onDestroy, so the flag is false while the service is
            // alive.
            ServiceFlags.setDestroyed(false)
            eqAudioEffect = EqAudioEffect(this, true)
            eqSongInfo = EqSongInfo(this, eqAudioEffect)

            // Published before the receivers are registered, so the companion instance is set by
            // the time any broadcast reaches them.
            instance = this

            registerActions()

            ServiceRegistry.getInstance().register(this)

            eqSongInfo.register()
            // Each position change sets the virtualizer strength to that position value on IO.
            eqSongInfo.setOnPositionChangeListener(object : EqSongInfo.OnPositionChangeListener {
                override fun onPositionChanged(position: Int) {
                    serviceScope.launch {
                        eqAudioEffect.setVirtualizerStrength(position)
                    }
                }
            })

            // Each play-state change refreshes the effect with the new playing state on IO.
            eqSongInfo.setOnPlayingChangeListener(object : EqSongInfo.OnPlayingChangeListener {
                override fun onPlayingChanged(isPlaying: Boolean) {
                    serviceScope.launch {
                        eqAudioEffect.refresh(isPlaying)
                    }
                }
            })

            slaveCallback = SongReceiverManager()

            // Both init calls run before the launched task so that the presets and settings
            // applied there have effects to act on.
            eqAudioEffect.initEqualizer()

            eqAudioEffect.initEffects()

            serviceScope.launch {
                // Presets are loaded only if the list is empty, because applyCurrentPreset indexes
                // into it.
                if (SystemUtil.getPresets().size <= 0) {
                    SystemUtil.loadPresets(this@EQService)
                }
                applyCurrentPreset()
                eqAudioEffect.loadSettings()
                slaveCallback?.register(this@EQService, getEqSongReceiver())

                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                var loudnessGain = LoudnessPrefs.getGain(this@EQService)
                // Below full volume any stored loudness gain is cleared and the percent follows
                // the stream; for example volume 9 of 15 gives 9 * 100 / 15 = 60.
                if (streamVolume < streamMaxVolume) {
                    if (loudnessGain != 0) {
                        LoudnessPrefs.setGain(this@EQService, 0)
                        loudnessGain = 0
                    }
                    setVolumeValue((streamVolume * 100.0f / streamMaxVolume).toInt())
                } else {
                    // At full stream volume the stored loudness gain maps to a percentage of 100 and above
                    val scale = 10000f
                    // Worked examples: gain 0 gives (0 + 1) / 2 = 0.5, then 0.5 * 298 / 1.49 =
                    // 100; gain 5000 gives 0.75, which gives 150; gain 10000 gives 200.
                    setVolumeValue(
                        (((loudnessGain * 1.0f / scale + 1) / 2.0f * scale).toInt() * 1.0f / scale * 298.0f / 1.49f).toInt()
                    )
                }
                volumeWidget?.update(this@EQService)

                val equalizerEnable = EqPrefs.isEqualizerEnable(this@EQService)
                val bassEnable = EqPrefs.isBassEnable(this@EQService)
                val virtualizerEnable = EqPrefs.isVirtualizerEnable(this@EQService)
                // The master switch is turned on first, then each effect takes its saved flag.
                eqAudioEffect.setEnabled(true)
                eqAudioEffect.setEqualizerEnable(equalizerEnable)
                eqAudioEffect.setBassEnable(bassEnable)
                eqAudioEffect.setVirtualizerEnable(virtualizerEnable)
                // Passes the gain after the clear above, so it is 0 whenever the stream was below
                // maximum.
                eqAudioEffect.initLoudness(true, loudnessGain, 0)
                withContext(Dispatchers.Main) {
                    updateNotification()
                }
                // Called only after the notification is posted, at the end of the launched startup
                // work.
                onServiceReady(this@EQService)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EqLog.error(e)
            Toast.makeText(
                applicationContext,
                getString(music.bassbooster.equalizer.pay.R.string.service_failure), 0
            ).show()
        }
    }

    /**
     * Launches the effect release and runs the rest at once, so receivers, widgets and flags may
     * be reset before that release finishes.
     */
    override fun onDestroy() {
        try {
            serviceScope.launch {
                // Preferences are written from the live effect before it is released, so they
                // record the last state.
                syncPreferences()
                eqAudioEffect.releaseEqualizer()
                eqAudioEffect.stopSession()
                eqAudioEffect.release()
            }
            ServiceRegistry.getInstance().unregister(this)

            // Receivers were registered on applicationContext and must be unregistered on it;
            // unregistering one that is not registered throws, which the try absorbs.
            try {
                applicationContext.unregisterReceiver(volumeReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                applicationContext.unregisterReceiver(externalReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            slaveCallback?.unregister(this, getEqSongReceiver())
            eqSongInfo.unregister()
            switchWidget?.reset(this)
            volumeWidget?.reset(this)
            // Set before the presets widget update, so that update runs with the destroyed flag
            // already set.
            ServiceFlags.setDestroyed(true)
            presetsWidget?.update(this)
            instance = null

            // Limited to this package so only this app receives the service-destroyed action.
            sendBroadcast(
                IntentHelper.newActionIntent(
                    this,
                    EqActions.getInstance(this).getServiceDestroyedAction()
                ).setPackage(packageName)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onRefreshAudioEffect() {
        serviceScope.launch {
            eqAudioEffect.refresh(true)
        }
    }

    /**
     * Applies the two strengths in the background, then builds the notification on the calling
     * thread; each show flag decides whether its line gets a value or null.
     */
    private fun baseCreateNotify(
        bassStrength: Int,
        virtualizerStrength: Int,
        showPreset: Boolean,
        showBass: Boolean,
        showVirtualizer: Boolean,
        isEnable: Boolean
    ) {
        serviceScope.launch {
            eqAudioEffect.setBassStrength(bassStrength)
            eqAudioEffect.setVirtualizerStrength(virtualizerStrength)
        }

        val presetName: String
        val currentPosition = SystemUtil.getCurEqPosition()
        // Any index outside the list, including -1 for a custom preset, shows the custom preset
        // name instead.
        presetName = if (currentPosition >= 0 && currentPosition < SystemUtil.getPresets().size) {
            (SystemUtil.getPresets()[currentPosition] as EqPreset).getName()
        } else {
            applicationContext.resources.getString(music.bassbooster.equalizer.pay.R.string.fenvaro_custom)
        }

        val iconRes = if (eqAudioEffect.isEnable()) {
            SystemUtil.getNotifyIcons().getEnabledIcon()
        } else {
            SystemUtil.getNotifyIcons().getDisabledIcon()
        }

        // If building the activity intent fails, the notification is shown with a null content
        // intent instead of aborting.
        val pendingIntent: PendingIntent? = try {
            val intent1 = IntentHelper.newActivityIntent(
                this,
                MainActivity::class.java
            )
            intent1.addFlags(268435456)
            IntentHelper.newPendingIntent(this, intent1)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        showNotification(
            if (showPreset) presetName else null,
            if (showBass) bassStrength / 10 else null,
            if (showVirtualizer) virtualizerStrength / 10 else null,
            iconRes,
            pendingIntent,
            isEnable,
            false
        )
    }

    /**
     * The equalizer, bass and virtualizer enable flags pick which lines show the preset, bass and
     * virtualizer values; the master enable goes in as isEnable.
     */
    fun refreshNotification(bassStrength: Int, virtualizerStrength: Int) {
        val enable = eqAudioEffect.isEqualizerEnable()
        val enableBass = eqAudioEffect.isBassEnable()
        val enableVirtual = eqAudioEffect.isVirtualizerEnable()
        val slaveEnable = eqAudioEffect.isEnable()

        baseCreateNotify(bassStrength, virtualizerStrength, enable, enableBass, enableVirtual, slaveEnable)
    }

    fun cancelNotification() {
        (getSystemService("notification") as NotificationManager).cancel(1)
        stopForeground(true)
    }

    override fun updateNotification() {
        EqLog.debug("")
        // Reads the current strengths from the effect, so the notification shows live values.
        val bass = eqAudioEffect.getBassStrength()
        val virtual = eqAudioEffect.getVirtualizerStrength()
        refreshNotification(bass, virtual)
    }

    /**
     * Sets the music stream and loudness boost to one preset level chosen by flag, steps the
     * stream toward the target, then records the percent, updates the widget and broadcasts the
     * result.
     */
    private fun doWithWidgetVolume(flag: Int) {
        EqLog.info("flag=$flag")
        serviceScope.launch {
            // Removes any pending reset first, so an older delayed reset cannot clear volumeBusy
            // in the middle of this change.
            mainHandler.removeCallbacks(volumeResetTask)
            setVolumeBusy(true)

            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // flag indexes VolumeLevels.getPercents(); onStartCommand only passes 0 to 3.
            val volumeProgress = VolumeLevels.getPercents()[flag]
            val targetVolume: Int
            val boostValue: Int

            if (volumeProgress <= 100) {
                // Rounds to the nearest stream step; e.g. max 15 and 60 percent gives rint(9.0) =
                // 9.
                targetVolume = Math.rint((streamMaxVolume * volumeProgress / 100.0f).toDouble()).toInt()
                try {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                // The gain is saved before a released loudness effect is reopened, because type 99
                // reads its gain back from LoudnessPrefs.
                LoudnessPrefs.setGain(this@EQService, 0)
                if (eqAudioEffect.isLoudnessReleased()) {
                    openSlaveAudioEffect(true, 99)
                } else {
                    eqAudioEffect.setLoudnessGain(0)
                }
                boostValue = 0
            } else {
                try {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0)
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                // Maps percent above 100 to gain: 150 gives 50 * 10000 / 100 = 5000, and 200 gives
                // 10000.
                boostValue = ((volumeProgress - 100).toFloat() * 10000.0f / 100.0f).toInt()
                LoudnessPrefs.setGain(this@EQService, boostValue)
                if (eqAudioEffect.isLoudnessReleased()) {
                    openSlaveAudioEffect(true, 99)
                } else {
                    eqAudioEffect.setLoudnessGain(boostValue)
                }
                targetVolume = streamMaxVolume
            }

            var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (targetVolume != currentVolume) {
                if (flag == 0) {
                    // Level 0 waits 300 ms before stepping.
                    delay(300L)
                }
                // Step the stream volume one notch at a time until it reaches the target
                if (targetVolume > currentVolume) {
                    // Stops once the target or max is reached, or when a raise leaves the volume
                    // unchanged, so the loop cannot spin forever.
                    while (targetVolume > currentVolume && currentVolume < streamMaxVolume) {
                        val previousVolume = currentVolume
                        audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE,
                            0
                        )
                        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        if (currentVolume == previousVolume) {
                            break
                        }
                    }
                } else {
                    // Same rule going down: stops at the target, at 0, or when a lower step has no
                    // effect.
                    while (targetVolume < currentVolume && currentVolume > 0) {
                        val previousVolume = currentVolume
                        audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER,
                            0
                        )
                        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        if (currentVolume == previousVolume) {
                            break
                        }
                    }
                }
            }

            // Stores the chosen percent, not one recomputed from the stream volume.
            setVolumeValue(volumeProgress)
            volumeWidget?.update(this@EQService)

            val intent = IntentHelper.newActionIntent(
                this@EQService,
                EqActions.getInstance(this@EQService).getWidgetVolumeAction()
            )
            // Receivers get the percent, the stream volume target and the loudness gain in three
            // extras.
            intent.putExtra("volume_value_percent_key", volumeProgress)
            intent.putExtra("volume_value_volume_key", targetVolume)
            intent.putExtra("volume_value_boost_key", boostValue)
            sendBroadcast(intent)

            // volumeBusy stays true for 500 ms after the broadcast so late volume-changed
            // broadcasts are still ignored.
            mainHandler.postDelayed(volumeResetTask, 500L)
        }
    }

    fun isPlaying(): Boolean {
        return eqSongInfo.isPlaying()
    }

    fun isEqEnable(): Boolean {
        return eqAudioEffect.isEnable()
    }

    override fun isAudioEffectEnable(): Boolean {
        return eqAudioEffect.isEnable()
    }

    /**
     * Deactivates and releases the effects, resets the percent from the stream volume, refreshes
     * the notification and, if the main screen exists, broadcasts each effect's enable state.
     */
    override fun onReleaseSlaveAudioEffect() {
        serviceScope.launch {
            eqAudioEffect.setActive(false)
            eqAudioEffect.release()
            eqAudioEffect.releaseEqualizer()

            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            val maxVol = audioManager.getStreamMaxVolume(3)
            val curVol = audioManager.getStreamVolume(3)
            // After the release there is no loudness boost, so the percent follows the stream
            // alone, e.g. 12 of 15 gives 80.
            setVolumeValue((curVol * 100.0f / maxVol).toInt())

            withContext(Dispatchers.Main) {
                updateNotification()
            }

            // The state broadcasts are sent only while MainActivity.instance is set.
            if (MainActivity.instance != null) {
                val intent = IntentHelper.newActionIntent(
                    this@EQService,
                    EqActions.getInstance(this@EQService).getEqualizerStateAction()
                )
                intent.setPackage(packageName)
                intent.putExtra("bundle_is_equalizer_enable", eqAudioEffect.isEqualizerEnable())
                sendBroadcast(intent)

                val intent3 = IntentHelper.newActionIntent(
                    this@EQService,
                    EqActions.getInstance(this@EQService).getBassStateAction()
                )
                intent3.setPackage(packageName)
                intent3.putExtra("bundle_is_bass_enable", eqAudioEffect.isBassEnable())
                sendBroadcast(intent3)

                val intent5 = IntentHelper.newActionIntent(
                    this@EQService,
                    EqActions.getInstance(this@EQService).getVirtualizerStateAction()
                )
                intent5.setPackage(packageName)
                intent5.putExtra("bundle_is_virtualizer_enable", eqAudioEffect.isVirtualizerEnable())
                sendBroadcast(intent5)

                val intent7 = IntentHelper.newActionIntent(
                    this@EQService,
                    EqActions.getInstance(this@EQService).getEffectsReleasedAction()
                )
                intent7.setPackage(packageName)
                sendBroadcast(intent7)
            }

            // Registry listeners are told the service effect is now off.
            ServiceRegistry.getInstance().notifyServiceState(this@EQService, false)
        }
    }

    /**
     * Dispatches by type: -5, -4, -1 and 100 toggle one switch, -3 switches compat mode, 99
     * recreates loudness; any other type is logged and ignored.
     */
    override fun onOpenSlaveAudioEffect(mIsEnable: Boolean, mType: Int) {
        EqLog.info("openEqSlave_isEnable=" + mIsEnable + "_type=" + mType)
        when (mType) {
            -5 -> setVolumeEnableFromHost(mIsEnable)
            -4 -> setOtherEqEnable(mIsEnable)
            -3 -> serviceScope.launch {
                val compatMode = isCompatMode()
                // Does nothing when the compat mode reported by isCompatMode() already matches the
                // store.
                if (compatMode == CompatModeStore.getInstance().isCompatMode()) {
                    return@launch
                }
                // The equalizer state is saved before releaseAll, since the effect is rebuilt
                // afterwards.
                EqPrefs.setEqualizerState(this@EQService, eqAudioEffect.getEqualizerState())
                CompatModeStore.getInstance().setCompatMode(compatMode)
                ModeEvent.create(compatMode).post()
                EqPrefs.setCompatMode(this@EQService, compatMode)
                eqAudioEffect.releaseAll()
                SystemUtil.loadPresets(this@EQService)
                eqAudioEffect.recreate()
                applyCurrentPreset()
                // The master stays on if it was enabled or if loudness is still held.
                eqAudioEffect.setEnabled(eqAudioEffect.isEnable() || !eqAudioEffect.isLoudnessReleased())
                eqAudioEffect.setEqualizerEnable(eqAudioEffect.isEqualizerEnable())
                eqAudioEffect.setBassEnable(eqAudioEffect.isBassEnable())
                eqAudioEffect.setVirtualizerEnable(eqAudioEffect.isVirtualizerEnable())
                if (!eqAudioEffect.isLoudnessReleased()) {
                    refreshEffects()
                }
                withContext(Dispatchers.Main) {
                    updateNotification()
                }
            }
            -1 -> selfEqualizerEnable(mIsEnable)
            99 -> {
                serviceScope.launch {
                    // Loudness is recreated and given the gain stored in LoudnessPrefs, so callers
                    // must save the gain first.
                    eqAudioEffect.createLoudness()
                    val savedVolume = LoudnessPrefs.getGain(this@EQService)
                    eqAudioEffect.setLoudnessGain(savedVolume)
                }
            }
            100 -> serviceScope.launch { selfBassEnable(mIsEnable) }
        }
    }

    /**
     * Master type changes are ignored by this service.
     */
    override fun onMasterTypeChanged(masterType: MasterType) {
    }

    /**
     * Refreshes the notification first, runs at most one widget command, then updates all three
     * widgets.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var action = ""
        EqLog.debug("")
        updateNotification()

        if (intent != null) {
            // A null intent, as after a sticky restart, leaves the action empty, so no command
            // branch matches.
            action = intent.action ?: ""
        }

        val zcs = EqActions
        if (action == zcs.getInstance(this).getToggleAction()) {
            openSlaveAudioEffect(!eqAudioEffect.isEnable(), 100)
        } else if (action == "music.bassbooster.equalizer.paywidget_open_eq_action") {
            openSlaveAudioEffect(true, 100)
        } else {
            // pos defaults to 0 when the extra or the intent is missing.
            val pos = intent?.getIntExtra("pos", 0) ?: 0
            if (action == "music.bassbooster.equalizer.paywidget_pick_preset_action") {
                serviceScope.launch { pickPreset(pos) }
            } else if (action == zcs.getInstance(this).getVolumeLevel0Action()) {
                doWithWidgetVolume(0)
            } else if (action == zcs.getInstance(this).getVolumeLevel1Action()) {
                doWithWidgetVolume(1)
            } else if (action == zcs.getInstance(this).getVolumeLevel2Action()) {
                doWithWidgetVolume(2)
            } else if (action == zcs.getInstance(this).getVolumeLevel3Action()) {
                doWithWidgetVolume(3)
            }
        }

        switchWidget?.update(this)
        volumeWidget?.update(this)
        presetsWidget?.update(this)

        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return Service.START_STICKY
    }

    fun setVolumeValue(value: Int) {
        volumeValue = value
        EqLog.debug("volumeValue=$volumeValue")
    }

    /**
     * Acts only when volumeValue is exactly 60, and then applies volume level 0.
     */
    private fun refreshAt60() {
        if (volumeValue == 60) {
            EqLog.info("refresh60")
            doWithWidgetVolume(0)
        }
    }

    /**
     * Refreshes the notification and all three widgets in one call.
     */
    private fun refreshWidgets() {
        updateNotification()
        switchWidget?.update(this)
        presetsWidget?.update(this)
        volumeWidget?.update(this)
    }

    private fun refreshEffects() {
        eqAudioEffect.refresh(true)
    }

    private fun selfEqualizerEnable(isEnable: Boolean) {
        // Type -1 turns the equalizer on or off.
        EqLog.info("selfEqualizerEnable_isEnable=$isEnable")
        serviceScope.launch {
            eqAudioEffect.setEqualizerEnable(isEnable)
        }
    }

    /**
     * Type -4 maps to setActive on the effect.
     */
    private fun setOtherEqEnable(isEnable: Boolean) {
        serviceScope.launch {
            eqAudioEffect.setActive(isEnable)
        }
    }

    /**
     * Type -5 maps to the virtualizer enable flag of the effect.
     */
    private fun setVolumeEnableFromHost(isEnable: Boolean) {
        serviceScope.launch {
            eqAudioEffect.setVirtualizerEnable(isEnable)
        }
    }

    fun setVolumeBusy(busy: Boolean) {
        volumeBusy = busy
    }

    /**
     * Re-reads the music stream; below maximum it clears any loudness boost and updates the
     * percent, and at maximum it leaves volumeValue as it is.
     */
    private fun updateVolume() {
        serviceScope.launch {
            try {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                val maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                val curVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                EqLog.debug("Service_mVolume=$curVol" + "_" + maxVol)

                if (curVol < maxVol) {
                    // The effect gain is set only while loudness is not released, but the saved
                    // gain is cleared either way.
                    if (LoudnessPrefs.getGain(this@EQService) != 0) {
                        if (!eqAudioEffect.isLoudnessReleased()) {
                            eqAudioEffect.setLoudnessGain(0)
                        }
                        LoudnessPrefs.setGain(this@EQService, 0)
                    }
                    setVolumeValue((curVol * 100.0f / maxVol).toInt())

                    withContext(Dispatchers.Main) {
                        volumeWidget?.update(this@EQService)
                    }
                }

                // Sent every time, even at full volume, with the current stream step in
                // volumeCurrentValueKey.
                val intent = IntentHelper.newActionIntent(
                    this@EQService,
                    EqActions.getInstance(this@EQService).getVolumeUpdateAction()
                )
                intent.setPackage(packageName)
                intent.putExtra(volumeCurrentValueKey, curVol)
                sendBroadcast(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds two filters: in-app actions on volumeReceiver and system or outside actions on
     * externalReceiver.
     */
    private fun registerActions() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(SwitchWidget.ACTION_UPDATE)
        intentFilter.addAction(VolumeWidget.ACTION_UPDATE)
        val zcs = EqActions
        intentFilter.addAction(zcs.getInstance(this).getCloseAction())
        intentFilter.addAction(zcs.getInstance(this).getToggleAction())
        intentFilter.addAction("music.bassbooster.equalizer.paynotify_widget_preset_update")
        intentFilter.addAction(zcs.getInstance(this).getPrevPresetAction())
        intentFilter.addAction(zcs.getInstance(this).getNextPresetAction())
        intentFilter.addAction(zcs.getInstance(this).getBassDownAction())
        intentFilter.addAction(zcs.getInstance(this).getBassUpAction())
        intentFilter.addAction(zcs.getInstance(this).getVirtualizerDownAction())
        intentFilter.addAction(zcs.getInstance(this).getVirtualizerUpAction())
        intentFilter.addAction("music.bassbooster.equalizer.payupdate_band_gain")

        val externalFilter = IntentFilter()
        externalFilter.addAction(ExternalActions.getAction(this))
        externalFilter.addAction("com.kuxun.equalizer.or.musicplayer.close.eq.service")
        externalFilter.addAction(volumeChangedAction)
        externalFilter.addAction("android.intent.action.HEADSET_PLUG")

        try {
            // From API 33 a dynamic receiver must say whether it is exported; the in-app filter is
            // not exported, so only this app can reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(volumeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                applicationContext.registerReceiver(volumeReceiver, intentFilter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The external filter is exported so system and other-app broadcasts such as
                // volume change and headset plug can arrive.
                applicationContext.registerReceiver(externalReceiver, externalFilter, Context.RECEIVER_EXPORTED)
            } else {
                applicationContext.registerReceiver(externalReceiver, externalFilter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Persists the three enable flags and the reverb preset from the live effect.
     */
    private fun syncPreferences() {
        EqPrefs.setEqualizerEnable(this, eqAudioEffect.isEqualizerEnable())
        EqPrefs.setBassEnable(this, eqAudioEffect.isBassEnable())
        EqPrefs.setVirtualizerEnable(this, eqAudioEffect.isVirtualizerEnable())
        EqPrefs.setReverbPreset(this, eqAudioEffect.getReverbPreset())
    }

    /**
     * Each gain is narrowed with toShort, so any value outside the Short range wraps.
     */
    private suspend fun applyPresetBands(gains: IntArray) {
        for (index in gains.indices) {
            eqAudioEffect.setBandLevel(index.toShort(), gains[index].toShort())
        }
    }

    private suspend fun applyPresetBandsAlt(gains: IntArray) {
        for (index in gains.indices) {
            eqAudioEffect.setBandLevel(index.toShort(), gains[index].toShort())
        }
    }

    private suspend fun applyBassBoost(level: Int, context: Context) {
        eqAudioEffect.setBassStrength(level)
    }

    private suspend fun applyBassBoostAlt(level: Int, context: Context) {
        eqAudioEffect.setBassStrength(level)
    }

    private suspend fun applyVirtualizer(level: Int, context: Context) {
        eqAudioEffect.setVirtualizerStrength(level)
    }

    private suspend fun applyVirtualizerAlt(level: Int, context: Context) {
        eqAudioEffect.setVirtualizerStrength(level)
    }

    /**
     * Applies the whole array in one call to applyBands, unlike the band-by-band loops above.
     */
    private suspend fun updateBandGain(gains: IntArray) {
        eqAudioEffect.applyBands(gains)
    }

    /**
     * Loads presets if needed, ignores an out-of-range pos, applies the bands, saves the position
     * and clears the custom flag, then updates the presets widget on Main.
     */
    private suspend fun pickPreset(pos: Int) {
        if (SystemUtil.getPresets().size <= 0) {
            SystemUtil.loadPresets(this@EQService)
        }
        if (pos < 0 || pos >= SystemUtil.getPresets().size) {
            return
        }
        val gains = (SystemUtil.getPresets()[pos] as EqPreset).getGains()
        for (i in gains.indices) {
            eqAudioEffect.setBandLevel(i.toShort(), gains[i].toShort())
        }
        EqPrefs.setPresetPosition(this@EQService, pos)
        EqPrefs.setCustomPreset(this@EQService, false)
        withContext(Dispatchers.Main) {
            presetsWidget?.update(this@EQService)
        }
    }

    /**
     * Type 100 ends here and sets the master enable.
     */
    private suspend fun selfBassEnable(enabled: Boolean) {
        eqAudioEffect.setEnabled(enabled)
    }

    /**
     * Binder clients reach the service only through a weak reference, so holding the binder does
     * not keep a destroyed service alive.
     */
    class EQBinder(service: EQService) : IEqService.Stub() {
        private val serviceRef: WeakReference<EQService>? = WeakReference(service)

        override fun isMusicPlaying(): Boolean {
            val service = serviceRef?.get()
            return service != null && service.isPlaying()
        }

        override fun getReverbPreset(): Int {
            // Each getter returns a fixed default when the service is gone: 0, false, or "unknow"
            // for text.
            val service = serviceRef?.get() ?: return 0
            return service.eqAudioEffect.getReverbPreset().toInt()
        }

        override fun toggleEnable() {
            val service = serviceRef?.get() ?: return
            service.openSlaveAudioEffect(!service.eqAudioEffect.isEnable(), 100)
        }

        override fun setLoudnessGain(gain: Int) {
            val service = serviceRef?.get() ?: return
            // When loudness is released, the gain argument is not applied here; type 99 applies
            // the gain stored in LoudnessPrefs instead.
            if (service.eqAudioEffect.isLoudnessReleased()) {
                service.openSlaveAudioEffect(true, 99)
            } else {
                service.eqAudioEffect.setLoudnessGain(gain)
            }
        }

        override fun refreshAudioEffect(force: Boolean) {
            val service = serviceRef?.get() ?: return
            service.eqAudioEffect.refresh(force)
        }

        override fun setReverbPreset(preset: Int) {
            val service = serviceRef?.get() ?: return
            service.eqAudioEffect.setReverbPreset(preset.toShort())
        }

        override fun isEnable(): Boolean {
            val service = serviceRef?.get() ?: return false
            return service.eqAudioEffect.isEnable()
        }

        override fun getSongTitle(): String {
            val service = serviceRef?.get() ?: return "unknow"
            return service.eqSongInfo.getTitle() ?: "unknow"
        }

        override fun setOtherEqEnable(enable: Boolean) {
            serviceRef?.get()?.openSlaveAudioEffect(enable, -4)
        }

        override fun setVolumeValue(value: Int) {
            val service = serviceRef?.get() ?: return
            // Updates the stored percent and the volume widget, but not the stream volume.
            service.setVolumeValue(value)
            service.volumeWidget?.update(service)
        }

        override fun isEqualizerEnable(): Boolean {
            val service = serviceRef?.get() ?: return false
            return service.eqAudioEffect.isEqualizerEnable()
        }

        override fun isBassEnable(): Boolean {
            val service = serviceRef?.get() ?: return false
            return service.eqAudioEffect.isBassEnable()
        }

        /**
         * Lets a client hold off volume-changed handling in the same way doWithWidgetVolume does.
         */
        override fun setVolumeBusy(busy: Boolean) {
            serviceRef?.get()?.setVolumeBusy(busy)
        }

        override fun refreshAt60() {
            serviceRef?.get()?.refreshAt60()
        }

        override fun isVirtualizerEnable(): Boolean {
            val service = serviceRef?.get() ?: return false
            return service.eqAudioEffect.isVirtualizerEnable()
        }

        override fun setVolumeEnableFromHost(enable: Boolean) {
            serviceRef?.get()?.openSlaveAudioEffect(enable, -5)
        }

        override fun setEqualizerEnable(enable: Boolean) {
            serviceRef?.get()?.openSlaveAudioEffect(enable, -1)
        }

        override fun updateNotification() {
            // Does the same as the service's updateNotification, reading the live strengths.
            val service = serviceRef?.get() ?: return
            service.refreshNotification(
                service.eqAudioEffect.getBassStrength(),
                service.eqAudioEffect.getVirtualizerStrength()
            )
        }

        override fun refreshWidgets() {
            serviceRef?.get()?.refreshWidgets()
        }

        override fun refreshNotification(bassStrength: Int, virtualizerStrength: Int) {
            serviceRef?.get()?.refreshNotification(bassStrength, virtualizerStrength)
        }

        override fun getSongArtist(): String {
            val service = serviceRef?.get() ?: return "unknow"
            return service.eqSongInfo.getArtist() ?: "unknow"
        }

        override fun setVirtualizerStrength(strength: Int) {
            val service = serviceRef?.get() ?: return
            service.eqAudioEffect.setVirtualizerStrength(strength)
        }

        override fun setBassStrength(strength: Int) {
            val service = serviceRef?.get() ?: return
            service.eqAudioEffect.setBassStrength(strength)
        }

        override fun setBandLevel(band: Int, level: Int) {
            val service = serviceRef?.get() ?: return
            service.eqAudioEffect.setBandLevel(band.toShort(), level.toShort())
        }

        override fun cancelNotification() {
            serviceRef?.get()?.cancelNotification()
        }
    }

    /**
     * instance is set in onCreate and cleared in onDestroy, so it is null when no service is
     * alive.
     */
    companion object {
        @JvmField
        var instance: EQService? = null

        private val volumeChangedAction = "android.media.VOLUME_CHANGED_ACTION"
        /**
         * Extra key that holds the current stream step in updateVolume's broadcast.
         */
        val volumeCurrentValueKey = "volume_current_value"
    }
}
