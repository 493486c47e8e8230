package unnamed

import android.os.Bundle

/**
 * The launcher (kx MyLauncherActivity) on the terms step: the animation shows once the terms are
 * settled (onConsentReady), and after launchDelay the guide or the main screen opens.
 */
abstract class BaseLauncherActivity : TermsOfServiceActivity() {
    var launchDelay: Long = 2000L

    /** Subclasses set launchDelay. */
    open fun configureDelay() {
        launchDelay = 2000L
    }

    abstract fun setupLottieView()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the terms step starts with launchDelay as its
        // timeout and resume delay.
        configureDelay()
        timeoutMillis = launchDelay
        resumeMillis = launchDelay
        super.onCreate(savedInstanceState)
    }

    override fun onConsentReady() {
        setupLottieView()
    }
}
