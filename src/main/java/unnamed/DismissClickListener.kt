package unnamed

import android.app.Dialog
import android.view.View

/** A dialog's cancel button: it closes the dialog (kind 4: ActionDialog, 9: SaveDialog). */
class DismissClickListener(val kind: Int, val dialog: Dialog) : View.OnClickListener {
    /**
     * Every kind only dismisses.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
