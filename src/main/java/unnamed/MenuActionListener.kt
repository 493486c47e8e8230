package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.fenvaro.marquee.ui.MarqueeSettings3Activity
import net.fenvaro.android.xmlparser.update.UpdateManager
import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * The drawer's app entries. 0: the pro version (billing stand-in: never bought); 1: the privacy
 * policy, on the app's store page that links it (as the terms panel's link); 2: the consent
 * SDK's privacy options form, after which the row follows the consent state again; 3: feedback
 * by e-mail; 4: Google Play's in-app update check, else the app's store page; 5: the
 * edge-lighting settings.
 */
class MenuActionListener(val fragment: MainMenuFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The entries only work when hosted by MainActivity. Otherwise the tap does nothing.
        val activity = fragment.activity as? MainActivity ?: return
        when (kind) {
            0 -> BillingConfigHelper.purchase(activity)
            // The market: scheme needs a store app. Without one, open() shows the failure toast.
            1 -> open(activity, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            2 -> BillingConfigHelper.getAdsHelper(activity.application).consentManager
                .showPrivacyOptionsForm(activity) { fragment.updateAdsVisibility() }
            // SENDTO with a bare mailto: offers only mail apps, and the user fills in the
            // recipient. The subject is the app's name.
            3 -> open(activity, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(music.bassbooster.equalizer.pay.R.string.app_name)))
            // When no in-app update starts, the store page opens instead.
            4 -> UpdateManager.checkUpdate(activity) { updating ->
                if (!updating) open(activity, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            }
            // 57: on its return the main screen applies the saved edge lighting again.
            5 -> activity.startActivityForResult(Intent(activity, MarqueeSettings3Activity::class.java), 57)
        }
    }

    private fun open(activity: MainActivity, intent: Intent) {
        try {
            // NEW_TASK starts the other app in its own task.
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, a short toast is shown instead of crashing.
            Toast.makeText(activity, StringResourceIds.fail, Toast.LENGTH_SHORT).show()
        }
    }
}
