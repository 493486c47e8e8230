// Stand-in for the settings and checks of the maker's ads SDK, which no registry serves. Consent is
// asked for as the SDK does (the consent stand-in never gets it), no test device is named, and ads
// are removed only for a premium user, which billing never makes anyone.
package unnamed

import android.app.Application
import android.content.Context

object AdsSettings {
    @JvmStatic
    fun isConsentRequired(context: Context): Boolean = true

    @JvmStatic
    fun getTestDeviceId(): String? = null
}

object AdChecks {
    @JvmStatic
    fun isAdRemoved(context: Context): Boolean =
        BillingConfigHelper.isPremium(context.applicationContext as? Application)

    /** The SDK's block list: nobody is on it. */
    @JvmStatic
    fun isAdBlocked(context: Context): Boolean = false
}

/** A banner's load answer. */
interface BannerAdsCallback
