package unnamed

import android.content.Context

/**
 * Posted by MainMenuFragment when it resumes (kind 14): while the drawer is showing, its switches
 * and the edge-lighting ring follow the saved settings, which other screens may have changed.
 */
class FragmentTask(val kind: Int, val target: MainMenuFragment) : Runnable {
    override fun run() {
        val fragment = target
        // A detached fragment has no context, and the task then does nothing.
        val context = fragment.context ?: return
        // The switch only follows the settings while the drawer is open. A key that was never
        // saved reads as off.
        if (!fragment.isShowing) return
        val prefs = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
        fragment.binding.isChangedTen.setIsShow(prefs.getBoolean("lib_is_changed_ten_band", false))
        MarqueeHelper.setup(context, fragment.binding.smallCircleView)
    }
}
