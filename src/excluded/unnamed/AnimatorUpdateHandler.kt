/*
 * Drives a view or app-bar animation from a ValueAnimator, with `kind` choosing what each frame
 * changes. Kind 0 writes the animated Int into the width of the layout params in `subject`, and
 * kind 1 writes it into the height. Both then re-apply the params to the `target` view. Any other
 * kind casts `subject` to AppBarLayout and passes the animated Float to `j` on `target` and on the
 * layout's drawable when that drawable is an ob0.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.google.android.material.appbar.AppBarLayout

/**
 * Each branch casts `subject` and `target` differently, so a mismatched kind fails with
 * ClassCastException on the first frame.
 */
class AnimatorUpdateHandler(val subject: Any, val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val target = this.target
        val subject = this.subject
        when (kind) {
            0 -> {
                val animatedValue = animator.animatedValue
                val intValue = animatedValue as Int

                val layoutParams = subject as ViewGroup.LayoutParams
                // Changing the field alone does not relayout; setLayoutParams on the target view
                // applies the new size.
                layoutParams.width = intValue
                (target as View).setLayoutParams(layoutParams)
            }
            1 -> {
                val animatedValue = animator.animatedValue
                val intValue = animatedValue as Int

                val layoutParams = subject as ViewGroup.LayoutParams
                layoutParams.height = intValue
                (target as View).setLayoutParams(layoutParams)
            }
            else -> {
                val layout = subject as AppBarLayout
                // Unlike kinds 0 and 1, this branch needs a Float-valued animator.
                val floatValue = animator.animatedValue as Float
                (target as ob0).j(floatValue)
                val layoutDrawable: Drawable? = layout.u
                if (layoutDrawable is ob0) {
                    layoutDrawable.j(floatValue)
                }
                val iterator = layout.q.iterator()
                if (iterator.hasNext()) {
                    throw IteratorCasts.unexpectedElement(iterator)
                }
            }
        }
    }
}
