package unnamed

import android.content.Context
import android.util.TypedValue

/** [value] in the given [TypedValue] unit (1 = dp) converted to pixels for [context]'s display. */
fun applyDimension(context: Context, unit: Int, value: Int): Float =
    TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics)

/**
 * The far edge of a span of size placed in the middle of total: (total - size) / divisor + extra.
 * With divisor 2 and extra = size this is the right (or bottom) edge of a centred drawable.
 */
fun computeEdge(total: Int, size: Float, divisor: Float, extra: Float): Float =
    (total - size) / divisor + extra
