/*
 * Reads the music stream volume. Below maximum, it zeroes any stored boost level and the loudness
 * gain, then refreshes the widget on the main thread. At any level it then broadcasts the raw
 * volume to this package alone. Exceptions are printed and swallowed.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * Below maximum volume the stored loudness boost is cleared; the current volume is then broadcast.
 */
suspend fun EQService1.monitorVolume() {
    try {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        LogUtils.debug("Service_mVolume=$streamVolume" + "_" + streamMaxVolume)
        if (streamVolume < streamMaxVolume) {
            val sharedPreferencesOpo = getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            // A missing key reads as 1000 and so still counts as nonzero, which means a reset is
            // written.
            val disableVolume = sharedPreferencesOpo.getInt(AppConfig.get(this).getBoostLevelAction(), 1000)
            if (disableVolume != 0) {
                if (eqAudioEffect.hasLoudnessEnhancer()) {
                    eqAudioEffect.setLoudnessGain(0)
                }
                val editor = sharedPreferencesOpo.edit()
                editor.putInt(AppConfig.get(this).getBoostLevelAction(), 0)
                editor.apply()
            }
            // Truncates toward zero, so volume 7 of 15 gives 46.
            volumeValue = (streamVolume * 100.0f / streamMaxVolume).toInt()
            withContext(Dispatchers.Main) { VolumeWidgetUpdate(this@monitorVolume, null).invoke(this, null) }
        }
        val intent = Intent(AppConfig.buildActionName(AppConfig.get(this).packageName, ".volume_changed"))
        // Limits delivery to receivers in this package.
        intent.setPackage(packageName)
        intent.putExtra("volume_current_value", streamVolume)
        sendBroadcast(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
