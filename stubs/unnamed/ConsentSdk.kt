// Stand-in for the consent (UMP) part of the maker's ads SDK that TermsOfServiceActivity drives,
// which no registry serves. No consent form is ever loaded: a consent request answers at once
// that no form is needed, on the main thread, and the launcher goes on. No network call is made.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** The request's parameters (the SDK's builder, kind 12). */
class IndexedAction(val kind: Int)

/** The consent state the ads helper keeps. */
class ConsentInfo {
    @JvmField val lock = Any()
    @JvmField var requested = false
    @JvmField var requestParams: IndexedAction? = null
    @JvmField val consentManager = ConsentManager()
}

class ConsentManager {
    @JvmField val executor = ConsentExecutor()

    /** 0, unknown, since no consent form is ever loaded. */
    fun getConsentStatus(): Int = 0

    /** The privacy options form: there is none to load, so it is closed at once. */
    fun showPrivacyOptionsForm(activity: Activity, onDismissed: Runnable) {
        executor.execute(onDismissed)
    }

    companion object {
        /** Never: no consent form is ever shown. */
        @JvmStatic
        fun isConsentGiven(context: android.content.Context): Boolean = false
    }
}

/** Runs consent requests on the main thread. */
class ConsentExecutor {
    private val handler = Handler(Looper.getMainLooper())

    fun execute(task: Runnable) {
        handler.post(task)
    }
}

/** A consent update: with no form to show, the success callback is told at once. */
class ConsentRequestTask(
    val manager: ConsentManager,
    val activity: Activity,
    val params: IndexedAction,
    val success: Runnable,
    val error: Runnable,
) : Runnable {
    override fun run() {
        success.run()
    }
}

/** The terms panel's consent answer: the launcher goes on (adsCallback). */
class ConsentUpdateCallback(
    val adsHelper: com.fenvaro.promotion.ads.helper.AdsHelper,
    val flag: BooleanHolder,
    val activity: Activity,
    val adsCallback: Runnable,
) : Runnable {
    override fun run() {
        adsCallback.run()
    }
}

/** A consent error: the launcher goes on all the same. */
class ConsentErrorCallback(val kind: Int, val adsCallback: Runnable) : Runnable {
    override fun run() {
        adsCallback.run()
    }
}

/** The consent answers of the ads start-up (kind 0 success, 1 error): ads stay off. */
class DefaultConsentCallback(val kind: Int) : Runnable {
    override fun run() {
    }
}

/** An application that gives the SDK its settings; this app has none. */
interface AppConfigProvider

/** A flag that the consent callbacks share. */
class BooleanHolder {
    @JvmField var value = true
}

object IteratorErrors {
    @JvmStatic
    fun castError(iterator: Iterator<*>): RuntimeException = ClassCastException(iterator.next().toString())
}
