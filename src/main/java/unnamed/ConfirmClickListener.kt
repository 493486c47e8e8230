package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * OK on the first MAX warning of the Booster page: the warning is not shown again
 * (lib_max_volume_tip) and the MAX level at position is applied as if tapped.
 */
class ConfirmClickListener(
    val context: Context,
    val fragment: VolumeFragment,
    val position: Int,
    val level: Int,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit().putBoolean("lib_max_volume_tip", false).apply()
        dialog.dismiss()
        // The item's own click is replayed after the flag is off, so the warning is skipped; if
        // the binding, the holder or the view is gone, no level is applied.
        fragment.binding?.rvBtn?.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
    }
}
