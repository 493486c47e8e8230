// Stand-in for the maker's app SDK (application base, modules, startup and feature switches),
// which no registry serves. It keeps MyApplication's calls working and does no ad, analytics or
// network work: the base keeps the app's configuration, the rest are the SDK's no-op hooks.
package unnamed

import android.app.Activity
import android.app.Application

/** A unit of the SDK that the application declares. */
open class AppModule

/** Hands out the application's SDK module. */
class AppModuleProvider {
    fun createModule(): AppModule = AppModule()

    companion object {
        private val instance = AppModuleProvider()
        fun getInstance(): AppModuleProvider = instance
    }
}

/** The application base of the SDK: the app says which modules, flavour, type and tag it has. */
abstract class BaseApplication : net.fenvaro.android.xmlparser.application.AbstractApplication() {
    open fun getModules(): List<AppModule> = emptyList()

    /** Activities that no app-open ad is shown over. */
    open fun getIgnoredActivities(): List<Class<out Activity>> = emptyList()

    open fun getFlavorIndex(): Int = 0
    open fun getAppType(): Int = 0
    open fun isDebugEnabled(): Boolean = false
    open fun getAppTag(): String = ""
}

/** The SDK's component registry; here it only remembers the application. */
class ComponentRegistry {
    var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    companion object {
        private val instance = ComponentRegistry()
        fun getInstance(): ComponentRegistry = instance
    }
}

/** The SDK's startup work (ads, analytics): nothing to do without the SDK. */
class StartupTasks {
    fun run() {}

    companion object {
        @JvmField
        val INSTANCE = StartupTasks()
    }
}

/** The SDK's remote feature switch. */
class FeatureSwitch {
    private var enabled: Boolean = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val instance = FeatureSwitch()
        fun getInstance(): FeatureSwitch = instance
    }
}

/** The SDK's initialiser (promotion, consent): nothing to do without the SDK. */
object AppInitializer {
    fun init(application: Application) {}

    /** The older screens' start of the SDK's screen services (promotions, ads): none here. */
    @JvmStatic
    @JvmOverloads
    fun init(activity: android.app.Activity, fullScreen: Boolean = false) {}
}

/** The SDK's hook on the base context (locale): nothing to do without the SDK. */
object BaseContextHelper {
    fun onAttach(application: Application) {}
}
