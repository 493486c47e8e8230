package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * The drawer's app entries. 0: the pro version (billing stand-in: never bought); 3: feedback by
 * e-mail; 4: the app's store page, where an update would be. The privacy policy (1), the privacy
 * options (2) and the edge-lighting settings (5) come with the drawer's and the marquee's issues.
 */
class MenuActionListener(val fragment: MainMenuFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity as? MainActivity ?: return
        when (kind) {
            0 -> BillingConfigHelper.purchase(activity)
            3 -> open(activity, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(music.bassbooster.equalizer.pay.R.string.app_name)))
            4 -> open(activity, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        }
    }

    private fun open(activity: MainActivity, intent: Intent) {
        try {
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, StringResourceIds.fail, Toast.LENGTH_SHORT).show()
        }
    }
}
