package unnamed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fenvaro.eqlibrary.view.MyEditText

/** The views of the rename/delete dialog (dialog_edit) that ActionDialog and its listeners use. */
class EqBinding(
    @JvmField val root: CardView,
    @JvmField val cancelView: TextView,
    @JvmField val cardView: CardView,
    @JvmField val deleteView: TextView,
    @JvmField val lineView: View,
    @JvmField val renameEditText: MyEditText,
    @JvmField val titleView: TextView,
    @JvmField val updateView: TextView,
)
