package unnamed

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvaro.marquee.MarqueeSmallCircleView
import net.fenvaro.eq.bassbooster.view.SwitchButton

/** The views of the drawer menu (main_menu) that MainMenuFragment uses. */
class MainMenuBinding(
    @JvmField val root: LinearLayout,
    @JvmField val changedTenBtn: ConstraintLayout,
    @JvmField val checkBtn: TextView,
    @JvmField val feedbackBtn: TextView,
    @JvmField val isChangedTen: SwitchButton,
    @JvmField val isVibrate: SwitchButton,
    @JvmField val marqueeBtn: TextView,
    @JvmField val marqueeLayout: ConstraintLayout,
    @JvmField val privacyOptionsBtn: TextView,
    @JvmField val privateBtn: TextView,
    @JvmField val proLayout: TextView,
    @JvmField val rateBtn: TextView,
    @JvmField val scMenu: ScrollView,
    @JvmField val smallCircleView: MarqueeSmallCircleView,
    @JvmField val toolbarGift: ConstraintLayout,
    @JvmField val tvTen: TextView,
    @JvmField val tvToolbarGift: TextView,
    @JvmField val tvVibration: TextView,
    @JvmField val vibrateLayout: ConstraintLayout,
)
