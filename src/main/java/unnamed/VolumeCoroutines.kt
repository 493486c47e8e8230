package unnamed

import android.content.Context
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.view.ArcProgressView

// The Booster page's service calls, off the main thread (the engine refuses it). The boost is the
// LoudnessEnhancer gain (binder code 11) above 100 %; the shown percent goes to the service for
// the volume widget (code 23).

/** The page was created: the service learns the percent it shows. */
suspend fun initVolumeCoroutine(fragment: VolumeFragment) {
    notifyPercent(fragment)
}

/** Back at or below 100 %: the boost is cleared, saved and given to the service. */
suspend fun saveVolumeCoroutine(fragment: VolumeFragment) {
    // A boost of 0 clears it.
    applyBoost(fragment, 0)
}

/** Above 100 %: the page's boost is saved and given to the service. */
suspend fun applyBoostCoroutine(fragment: VolumeFragment) {
    applyBoost(fragment, fragment.boostedState)
}

/**
 * Without a context nothing is saved or sent. When the host is not MainActivity, the boost is only
 * saved.
 */
private fun applyBoost(fragment: VolumeFragment, boost: Int) {
    val context = fragment.context ?: return
    context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit()
        .putInt(AppConfig.get(context).getBoostLevelAction(), boost).apply()
    (fragment.equalizerCallback as? MainActivity)?.service?.setPresetNumber(boost)
    notifyPercent(fragment)
}

private fun notifyPercent(fragment: VolumeFragment) {
    // With no bound page the service is not told. The value sent is the arc's current percent.
    val arc = fragment.binding?.apvVolume as ArcProgressView? ?: return
    (fragment.equalizerCallback as? MainActivity)?.service?.setPresetIndex(arc.percent)
}
