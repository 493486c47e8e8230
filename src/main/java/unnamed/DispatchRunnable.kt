package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Runnables that the screens post: 10 and 17 open the keyboard on the name field of the rename
 * and save dialogs once they show; 21 refreshes the Booster page.
 */
class DispatchRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // The cast matches the kind, so a kind paired with the wrong target throws.
            10 -> showKeyboard((target as ActionDialog).isShowing, target.binding.renameEditText)
            17 -> showKeyboard((target as SaveDialog).isShowing, target.binding.editText)
            21 -> (target as VolumeFragment).refreshState()
        }
    }

    private fun showKeyboard(showing: Boolean, editText: EditText) {
        // The runnable can run after the dialog has closed; then the keyboard is not opened.
        if (!showing) return
        // The field needs focus first, or the input method ignores the request.
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
