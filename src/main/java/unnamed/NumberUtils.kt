package unnamed

import android.content.Context
import android.util.TypedValue

/** [value] in the given [TypedValue] unit (1 = dp) converted to pixels for [context]'s display. */
fun applyDimension(context: Context, unit: Int, value: Int): Float =
    TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics)
