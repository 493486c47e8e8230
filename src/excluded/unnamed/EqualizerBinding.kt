package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.fenvaro.eqlibrary.view.EqLinearLayout
import com.fenvaro.eqlibrary.view.EqScrollView
import net.fenvaro.eq.bassbooster.view.SwitchButton

/** The views of the Equalizer page (fragment_equalizer) that EqualizerFragment uses. */
class EqualizerBinding(
    val root: ConstraintLayout,
    val clList: ConstraintLayout,
    val eqHorizontalScrollView: EqScrollView,
    val presetName: TextView,
    val groupSave: Group,
    val imgEqStatus: SwitchButton,
    val imgSave: ImageView,
    val saveBtn: ImageView,
    val testLinLayout: EqLinearLayout,
    val viewSaveBg: ImageView,
)
