// Piece of unnamed/ViewUtils.kt: the library helpers of its companion object (tooltips, thread
// contexts, fonts, scroll extents, theme values and coroutine dispatch), kept out of the build:
// nothing calls them and the library classes they use are in no file.
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.ColorStateList
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.RemoteException
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvaro.notification.permission.activity.NotificationPermissionDialogActivity
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * Shared helpers. The four cached flags start as null. The markers are fixed sentinel objects that
 * are compared by identity.
 */
object ViewUtilsLibrary {
        @JvmField
        var cachedFeatureFlag: Boolean? = null

        @JvmField
        var cachedPlatformFlag: Boolean? = null

        @JvmField
        var cachedDeviceFlag: Boolean? = null

        @JvmField
        var cachedSystemFlag: Boolean? = null

        @JvmField
        val undefinedMarker: MarkerSymbol = MarkerSymbol(28, "UNDEFINED")

        @JvmField
        val reusableClaimedMarker: MarkerSymbol = MarkerSymbol(28, "REUSABLE_CLAIMED")

        /**
         * Orders certificate byte arrays, so that fetchFonts can compare two sets of signatures
         * element by element after sorting both.
         */
        @JvmField
        val byteArrayComparator: ByteArrayComparator = ByteArrayComparator()

        @JvmField
        val noThreadElementsMarker: MarkerSymbol = MarkerSymbol(28, "NO_THREAD_ELEMENTS")

        /**
         * From API 26 the platform tooltip is used. Below that, any pending handler anchored on
         * this view is cleared first, so a stale pending tooltip cannot show for it.
         */
        @JvmStatic fun setTooltipText(view: View, tooltipText: CharSequence?) {
            if (Build.VERSION.SDK_INT >= 26) {
                TooltipApi26.setTooltipText(view, tooltipText)
                return
            }
            val pending = TooltipHandler.pendingHandler
            if (pending != null && pending.anchor == view) TooltipHandler.setPendingHandler(null)
            // Empty or null text hides an active tooltip on this view, and removes the long-click
            // and hover listeners and long-clickability.
            if (TextUtils.isEmpty(tooltipText)) {
                val active = TooltipHandler.activeHandler
                if (active != null && active.anchor == view) active.hide()
                view.setOnLongClickListener(null as View.OnLongClickListener?)
                view.isLongClickable = false
                view.setOnHoverListener(null as View.OnHoverListener?)
            } else {
                // The new handler is constructed for the view, and its reference is not kept here.
                TooltipHandler(view, tooltipText)
            }
        }

        @JvmStatic fun throwInstantiationError(
            clazz: Class<*>,
            originalException: ReflectiveOperationException
        ) {
            // Always throws; the reflective failure is attached as the cause.
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", originalException)
        }

        @JvmStatic fun updateThreadContext(context: Operation, oldState: Any?): Any? {
            val zero: Any = 0
            var state: Any? = oldState
            // With no previous state, the context's elements are counted by folding from the boxed
            // 0 held in zero.
            if (state == null) {
                state = context.fold(zero, ThreadContextOps.countAll)
                Checks.checkNotNull(state)
            }
            // If the fold hands back that same zero object, no element was counted. The sentinel
            // marker is returned, and restoreThreadContext then skips all work.
            if (state === zero) return noThreadElementsMarker
            if (state !is Int) throw ClassCastException()
            // A non-null state that is not an Int fails with ClassCastException. Otherwise the
            // count sizes a ThreadState, which the fold fills as it updates each element.
            return context.fold(ThreadState(context, state), ThreadContextOps.updateState)
        }

