// Stand-in for the maker's ads SDK helper (com.fenvaro.promotion), which no registry serves. No
// ad ever loads or shows: the state stays "no ad loaded" and the show calls do nothing.
package com.fenvaro.promotion.ads.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AdsHelper {
    /** Whether an ad is loaded: always false here. */
    val stateLiveData: LiveData<Boolean> = MutableLiveData(false)
}
