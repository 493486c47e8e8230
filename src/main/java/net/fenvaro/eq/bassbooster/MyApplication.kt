/*
 * Sets up the application process on top of BaseApplication: it registers a context helper at
 * attach time, supplies one module and an extended ignored-activity list, and runs startup in a
 * fixed order in onCreate. Constant overrides report flavor index 0, app type 1, debug off and the
 * tag "EQ1".
 */
package net.fenvaro.eq.bassbooster

import android.app.Activity
import android.content.Context

import com.fenvaro.marquee.MarqueeOnePixelActivity

import unnamed.AppInitializer
import unnamed.AppModule
import unnamed.StartupTasks
import unnamed.BaseApplication
import unnamed.AppModuleProvider
import unnamed.FeatureSwitch
import unnamed.ComponentRegistry
import unnamed.BaseContextHelper

class MyApplication : BaseApplication() {

    companion object {
        // Set in onCreate; null until the application has been created
        private var instance: MyApplication? = null

        @Synchronized
        fun getInstance(): MyApplication? {
            return instance
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        BaseContextHelper.onAttach(this)
    }

    override fun getModules(): List<AppModule> {
        val modules: MutableList<AppModule> = ArrayList()
        modules.add(AppModuleProvider.Companion.getInstance().createModule())

        return modules
    }

    override fun getIgnoredActivities(): List<Class<out Activity>> {
        // Copies the parent's list into a new ArrayList, so the one-pixel activity is added
        // without mutating the list the parent returned.
        val ignoredActivities: MutableList<Class<out Activity>> = ArrayList(super.getIgnoredActivities())

        ignoredActivities.add(MarqueeOnePixelActivity::class.java)

        return ignoredActivities
    }

    override fun onCreate() {
        super.onCreate()

        ComponentRegistry.Companion.getInstance().init(this)

        // instance is assigned only after these two steps, so getInstance called from within them
        // still returns null.
        StartupTasks.INSTANCE.run()

        instance = this

        FeatureSwitch.Companion.getInstance().setEnabled(false)

        AppInitializer.init(this)
    }

    override fun getFlavorIndex(): Int {
        return 0
    }

    override fun getAppType(): Int {
        return 1
    }

    override fun isDebugEnabled(): Boolean {
        return false
    }

    override fun getAppTag(): String {
        return "EQ1"
    }
}
