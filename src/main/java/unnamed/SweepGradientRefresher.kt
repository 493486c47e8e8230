/*
 * Waits three milliseconds without blocking, then redraws the given view.
 */
package unnamed

import com.fenvaro.marquee.MarqueeSweepGradientView
import kotlinx.coroutines.delay

suspend fun refresh(sweepView: MarqueeSweepGradientView) {
    delay(3L)
    sweepView.invalidate()
}
