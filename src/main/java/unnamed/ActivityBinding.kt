/*
 * Inflates activity_main without a parent and gathers the views the main screen uses into one
 * immutable holder, so callers reach each view through a field rather than repeated lookups. The
 * inflate factory resolves every id through ViewBindings.findChildViewById and stops with the id's
 * resource name if any is absent, so a layout change that drops or renames one of these ids fails
 * at startup. The root DrawerLayout is passed twice, so root and drawerLayout are the same
 * instance.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.fenvaro.marquee.MarqueeSweepGradientView
import com.fenvaro.promotion.ads.widget.view.GiftView
import com.fenvaro.visualizerlibrary.view.CustomVisualizerView
import com.google.android.material.tabs.TabLayout
import music.bassbooster.equalizer.pay.R

/** The views of the main screen's layout (activity_main) that MainActivity and its helpers use. */
class ActivityBinding(
    @JvmField val root: DrawerLayout,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val topBar: View,
    @JvmField val menuBtn: ImageView,
    @JvmField val giftView: GiftView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val backgroundView: ImageView,
    @JvmField val marqueeView: MarqueeSweepGradientView,
    @JvmField val clPermissionRoot: View,
    @JvmField val visualizerView: CustomVisualizerView,
    @JvmField val playBar: View,
    @JvmField val placeholderView: View,
    @JvmField val emptyView: View,
    @JvmField val controlsView: View,
    @JvmField val playingView: View,
    @JvmField val idleView: View,
    @JvmField val trackLayout: View,
    @JvmField val songText: TextView,
    @JvmField val artistText: TextView,
    @JvmField val tvOpen: TextView,
    @JvmField val seekView: View,
    @JvmField val bottomView: View,
    @JvmField val playView: View,
    @JvmField val playButton: ImageView,
    @JvmField val previousButton: ImageView,
    @JvmField val nextButton: ImageView,
    @JvmField val adContainer: FrameLayout,
    @JvmField val menuLayout: FrameLayout,
) {
    /**
     * The local find is generic, so each call's type comes from the matching constructor
     * parameter. A view of another class under that id (for example play_btn not being an
     * ImageView) fails with a ClassCastException at that argument.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBinding {
            // The cast requires the root element of activity_main to be a DrawerLayout; with no
            // parent and attachToRoot false, inflate returns that root itself.
            val root = inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
            fun <T : View> find(id: Int): T =
                ViewBindings.findChildViewById<T>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The arguments are positional, so each find must stay at the position of its
            // parameter. Several names differ from their ids, for example R.id.toolbar fills
            // topBar and R.id.playLayout fills controlsView.
            return ActivityBinding(
                root, root, find(R.id.toolbar), find(R.id.menuBtn), find(R.id.gift), find(R.id.tabs),
                find(R.id.viewPager2), find(R.id.backgroundView), find(R.id.marquee_view),
                find(R.id.cl_permission_root), find(R.id.eq_visualizer_view), find(R.id.rl_play_root),
                find(R.id.placeholderView), find(R.id.emptyView), find(R.id.playLayout),
                find(R.id.playingView), find(R.id.idleView), find(R.id.trackLayout), find(R.id.track_name),
                find(R.id.track_artist), find(R.id.tv_open), find(R.id.seekView), find(R.id.bottomView),
                find(R.id.playView), find(R.id.play_btn), find(R.id.prev_btn), find(R.id.next_btn),
                find(R.id.fl_ad_layout), find(R.id.menuLayout)
            )
        }
    }
}
