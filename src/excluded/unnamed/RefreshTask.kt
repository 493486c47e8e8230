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
 * Single Runnable whose behaviour is picked by kind; target must be the type cast for that kind,
 * or run() throws ClassCastException.
 */
class RefreshTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as TermsOfServiceActivity).run {
                val finalHeight = resources.getDimensionPixelSize(R.dimen.promotion_term_of_service_height)
                // Only shrinks the scroll view to the dimension height; a shorter view keeps its
                // own height.
                if (termsScrollView.height > finalHeight) {
                    val layoutParams = termsScrollView.layoutParams
                    layoutParams.height = finalHeight
                    termsScrollView.layoutParams = layoutParams
                }
            }
            9 -> (target as EQService1).run {
                isReady = false
            }
        }
    }
}
