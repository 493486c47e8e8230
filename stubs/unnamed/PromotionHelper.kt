// Stand-in for the promotion part of the maker's ads SDK (drawer ad, gift list), which no
// registry serves. It shows nothing and makes no network call.
package unnamed

import android.app.Activity
import android.app.Application
import android.view.View
import com.fenvaro.promotion.ads.helper.AdsHelper

object PromotionHelper {
    private val adsHelper = AdsHelper()

    @JvmStatic
    fun getAdsHelper(application: Application): AdsHelper = adsHelper

    /** The launcher's terms panel shows until its start button was pressed once. */
    @JvmStatic
    fun shouldShowTerms(activity: Activity): Boolean =
        activity.getSharedPreferences("music_share_date", 0).getBoolean("is_splash_show_again", true)

    /** The gift list would come from the promotion server; none arrives here. */
    @JvmStatic
    fun setGiftList(gifts: ArrayList<Any?>) {
    }

    @JvmStatic
    fun showGifts(activity: Activity) {
    }

    @JvmStatic
    fun showDrawerAd(activity: Activity, container: View?, layout: View?, holder: View?) {
    }

    @JvmStatic
    fun release(application: Application) {
    }
}
