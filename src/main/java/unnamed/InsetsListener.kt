package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Kind 5: the drawer's list starts below the status bar and ends above the navigation bar. */
class InsetsListener(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top and bottom are replaced, not added to, so repeated insets never stack. Left and
        // right are kept.
        v.setPadding(v.paddingLeft, bars.top, v.paddingRight, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
