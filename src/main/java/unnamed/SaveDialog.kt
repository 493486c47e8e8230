/*
 * Shows a dialog for typing a name under which to save a preset. onCreate inflates the layout,
 * builds a binding from views that must all be present, and colours each part from the last values
 * held by PresetDialogColors. The save button starts disabled, a text watcher built with the
 * accent colour listens to input, and the edit text takes focus on creation. When the window
 * detaches, the soft keyboard is hidden using the edit text's window token.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fenvaro.eqlibrary.view.MyEditText

class SaveDialog(context: Context) : TransparentDialog(context) {
    /**
     * Assigned in onCreate; onWindowDetached reads it, so the dialog must have been created before
     * its window detaches.
     */
    lateinit var binding: SaveDialogBinding

    /** The handler that stores the preset (SaveListener). */
    @JvmField
    var presetColors: PresetDialogColors? = null

    public override fun onWindowDetached() {
        val ctx = getContext()
        val currentBinding = binding
        if (ctx != null) {
            // A missing input method service or an inactive one means there is no keyboard to
            // hide.
            val imm = ctx.getSystemService("input_method") as InputMethodManager?
            if (imm != null && imm.isActive()) {
                val editText: View = currentBinding.editText
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = getLayoutInflater().inflate(R.layout.dialog_save, null, false)
        // Every listed child view is required; a missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val cancel = view.findViewById<TextView>(R.id.cancel) ?: missingView(R.id.cancel)
        view.findViewById<CardView>(R.id.cv_cancel) ?: missingView(R.id.cv_cancel)
        // The inflated root is itself the card, so it fills both card slots of the binding.
        val root = view as CardView
        view.findViewById<CardView>(R.id.cv_save) ?: missingView(R.id.cv_save)
        val line = view.findViewById<View>(R.id.line) ?: missingView(R.id.line)
        val save = view.findViewById<TextView>(R.id.save) ?: missingView(R.id.save)
        val editText = view.findViewById<MyEditText>(R.id.save_etv) ?: missingView(R.id.save_etv)
        val title = view.findViewById<TextView>(R.id.title) ?: missingView(R.id.title)
        val newBinding = SaveDialogBinding(root, cancel, root, line, save, editText, title)
        binding = newBinding
        setContentView(root)
        // The save button starts disabled before any text has been entered.
        binding.saveButton.setEnabled(false)
        val accentColor = PresetDialogColors.lastValue
        val r: Int = Color.red(accentColor)
        val g: Int = Color.green(accentColor)
        val b: Int = Color.blue(accentColor)
        val cardColor = PresetDialogColors.lastFlag
        binding.cardView.setCardBackgroundColor(cardColor)
        (binding.cancelButton.getParent() as CardView).setCardBackgroundColor(
            PresetDialogColors.lastFlag
        )
        (binding.saveButton.getParent() as CardView).setCardBackgroundColor(PresetDialogColors.lastFlag)
        binding.titleView.setTextColor(PresetDialogColors.lastTextColor)
        binding.line.setBackgroundColor(accentColor)
        binding.cancelButton.setTextColor(accentColor)
        // The save button uses a colour of its own rather than the accent colour used for cancel.
        val secondaryTextColor = PresetDialogColors.lastIndex
        binding.saveButton.setTextColor(secondaryTextColor)
        val cancelRipple = Logger.createRippleDrawable(accentColor)
        binding.cancelButton.setBackground(cancelRipple)
        val saveRipple = Logger.createRippleDrawable(accentColor)
        binding.saveButton.setBackground(saveRipple)
        val textColor = PresetDialogColors.lastTextColor
        binding.editText.setClearDrawableColor(textColor)
        binding.editText.setTextColor(textColor)
        // The highlight reuses the accent's RGB with alpha 112 of 255, about 44% opaque; for
        // example, accent 0xFF2196F3 becomes 0x702196F3.
        val argb = Color.argb(112, r, g, b)
        binding.editText.setHighlightColor(argb)
        binding.editText.addTextChangedListener(ValidationTextWatcher(this, accentColor, 1))
        binding.editText.requestFocus()
        val cancelClick = DismissClickListener(9, this)
        binding.cancelButton.setOnClickListener(cancelClick)
        val saveClick = SaveClickListener(this)
        binding.saveButton.setOnClickListener(saveClick)

        setOnDismissListener(DialogDismissListener(this, 1))
        // Not cancelable, so back presses and touches outside the dialog do not dismiss it.
        setCancelable(false)
    }
}
