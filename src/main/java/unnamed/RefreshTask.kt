/*
 * A Runnable that picks its action by the kind code; only kind 9 acts, clearing isReady on an
 * EQService1 target.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenvaro.eqlibrary.view.MyEditText
import com.fenvaro.promotion.ads.helper.AdsHelper
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * target must be the type its kind expects: run casts it unchecked, so a mismatch throws
 * ClassCastException.
 */
class RefreshTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        // Any kind other than 9 matches no branch, so run does nothing.
        when (kind) {
            9 -> (target as EQService1).run {
                isReady = false
            }
        }
    }
}
