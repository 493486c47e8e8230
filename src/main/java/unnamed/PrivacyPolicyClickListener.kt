package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** The privacy policy link of the terms panel (kind 0): the app's store page, which links it. */
class PrivacyPolicyClickListener(val kind: Int, val activity: TermsOfServiceActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

/** The clickable policy title in the terms text. */
class PrivacyPolicyClickSpan(val listener: View.OnClickListener, val textView: TextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
