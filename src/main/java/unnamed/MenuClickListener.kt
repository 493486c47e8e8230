package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * The drawer's switch rows and the rate entry. 0: vibration on touch; 1: 5 or 10 bands (sent to the
 * service as `.settings_changed_ten`; it saves lib_is_changed_ten_band and rebuilds the effects); 2: the rate dialog; 3: the promotion entry (the promotion SDK's gift list).
 */
class MenuClickListener(val fragment: MainMenuFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity as? MainActivity ?: return
        when (kind) {
            0 -> {
                val on = !fragment.binding.isVibrate.isOn
                fragment.binding.isVibrate.setIsShow(on)
                activity.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit().putBoolean("enable_vibration", on).apply()
                activity.vibrateOnTouch = on
            }
            1 -> {
                val tenBands = !fragment.binding.isChangedTen.isOn
                fragment.binding.isChangedTen.setIsShow(tenBands)
                activity.sendBroadcast(
                    Intent(AppConfig.buildActionName(AppConfig.get(activity).packageName, ".settings_changed_ten"))
                        .setPackage(activity.packageName)
                        .putExtra("bundle_is_changed_ten_band", tenBands)
                )
            }
            2 -> RateDialogFragment.show2(activity.supportFragmentManager, null, null)
            3 -> PromotionHelper.showGifts(activity)
        }
    }
}
