package unnamed

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.service.EQService1

/** Switch -5: the virtualizer on or off, like enableEqCoroutine for the bass boost. */
suspend fun virtualizerEnableCoroutine(service: EQService1, enable: Boolean) {
    val eq = service.eqAudioEffect
    // An enable request is ignored while the virtualizer is already on.
    if (!enable || !eq.virtualizerOn) {
        // The shared effect stays active while any effect, or the loudness enhancer, is in use.
        eq.switchEqualizer(eq.equalizerOn || eq.bassBoostOn || enable || eq.hasLoudnessEnhancer())
        // A disable request always reaches here. An enable request reaches here only while the
        // virtualizer is off.
        eq.setVirtualizerEnabled(enable)
        if (eq.hasLoudnessEnhancer()) {
            EQService1.enableAudioEffect(service)
        }
        // The UI, widget and broadcast are updated on the main thread. The extra carries
        // virtualizerOn as read after the change, not the requested value.
        withContext(Dispatchers.Main) {
            service.refreshStrengths()
            service.switchWidget?.updateWidget(service)
            service.sendBroadcast(
                Intent(AppConfig.get(service).getVirtualizerUpdateAction()).setPackage(service.packageName)
                    .putExtra("bundle_is_virtualizer_enable", eq.virtualizerOn)
            )
        }
    }
}
