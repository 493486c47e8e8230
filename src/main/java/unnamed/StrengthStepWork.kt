package unnamed

import android.content.Intent
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * Main-thread tails of the notification's bass (-/+) buttons: the notification shows the new
 * strength, a bass boost that was off is switched on, and an open main screen is told
 * (`.main_notify_bb_left` with the strength as bundle_bass_boost).
 */
fun applyPresetWork(service: EQService1, preset: Preset) {
    // Refreshed first, so the notification shows the stepped strength.
    service.refreshStrengths()
    // Switched on only when off, so a step never toggles an effect that is already on.
    if (!service.eqAudioEffect.bassBoostOn) {
        service.setSlaveEnabled(-4, true)
    }
    notifyMain(service, ".main_notify_bb_left", "bundle_bass_boost", service.eqAudioEffect.bassStrength)
}

/** The same for the virtualizer (-/+) buttons (`.main_notify_vi_left`, bundle_virtualizer). */
fun disableWork(service: EQService1, preset: Preset) {
    service.refreshStrengths()
    if (!service.eqAudioEffect.virtualizerOn) {
        service.setSlaveEnabled(-5, true)
    }
    notifyMain(service, ".main_notify_vi_left", "bundle_virtualizer", service.eqAudioEffect.virtualizerStrength)
}

private fun notifyMain(service: EQService1, suffix: String, key: String, strength: Int) {
    // Nothing is sent unless a main screen exists.
    if (MainActivity.instance != null) {
        // The action is built from the configured package, but setPackage limits delivery to this
        // app.
        service.sendBroadcast(
            Intent(AppConfig.buildActionName(AppConfig.get(service).packageName, suffix)).setPackage(service.packageName)
                .putExtra(key, strength)
        )
    }
}

/** Tail of the master switch (-1): notification, switch widget and the screens' equalizer switch. */
fun setEnabledWork(service: EQService1, enable: Boolean) {
    service.refreshStrengths()
    // When switchWidget is null, the widget update is skipped.
    service.switchWidget?.updateWidget(service)
    // Reports the effect's actual state read back, not the requested one.
    service.sendBroadcast(
        Intent(AppConfig.get(service).getEqualizerUpdateAction()).setPackage(service.packageName)
            .putExtra("bundle_is_equalizer_enable", service.eqAudioEffect.equalizerOn)
    )
}
