/*
 * Moves the permission dialog's icon by each animated offset, and swaps the status icon between
 * open and closed images as the offset crosses its thresholds.
 */
package unnamed

import android.animation.ValueAnimator
import com.fenvaro.notification.permission.activity.NotificationPermissionDialogActivity

/**
 * 弹窗icon动画监听器
 */
internal class PermissionIconAnimator(
    private val activity: NotificationPermissionDialogActivity,
    private val startX: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // Repeated values are skipped, so icon work runs only when the offset changes.
        if (activity.lastAnimatedValue != value) {
            activity.lastAnimatedValue = value
            activity.binding.animatedIcon.x = startX + value
            // Above 30 the open image is set once, and the tag records it. Below 1 the icon is
            // reset, and values in between leave it alone. A null tag compares unequal, so it
            // triggers the change.
            if (value > 30f && !activity.binding.statusIcon.tag.equals(DrawableIds.pop_up_allowed_open1.toString())) {
                activity.allowedDrawable?.let {
                    activity.binding.statusIcon.setImageDrawable(it)
                } ?: kotlin.run {
                    activity.binding.statusIcon.setImageResource(DrawableIds.pop_up_allowed_open1)
                }
                activity.binding.statusIcon.tag = DrawableIds.pop_up_allowed_open1.toString()
            } else if (value < 1f && !activity.binding.statusIcon.tag.equals(DrawableIds.pop_up_allowed_close1.toString())) {
                activity.resetSwitchIcon()
            }
        }
    }
}
