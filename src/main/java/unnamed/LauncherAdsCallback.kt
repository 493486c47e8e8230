package unnamed

/** Kind 1: the terms were accepted and consent is settled, so the launcher's delay starts. */
class LauncherAdsCallback(val kind: Int, val activity: TermsOfServiceActivity) : Runnable {
    override fun run() {
        // The timer starts from the full timeoutMillis, not from any time already elapsed.
        activity.startTimer(activity.timeoutMillis)
        activity.timerPaused = true
    }
}
