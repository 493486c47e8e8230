package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.fenvaro.eq.bassbooster.view.ArcProgressView
import net.fenvaro.eq.bassbooster.view.MyRecyclerView

/** The views of the Booster page (fragment_volume) that VolumeFragment and its listeners use. */
class VolumeBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val apvVolume: ArcProgressView,
    @JvmField val imgVolumeBoost: ImageView,
    @JvmField val rvBtn: MyRecyclerView,
    @JvmField val tvBoostValue: TextView,
    @JvmField val tvValueVolume: TextView,
    @JvmField val kind: Int,
)
