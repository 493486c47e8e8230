// Stand-in for the billing part of the maker's SDK, which no registry serves. Nothing is ever
// bought: the app is never premium, and a purchase request only says so.
package unnamed

import android.app.Activity
import android.app.Application
import android.widget.Toast
import com.fenvaro.promotion.ads.helper.AdsHelper

object BillingConfigHelper {
    /** The billing client; null, since there is none to connect to. */
    @JvmField
    var instance: Any? = null

    @JvmStatic
    fun getAdsHelper(application: Application): AdsHelper = PromotionHelper.getAdsHelper(application)

    @JvmStatic
    fun register(activity: Activity) {
    }

    @JvmStatic
    fun isPremium(application: Application?): Boolean = false

    @JvmStatic
    fun purchase(activity: Activity) {
        Toast.makeText(activity, "Purchases are not available", Toast.LENGTH_SHORT).show()
    }
}