        /**
         * Parses "package/name" into a preference location. For example, "prefs" gives the app
         * package plus "_preferences" with "prefs". "com.a/prefs" gives "com.a" with "prefs". Null
         * or empty input, three or more parts like "a/b/c", or an empty part like "/prefs" give
         * null.
         */
        @JvmStatic fun getPreferencesFile(context: Context, ownerName: String?): PreferenceLocation? {
            if (!TextUtils.isEmpty(ownerName)) {
                val splits: Array<String> = ownerName!!.split("/").toTypedArray()
                val packageName: String
                val preferenceName: String
                if (splits.size == 1) {
                    packageName = context.packageName + "_preferences"
                    preferenceName = splits[0]
                } else {
                    if (splits.size != 2) return null
                    packageName = splits[0]
                    preferenceName = splits[1]
                }

                return if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(preferenceName)) {
                    null
                } else PreferenceLocation(packageName, preferenceName)
            } else {
                return null
            }
        }

        /**
         * Throws only when called on the main looper's thread. Threads with no looper, where
         * myLooper is null, pass.
         */
        @JvmStatic fun checkMainThread(errorMessage: String?) {
            if (Looper.getMainLooper() == Looper.myLooper()) throw IllegalStateException(errorMessage)
        }

        @JvmStatic fun checkNotNull(`object`: Any?) {
            if (`object` == null) throw NullPointerException("null reference")
        }

        /**
         * No children, no items or a missing end child give 0. Without smooth scrolling, the
         * result is the inclusive item count between the two positions: positions 3 and 7 give 5.
         */
        @JvmStatic fun computeScrollExtent(
            state: ElevationOverlayConfig, orientationHelper: LayoutOrientationHelper, startChild: View?, endChild: View?, layoutManager: RecyclerLayoutManager, smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
                if (!smoothScrollbarEnabled) {
                    return Math.abs(RecyclerLayoutManager.getPosition(startChild) - RecyclerLayoutManager.getPosition(endChild)) + 1
                } else {
                    // In smooth mode, the extent is the pixel span from the start child's
                    // decorated start to the end child's decorated end, capped at the total space.
                    // A 1200 px span in a 1000 px space gives 1000.
                    val extremityOffset =
                        orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
                    val viewSpan = orientationHelper.getTotalSpace()
                    return Math.min(viewSpan, extremityOffset)
                }
            } else {
                return 0
            }
        }

        @JvmStatic fun computeScrollOffset(
            state: ElevationOverlayConfig,
            orientationHelper: LayoutOrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerLayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
                val minPosition =
                    Math.min(RecyclerLayoutManager.getPosition(startChild), RecyclerLayoutManager.getPosition(endChild))
                val maxPosition =
                    Math.max(RecyclerLayoutManager.getPosition(startChild), RecyclerLayoutManager.getPosition(endChild))
                // Items before the visible range are counted from the start of the list, or from
                // its end when the layout is reversed. With 100 items and positions 10 to 14, this
                // gives 10 normally and 100 - 14 - 1 = 85 when reversed.
                val itemsBefore = if (reverseLayout) Math.max(
                    0,
                    state.getItemCount() - maxPosition - 1
                ) else Math.max(0, minPosition)
                return if (!smoothScrollbarEnabled) {
                    itemsBefore
                } else {
                    val laidOutArea =
                        Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))
                    val itemRange =
                        Math.abs(RecyclerLayoutManager.getPosition(startChild) - RecyclerLayoutManager.getPosition(endChild)) + 1
                    val avgSizePerRow = laidOutArea.toFloat() / itemRange
                    // The offset is estimated from an average row size plus how far the start
                    // child sits before the padding start. Example: 500 px over 5 items is 100 px
                    // per row, and 10 items before give 1000. If startAfterPadding is 0 and the
                    // child starts at -30, the result is 1030.
                    val offset = (itemsBefore.toFloat() * avgSizePerRow
                            + (orientationHelper.getStartAfterPadding()
                            - orientationHelper.getDecoratedStart(startChild)))
                    Math.round(offset)
                }
            } else {
                return 0
            }
        }

        @JvmStatic fun computeScrollRange(
            state: ElevationOverlayConfig,
            orientationHelper: LayoutOrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerLayoutManager,
            smoothScrollbarEnabled: Boolean
        ): Int {
            if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
                // Without smooth scrolling, the range is simply the item count. With it, the
                // average row size times the item count, truncated: 100 px per row times 100 items
                // gives 10000.
                return if (!smoothScrollbarEnabled) {
                    state.getItemCount()
                } else {
                    val laidOutArea =
                        (orientationHelper.getDecoratedEnd(endChild)
                                - orientationHelper.getDecoratedStart(startChild))
                    val laidOutRange =
                        Math.abs(RecyclerLayoutManager.getPosition(startChild) - RecyclerLayoutManager.getPosition(endChild)) + 1
                    val avgSizePerRow = laidOutArea.toFloat() / laidOutRange
                    (avgSizePerRow * state.getItemCount().toFloat()).toInt()
                }
            } else {
                return 0
            }
        }

        @JvmStatic fun getInstance(activity: Activity): ServiceClient {
            // The container is created at most once, under the class lock, from the application
            // context, or from the activity if that is null. Every call then asks its provider for
            // the client, so whether the same client comes back depends on the provider.
            val container = synchronized(SongInfoHolder::class.java) {
                if (SongInfoHolder.instance == null) {
                    val applicationContext = activity.applicationContext
                    SongInfoHolder.instance =
                        ServiceContainer(ContextHolder(applicationContext ?: activity))
                }
                SongInfoHolder.instance
            }
            return (container!!.provider as InstanceProvider).provide() as ServiceClient
        }

        /**
         * Only the children of a ViewGroup are searched, in index order. Each child's findViewById
         * also matches the child itself, and the first hit wins. The given view is never matched
         * itself, and non-groups or null give null.
         */
        @JvmStatic fun findViewByIdRecursive(view: View?, id: Int): View? {
            var ret: View? = null
            if (view is ViewGroup) {
                val viewGroup =
                    view as ViewGroup
                val childCount = viewGroup.childCount
                var i = 0
                while (i < childCount) {
                    ret = viewGroup.getChildAt(i).findViewById<View?>(id)
                    if (ret != null) break
                    i++
                }
            }
            return ret
        }

        /**
         * Inflated color lists are cached per resources and theme pair, then per id. The lock is
         * released between the lookup and the insert, so two threads can both inflate the same id.
         */
        @JvmStatic fun getColorStateList(context: Context, id: Int): ColorStateList? {
            val resources =
                context.resources
            val theme = context.theme
            val key =
                ColorCacheKey(
                    resources,
                    theme
                )
            val tl = ColorStateListCache.cacheLock

            var cached: ColorStateList? = null
            synchronized(tl) {
                val sparseArray: SparseArray<ColorCacheEntry>? =
                    ColorStateListCache.colorCache[key] as SparseArray<ColorCacheEntry>?
                if (sparseArray != null && sparseArray.size() > 0) {
                    val entry = sparseArray.get(id)
                    if (entry != null) {
                        // An entry is dropped when its configuration differs from the current one,
                        // or its theme hash no longer matches (a null theme expects hash 0). The
                        // value is then resolved again.
                        if (entry.configuration != resources.configuration ||
                            (theme == null && entry.themeHash != 0 || theme != null && entry.themeHash != theme.hashCode())
                        ) {
                            sparseArray.remove(id)
                        } else {
                            cached = entry.value
                        }
                    }
                }
            }
            if (cached != null) {
                return cached
            }

            // One TypedValue is reused per thread, which avoids allocating one on each lookup.
            val value: TypedValue = ColorStateListCache.typedValueCache.get() ?: TypedValue().also {
                ColorStateListCache.typedValueCache.set(it)              // cache in ThreadLocal
            }
            resources.getValue(id, value, true)

            var complexColor: ColorStateList? = null
            // Values typed as plain color ints skip inflation and are never cached here. Other
            // types are inflated from XML, and a failed inflation is logged and falls through to
            // the framework lookup below.
            if (value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
                val parser: XmlResourceParser = resources.getXml(id)

                try {
                    complexColor = ColorStateListInflater.inflate(resources, parser, theme)
                } catch (e: Exception) {
                    Log.w(
                        "ResourcesCompat",
                        "Failed to inflate ColorStateList, leaving it to the framework",
                        e
                    )
                }
            }

            if (complexColor != null) {
                val tl2 = ColorStateListCache.cacheLock

                synchronized(tl2) {
                    val map = ColorStateListCache.colorCache
                    var entries: SparseArray<ColorCacheEntry>? = map[key] as SparseArray<ColorCacheEntry>?
                    if (entries == null) {
                        entries = SparseArray()
                        map[key] = entries
                    }
                    entries.append(id, ColorCacheEntry(complexColor, key.resources.configuration, theme))
                }

                return complexColor
            } else {
                return ResourcesHelper.getColorStateList(resources, id, theme)
            }
        }

        /**
         * Fails with NameNotFoundException when no provider serves the authority, or when its
         * package differs from the requested one. Both signature lists are sorted before
         * comparing, so order does not matter.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun fetchFonts(context: Context, request: FontRequestInfo): FontFetchResult {
            val packageManager = context.packageManager
            val resources = context.resources
            val providerAuthority = request.authority as String
            val provider: ProviderInfo = packageManager.resolveContentProvider(providerAuthority, 0) ?: throw PackageManager.NameNotFoundException("No package found for authority: $providerAuthority")
            val providerPackage = request.packageName as String
            if (provider.packageName != providerPackage) {
                throw PackageManager.NameNotFoundException("Found content provider $providerAuthority, but package was not $providerPackage")
            }

            val info = packageManager.getPackageInfo(
                provider.packageName,
                64  // GET_SIGNATURES
            )

            val ourCerts = mutableListOf<ByteArray>()
            info.signatures!!.forEach { sig ->
                ourCerts += sig.toByteArray()
            }
            Collections.sort(ourCerts, byteArrayComparator)

            val systemConfig = (request.certificates as List<List<ByteArray>>?) ?: ResourceUtils.readCertificates(resources, 0)
            // A match needs an allowed set with the same count as the provider's certificates, and
            // byte-equal entries after sorting. If no set matches, result code 1 is returned with
            // no fonts and the provider is never queried.
            val matched: Boolean = systemConfig.any { allowedSigsList ->
                val allowedSigs = allowedSigsList.toMutableList()
                Collections.sort(allowedSigs, byteArrayComparator)
                ourCerts.size == allowedSigs.size &&
                        ourCerts.indices.all { i ->
                            Arrays.equals(ourCerts[i], allowedSigs[i])
                        }
            }
            val signaturesValid = matched

            if (!signaturesValid) {
                return FontFetchResult(1, null)
            }

            // Ask the Content Provider from the System
            val authority = provider.authority
            val queriedFonts = mutableListOf<FontInfo>()
            val sProviderUri = Uri.Builder()
                .scheme("content")
                .authority(authority)
                .build()

            val sFileBaseUri = Uri.Builder()
                .scheme("content")
                .authority(authority)
                .appendPath("file")
                .build()

            // If no client can be acquired, or the query throws RemoteException, the cursor stays
            // null. The result is then code 0 with an empty array.
            val client = context.contentResolver.acquireUnstableContentProviderClient(sProviderUri)
            var cursor: Cursor? = null
            try {
                val projection = arrayOf(
                    "_id",
                    "file_id",
                    "font_ttc_index",
                    "font_variation_settings",
                    "font_weight",
                    "font_italic",
                    "result_code"
                )
                val selection = "query = ?"
                val selectionArgs = arrayOf(request.query as String)

                if (client != null) {
                    try {
                        cursor = client.query(sProviderUri, projection, selection, selectionArgs, null, null)
                    } catch (e: RemoteException) {
                        Log.w("FontsProvider", "Unable to query the content provider", e)
                    }
                }

                val c = cursor
                if (c != null && c.getCount() > 0) {
                    val resultCodeColumnIndex = c.getColumnIndex("result_code")
                    queriedFonts.addAll(buildList {
                        val idColumnIndex = c.getColumnIndex("_id")
                        val fileIdColumnIndex = c.getColumnIndex("file_id")
                        val ttcIndexColumnIndex = c.getColumnIndex("font_ttc_index")
                        val weightColumnIndex = c.getColumnIndex("font_weight")
                        val italicColumnIndex = c.getColumnIndex("font_italic")
                        while (c.moveToNext()) {
                            val resultCode =
                                if (resultCodeColumnIndex != -1) c.getInt(resultCodeColumnIndex) else 0
                            val ttcIndex =
                                if (ttcIndexColumnIndex != -1) c.getInt(ttcIndexColumnIndex) else 0
                            val uri = if (fileIdColumnIndex == -1) ContentUris.withAppendedId(
                                sProviderUri,
                                c.getLong(idColumnIndex)
                            ) else ContentUris.withAppendedId(
                                sFileBaseUri,
                                c.getLong(fileIdColumnIndex)
                            )
                            val weight =
                                if (weightColumnIndex != -1) c.getInt(weightColumnIndex) else 400
                            val italic = italicColumnIndex != -1 && c.getInt(italicColumnIndex) == 1
                            add(
                                FontInfo(
                                    uri, ttcIndex, weight, italic, resultCode
                                )
                            )
                        }
                    })
                }
            } finally {
                // Cursor and client are closed whether the query succeeded or threw.
                cursor?.close()
                client?.close()
            }
            val resultArray = queriedFonts.toTypedArray()
            return FontFetchResult(0, resultArray)
        }

        @JvmStatic fun instantiateModule(className: String) {
            val clazz: Class<*> = try {
                // An unknown class name becomes an IllegalArgumentException, with the lookup
                // failure as its cause.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val s2: Any
            try {
                s2 = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // Each reflective failure is rethrown as a RuntimeException by
                // throwInstantiationError.
                throwInstantiationError(clazz, e)
                throw e
            } catch (e: IllegalAccessException) {
                throwInstantiationError(clazz, e)
                throw e
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(clazz, e)
                throw e
            } catch (e: InvocationTargetException) {
                throwInstantiationError(clazz, e)
                throw e
            }
            throw RuntimeException("Expected instanceof GlideModule, but found: $s2")
        }

        @JvmStatic fun unwrapValue(value: Any?): Any? {
            // A Failure is turned into a failure result built from its cause; any other value,
            // including null, passes through unchanged.
            return if (value is Failure) ResultUnwrapper.createFailure(value.cause) else value
        }

        @JvmStatic
        fun resolveTypedValue(context: Context, attrResId: Int): TypedValue? {
            val out = TypedValue()
            // References are followed. null means the theme does not define the attribute.
            return if (context.theme.resolveAttribute(attrResId, out, /* resolveRefs */ true)) out else null
        }

        @JvmStatic fun getBooleanFromTheme(context: Context, attribute: Int, defaultValue: Boolean): Boolean {
            val tv: TypedValue? = resolveTypedValue(context, attribute)
            // Only a boolean-typed value counts, and any nonzero data reads as true. An unset
            // attribute or another type yields defaultValue.
            return if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) tv.data != 0
            else defaultValue
        }

        @JvmStatic fun getRequiredThemeValue(context: Context, attribute: Int, caller: String): TypedValue {
            // The message names the caller and the attribute's resource name, so the missing theme
            // attribute can be found.
            return resolveTypedValue(context, attribute)
                ?: throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", caller, context.resources.getResourceName(attribute)))
        }

        @JvmStatic fun restoreThreadContext(context: Operation, oldState: Any?) {
            // The marker means updateThreadContext found no elements. Any other non-ThreadState
            // value belongs to the single element found by the fold.
            if (oldState !== noThreadElementsMarker) {
                if (oldState !is ThreadState) {
                    val element = context.fold(null, ThreadContextOps.findOne)
                        as kotlinx.coroutines.ThreadContextElement<Any?>
                    element.restoreThreadContext(context, oldState)
                    return
                }
                // Each element gets back its own old value, the last one updated first.
                val elements = oldState.elements
                for (i in elements.size - 1 downTo 0) {
                    elements[i]!!.restoreThreadContext(context, oldState.values[i])
                }
            } /* else nothing to restore */
        }

        /**
         * Plain targets resume directly. Dispatched ones turn an exception into a Failure state
         * first, so it can be stored on the target before any dispatch.
         */
        @JvmStatic fun resumeWith(target: Resumable, result: Any?) {
            if (target !is DispatchedResumable) {
                target.resumeWith(result)
                return
            }
            val exception: Throwable? = ResultHelper.exceptionOrNull(result)
            val state: Any? = if (exception == null) result else Failure(exception, false)
            val taskContext: ResumableTask =
                target.continuation
            taskContext.getContext()
            val dispatcher: TaskDispatcher = target.dispatcher
            val dispatchNeeded = dispatcher.isDispatchNeeded()
            val ctx: Operation = taskContext.boundContext
            // When the dispatcher asks for it, the state and resume mode 1 are stored before
            // dispatch, so that the target finds them when it runs.
            if (dispatchNeeded) {
                target.state = state
                target.resumeMode = 1
                Checks.checkNotNull(ctx)
                dispatcher.dispatch(ctx, target)
            } else {
                val queue: TaskEventLoop = EventLoopHolder.currentLoop()
                // A use count at or above 2^32 makes the target wait in the thread's unconfined
                // queue instead of resuming inline.
                if (queue.useCount >= 0x100000000L) {
                    target.state = state
                    target.resumeMode = 1
                    queue.dispatchUnconfined(target)
                } else {
                    // The count is raised before the inline resume and lowered in finally, even if
                    // resuming throws.
                    queue.incrementUseCount(true)
                    try {
                        Checks.checkNotNull(ctx)
                        val job: TaskJob? = ctx.get(
                            ContextKeys.jobKey
                        ) as TaskJob?
                        if (job != null && !job.isActive()) {
                            // If the job is no longer active, the target is completed as
                            // cancelled, and then resumed with the cancellation as a failure
                            // instead of the result.
                            val cause: CancellationException = (job as TaskJobImpl).getCancellationException()
                            target.cancelCompleted(state, cause)
                            target.resumeWith(ResultUnwrapper.createFailure(cause))
                        } else {
                            val oldValue: Any? = target.countOrElement
                            Checks.checkNotNull(ctx)
                            // The thread context is switched for the resume and restored
                            // afterwards. It is left in place only when the undispatched
                            // completion reports that it should not be cleared.
                            val updated: Any? = updateThreadContext(
                                ctx,
                                oldValue
                            )
                            val transitDispatcher: UndispatchedTask? = if (updated !== ViewUtils.noThreadElementsMarker) Checks.updateUndispatchedCompletion(
                                taskContext,
                                ctx,
                                updated
                            ) else null
                            try {
                                taskContext.resumeWith(result)
                            } finally {
                                if (transitDispatcher == null || transitDispatcher.clearThreadContext()) {
                                    restoreThreadContext(ctx, updated)
                                }
                            }
                        }
                        // Queued unconfined events are run until none are left, before the use
                        // count is lowered.
                        while (queue.processUnconfinedEvent()) {
                        }
                    } catch (e: Throwable) {
                        // Any throwable from resuming or draining is handed to the target, not
                        // propagated.
                        target.handleFatalException(e, null)
                    } finally {
                        queue.decrementUseCount()
                    }
                }
            }
        }
}
