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
    @JvmField val root: ConstraintLayout,
    @JvmField val clList: ConstraintLayout,
    @JvmField val eqHorizontalScrollView: EqScrollView,
    @JvmField val presetName: TextView,
    @JvmField val groupSave: Group,
    @JvmField val imgEqStatus: SwitchButton,
    @JvmField val imgSave: ImageView,
    @JvmField val saveBtn: ImageView,
    @JvmField val testLinLayout: EqLinearLayout,
    @JvmField val viewSaveBg: ImageView,
)
