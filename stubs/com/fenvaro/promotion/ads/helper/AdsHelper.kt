// Stand-in for the maker's ads SDK helper (com.fenvaro.promotion), which no registry serves. No
// ad ever loads or shows: the state stays "no ad loaded" and the show calls do nothing.
package com.fenvaro.promotion.ads.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AdsHelper(@JvmField val a: android.app.Application? = null) {
    val application: android.app.Application? get() = a

    /** The consent state (stand-in, see unnamed/ConsentSdk.kt). */
    @JvmField
    val g = unnamed.ConsentInfo()

    /** Ad units waiting to load: none. */
    @JvmField
    val c = ArrayList<Any>()

    /** Whether ads were started: never. */
    fun d(): Boolean = false

    /** The app closes from the launcher: nothing to release. */
    fun f() {
    }

    fun g() {
    }

    companion object {
        @JvmStatic
        fun h(helper: AdsHelper) {
        }
    }

    val consentManager: unnamed.ConsentManager get() = g.consentManager

    /** Whether an ad is loaded: always false here. */
    val stateLiveData: LiveData<Boolean> = MutableLiveData(false)
}
