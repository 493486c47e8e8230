/*
 * Watches whether any audio is playing by polling AudioManager from a coroutine, and reacts only
 * when that state flips. On each flip it may re-apply the saved equalizer, bass boost and
 * virtualizer switches on the global effect session, then tells the listener, schedules a
 * notification refresh and broadcasts the new state inside the app. The musicActive and running
 * fields are shared between the poll loop and the owner. The owner starts execute in a coroutine
 * and later calls release, which stops the loop and drops any pending refresh.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import net.fenvaro.eq.bassbooster.service.EQService1

class SongInfo(service: EQService1, playerSettings: AudioEffectManager) {

    /**
     * Job cancelled by release; nothing here assigns it.
     */
    var volumeCallbackDelegate: Job? = null

    @JvmField

    var musicActive: Boolean = false

    /**
     * Gets onPlayingChanged on the service's handler, not on the coroutine's thread.
     */
    var stateListener: ServiceCallback? = null
    var notificationFlags: NotificationFlags? = null

    /**
     * Read by the loop before the first delay and after every poll; only release clears it.
     */
    var running: Boolean = true

    val service: EQService1 = service
    val playerSettings: AudioEffectManager = playerSettings

    /**
     * May be null, in which case the loop keeps sleeping and never reports a change.
     */
    val audioManager: AudioManager? = this.service.getSystemService(Context.AUDIO_SERVICE) as AudioManager?


    @JvmField


    var trackName: String = ""
    /**
     * The artist, album, playlist and genre fields start at the "unknow" placeholder, while
     * trackName and packageName start empty.
     */
    @JvmField
    var artistName: String = "unknow"
    var albumName: String = "unknow"
    var playlistName: String = "unknow"
    var genreName: String = "unknow"

    var packageName: String = ""

    /**
     * Bound to the main looper, so delayedRunnable runs on the main thread.
     */
    val delayedHandler: Handler = Handler(Looper.getMainLooper())
    // Once playback has started, the notification is refreshed with the current strengths.
    val delayedRunnable: Runnable = Runnable { service.refreshStrengths() }

    var ready: Boolean = true

    // Receives the players' track broadcasts that MusicBroadcastTask re-sends inside the app.
    val receiver: SongInfoReceiver = SongInfoReceiver(this)

    companion object {
        @JvmStatic
        suspend fun execute(songInfo: SongInfo) = monitorMusicState(songInfo)

        // Polls the music state every 600 ms while running; polling starts after a first delay.
        @JvmStatic
        suspend fun monitorMusicState(songInfo: SongInfo) {
            // If release ran before the coroutine started, this returns without a single poll.
            if (!songInfo.running) return
            delay(600L)
            while (true) {
                val audioManager = songInfo.audioManager
                if (audioManager != null) {
                    // A failing query counts as "not playing", so an exception can show up as a
                    // switch to stopped.
                    val isMusicActive: Boolean = try {
                        audioManager.isMusicActive
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }

                    if (isMusicActive != songInfo.musicActive) {
                        val eqAudioEffect: AudioEffectManager = songInfo.playerSettings
                        // Runs only when playback starts, COMMON_EQ_V2 is on, the effects sit on
                        // session 0 and the API level is 28 or higher, and then only if eqEnabled.
                        if (isMusicActive && EqConfig.getInstance().COMMON_EQ_V2 && eqAudioEffect.sessionId == 0 && Build.VERSION.SDK_INT >= 28) {
                            if (eqAudioEffect.eqEnabled) {
                                val eqIsEnableSaved = eqAudioEffect.equalizerOn
                                val bassIsEnableSaved = eqAudioEffect.bassBoostOn
                                val reverbIsEnableSaved = eqAudioEffect.virtualizerOn
                                // If any switch is off, the master effect is enabled and each
                                // saved switch is written back. For example, equalizer on, bass
                                // off and virtualizer on gives enable(true), then true, false,
                                // true. If all three are on, only the master is enabled.
                                if (!eqIsEnableSaved || !bassIsEnableSaved || !reverbIsEnableSaved) {
                                    eqAudioEffect.setEqEffectEnabled(true)
                                    eqAudioEffect.setEqualizerEnabled(eqIsEnableSaved)
                                    eqAudioEffect.setBassBoostEnabled(bassIsEnableSaved)
                                    eqAudioEffect.setVirtualizerEnabled(reverbIsEnableSaved)
                                } else {
                                    eqAudioEffect.setEqEffectEnabled(true)
                                }
                            }
                        }
                        // This is the mirror case for playback stopping with COMMON_EQ_V2 off, and
                        // it does not check eqEnabled.
                        if (!isMusicActive && !EqConfig.getInstance().COMMON_EQ_V2 && eqAudioEffect.sessionId == 0) {
                            val eqIsEnableSaved = eqAudioEffect.equalizerOn
                            val bassIsEnableSaved = eqAudioEffect.bassBoostOn
                            val reverbIsEnableSaved = eqAudioEffect.virtualizerOn
                            if (!eqIsEnableSaved || !bassIsEnableSaved || !reverbIsEnableSaved) {
                                // When all three switches are off, nothing is called and the
                                // master effect is left as it is.
                                if (!eqIsEnableSaved && !bassIsEnableSaved && !reverbIsEnableSaved) {
                                } else {
                                    eqAudioEffect.setEqEffectEnabled(true)
                                    eqAudioEffect.setEqualizerEnabled(eqIsEnableSaved)
                                    eqAudioEffect.setBassBoostEnabled(bassIsEnableSaved)
                                    eqAudioEffect.setVirtualizerEnabled(reverbIsEnableSaved)
                                }
                            } else {
                                eqAudioEffect.setEqEffectEnabled(true)
                            }
                        }
                        // Stored before notifying, so the listener and the broadcast see the new
                        // state.
                        songInfo.musicActive = isMusicActive
                        val listener = songInfo.stateListener
                        if (listener != null) {
                            // The listener is captured in a local, so a later change to
                            // stateListener does not affect this post.
                            songInfo.service.handler.post { listener.onPlayingChanged(isMusicActive) }
                        }
                        if (songInfo.musicActive) {
                            songInfo.delayedHandler.postDelayed(songInfo.delayedRunnable, 200L)
                        }
                        try {
                            // The action is the app's package name with a fixed suffix prepended,
                            // and setPackage limits delivery to this app. A failed send is printed
                            // and polling goes on.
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
                // A release that lands during the delay is noticed only here, after one more poll
                // has run.
                if (!songInfo.running) {
                    return
                }
                delay(600L)
            }
        }
    }

    /**
     * Clears the loop flag, cancels the stored job and removes any pending refresh, in that order.
     */
    fun release() {
        running = false

        val musicListener = volumeCallbackDelegate
        musicListener?.cancel()

        delayedHandler.removeCallbacks(delayedRunnable)
        // The current player's package is reset to the empty string on release.
        packageName = ""
    }
}
