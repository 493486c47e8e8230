// Piece of unnamed/RefreshTask.kt: the branches of run() for library targets (activity recreation,
// ads, carousel, icons, menus, emoji fonts, Lottie, lifecycle, text input, side sheets, the options
// panel), kept out of the build: no caller constructs RefreshTask with these kinds (kind 0, the terms
// panel's height cap, included) and most targets are in no file.
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.RemoteException
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenvaro.eqlibrary.view.MyEditText
import com.fenvaro.promotion.ads.helper.AdsHelper
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.service.EQService1

/**
 * Dispatches on kind, casts target to the type that branch expects and runs one refresh step on
 * it. The steps include capping a view height, recreating an activity, showing an app-open ad,
 * loading emoji fonts, notifying Lottie listeners, sending lifecycle events and showing the soft
 * keyboard. Each branch touches only its own target, and a bare return inside a branch leaves the
 * whole function when a precondition fails. A target of the wrong type throws ClassCastException
 * at the cast. Any kind not listed, 9 included, falls to the options-panel branch.
 */
fun refreshTaskLibraryBranches(kind: Int, target: Any) {
    when (kind) {
            0 -> (target as TermsOfServiceActivity).run {
                // The dimension is a cap: the scroll view is shrunk only when it is taller, so a
                // shorter view keeps its own height.
                val finalHeight = resources.getDimensionPixelSize(R.dimen.promotion_term_of_service_height)
                if (termsScrollView.height > finalHeight) {
                    // The params are changed and then assigned back, because assigning them
                    // through the view setter is what makes the view request a new layout.
                    val layoutParams = termsScrollView.layoutParams
                    layoutParams.height = finalHeight
                    termsScrollView.layoutParams = layoutParams
                }
            }
            1 -> (target as Activity).let {
                // A finishing activity is not recreated by any path.
                if (it.isFinishing) return
                // From API 28 the platform recreate() is used directly and the reflective path
                // below is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.recreate()
                    return
                }
                // True on both API 26 and API 27.
                val isOreoMr1 = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                        || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                val recreateTaskConstant = ActivityRecreator.recreateTaskConstant
                // On 26 and 27 the reflective path needs the looked-up method, and a null one
                // drops straight to recreate() at the end. On other levels below 28 the path is
                // tried regardless.
                if (!isOreoMr1 || recreateTaskConstant != null) {
                    // Recreate through the activity thread by reflection; any failure falls back to recreate() below
                    if (ActivityRecreator.currentActivityThread != null || ActivityRecreator.currentActivityThreadPre17 != null) {
                        try {
                            // If the token or the thread reads as null, the branch falls through
                            // to plain recreate().
                            val token = ActivityRecreator.getActivityToken.get(it)
                            val mainThread = ActivityRecreator.getActivityThread.get(it)
                            if (token != null && mainThread != null) {
                                val application = it.application
                                val cb = RecreationCallbacks(it)
                                // One callbacks object is registered with the application and
                                // passed to every job posted below.
                                application.registerActivityLifecycleCallbacks(cb)
                                ActivityRecreator.mainHandler.run {
                                    // Posted to the main handler, so this job runs later on that
                                    // thread, not inline here.
                                    post(Job(cb, token, 1, false))
                                    var success = false
                                    if (isOreoMr1) {
                                        try {
                                            // On 26 and 27 the reflected method is invoked with
                                            // the thread, the token and fixed null, 0 and false
                                            // arguments, in place of Activity.recreate().
                                            ActivityRecreator.recreateTaskConstant!!.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                            success = true
                                        } finally {
                                            // If the call threw, a kind-2 job is posted before the
                                            // exception reaches the outer catch. That catch
                                            // swallows it, and recreate() then runs at the end.
                                            if (!success)
                                                post(Job(application, cb, 2, false))
                                        }
                                    } else {
                                        try {
                                            it.recreate()
                                            success = true
                                        } finally {
                                            if (!success)
                                                post(Job(application, cb, 2, false))
                                        }
                                    }
                                    // Reached only when the recreation call returned, since a
                                    // throw skips this line.
                                    post(Job(application, cb, 2, false))
                                }
                                // Returning here skips the final recreate(), so the activity is
                                // recreated once.
                                return
                            }
                        } catch (t: Throwable) {
                        }
                    }
                }
                // Reached when no activity-thread lookup is available, when the token or thread is
                // null, or when any step above threw.
                it.recreate()
            }
            2 -> (target as AdsHelper).run {
                if (!canShowAds() || !appOpenAdEnabled)
                    return
                // A pending ad is shown first, even when the skip flag then ends the branch.
                if (pendingAppOpenAd)
                    AdsHelper.showAppOpenAd(this)
                // The skip flag is consumed once: it blocks this call and is cleared, so the next
                // call proceeds.
                if (skipNextAppOpenAd) {
                    skipNextAppOpenAd = false
                    return
                }
                val activity = activityReference?.get() ?: return
                for (activeActivity in excludedActivityClasses) {
                    if (activeActivity.isInstance(activity)) {
                        return
                    }
                }
                val activityClass = activity.javaClass
                // An empty task list (index error), a null top activity or a security error all
                // land in the catch and count as not on top.
                val isOnTop = try {
                    val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val topActivity = activityManager.getRunningTasks(1)[0].topActivity!!
                    val className: String = topActivity.className
                    // Compares by class name, so any instance of the same class on top also
                    // passes.
                    className == activityClass.name
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!isOnTop)
                    return
                if (!canShowAds())
                    return
                val callbacks = appOpenAdCallbacks
                // Any remaining callback cannot be cast and fails here
                val filteredIterator = FilterIterator(SequenceOps.filter(SourceSequence(0, callbacks), TypePredicate(1)))
                if (filteredIterator.hasNext()) {
                    filteredIterator.next()
                    throw ClassCastException()
                }
                val iterator = callbacks.iterator()
                if (iterator.hasNext()) {
                    throw CastFailures.fromNext(iterator)
                }
                AdsHelper.showAppOpenAd(this)
            }
            3 -> (target as CarouselLayoutManager).s0()
            4 -> (target as IconAnimator).animateIcon(true)
            5 -> (target as HostActivity).invalidateOptionsMenu()
            6 -> (target as RunnableHolder).run {
                // The runnable is cleared after it returns, so it runs at most once, and a null
                // one does nothing.
                pending?.run()
                pending = null
            }
            7 -> ViewUpdater.applyUpdate(target as ViewUpdater)
            8 -> (target as DropdownIconDelegate).run {
                // The icon state and the dirty flag both follow whether the popup is showing at
                // this moment.
                val showing = autoCompleteView.isPopupShowing
                setIconChecked(showing)
                popupDirty = showing
            }
            10 -> (target as EditTextDialog).run {
                // The keyboard is requested only while the dialog shows and the context, the input
                // method manager and the edit text are all non-null. Otherwise nothing happens.
                if (isShowing) {
                    val ctx = context
                    val b = binding
                    ctx?.let {
                        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        val view = b.editText as MyEditText?
                        if (view != null && imm != null) {
                            // SHOW_IMPLICIT marks the request as not coming directly from the
                            // user, so the system may hide the keyboard again more readily.
                            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                }
            }
            11 -> (target as ScheduledCallback).run {
                // removeCallbacks only drops a callback still queued on the handler. A run already
                // in progress is not stopped, so the flag is the only sign of cancellation it can
                // see.
                cancelled = true
                handler.removeCallbacks(callback)
            }
            12 -> (target as EmojiFontLoader).run {
                // Returns early with no callback registered. The callback is read again under the
                // lock before each notification below.
                synchronized(lock) {
                    if (loaderCallback == null) {
                        return
                    }
                }

                try {
                    val result = retrieveFontInfo()
                    val resultCode = result.resultCode
                    if (resultCode == 2) {
                        synchronized(lock) {}
                    }
                    // Any result code other than 0 becomes an exception for the catch below, which
                    // reports it through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }

                    val emojiCompat = try {
                        // The trace sections nest: the metadata section ends first, and each
                        // finally closes its own section even when building throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFontInfo(context, arrayOf(result), 0)
                        val buffer = CommonUtils.mmap(context, result.uri)
                        // A failed typeface or file mapping aborts with an exception before any
                        // metadata is read.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            // This object becomes the value of both try expressions and is what
                            // onLoaded receives.
                            EmojiMetadata(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    synchronized(lock) {
                        loaderCallback?.onLoaded(emojiCompat)
                    }
                    // cleanUp() runs after success and after failure. A throw from onLoaded is
                    // caught and reported to onFailed, so both callbacks can fire.
                    cleanUp()
                } catch (e: Throwable) {
                    synchronized(lock) {
                        loaderCallback?.onFailed(e)
                    }
                    cleanUp()
                }
            }

            13 -> (target as CompositionTask).run {
                // Nothing happens until a result exists, and a non-null value counts as success
                // and ends the branch.
                val taskResult = result ?: return
                val value = taskResult.value
                if (value != null) {
                    synchronized(this) {
                        // Listeners are copied first, so a listener that adds or removes listeners
                        // does not disturb the loop.
                        ArrayList(successListeners).forEach { it.onResult(value) }
                    }
                    return
                }
                val throwable = taskResult.exception
                synchronized(this) {
                    val listeners = ArrayList(failureListeners)
                    if (listeners.isEmpty()) {
                        // An error with no failure listener is only logged, never thrown.
                        AnimationLogger.warning("Lottie encountered an error but no failure listener was added:", throwable)
                    } else {
                        listeners.forEach { it.onResult(throwable) }
                    }
                }
            }
            14 -> {
                (target as PipController).apply {
                    // return@apply leaves only this block, so registration happens only when PiP
                    // is enabled.
                    if (!pipEnabled)
                        return@apply
                    ReceiverRegistrar.register(obtainContext(), pipRemoteInput, pipReceiver, pipFilter)
                }
            }
            15 -> (target as ProcessLifecycleTracker).run {
                // Example: with resumedCount 0 and startedCount 0, ON_PAUSE and then ON_STOP are
                // sent. With resumedCount 0 and startedCount 1, only ON_PAUSE is sent. ON_STOP
                // here also needs pauseSent.
                val startedPreviousState = resumedCount
                val currentState = registry
                if (startedPreviousState == 0) {
                    pauseSent = true
                    currentState.d(LifecycleEvent.ON_PAUSE)
                }
                if (startedCount == 0 && pauseSent) {
                    currentState.d(LifecycleEvent.ON_STOP)
                    stopSent = true
                }
            }
            16 -> (target as StateRefresher).run {
                refresh()
            }
            17 -> (target as TextInputDialog).run {
                if (isShowing) {
                    val ctx = context
                    val b = binding
                    ctx?.let {
                        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        val view = b.editText as MyEditText?
                        if (view != null && imm != null) {
                            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                }
            }
            18 -> (target as SettleTracker).run {
                // isPosted is cleared before either branch runs, so it ends false even when
                // neither branch acts.
                isPosted = false
                val args = owner as SideSheetBehavior<*>
                val indexTranslator = args.i
                if (indexTranslator != null && indexTranslator.continueSettling()) {
                    continueSettlingTo(targetState)
                } else if (args.h == 2) {
                    args.s(targetState)
                }
            }
            19 -> (target as TextInputLayout).run {
                d.requestLayout()
            }
            20 -> (target as View).run {
                // The service is taken from the view's own context, unlike kinds 10 and 17, which
                // use a dialog's context.
                val imm = ContextUtils.getSystemService(context, InputMethodManager::class.java)

                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }

            else -> (target as OptionsPanel).run {
                // With no listener nothing happens. A non-null listener is cast to MainActivity,
                // and the cast throws for any other type.
                listener?.run {
                    val activity = this as MainActivity
                    try {
                        // A null service skips the call, and a RemoteException is printed and
                        // swallowed.
                        activity.eqService?.setEnabled(false)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
    }
}
