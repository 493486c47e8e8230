// Piece of unnamed/PresetDialogColors.kt: its library half (an app-bar scrolling behaviour base
// and the static helpers for elevation animators, focus search, vector attributes, notification
// text colours and coroutine jobs), kept out of the build: nothing calls it and those library classes are in no file.
package unnamed

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.app.Notification
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs

/**
 * Abstract base whose subclasses supply margin handling, elevation, heights, child offsets and
 * bound checks; the companion object holds static helpers for app-bar elevation animators,
 * view-tree walks, directional focus geometry, attribute resolution, notification text colours,
 * locale and font checks, and registering completion handlers on a job. The only mutable shared
 * state is the two var fields in the companion.
 */
abstract class PresetDialogColorsLibrary {
    abstract fun applyMargins(
        marginLayoutParams: ViewGroup.MarginLayoutParams,
        leftMargin: Int,
        rightMargin: Int,
    )

    abstract val baseElevation: Int

    abstract fun canScrollChild(view: View): Boolean

    /**
     * These three hooks do nothing by default, so a subclass overrides only the ones it needs and
     * callers may invoke them unconditionally.
     */
    open fun onCallback(helper: DatabaseHelper) {}

    open fun onEvent(
        tag: String,
        wrapper: TypeSwitchWrapper,
    ) {}

    open fun onEventFinished(
        tag: String,
        wrapper: TypeSwitchWrapper,
    ) {}

    abstract fun getCollapsedHeight(): Int

    abstract fun getChildOffset(child: View): Int

    abstract fun getFractionForIndex(index: Int): Float

    abstract fun getLayoutBehaviorOffset(
        view: CoordinatorLayout,
    ): Int

    abstract val maxHeight: Int
    abstract val minHeight: Int

    abstract fun getExpandedHeight(): Int

    abstract fun getMarginOffset(marginLayoutParams: ViewGroup.MarginLayoutParams): Int

    abstract fun isOffsetBeyondThreshold(dy: Float): Boolean

    abstract fun isWithinBounds(dx: Float, dy: Float): Boolean

    abstract fun shouldAnimateView(view: View, duration: Float): Boolean

