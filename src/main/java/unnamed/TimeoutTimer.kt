package unnamed

import android.os.CountDownTimer

/** The launcher's delay: what is left is kept for a resume; at the end the next screen opens. */
class TimeoutTimer(val activity: TermsOfServiceActivity, millis: Long) : CountDownTimer(millis, 100L) {
    override fun onTick(millisUntilFinished: Long) {
        // Ticks every 100 ms, so a resume starts at most 100 ms off.
        activity.resumeMillis = millisUntilFinished
    }

    /**
     * finish() comes after opening, so the launcher is not left in the back stack.
     */
    override fun onFinish() {
        activity.openNextScreen()
        activity.finish()
    }
}
