package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.fenvaro.eq.bassbooster.view.ArcProgressView
import net.fenvaro.eq.bassbooster.view.SwitchButton

/** The views of the Bass page (fragment_bass) that BassFragment and its listeners use. */
class EqFragmentBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val bassArc: ArcProgressView,
    @JvmField val container: ConstraintLayout,
    @JvmField val bassSwitch: SwitchButton,
    @JvmField val virtualizerSwitch: SwitchButton,
    @JvmField val bassLabel: TextView,
    @JvmField val bassValue: TextView,
    @JvmField val virtualizerLabel: TextView,
    @JvmField val virtualizerValue: TextView,
    @JvmField val virtualizerArc: ArcProgressView,
)
