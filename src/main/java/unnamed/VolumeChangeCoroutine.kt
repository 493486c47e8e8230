/*
 * Applies a volume step chosen by level. The step is mapped to a percent, which sets the music
 * stream and the loudness boost. The stream is then nudged toward its target, and the new state
 * goes out to the widget and to a broadcast. The refresh task is cancelled first and only reposted
 * 500 ms after everything is done.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import kotlinx.coroutines.delay
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun volumeChangeCoroutine(service: EQService1, level: Int) {
    service.handler.removeCallbacks(service.refreshTask)
    service.isReady = true
    val audioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    // level indexes the percent table, so it must lie within its bounds.
    val percent = VolumeChangeDefaults.getPercents()[level]
    val desired: Int
    val boost: Int
    // Up to 100 % only the stream volume changes; above it the stream is maxed and the rest becomes loudness gain.
    if (percent <= 100) {
        // For example, with max 15, 60 % gives 9. 50 % gives 7.5, and rint rounds half to even,
        // giving 8.
        desired = Math.rint((max * percent / 100.0f).toDouble()).toInt()
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, desired, 0)
        } catch (e1: SecurityException) {
            e1.printStackTrace()
        }
        service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit()
            .putInt(AppConfig.get(service).getBoostLevelAction(), 0)
            .apply()
        if (service.eqAudioEffect.hasLoudnessEnhancer()) {
            service.eqAudioEffect.setLoudnessGain(0)
        } else {
            // Without a loudness enhancer, no gain is set here. setSlaveEnabled is called with 99
            // and true instead.
            service.setSlaveEnabled(99, true)
        }
        boost = 0
    } else {
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0)
        } catch (e1: SecurityException) {
            e1.printStackTrace()
        }
        // Each percent above 100 gives 100 boost units, so 120 % gives 2000.
        boost = ((percent - 100) * 10000 / 100.0f).toInt()
        service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit()
            .putInt(AppConfig.get(service).getBoostLevelAction(), boost)
            .apply()
        if (service.eqAudioEffect.hasLoudnessEnhancer()) {
            service.eqAudioEffect.setLoudnessGain(boost)
        } else {
            service.setSlaveEnabled(99, true)
        }
        desired = max
    }
    // The stream is read back. When setStreamVolume didn't land on desired, it is stepped one
    // notch at a time, bounded by 0 and max.
    var current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    if (desired != current) {
        if (level == 0) {
            delay(300L)
        }
        if (desired > current) {
            while (desired > current && current < max) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0)
                val previous = current
                current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // A step that leaves the level unchanged ends the loop, so a stream that refuses
                // to move can't spin forever.
                if (current == previous) break
            }
        } else {
            while (desired < current && current > 0) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0)
                val previous = current
                current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (current == previous) break
            }
        }
    }
    service.setVolumeValue(percent)
    service.refreshStrengths()
    val widget = service.volumeWidget
    if (widget != null) {
        widget.updateWidget(service)
    }
    // setPackage keeps the broadcast inside this app. The extras carry the percent, the stream
    // level aimed at and the boost amount.
    val intent = Intent(AppConfig.get(service).packageName + ".widget_update_volume_ui_ction")
        .setPackage(service.packageName)
    intent.putExtra("volume_value_percent_key", percent)
    intent.putExtra("volume_value_volume_key", desired)
    intent.putExtra("volume_value_boost_key", boost)
    service.sendBroadcast(intent)
    service.handler.postDelayed(service.refreshTask, 500L)
}
