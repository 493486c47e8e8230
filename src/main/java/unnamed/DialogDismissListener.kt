package unnamed

import android.content.DialogInterface

/** When a preset dialog closes, its keyboard is hidden. */
class DialogDismissListener(val dialog: TransparentDialog, val kind: Int) : DialogInterface.OnDismissListener {
    /**
     * Runs for every way the dialog closes, not just the cancel button.
     */
    override fun onDismiss(d: DialogInterface?) {
        dialog.onWindowDetached()
    }
}
