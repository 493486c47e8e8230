package unnamed

import android.app.Activity
import android.content.Context
import android.view.View

/** The drawer's gift row (kind 6): the promotion's gift list (stand-in: none arrives). */
class ContextClickListener(val kind: Int, val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        (context as? Activity)?.let { PromotionHelper.showGifts(it) }
    }
}
