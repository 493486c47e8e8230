/*
 * Shows a non-cancelable edit dialog whose views are looked up by hand from the dialog_edit layout
 * and tinted from PresetDialogColors. onCreate binds the views, applies colors and ripples, and
 * fills the edit field with initialText. It also wires the cancel, delete and update clicks plus a
 * dismiss listener. onWindowDetached hides the soft keyboard from the edit field.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import music.bassbooster.equalizer.pay.R

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fenvaro.eqlibrary.view.MyEditText

class ActionDialog(context: Context) : TransparentDialog(context) {

    lateinit var binding: EqBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_edit, null, false)
        // Look up every required child; the id of the first missing one is reported
        var missingId = ViewIds.cancel
        binding = run bind@{
            val cancelView = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = ViewIds.cv_cancel
            // The three card containers are only checked for presence. The binding keeps the root
            // card and reaches the button cards later through each text view's parent.
            ViewBindings.findChildViewById(view, missingId) as CardView? ?: return@bind null
            missingId = ViewIds.cv_delete
            ViewBindings.findChildViewById(view, missingId) as CardView? ?: return@bind null
            // The inflated root must itself be a CardView, and it fills both card slots of the
            // binding.
            val root = view as CardView
            missingId = ViewIds.cv_update
            ViewBindings.findChildViewById(view, missingId) as CardView? ?: return@bind null
            missingId = ViewIds.delete
            val deleteView = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = ViewIds.line
            val lineView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind null
            missingId = ViewIds.rename_etv
            val renameEditText = ViewBindings.findChildViewById(view, missingId) as MyEditText? ?: return@bind null
            missingId = ViewIds.title
            val titleView = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            missingId = ViewIds.update
            val updateView = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind null
            EqBinding(root, cancelView, root, deleteView, lineView, renameEditText, titleView, updateView)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        setContentView(view)
        // lastFlag serves as the accent color; its red, green and blue parts also build the text
        // highlight below.
        val lastFlag = PresetDialogColors.lastValue
        val red = Color.red(lastFlag)
        val green = Color.green(lastFlag)
        val blue = Color.blue(lastFlag)
        binding.cardView.run { setCardBackgroundColor(PresetDialogColors.lastFlag) }
        // Each button's direct parent must be a CardView, or this cast throws ClassCastException.
        binding.cancelView.run { (this.parent as CardView).setCardBackgroundColor(PresetDialogColors.lastFlag) }
        binding.updateView.run { (this.parent as CardView).setCardBackgroundColor(PresetDialogColors.lastFlag) }
        binding.deleteView.run { (this.parent as CardView).setCardBackgroundColor(PresetDialogColors.lastFlag) }
        binding.titleView.setTextColor(PresetDialogColors.lastTextColor)
        binding.lineView.setBackgroundColor(lastFlag)
        binding.cancelView.setTextColor(lastFlag)
        binding.deleteView.setTextColor(lastFlag)
        binding.updateView.setTextColor(lastFlag)
        binding.cancelView.background = Logger.createRippleDrawable(lastFlag)
        binding.deleteView.background = Logger.createRippleDrawable(lastFlag)
        binding.updateView.background = Logger.createRippleDrawable(lastFlag)
        binding.renameEditText.setClearDrawableColor(PresetDialogColors.lastCount)
        binding.renameEditText.setTextColor(PresetDialogColors.lastCount)
        // The highlight uses the accent with alpha 112 of 255, so selected text shows through a
        // translucent tint.
        binding.renameEditText.setHighlightColor(Color.argb(112, red, green, blue))
        binding.renameEditText.addTextChangedListener(
            ValidationTextWatcher(
                this,
                lastFlag,
                0
            )
        )
        // initialText is read once here, so it must be assigned before the dialog is first shown.
        binding.renameEditText.setText(initialText)
        // With select-all-on-focus and the focus request, the whole old text is selected and
        // typing replaces it.
        binding.renameEditText.setSelectAllOnFocus(true)
        binding.renameEditText.requestFocus()
        binding.cancelView.setOnClickListener(DismissClickListener(4, this))
        binding.deleteView.setOnClickListener(ActionClickListener(this))
        binding.updateView.setOnClickListener(RenameClickListener(this))
        setOnDismissListener(DialogDismissListener(this, 0))
        // The back key and outside touches cannot cancel the dialog.
        setCancelable(false)
    }

    public var initialText: String? = null
    /**
     * Reads binding, so it assumes onCreate has run. The keyboard is hidden only when the input
     * method manager reports itself active.
     */
    public override fun onWindowDetached() {
        val currentBinding = binding
        context?.run {
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.takeIf { it.isActive }?.run {
                hideSoftInputFromWindow(currentBinding.renameEditText.windowToken, 0)
            }
        }
    }
}
