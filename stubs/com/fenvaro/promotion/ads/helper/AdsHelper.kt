// Stand-in for the maker's ads SDK helper (com.fenvaro.promotion), which no registry serves. No
// ad ever loads or shows: the state stays "no ad loaded" and the show calls do nothing.
package com.fenvaro.promotion.ads.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AdsHelper(val application: android.app.Application? = null) {
    /** The consent state: 0, unknown, since no consent form is ever loaded. */
    val consentManager = ConsentManager()

    class ConsentManager {
        fun getConsentStatus(): Int = 0
    }

    /** Whether an ad is loaded: always false here. */
    val stateLiveData: LiveData<Boolean> = MutableLiveData(false)
}
