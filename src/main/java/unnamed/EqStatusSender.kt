/*
 * Brings the service's audio effects into a requested on/off state and passes that state on to
 * storage, listeners and the player. It first checks whether the main effect, bass boost and
 * virtualizer are all enabled, and an enable request with all three already on returns at once.
 * Otherwise it switches the effects, saves the three switches on the IO dispatcher, broadcasts
 * each switch within the app's package, pushes the overall state to StatusHolder if it changed,
 * and finishes on the main dispatcher.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

suspend fun EqStatusSender(service: EQService1, enabled: Boolean) = coroutineScope {
    LogUtils.debug("isEnable=$enabled")
    var isSuccess = true
    try {
        var useDynamicsProcessing = false
        // Dynamics processing stands in for the equalizer only on API 28 or later and only when
        // COMMON_EQ_V2 is set.
        if (Build.VERSION.SDK_INT >= 28) {
            useDynamicsProcessing = EqConfig.getInstance().COMMON_EQ_V2
        }
        if (useDynamicsProcessing) {
            val dp = service.eqAudioEffect.dynamicsProcessing
            val h = service.eqAudioEffect.bassBoost
            val i = service.eqAudioEffect.virtualizer
            // A null effect counts as off, so one missing or disabled effect makes isSuccess
            // false.
            if (!(dp?.enabled == true && h?.enabled == true && i?.enabled == true)) {
                isSuccess = false
            }
        } else {
            val g = service.eqAudioEffect.equalizer
            val h = service.eqAudioEffect.bassBoost
            val i = service.eqAudioEffect.virtualizer
            if (!(g?.enabled == true && h?.enabled == true && i?.enabled == true)) {
                isSuccess = false
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A failure while reading the effects counts as not all enabled, so the switching steps
        // below still run.
        isSuccess = false
    }
    // Nothing to do when enabling and every effect is already on
    if (enabled && isSuccess) {
        return@coroutineScope
    }

    // While disabling, this stays true if a loudness enhancer is present: enabled=false with an
    // enhancer passes true, and without one passes false.
    service.eqAudioEffect.switchEqualizer(enabled || service.eqAudioEffect.hasLoudnessEnhancer())
    service.eqAudioEffect.setEqEffectEnabled(enabled)
    if (service.eqAudioEffect.hasLoudnessEnhancer()) {
        EQService1.enableAudioEffect(service)
    }

    // Runs after the effects are switched, because it stores their resulting on/off values.
    withContext(Dispatchers.IO) {
        updateEqEnabled(service, enabled)
    }

    try {
        // An exception from one broadcast skips the remaining broadcasts but not the status push
        // below.
        service.sendBroadcast(Intent(AppConfig.get(service).getEqualizerUpdateAction()).setPackage(service.packageName).apply {
            putExtra("bundle_is_equalizer_enable", service.eqAudioEffect.equalizerOn)
        })
        service.sendBroadcast(Intent(AppConfig.get(service).getBassBoostUpdateAction()).setPackage(service.packageName).apply {
            putExtra("bundle_is_bass_enable", service.eqAudioEffect.bassBoostOn)
        })
        service.sendBroadcast(Intent(AppConfig.get(service).getVirtualizerUpdateAction()).setPackage(service.packageName).apply {
            putExtra("bundle_is_virtualizer_enable", service.eqAudioEffect.virtualizerOn)
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }

    val tmpStatus = StatusHolder.instance
    val status2 = service.eqAudioEffect.eqEnabled
    Log.v("EqAndPlayer", "sendEqStatusToPlayerLimit_status=${status2}_tmpStatus=${tmpStatus.value}")
    // Sending only on a change keeps repeated calls from resending the same state.
    if (tmpStatus.value != status2) {
        Log.v(
            "EqAndPlayer",
            "sendEqStatusToPlayerLimit_status2=" + status2 + "_tmpStatus=" + tmpStatus.value
        )
        tmpStatus.send(service, status2)
    }
    // The notification, its foreground state and the switch widget follow the new state.
    withContext(Dispatchers.Main) { setEnabledWork(service, enabled) }
}

/** Saves the effect switches as the service restores them (lib_is_*_enable). */
fun updateEqEnabled(service: EQService1, enabled: Boolean) {
    val eq = service.eqAudioEffect
    service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit()
        .putBoolean("lib_is_equalizer_enable", eq.equalizerOn)
        .putBoolean("lib_is_bass_enable", eq.bassBoostOn)
        .putBoolean("lib_is_virtualizer_enable", eq.virtualizerOn)
        .apply()
}
