package unnamed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fenvaro.eqlibrary.view.MyEditText

/** The views of the save dialog (dialog_save) that SaveDialog and its listeners use. */
class SaveDialogBinding(
    @JvmField val root: CardView,
    @JvmField val cancelButton: TextView,
    @JvmField val cardView: CardView,
    @JvmField val line: View,
    @JvmField val saveButton: TextView,
    @JvmField val editText: MyEditText,
    @JvmField val titleView: TextView,
)
