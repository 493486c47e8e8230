/*
 * Routes ViewPager2 page events by kind and casts target to what each branch needs. For 0 it
 * passes every event on to each callback in a list, in list order. For 2 it updates the guide
 * screen's button, page dots and page on selection. Any other kind refreshes the main screen's
 * gauges on selection and resets its tab labels when scrolling stops. The no-argument constructor
 * builds the list form with an empty list, which must be filled before events arrive.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import java.util.ConcurrentModificationException
import net.fenvaro.eq.bassbooster.activity.GuideActivity
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.view.ArcProgressView

/**
 * Page change callback whose behaviour is selected by [kind]: 0 forwards every event to a list of
 * callbacks, 1 deactivates a [StateHolder], 2 drives the guide pages and any other value the main tabs.
 */
class ViewPagerDispatcher(
    val kind: Int,
    val target: Any?,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Starts an empty list with room for three callbacks; add to it through target.
     */
    constructor() : this(0, ArrayList<ViewPager2.OnPageChangeCallback>(3))

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> try {
                val callbacks = target as ArrayList<*>
                // Walks the list by index in insertion order, and the size is read once before the
                // loop starts.
                for (i in 0 until callbacks.size) {
                    (callbacks[i] as ViewPager2.OnPageChangeCallback).onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                // A ConcurrentModificationException thrown out of any callback is rethrown
                // wrapped, so the caller sees IllegalStateException.
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> { /* no-op */ }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> try {
                val callbacks = target as ArrayList<*>
                for (i in 0 until callbacks.size) {
                    (callbacks[i] as ViewPager2.OnPageChangeCallback).onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            2 -> {
                val activity = target as GuideActivity
                // Stores the selected index on the activity before any view is touched.
                activity.currentPage = position
                // Index 3 alone gets the start label and colour; every other index, including any
                // past 3, gets the next label.
                if (position == 3) {
                    (activity.binding.btnNext as Button).text = activity.getString(R.string.fenvaro_start)
                    (activity.binding.btnNext as Button).setTextColor(ContextCompat.getColor(activity, R.color.guide_btn_start))
                } else {
                    (activity.binding.btnNext as Button).text = activity.getString(R.string.fenvaro_next)
                    (activity.binding.btnNext as Button).setTextColor(ContextCompat.getColor(activity, R.color.guide_btn_next))
                }
                // The dot of the selected page becomes a wide rounded bar, the others small circles
                activity.dots.forEachIndexed { index, view ->
                    val drawable = view.background as GradientDrawable
                    // Every dot is reset on each selection, so the one selected before goes back
                    // to a circle. With position 1 and four dots, dot 1 becomes a 16 by 6 dp
                    // rounded rectangle and dots 0, 2 and 3 become 6 by 6 dp ovals.
                    if (index == position) {
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.cornerRadius = activity.dp(10)
                        GuideActivity.resize(view, activity.dp(16), activity.dp(6))
                        drawable.setColor(ContextCompat.getColor(activity, R.color.dot_active))
                    } else {
                        drawable.shape = GradientDrawable.OVAL
                        GuideActivity.resize(view, activity.dp(6), activity.dp(6))
                        drawable.setColor(ContextCompat.getColor(activity, R.color.dot_inactive))
                    }
                }
                // Runs only after the button and dots already match the new position.
                activity.showPage(position)
            }
            else -> {
                val activity = target as MainActivity
                // Only positions 1 and 2 refresh anything. The null-safe chain skips the refresh
                // when the adapter, fragment or binding does not exist yet.
                if (position == 1) {
                    activity.pagerAdapter?.bassFragment?.let { fragment ->
                        (fragment.binding?.bassArc as ArcProgressView?)?.refresh()
                        (fragment.binding?.virtualizerArc as ArcProgressView?)?.refresh()
                    }
                }
                if (position == 2) {
                    activity.pagerAdapter?.boosterFragment?.let { fragment ->
                        (fragment.binding?.apvVolume as ArcProgressView?)?.refresh()
                    }
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> try {
                val callbacks = target as ArrayList<*>
                for (i in 0 until callbacks.size) {
                    (callbacks[i] as ViewPager2.OnPageChangeCallback).onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            2 -> { /* no-op */ }
            else -> {
                // Acts only once scrolling has settled, not at each drag or settling step.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val activity = target as MainActivity
                    for (i in 0 until activity.binding.tabLayout.tabCount) {
                        activity.binding.tabLayout.getTabAt(i)?.apply {
                            // Clearing the text first means the title set next always differs from
                            // the current text. TAB_TITLES needs at least tabCount entries.
                            text = ""
                            text = MainPagerAdapter.TAB_TITLES[i]
                        }
                    }
                    for (i in 0 until activity.binding.tabLayout.tabCount) {
                        // Sets the bottom margin of each tab's first child to zero; assigning the
                        // params back applies the change.
                        val linParam = activity.binding.tabLayout.getTabAt(i)?.view?.getChildAt(0)?.layoutParams as LinearLayout.LayoutParams?
                        linParam?.bottomMargin = 0
                        activity.binding.tabLayout.getTabAt(i)?.view?.getChildAt(0)?.layoutParams = linParam
                    }
                }
            }
        }
    }
}