    companion object {
        @JvmField
        val interpolatorNames = arrayOf(
            "standard",
            "accelerate",
            "decelerate",
            "linear",
        )
        @JvmField
        val stateListAnimatorAttrs = intArrayOf(
            android.R.attr.stateListAnimator,
        )
        /**
         * Framework attribute ids grouped per element; when such an array is passed to
         * obtainStyledAttributes, values come back indexed by position, so inserting or reordering
         * entries shifts every index a reader relies on.
         */
        @JvmField
        val indexArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY,
        )
        @JvmField
        val pathAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType,
        )
        @JvmField
        val vectorAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight,
        )
        @JvmField
        val animatorAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.animation,
        )
        @JvmField
        val drawableAttrs = intArrayOf(
            android.R.attr.drawable,
        )
        @JvmField
        val clipPathAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType,
        )
        /**
         * Process-wide switch, read and cleared only by setTransitionGroupCompat; nothing here
         * sets it back to true.
         */
        @JvmField
        var reflectionAvailable = true
        @JvmField
        var cachedInstance: ComponentCache? = null
        @JvmField
        val conditionFalse = TypeSwitchWrapper(28, "CONDITION_FALSE")

        /**
         * Installs a three-state StateListAnimator on the app bar so its elevation animates
         * between 0 and the given value; both animated transitions share the duration read from
         * the integer resource.
         */
        @JvmStatic
        fun applyElevationAnimator(
            materialButton: AppBarLayout,
            float: Float,
        ) {
            val duration =
                materialButton.getResources().getInteger(IntegerResIds.app_bar_elevation_anim_duration)
            // A StateListAnimator uses the first state set that matches, so this lifted-check
            // entry must come before the plain enabled entry, or an enabled, liftable but unlifted
            // bar would also get the raised elevation.
            val stateListAnimator = StateListAnimator()
            stateListAnimator.addState(
                intArrayOf(
                    android.R.attr.state_enabled,
                    ThemeAttrIds.state_liftable,
                    -ThemeAttrIds.state_lifted,
                ),
                ObjectAnimator.ofFloat(
                    materialButton,
                    "elevation",
                    0f,
                ).setDuration(duration.toLong()),
            )
            stateListAnimator.addState(
                intArrayOf(
                    android.R.attr.state_enabled,
                ),
                ObjectAnimator.ofFloat(
                    materialButton,
                    "elevation",
                    float,
                ).setDuration(duration.toLong()),
            )
            // The empty state set matches every state, so as the last entry it catches disabled
            // bars and drops elevation to 0 with no animation.
            stateListAnimator.addState(
                IntArray(0),
                ObjectAnimator.ofFloat(
                    materialButton,
                    "elevation",
                    0f,
                ).setDuration(0L),
            )
            materialButton.stateListAnimator = stateListAnimator
        }

        /**
         * Walks the tree depth-first, visiting each parent before its children in child-index
         * order; a null root is a no-op, and recursion depth equals tree depth.
         */
        @JvmStatic
        fun forEachView(
            view: View?,
            visitor: ViewVisitor
        ) {
            if (view == null) {
                return
            }
            visitor.visit(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    forEachView(
                        view = view.getChildAt(i),
                        visitor = visitor,
                    )
                }
            }
        }

        /**
         * Gap between the source's leading edge and the candidate's facing edge along the
         * direction, clamped at 0 when they overlap. Example: FOCUS_LEFT with source.left 100 and
         * candidate.right 80 gives 20; with candidate.right 120 the raw -20 becomes 0. Any other
         * direction value throws.
         */
        @JvmStatic
        fun getGapInDirection(
            direction: Int,
            source: Rect,
            candidate: Rect,
        ) = Math.max(
            0,
            when (direction) {
                FOCUS_LEFT -> source.left - candidate.right
                FOCUS_UP -> source.top - candidate.bottom
                FOCUS_RIGHT -> candidate.left - source.right
                FOCUS_DOWN -> candidate.top - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            },
        )

        /**
         * Distance between centres on the axis perpendicular to the direction, using integer
         * halving of width or height. Example: FOCUS_DOWN with source left 0, width 100 (centre
         * 50) and candidate left 60, width 40 (centre 80) gives 30.
         */
        @JvmStatic
        fun getCenterDistanceInDirection(
            direction: Int,
            source: Rect,
            candidate: Rect,
        ) = when (direction) {
            FOCUS_UP, FOCUS_DOWN -> {
                val srcCenterX = source.left + source.width() / 2
                val destCenterX = candidate.left + candidate.width() / 2
                abs(srcCenterX - destCenterX)
            }

            FOCUS_LEFT, FOCUS_RIGHT -> {
                val srcCenterY = source.top + source.height() / 2
                val destCenterY = candidate.top + candidate.height() / 2
                abs(srcCenterY - destCenterY)
            }

            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

        /**
         * On Q and later it calls LayoutSuppressor directly; on older releases it tries the same
         * call only while reflectionAvailable is true, and the first NoSuchMethodError clears that
         * flag so later calls in the process skip it. Other errors are not caught and reach the
         * caller.
         */
        @JvmStatic
        fun setTransitionGroupCompat(
            viewGroup: ViewGroup,
            value: Boolean,
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LayoutSuppressor.suppressLayout(viewGroup, value)
            } else if (reflectionAvailable) {
                try {
                    LayoutSuppressor.suppressLayout(viewGroup, value)
                } catch (noSuchMethodError: NoSuchMethodError) {
                    reflectionAvailable = false
                }
            }
        }

        /**
         * Turns any value into text without letting a throwing toString escape: null becomes
         * "null", and a failure is logged at WARNING and replaced by a marker naming the class,
         * identity hash and exception type.
         */
        private fun Any?.lenientToString(): String {
            val obj = this ?: return "null"
            return try {
                obj.toString()
            } catch (e: Exception) {
                val objectToString =
                    "${obj.javaClass.name}@${Integer.toHexString(System.identityHashCode(obj))}"
                val logger = Logger.getLogger("com.google.common.base.Strings")
                val level = Level.WARNING
                logger.logp(
                    level,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
                "<$objectToString threw ${e::class.java.name}>"
            }
        }

        // Replaces each argument in place with its lenient string form before formatting.
        @JvmStatic
        fun formatWithPlaceholders(
            format: String,
            vararg args: Any?
        ): String {
            @Suppress("UNCHECKED_CAST")
            val list = args as Array<Any?>
            for (i in list.indices) {
                list[i] = list[i].lenientToString()
            }
            // The capacity is only a size hint: the format length plus 16 characters per argument.
            val builder = StringBuilder(format.length + list.size * 16)
            var argIndex = 0
            var currentPos = 0
            // Each argument fills the next "%s" in order. Example: format "a %s b %s" with args 1,
            // 2, 3 gives "a 1 b 2", the loop stops at argIndex 2 because no marker remains, and
            // the leftover 3 is appended as " [3]", so the result is "a 1 b 2 [3]". Surplus "%s"
            // markers with no argument stay as literal text.
            while (argIndex < list.size) {
                val index = format.indexOf("%s", currentPos)
                if (index == -1) {
                    break
                }
                builder.append(format, currentPos, index)
                builder.append(list[argIndex])
                argIndex++
                currentPos = index + 2
            }
            // Copies the text after the last replaced marker, or the whole format when no marker
            // was found.
            builder.append(format, currentPos, format.length)
            if (argIndex < list.size) {
                builder.append(" [")
                builder.append(list[argIndex])
                for (i in argIndex + 1 until list.size) {
                    builder.append(", ")
                    builder.append(list[i])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Decides whether candidate should replace currentBest as the focus target from source. A
         * candidate outside the source's perpendicular band never wins, and a currentBest inside
         * that band is never displaced. Otherwise the candidate wins when currentBest is not past
         * the source's leading edge; failing that, horizontal directions always pick the candidate
         * and vertical ones compare distances.
         */
        @JvmStatic
        fun isBestCandidate(
            direction: Int,
            source: Rect,
            candidate: Rect,
            currentBest: Rect,
        ): Boolean {
            if (!overlapsInDirection(direction, source, candidate)) {
                return false
            }
            if (overlapsInDirection(direction, source, currentBest)) {
                return false
            }
            // The current best is not on the far side of the source in this direction.
            val bestNotInDirection = when (direction) {
                FOCUS_LEFT -> source.left < currentBest.right
                FOCUS_UP -> source.top < currentBest.bottom
                FOCUS_RIGHT -> source.right > currentBest.left
                FOCUS_DOWN -> source.bottom > currentBest.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (bestNotInDirection) {
                return true
            }
            // Worked case for FOCUS_UP: source.top 200, currentBest top 100 and bottom 150 (so
            // bestNotInDirection is false), candidate.bottom 170. The candidate's gap is 30, the
            // threshold is max(1, 200 - 100) = 100, and 30 < 100 returns true.
            return when (direction) {
                FOCUS_LEFT, FOCUS_RIGHT -> true
                FOCUS_UP, FOCUS_DOWN -> {
                    if (getGapInDirection(
                            direction,
                            source,
                            candidate
                        ) < Math.max(
                            1,
                            if (direction == FOCUS_UP) {
                                source.top - currentBest.top
                            } else {
                                currentBest.bottom - source.bottom
                            },
                        )
                    ) {
                        return true
                    }
                    false
                }

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * True when the candidate's span on the perpendicular axis overlaps the source's span,
         * edges included. Example: FOCUS_RIGHT with source top 0, bottom 10 and candidate top 10,
         * bottom 20 counts as overlapping because the edges touch.
         */
        @JvmStatic
        fun overlapsInDirection(
            direction: Int,
            source: Rect,
            candidate: Rect,
        ) = when (direction) {
            FOCUS_LEFT, FOCUS_RIGHT -> {
                candidate.bottom >= source.top && candidate.top <= source.bottom
            }

            FOCUS_UP, FOCUS_DOWN -> {
                candidate.right >= source.left && candidate.left <= source.right
            }

            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

        /**
         * Prefers a resource reference: when the index holds a non-zero resource id and
         * ColorResources returns a list for it, that list is used; in every other case it falls
         * back to the wrapper's own getColorStateList. The wrapped object must be a TypedArray or
         * the cast throws ClassCastException.
         */
        @JvmStatic
        fun resolveColorStateList(
            context: Context,
            themedAttributes: ThemedAttributes,
            index: Int,
        ): ColorStateList? {
            val arr = themedAttributes.wrapped as TypedArray
            if (arr.hasValue(index)) {
                val resourceId = arr.getResourceId(index, 0)
                if (resourceId != 0) {
                    val color = ColorResources.getColorStateList(context, resourceId)
                    if (color != null) {
                        return color
                    }
                }
            }
            return themedAttributes.getColorStateList(index)
        }

        /**
         * Same resolution order as resolveColorStateList, reading straight from a TypedArray
         * instead of the wrapper.
         */
        @JvmStatic
        fun resolveColorStateListFromArray(
            context: Context,
            typedArray: TypedArray,
            i2: Int,
        ): ColorStateList? {
            if (typedArray.hasValue(i2)) {
                val resourceId = typedArray.getResourceId(i2, 0)
                if (resourceId != 0) {
                    val color = ColorResources.getColorStateList(context, resourceId)
                    if (color != null) {
                        return color
                    }
                }
            }
            return typedArray.getColorStateList(i2)
        }

        /**
         * Inflates the layout without a parent and looks for a text colour in three steps: the
         * framework title id, then titleId, then a breadth-first scan of every TextView. The
         * inflated root must be a ViewGroup or the cast throws.
         */
        @JvmStatic
        fun getTextColorFromLayout(
            context: Context,
            layoutId: Int,
            titleId: Int,
        ): Int {
            val inflate = LayoutInflater.from(context).inflate(
                layoutId,
                null,
                false
            ) as ViewGroup
            val titleTextView = inflate.findViewById<TextView?>(android.R.id.title)
            if (titleTextView != null) {
                return titleTextView.getCurrentTextColor()
            }
            val textView = inflate.findViewById<TextView?>(titleId)
            if (textView != null) {
                return textView.getCurrentTextColor()
            }
            // Stays 0 when no TextView qualifies; during the scan the last qualifying TextView in
            // breadth-first order overwrites it, and views whose colour is -1 are skipped.
            var color = 0
            val linkedList = LinkedList<ViewGroup>()
            linkedList.add(inflate)
            // The LinkedList acts as a FIFO queue: the head is read, its child groups are appended
            // to the tail, then the head is removed, so groups are visited level by level.
            while (linkedList.size > 0) {
                val viewGroup = linkedList.getFirst() as ViewGroup
                val childCount = viewGroup.getChildCount()
                for (i in 0 until childCount) {
                    val childAt = viewGroup.getChildAt(i)
                    if (childAt is ViewGroup) {
                        linkedList.add(childAt)
                    } else if (childAt is TextView) {
                        if (childAt.getCurrentTextColor() != -1) {
                            color = childAt.getCurrentTextColor()
                        }
                    }
                }
                linkedList.remove(viewGroup)
            }
            return color
        }

        /**
         * Same resolution order as the colour helpers: a non-zero resource id resolved through
         * DrawableResources wins; otherwise typedArray.getDrawable is used.
         */
        @JvmStatic
        fun resolveDrawable(
            context: Context,
            typedArray: TypedArray,
            i2: Int,
        ): Drawable? {
            if (typedArray.hasValue(i2)) {
                val resourceId = typedArray.getResourceId(i2, 0)
                if (resourceId != 0) {
                    val drawable = DrawableResources.getDrawable(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return typedArray.getDrawable(i2)
        }

        /**
         * Builds an empty notification, inflates its content layout and reports the title
         * TextView's colour; without a title it collects TextViews through TextViewCollector and
         * takes the colour of the one with the largest text size. Any exception inside the try, or
         * no TextView at all, yields -1.
         */
        @JvmStatic
        fun Context.getNotificationTextColor(): Int {
            try {
                val contentView =
                    Notification.Builder(this).build().contentView
                val inflate = LayoutInflater.from(this)
                    .inflate(contentView.layoutId, null) as ViewGroup
                val textView = inflate.findViewById<TextView?>(android.R.id.title)
                if (textView != null) {
                    return textView.getCurrentTextColor()
                }
                val arrayList = ArrayList<TextView>()
                forEachView(
                    view = inflate,
                    visitor = TextViewCollector(arrayList)
                )
                // Starting from Int.MIN_VALUE means any real text size wins the first comparison;
                // the strict < keeps the earliest view on ties, and maxIndex stays Int.MIN_VALUE
                // only when the list is empty.
                var maxIndex = Int.MIN_VALUE
                var maxTextSize = Int.MIN_VALUE.toFloat()
                arrayList.forEachIndexed { index, textView2 ->
                    if (maxTextSize < textView2.getTextSize()) {
                        maxIndex = index
                        maxTextSize = textView2.getTextSize()
                    }
                }
                if (maxIndex != Int.MIN_VALUE) {
                    return arrayList[maxIndex].getCurrentTextColor()
                }
            } catch (e: Exception) {
            }
            return -1
        }

        /**
         * Builds a notification with a content title, applies its content view into a throwaway
         * FrameLayout and returns the title TextView's colour; without a title view it walks the
         * tree with ZeroVisitor and returns NotificationColorHolder.titleColor.
         */
        @JvmStatic
        fun Context.getNotificationTitleColor(): Int {
            // The notification is built before the try, so an exception from the builder reaches
            // the caller instead of the fallback.
            val notification = Notification.Builder(this)
                .setContentTitle("notification_title")
                .build()
            return try {
                val inflate = notification.contentView
                    .apply(
                        this,
                        FrameLayout(this)
                    ) as ViewGroup
                val textView = inflate.findViewById<TextView?>(android.R.id.title)
                if (textView == null) {
                    forEachView(
                        view = inflate,
                        visitor = ZeroVisitor(0),
                    )
                    NotificationColorHolder.titleColor
                } else {
                    textView.getCurrentTextColor()
                }
            } catch (e: Exception) {
                // Any failure while applying or reading the view falls back to
                // getNotificationTextColor, which itself returns -1 on failure.
                getNotificationTextColor()
            }
        }

        /**
         * True at a font scale of 1.3 or more; the bound is inclusive.
         */
        @JvmStatic
        fun Context.hasLargeFontScale(): Boolean {
            return getResources().getConfiguration().fontScale >= 1.3f
        }

        @JvmStatic
        fun isApi34OrLater(): Boolean = Build.VERSION.SDK_INT >= 34

        /**
         * Uppercases the default locale's country with the default locale's rules and compares the
         * result with "CN".
         */
        @JvmStatic
        fun Context.isChinaLocale(): Boolean {
            val toUpperCase = Locale.getDefault().getCountry().uppercase(Locale.getDefault())
            return TextUtils.equals(
                toUpperCase,
                "CN"
            )
        }

        /**
         * True when the candidate lies beyond the source in the direction. For FOCUS_LEFT the
         * candidate's left edge must be left of source.left, and its right edge must be left of
         * source.right or at or before source.left. Example with source [100, 200]: candidate [50,
         * 150] passes (200 > 150 and 100 > 50); candidate [50, 250] fails (200 > 250 and 100 >=
         * 250 are both false). The other directions mirror this.
         */
        @JvmStatic
        fun isBeyondInDirection(
            direction: Int,
            source: Rect,
            candidate: Rect,
        ): Boolean {
            when (direction) {
                FOCUS_LEFT -> return (source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left
                FOCUS_UP -> return (source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top
                FOCUS_RIGHT -> return (source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right
                FOCUS_DOWN -> return (source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * ORs the receiver with a fixed constant, then takes the Euclidean distance between its
         * red, green and blue channels and those of that same constant; a distance under 180
         * counts as dark.
         */
        @JvmStatic
        fun Int.isDarkColor(): Boolean {
            val color = this or -16777216
            val red = Color.red(-16777216) - Color.red(color)
            val green = Color.green(-16777216) - Color.green(color)
            val blue = Color.blue(-16777216) - Color.blue(color)
            val distance = Math.sqrt((green * green + red * red).toDouble() + blue * blue)
            return distance < 180.0
        }

        // Bit 0 clear: install as a cancelling handler; bit 1 set: invoke the handler at once
        // if the job has already finished.
        @JvmStatic
        fun invokeOnJobCompletion(
            job: Job,
            handler: CompletionHandler,
            flags: Int,
        ): DisposableHandle {
            // Example: flags 0 gives a cancelling handler without immediate invocation, flags 2 a
            // cancelling handler invoked at once on a finished job, flags 1 a plain handler, and
            // flags 3 a plain handler with immediate invocation.
            val onCancelling = (flags and 1) == 0
            val invokeImmediately = (flags and 2) != 0
            // The job must be a JobSupport, or the cast throws before anything is registered. In
            // cancelling mode a handler that is already a ChildHandler serves as the node itself,
            // and any other handler is wrapped in InvokeOnCompletion.
            val jobSupport = job as JobSupport
            val node: CompletionHandler = if (onCancelling) {
                (handler as? ChildHandler) ?: InvokeOnCompletion(handler)
            } else {
                handler
            }
            // The node's job is set before any compare-and-set can publish the node, so it is
            // already in place once the node is reachable from the job's state.
            node.job = jobSupport
            @Suppress("UNCHECKED_CAST")
            val stateUpdater = JobSupport.stateUpdater as AtomicReferenceFieldUpdater<JobSupport, Any?>
            // Lock-free retry loop: each pass reads the current state, and every path that loses a
            // race or changes the state's shape uses continue to start over from a fresh read; it
            // exits only by returning.
            while (true) {
                val state = jobSupport.state()
                if (state is EmptyState) {
                    // An active empty state can take the node directly as the job's state; the
                    // inner loop retries the compare-and-set only while the field still holds the
                    // same state object, and once that changes the outer loop re-reads.
                    if (state.isActive) {
                        do {
                            if (stateUpdater.compareAndSet(jobSupport, state, node)) {
                                return node
                            }
                        } while (stateUpdater.get(jobSupport) === state)
                        continue
                    }
                    // An inactive empty state is first replaced by a NodeList, wrapped in
                    // ListWrapper when the state is inactive, so a later pass can append to it.
                    // The swap's outcome is not checked, because the next pass reads whichever
                    // state won.
                    val list = NodeList()
                    val update: Any = if (state.isActive) list else ListWrapper(list)
                    while (!stateUpdater.compareAndSet(jobSupport, state, update) &&
                        stateUpdater.get(jobSupport) === state
                    ) {
                    }
                    continue
                }
                // Any state that is neither empty nor a Value is treated as finished. With the
                // immediate flag, the handler runs now with the Failure cause, or with null for
                // other states, and the caller gets NonDisposableHandle.instance, so nothing stays
                // registered.
                if (state !is Value) {
                    if (invokeImmediately) {
                        handler.invoke((state as? Failure)?.cause)
                    }
                    return NonDisposableHandle.instance
                }
                // A Value without a list holds a single listener; it is promoted to a list first,
                // and the loop retries so the node can be appended.
                val list = state.list()
                if (list == null) {
                    jobSupport.promoteSingleListener(state as CompletionHandler)
                    continue
                }
                var result: DisposableHandle = NonDisposableHandle.instance
                var rootCause: Throwable? = null
                // For cancelling handlers on a JobNode state, reading the root cause and
                // attempting the append happen inside one synchronized block on the state. The
                // node is appended when there is no root cause yet, or when a CancelHandler meets
                // a state that is not cancelling; a failed append restarts the loop.
                if (onCancelling && state is JobNode) {
                    var appendFailed = false
                    synchronized(state) {
                        rootCause = state.rootCause()
                        if (rootCause == null || handler is CancelHandler && !state.isCancelling) {
                            if (!jobSupport.tryAppendNode(state, list, node)) {
                                appendFailed = true
                            } else {
                                if (rootCause == null) {
                                    return node
                                }
                                result = node
                            }
                        }
                    }
                    if (appendFailed) {
                        continue
                    }
                }
                // When a root cause exists, the handler may run at once with it; the returned
                // handle is the node if it was appended above, otherwise
                // NonDisposableHandle.instance.
                if (rootCause != null) {
                    if (invokeImmediately) {
                        handler.invoke(rootCause)
                    }
                    return result
                }
                // Plain path for non-cancelling handlers or non-JobNode states; a failed append
                // means the state moved on, so the loop retries.
                if (jobSupport.tryAppendNode(state, list, node)) {
                    return node
                }
            }
        }
    }
}
