/*
 * Brings an EQService1 into its running state, reading every setting from the "setting_preference"
 * file. It loads presets if none are cached and applies the saved equalizer. It then registers the
 * song-info and media-metadata receivers and derives the volume value from the music stream or the
 * stored loudness. Next it enables the effects from preferences and refreshes the widgets on the
 * main dispatcher. Last, it broadcasts a bind intent. Receiver registration and the broadcast
 * swallow their exceptions, so one failure does not stop the later steps.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.fenvaro.eq.bassbooster.service.EQService1

internal suspend fun startEqService(service: EQService1) {
    // Presets are loaded only when the store is empty, so later starts reuse the cached list.
    if (EqPresetStore.presets.size <= 0) {
        EqPresetStore.loadPresets(service)
    }
    EQService1.applySavedEqualizer(service)
    val eqAudioEffect = service.eqAudioEffect
    // The stored Int is narrowed with toShort, so values outside -32768..32767 wrap; the default
    // is 0.
    eqAudioEffect.gainScale =
        eqAudioEffect.eqService.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            .getInt("lib_preset_reverb", 0).toShort()
    val receiverHolder = service.receiverHolder
    // Without a holder, neither the song-info receiver nor the metadata receivers are registered.
    if (receiverHolder != null) {
        val eqSongInfo = service.eqSongInfo
        val intentFilter = IntentFilter()
        // Prefixing the package name makes this action distinct for each installed package.
        intentFilter.addAction(service.packageName + "net.fenvaro.eq.receive.action")
        intentFilter.addAction("ask.com.kuxun.equalizer.eq.status")
        val receiver = eqSongInfo.receiver
        if (receiver != null) {
            try {
                // From API 33 registration goes through ComponentHelper instead of plain
                // registerReceiver.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentHelper.registerSongInfoReceiver(service, receiver, intentFilter)
                } else {
                    service.registerReceiver(receiver, intentFilter)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Metadata receivers are registered only on API 26 and above.
        if (Build.VERSION.SDK_INT >= 26) {
            @Suppress("UNCHECKED_CAST")
            val receivers = receiverHolder.receivers as Array<MediaMetadataReceiver>
            for (i in receivers.indices) {
                val actionFilter = IntentFilter()
                val actions = receiverHolder.actions as Array<*>
                for (j in (actions[i] as Array<*>).indices) {
                    actionFilter.addAction((actions[i] as Array<*>)[j] as String)
                }
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        ComponentHelper.registerMetadataReceiver(service, receivers[i], actionFilter)
                    } else {
                        service.registerReceiver(receivers[i], actionFilter)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.error(e)
                }
            }
        }
    }
    val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    var loudness = service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
        .getInt(AppConfig.get(service).getBoostLevelAction(), 1000)
    // Below maximum volume, any stored loudness is reset to 0 and persisted. The volume value is
    // then the stream level as a percentage; for example, 7 of 15 gives (700/15).toInt() = 46.
    if (streamVolume < streamMaxVolume) {
        if (loudness != 0) {
            val editor = service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit()
            editor.putInt(AppConfig.get(service).getBoostLevelAction(), 0)
            editor.apply()
            loudness = 0
        }
        service.setVolumeValue((streamVolume * 100.0f / streamMaxVolume).toInt())
    } else {
        // Maps the stored loudness gain onto the volume scale
        val scale = 10000f
        // The inner toInt truncates to steps of 1/10000. Loudness 0 gives 0.5 × 298 / 1.49 = 100,
        // and 10000 gives 200.
        service.setVolumeValue(
            (((loudness * 1.0f / scale + 1) / 2.0f * scale).toInt() * 1.0f / scale * 298.0f / 1.49f).toInt()
        )
    }
    service.volumeWidget?.updateWidget(service)
    val equalizerEnabled = service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean(
        "lib_is_equalizer_enable",
        true
    )
    val bassEnabled = service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean(
        "lib_is_bass_enable",
        true
    )
    val virtualizerEnabled = service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean(
        "lib_is_virtualizer_enable",
        true
    )
    // The master switch is turned on first; each enable flag then defaults to true when unset.
    service.eqAudioEffect.switchEqualizer(true)
    service.eqAudioEffect.setEqualizerEnabled(equalizerEnabled)
    service.eqAudioEffect.setBassBoostEnabled(bassEnabled)
    service.eqAudioEffect.setVirtualizerEnabled(virtualizerEnabled)
    // Because of the reset above, the enhancer always starts at 0 whenever the stream was below
    // maximum.
    service.eqAudioEffect.initLoudnessEnhancer(loudness, 0)
    // Only the strength refresh and the widget updates run on the main thread; the surrounding
    // code stays on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        service.refreshStrengths()
        service.switchWidget?.updateWidget(service)
        service.presetsWidget?.updateWidget(service)
    }
    // Fails when the slave manager has not been initialised yet
    service.slaveManager
    // The intent identifies this service by package and canonical class name, with bind=true and
    // initiative=false.
    val intent = Intent(Intent("fenvaro_eq_ask_music_bind_eq_service"))
    intent.putExtra("component_pkg", service.packageName)
    intent.putExtra("component_cls", EQService1::class.java.canonicalName)
    intent.putExtra("bind", true)
    intent.putExtra("initiative", false)
    try {
        service.sendBroadcast(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
