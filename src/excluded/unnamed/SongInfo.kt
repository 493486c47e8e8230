package unnamed

import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import net.fenvaro.eq.bassbooster.service.EQService1

class SongInfo(service: EQService1, playerSettings: AudioEffectManager) {

    var volumeCallbackDelegate: MonitorJob? = null

    var musicActive: Boolean = false

    var stateListener: PlaybackListener? = null
    var placeholderSymbol: MarkerSymbol? = null

    var running: Boolean = true

    val service: EQService1 = service
    val playerSettings: AudioEffectManager = playerSettings

    val audioManager: AudioManager? = this.service.getSystemService("audio") as AudioManager?

    init {
        // Kotlin runs initializers in declaration order, so the properties declared below are not
        // yet assigned when this coroutine is launched.
        CoroutineLauncher.launch(ScopeFactory.create(DispatcherHolder.background), MonitorBlock(this, null))
    }

    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val mainRunnable: EffectRunnable = EffectRunnable(playerSettings, 1)

    var trackName: String = ""
    var artistName: String = "unknow"
    var albumName: String = "unknow"
    var playlistName: String = "unknow"
    var genreName: String = "unknow"

    var packageName: String = ""

    val delayedHandler: Handler = Handler(Looper.getMainLooper())
    val delayedRunnable: ServiceRunnable = ServiceRunnable(this, 1, service)

    val stateRunnable: MusicStateHandler = MusicStateHandler(this, playerSettings, Looper.getMainLooper())

    var ready: Boolean = true

    val broadcastHandler: Handler = Handler(Looper.getMainLooper())
    val broadcastRunnable: TaskRunnable = TaskRunnable(11, this)

    init {
        StateReceiver(this, playerSettings, 1)
    }

    val powerConnectedReceiver: StateReceiver = StateReceiver(this, playerSettings, 0)

    companion object {
        @JvmStatic
        fun monitorMusicState(songInfo: SongInfo, completion: ResumableTask): Any? {
            val pending = completion as? MonitorContinuation
            val continuation: MonitorContinuation
            // A set sign bit (0x80000000) marks a continuation being resumed; it is cleared and
            // reused instead of allocating a new one.
            if (pending != null && pending.label and -2147483648 != 0) {
                pending.label -= -2147483648
                continuation = pending
            } else {
                continuation = MonitorContinuation(songInfo, completion)
            }
            val result = continuation.result
            val suspended: Any = CoroutineMarkers.COROUTINE_SUSPENDED
            when (continuation.label) {
                0 -> {
                    ResultUnwrapper.throwOnFailure(result)
                    if (!songInfo.running) {
                        return UnitValue.instance
                    }

                    continuation.label = 1

                    // Polling starts only after a first 600 ms delay.
                    if (DelayHelper.delay(600L, continuation) === suspended) {
                        return suspended
                    }
                }

                1 -> ResultUnwrapper.throwOnFailure(result)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            while (true) {
                val audioManager = songInfo.audioManager
                if (audioManager != null) {
                    val isMusicActive: Boolean = try {
                        audioManager.isMusicActive
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }

                    // Effects and listeners are touched only when the playing state changes, not
                    // on every poll.
                    if (isMusicActive != songInfo.musicActive) {
                        val eqAudioEffect: AudioEffectManager = songInfo.playerSettings
                        // Session 0 is the global output mix; on playback start in auto mode (API
                        // 28+), the effect is turned on and the saved per-effect toggles
                        // reapplied.
                        if (isMusicActive && EffectState.isAutoMode() && eqAudioEffect.sessionId == 0 && Build.VERSION.SDK_INT >= 28) {
                            val settings = EffectSettings.shared
                            if (CoroutineLauncher.getSettings().enabled) {
                                val eqIsEnableSaved = eqAudioEffect.eqEnabledSaved
                                val bassIsEnableSaved = eqAudioEffect.bassEnabledSaved
                                val reverbIsEnableSaved = eqAudioEffect.reverbEnabledSaved
                                if (!eqIsEnableSaved || !bassIsEnableSaved || !reverbIsEnableSaved) {
                                    eqAudioEffect.setEqEffectEnabled(true)
                                    eqAudioEffect.setEqEnabled(eqIsEnableSaved)
                                    eqAudioEffect.setBassEnabled(bassIsEnableSaved)
                                    eqAudioEffect.setReverbEnabled(reverbIsEnableSaved)
                                } else {
                                    eqAudioEffect.setEqEffectEnabled(true)
                                }
                            }
                        }
                        if (!isMusicActive && !EffectState.isAutoMode() && eqAudioEffect.sessionId == 0) {
                            val eqIsEnableSaved = eqAudioEffect.eqEnabledSaved
                            val bassIsEnableSaved = eqAudioEffect.bassEnabledSaved
                            val reverbIsEnableSaved = eqAudioEffect.reverbEnabledSaved
                            if (!eqIsEnableSaved || !bassIsEnableSaved || !reverbIsEnableSaved) {
                                // When all three saved toggles are off, nothing is re-enabled.
                                if (!eqIsEnableSaved && !bassIsEnableSaved && !reverbIsEnableSaved) {
                                } else {
                                    eqAudioEffect.setEqEffectEnabled(true)
                                    eqAudioEffect.setEqEnabled(eqIsEnableSaved)
                                    eqAudioEffect.setBassEnabled(bassIsEnableSaved)
                                    eqAudioEffect.setReverbEnabled(reverbIsEnableSaved)
                                }
                            } else {
                                eqAudioEffect.setEqEffectEnabled(true)
                            }
                        }
                        songInfo.musicActive = isMusicActive
                        val listener = songInfo.stateListener
                        if (listener != null) {
                            CoroutineLauncher.launch(
                                ScopeFactory.create(DispatcherHolder.background),
                                StateNotifyBlock(
                                    null,
                                    listener.callback,
                                    isMusicActive
                                )
                            )
                        }
                        if (songInfo.musicActive) {
                            // The 200 ms follow-up runs only when playback has started.
                            songInfo.delayedHandler.postDelayed(songInfo.delayedRunnable, 200L)
                        }
                        try {
                            songInfo.service.sendBroadcast(
                                Intent(songInfo.service.packageName + "net.fenvaro.eq.receive.sound.state.change.action").setPackage(
                                    songInfo.service.packageName
                                ).putExtra("isPlaying", songInfo.musicActive)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Checked before each delay, so release() stops the loop within one 600 ms
                // interval.
                if (!songInfo.running) {
                    return UnitValue.instance
                }

                continuation.label = 1
                if (DelayHelper.delay(600L, continuation) === suspended) {
                    return suspended
                }
            }
        }
    }

    fun release() {
        mainHandler.removeCallbacks(mainRunnable)
        // Clearing running ends the polling loop at its next check; pending callbacks are removed
        // so none fire after release.
        running = false

        val musicListener = volumeCallbackDelegate
        if (musicListener != null) {
            musicListener.cancelInternal(CancellationError(musicListener.cancellationMessage(), null, musicListener))
        }

        delayedHandler.removeCallbacks(delayedRunnable)

        broadcastHandler.removeCallbacks(broadcastRunnable)

        val instance = PlayerRegistry.instance

        val musicConnector = DelayHelper.currentSession()
        // The current session's package is reset to the empty string on release.
        musicConnector.currentPackage = ""
    }
}
