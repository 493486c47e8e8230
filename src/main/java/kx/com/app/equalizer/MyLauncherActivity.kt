/*
 * Sets a 3000 ms launch delay and overlays a looping, centered Lottie animation with 50 dp margins
 * on the activity's existing content.
 */
package kx.com.app.equalizer

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import java.util.LinkedHashMap
import unnamed.BaseLauncherActivity
import unnamed.DisplayUtils

class MyLauncherActivity : BaseLauncherActivity() {
    var views: MutableMap<Int, View> = LinkedHashMap()

    override fun configureDelay(){
        // The super call runs first, so the launchDelay assigned after it replaces whatever value
        // the base class set.
        super.configureDelay()
        //Config delay time
        launchDelay = 3000L
    }

    override fun setupLottieView() {
        //Config lottie
        val lottieView = LottieAnimationView(this)
        // Loops until the view is removed instead of playing once.
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.setAnimation("fenvaro.json")
        lottieView.playAnimation()
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        // toInt drops any fractional pixel from the dpToPx result.
        params.marginStart = DisplayUtils.dpToPx(this, 50f).toInt()
        params.marginEnd = DisplayUtils.dpToPx(this, 50f).toInt()
        params.bottomMargin = DisplayUtils.dpToPx(this, 50f).toInt()
        // Adds the view on top of the existing content rather than replacing it.
        addContentView(lottieView, params)
    }
}
