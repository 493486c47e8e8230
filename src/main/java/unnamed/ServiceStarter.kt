/*
 * Loads the equalizer presets on the caller's dispatcher, then switches to the main thread because
 * serviceConnector starts the service and touches views.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * 服务启动方法，加载EqPresetStore的均衡器配置，启动服务连接流程
 */
internal suspend fun serviceStarter(
    activity: MainActivity,
    prefs: SharedPreferences,
) {
    EqPresetStore.loadPresets(activity)
    withContext(Dispatchers.Main) {
        serviceConnector(activity, prefs)
    }
}
