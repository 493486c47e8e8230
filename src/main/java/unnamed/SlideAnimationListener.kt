package unnamed

import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.fenvaro.eqlibrary.view.EqScrollView

/**
 * The ten-band row starts moved out by one screen width; when that first (instant) step ends,
 * the row slides back in.
 */
class SlideAnimationListener(val scrollView: EqScrollView, val fragment: EqualizerFragment, val kind: Int) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        val row = fragment.binding.testLinLayout
        // The row starts one scroll-view width to the left, or to the right in right-to-left
        // layouts.
        val from = if (row.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL) scrollView.width else -scrollView.width
        val slide = TranslateAnimation(from.toFloat(), 0f, 0f, 0f)
        // Lasts 600 ms and slows down as the row arrives.
        slide.duration = 600L
        slide.interpolator = DecelerateInterpolator()
        // Clears the finished first step, so only the slide is on the row.
        row.clearAnimation()
        row.startAnimation(slide)
    }
}
