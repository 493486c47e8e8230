/*
 * Hosts the equalizer's main screen: a pager with themed icon tabs, a side drawer, a play bar with
 * track text and transport buttons, a spectrum visualizer and a permission banner. onCreate
 * inflates the binding, registers two broadcast receivers, wires the views and hands service
 * start-up to serviceStarter on a background dispatcher. Service calls go through the nullable
 * service field, and each one falls back to a default when there is no service or the remote call
 * fails. A theme picked in another screen comes back as an activity result, is stored in
 * EqPresetStore and is pushed to the three pager fragments, the drawer fragment, the widgets and
 * this activity's own bars and buttons. Focus changes, permission results and play-state updates
 * drive the banner, the notification-permission flow and visualizer capture, while onPause stops
 * capture and onDestroy undoes the registrations.
 */
package net.fenvaro.eq.bassbooster.activity

import android.content.DialogInterface
import androidx.core.content.ContextCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import kotlinx.coroutines.CoroutineScope
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenvaro.eq.bassbooster.service.MyIEqualizerService
import unnamed.LogUtils
import unnamed.ObjectUtils
import unnamed.ViewUtils
import unnamed.MainPagerAdapter
import unnamed.PromotionHelper
import unnamed.adLoadCoroutine
import unnamed.serviceStarter

import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.audiofx.Visualizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.os.Vibrator
import android.util.Log
import android.util.TypedValue
import android.view.InflateException
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import com.fenvaro.visualizerlibrary.view.CustomVisualizerView
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import net.fenvaro.eq.bassbooster.view.ArcProgressView

import unnamed.ActivityBinding
import unnamed.AppConfig
import unnamed.CoreUtils
import unnamed.MarqueeHelper
import androidx.appcompat.app.AppCompatActivity
import unnamed.CaptureListener
import unnamed.ClickHandler
import unnamed.ColorRes
import unnamed.ControlClickListener
import unnamed.DialogClickListener
import unnamed.DrawableResources2
import unnamed.EqPresetStore
import unnamed.EqualizerActionReceiver
import unnamed.EqualizerHost
import unnamed.MainMenuFragment
import unnamed.MainMenuHost
import unnamed.PlayerLauncher
import unnamed.ReceiverGroups
import unnamed.Renderer
import unnamed.ServiceToken
import unnamed.StringResourceIds
import unnamed.TabLayoutTask
import unnamed.ThemeConfigs
import unnamed.ViewIds
import unnamed.ViewPagerDispatcher

/**
 * Acts as its own listener for the drawer, the tabs and view clicks, and as the MainMenuHost and
 * EqualizerHost that the fragments call back into.
 */
class MainActivity : AppCompatActivity(), MainMenuHost, EqualizerHost, DrawerLayout.DrawerListener,
    TabLayout.OnTabSelectedListener, View.OnClickListener, ClickHandler {

    companion object {
        /**
         * Static reference to the live activity. It is set in onCreate once the binding exists and
         * cleared in onDestroy, so it is null outside that span.
         */
        @JvmField
        var instance: MainActivity? = null

    }

    lateinit var binding: ActivityBinding
    /**
     * Nothing in this class assigns it. Every call through it uses a safe call, so a missing
     * service turns the setters into no-ops and makes the getters fall back to false or "unknow".
     */
    @JvmField
    var service: MyIEqualizerService? = null
    /**
     * Handle released with unbind() in onDestroy.
     */
    var disposable: ServiceToken? = null
    /**
     * Drawer menu fragment, read on theme changes, on drawer open and after result 57, and set to
     * null in onDestroy.
     */
    @Volatile
    @JvmField
    var fragment: MainMenuFragment? = null
    /**
     * Set when the menu button opens the drawer and by onDrawerOpened, and cleared by
     * onDrawerClosed.
     */
    var drawerOpened = false
    /**
     * Set after a theme is picked. initServicesAndCheck acts only while both this and
     * windowFocused are true, and it clears this flag first.
     */
    var needsRefresh = false
    /**
     * Set to true on every focus change, whether gained or lost, and never cleared here.
     */
    var windowFocused = false
    var playerLauncher: PlayerLauncher? = null
    var pagerAdapter: MainPagerAdapter? = null
    /**
     * Assigned in initServices. Until then the isMusicActive checks see null and read it as not
     * playing.
     */
    var audioManager: AudioManager? = null
    @JvmField
    var autoRefresh = true
    /**
     * Bound to the main looper, so delayedTask touches views on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var isBoundToService = false
    @JvmField
    var isReceiverRegistered = false
    @JvmField
    var isInForeground = false
    // Two and a half seconds after scheduleHide, the permission banner follows the permission again.
    val delayedTask = Runnable { refreshOnFocus() }
    /**
     * Created in initServices just before actionReceiver is registered. onDestroy takes a non-null
     * value as the sign that actionReceiver needs unregistering.
     */
    var receiverHolder: ReceiverGroups? = null
    /**
     * Gates vibrateTap and is true by default.
     */
    var vibrateOnTouch = true
    /**
     * Registered in initServices for the song and play-state actions. startupTask below receives
     * the actions collected in registerReceivers.
     */
    val actionReceiver = EqualizerActionReceiver(this, 1)
    var vibrator: Vibrator? = null
    /**
     * Both launchers are created in onCreate and unregistered in onDestroy.
     */
    var requestLauncher: ActivityResultLauncher<String>? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Only one permission dialog is kept. A new banner click dismisses the old one before
     * replacing the reference.
     */
    var permissionDialog: AlertDialog? = null
    /**
     * Transport-button listeners. bindButtonListeners chooses between the shared listener 0 and
     * the per-button listeners 1 to 3.
     */
    val defaultClickListener = ControlClickListener(this, 0)
    val firstClickListener = ControlClickListener(this, 1)
    val secondClickListener = ControlClickListener(this, 2)
    val thirdClickListener = ControlClickListener(this, 3)
    val startupTask = EqualizerActionReceiver(this, 0)
    // Back closes the open drawer first, and then the screen.
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                finish()
            }
        }
    }
    val broadcastHelper by lazy { AppConfig.get(this) }

    /**
     * Wires the banner, visualizer, menu and play-bar clicks and the drawer and tab listeners,
     * builds the pager and its tabs, and stores the initial marquee colors. onCreate calls it
     * after the binding is set and after registerReceivers.
     */
    fun initViews() {
        binding.clPermissionRoot.setOnClickListener(this)
        // Sets the banner from the current RECORD_AUDIO state before the rest of the views are
        // wired.
        refreshOnFocus()

        // Drawing setup for the visualizer: a round-capped stroke, a DST_IN clip paint that keeps
        // the destination only where the source is drawn, two paths, a matrix and seven colors.
        val renderer = Renderer().apply {
            primaryColor = Color.parseColor("#ff9bff")
            density = 50
            touchSensitivity = 0.6f
            speed = 5f
            paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
            modeInClipPaint = Paint().apply {
                this.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                alpha = 0xB4
            }
            inRect = Path()
            outRect = Path()
            matrix = Matrix()
            colors = intArrayOf(
                Color.parseColor("#f30b2c"),
                Color.parseColor("#f903f3"),
                Color.parseColor("#3d01e1"),
                Color.parseColor("#0bd8fc"),
                Color.parseColor("#1ceb40"),
                Color.parseColor("#fbea10"),
                Color.parseColor("#ed3106")
            )
            positions = null
            // touchSensitivity is assigned twice in this block, and this later 0.5 replaces the
            // 0.6 set above.
            touchSensitivity = 0.5f
        }

        binding.visualizerView.setRenderer(renderer)
        binding.visualizerView.setScaleHeight(1.0f)
        binding.menuBtn.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
        binding.trackLayout.setOnClickListener(this)

        // Register this activity as a drawer listener
        binding.drawerLayout.addDrawerListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setTabIndicatorFullWidth(false)

        val volumeFragmentHolder = MainPagerAdapter(this, this)
        pagerAdapter = volumeFragmentHolder
        binding.viewPager.adapter = volumeFragmentHolder
        // Keeps up to three pages on each side of the current one created, so the fragment
        // references in pagerAdapter stay attached while the user swipes.
        binding.viewPager.setOffscreenPageLimit(3)
        binding.viewPager.registerOnPageChangeCallback(ViewPagerDispatcher(3, this))

        // Link the tab layout with the view pager
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        // Each tab's text comes from TAB_TITLES at its position, so that array needs an entry for
        // every page.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = MainPagerAdapter.TAB_TITLES[position]
        }.attach()
        // Moves the indicator to the current page right away instead of waiting for a scroll.
        tabLayout.setScrollPosition(viewPager.currentItem, 0f, true)
        // Posted to the view's queue, so TabLayoutTask runs after initViews returns rather than
        // inside it.
        binding.tabLayout.post(TabLayoutTask(this, 0))

        // Stores the three initial marquee colors as ARGB hex text. "#%08X" pads to eight digits,
        // so an opaque color 0xFF112233 becomes "#FF112233". applyTheme later switches the marquee
        // to theme colors with useInitColors false.
        ThemeConfigs.getInstance().apply {
            initColor = String.format(
                "#%08X",
                *arrayOf(ContextCompat.getColor(this@MainActivity, ColorRes.marquee_init_color))
            )
            initColor2 = String.format(
                "#%08X",
                *arrayOf(ContextCompat.getColor(this@MainActivity, ColorRes.marquee_init_color2))
            )
            initColor3 = String.format(
                "#%08X",
                *arrayOf(ContextCompat.getColor(this@MainActivity, ColorRes.marquee_init_color3))
            )
            commit()
        }
    }

    /**
     * Passes both levels to the service's setBandGain. It is called with the bass fragment's bass
     * and virtualizer levels once notifications are allowed. Any exception is printed and dropped,
     * and a null service makes the call a no-op.
     */
    fun setEqualizerBand(bass: Int, virtualizer: Int) {
        try {
            service?.setBandGain(bass, virtualizer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs once per needsRefresh request, and only after the window has reported a focus change.
     * It clears the flag, refreshes the play-bar text if music is playing, starts the
     * notification-permission flow and tells the three pager fragments the host is ready.
     */
    fun initServicesAndCheck() {
        if (needsRefresh && windowFocused) {
            needsRefresh = false
            if (audioManager?.isMusicActive == true) {
                // "unknow" marks a value that couldn't be read: no service, a null reply or a
                // remote failure. The label then keeps its previous text. For example, with
                // service null both reads give "unknow" and neither label changes.
                val currentSongName: String? = try {
                    service?.getSongTitle() ?: "unknow"
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    "unknow"
                }
                val currentArtistName: String? = try {
                    service?.getSongArtist() ?: "unknow"
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    "unknow"
                }

                val mainBinding = binding
                val songNameView: TextView = mainBinding.songText
                val artistNameView: TextView = mainBinding.artistText
                Log.v("TAGF", "compareSongInfo")
                if ("unknow" != currentSongName) {
                    songNameView.text = currentSongName
                }
                if ("unknow" != currentArtistName) {
                    artistNameView.text = currentArtistName
                }
            }
            // From API 33, notifications need the runtime permission. When they are off, the code
            // first records whether a rationale would show, then asks under request code 99, which
            // onRequestPermissionsResult checks for. Older versions go through ObjectUtils' own
            // request path.
            if (Build.VERSION.SDK_INT >= 33) {
                if (!getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled()) {
                    ObjectUtils.notificationRationaleShown =
                        ViewUtils.shouldShowPermissionRationale(
                            this,
                            "android.permission.POST_NOTIFICATIONS"
                        )
                    requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 99)
                }
            } else {
                ObjectUtils.requestNotificationPermission(this)
            }
            // Each fragment gets isHostReady. onHostReady runs now only if the fragment's view
            // already exists, so a fragment without a view gets only the flag.
            pagerAdapter?.equalizerFragment?.let { fragment ->
                fragment.isHostReady = true
                if (fragment.isViewCreated) {
                    fragment.onHostReady()
                }
            }
            pagerAdapter?.boosterFragment?.let { fragment ->
                fragment.isHostReady = true
                if (fragment.isViewCreated) {
                    fragment.onHostReady()
                }
            }
            pagerAdapter?.bassFragment?.let { fragment ->
                fragment.isHostReady = true
                if (fragment.isViewCreated) {
                    fragment.onHostReady()
                }
            }
        }
    }

    /**
     * The pattern {0, 30} means no delay followed by 30 ms of vibration, and repeat index -1 plays
     * it once. This is a no-op when vibrateOnTouch is false or no vibrator was obtained.
     */
    fun vibrateTap() {
        if (vibrateOnTouch) {
            vibrator?.vibrate(longArrayOf(0, 30), -1)
        }
    }

    /**
     * Queues delayedTask on the main handler. Each call adds another post, and each run re-applies
     * the same banner check, so repeated posts only repeat that check.
     */
    fun scheduleHide() {
        synchronized(this) {
            handler.postDelayed(delayedTask, 2500)
        }
    }

    /**
     * Mode 1 gives play, previous and next their own listeners (1, 2 and 3). Any other mode points
     * all three buttons at the shared listener 0.
     */
    fun bindButtonListeners(mode: Int) {
        val listener =
            if (mode == 1) firstClickListener else defaultClickListener
        binding.playButton.setOnClickListener(listener)
        val secondaryListener = if (mode == 1) secondClickListener else defaultClickListener
        binding.previousButton.setOnClickListener(secondaryListener)
        val tertiaryListener = if (mode == 1) thirdClickListener else defaultClickListener
        binding.nextButton.setOnClickListener(tertiaryListener)
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED, and the banner becomes INVISIBLE while
     * still keeping its space in the layout. Otherwise the banner is made VISIBLE, returning early
     * when it already is.
     */
    fun refreshOnFocus() {
        if (ViewUtils.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            val view = binding.clPermissionRoot
            view?.visibility = View.INVISIBLE
        } else {
            val view = binding.clPermissionRoot
            if (view != null && view.visibility == View.VISIBLE) {
                return
            }
            binding.clPermissionRoot?.visibility = View.VISIBLE
        }
    }

    /**
     * Passes the value unchanged as the service's preset index. Remote failures are printed and
     * ignored.
     */
    fun applyPreset(percent: Int) {
        try {
            service?.setPresetIndex(percent)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Only asks the service to refresh its widgets; nothing changes locally.
     */
    fun resetEffects() {
        try {
            service?.refreshWidgets()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Hands the list to PromotionHelper and shows it, returning false only when those calls throw
     * NullPointerException. The package lookup that follows returns true both when the package is
     * found and when the lookup throws, because its catch also returns true.
     */
    override fun onGiftsLoaded(arrayList: ArrayList<Any?>): Boolean {
        try {
            PromotionHelper.setGiftList(arrayList)
            PromotionHelper.showGifts(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return false
        }
        try {
            packageManager.getPackageInfo("com.android.vending", 0)
            return true
        } catch (e2: Exception) {
            try {
                e2.printStackTrace()
                return true
            } catch (nullPointerException: NullPointerException) {
                nullPointerException.printStackTrace()
                return false
            }
        }
    }

    /**
     * Switches back to the current theme's plain icon. tabIcons needs an entry for every tab
     * position.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.setIcon(
            ContextCompat.getDrawable(
                this,
                EqPresetStore.current.tabIcons[tab.position]
            )
        )
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Shows the selected icon, then sizes the first child view of every tab to a 50 dp square with
     * no bottom margin.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.setIcon(
            ContextCompat.getDrawable(
                this,
                EqPresetStore.current.tabSelectedIcons[tab.position]
            )
        )
        val tabCount = binding.tabLayout.tabCount
        for (index in 0..tabCount) {
            val layoutParams =
                binding.tabLayout.getTabAt(index)?.view?.getChildAt(0)?.layoutParams as LinearLayout.LayoutParams?
            if (layoutParams != null) {
                layoutParams.bottomMargin = 0
                // Unit 1 in applyDimension is TypedValue.COMPLEX_UNIT_DIP, so 50 becomes 50 ×
                // density pixels, for example 150 px at density 3.0.
                layoutParams.width = TypedValue.applyDimension(
                    1,
                    50f,
                    resources.displayMetrics
                ).toInt()
                layoutParams.height = TypedValue.applyDimension(
                    1,
                    50f,
                    resources.displayMetrics
                ).toInt()
            }
            // Writing the params back makes the child lay out again at the new size.
            binding.tabLayout.getTabAt(index)?.view?.getChildAt(0)?.layoutParams = layoutParams
        }
    }

    /**
     * Handles three result paths: notification settings (99 or 61024), marquee settings (57) and
     * the theme picker (55 with result 58).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Once notifications are on, the bass fragment's current bass and virtualizer levels are
        // sent to the service again.
        if ((requestCode == 99 || requestCode == 61024) && NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            pagerAdapter?.bassFragment?.let { fragment ->
                setEqualizerBand(
                    fragment.bassLevel,
                    fragment.virtualizerLevel
                )
            }
        }
        // Re-applies the marquee with the live music state and sets up the drawer fragment's small
        // circle view again, provided that fragment still has a context.
        if (requestCode == 57) {
            val isMusicActive = audioManager?.isMusicActive == true
            CoreUtils.applyMarqueeSettings(this, binding.marqueeView, isMusicActive)
            fragment?.let { fragment ->
                fragment.context?.let { context ->
                    MarqueeHelper.setup(context, fragment.binding.smallCircleView)
                }
            }
        }
        // This path expects the result to carry an intent. A theme counts as picked only when the
        // extras don't set is_cancel_select_theme.
        if (requestCode == 55 && resultCode == 58) {
            val extras = intent!!.extras
            if (extras != null && !extras.getBoolean("is_cancel_select_theme", false)) {
                // Makes the next focus change run initServicesAndCheck again.
                needsRefresh = true
                // Load the theme the user picked
                val position = getSharedPreferences("data", Context.MODE_PRIVATE).getInt("CURRENT_COLOR_POS_KEY", 0)
                // With nothing stored the index is 0. It must be a valid position in
                // EqPresetStore.themes. The position is kept alongside the theme so that onDestroy
                // can save it.
                EqPresetStore.currentPosition = position
                EqPresetStore.current = EqPresetStore.themes[position]
                // Each pager fragment is re-themed using the service's effect switches, which are
                // read fresh at this point.
                pagerAdapter?.equalizerFragment?.let { fragment ->
                    fragment.applyTheme(service?.isEqEnabled() ?: false)
                }
                pagerAdapter?.boosterFragment?.let { fragment ->
                    fragment.applyTheme()
                }
                // The loudness and virtualizer states fall back to false if the remote call fails,
                // so the fragment is themed as off.
                pagerAdapter?.bassFragment?.let { fragment ->
                    val isEqualizerEnabled =
                        try {
                            service?.isLoudnessEnabled() ?: false
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            false
                        }
                    val isVirtualizerEnabled =
                        try {
                            service?.isVirtualizerEnabled() ?: false
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            false
                        }
                    fragment.applyTheme(isEqualizerEnabled, isVirtualizerEnabled)
                }
                // After the pager fragments, the drawer fragment, the widgets and finally this
                // activity's own bars, tabs and buttons take the new theme.
                fragment?.applyTheme()
                try {
                    service?.refreshWidgets()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                applyTheme()
            }
        }
    }

    /**
     * Dispatches on the view id: menu button, open-player text, track area or permission banner.
     */
    override fun onClick(v: View) {
        val id = v.id
        var intent: Intent? = null
        if (id == ViewIds.menuBtn) {
            // While the equalizer fragment's preset popup is showing, the menu button does
            // nothing.
            val presetPopup = pagerAdapter?.equalizerFragment?.popupWindow
            if (presetPopup != null && presetPopup.isShowing) {
                return
            }
            // Opening the START drawer throws if the layout has none.
            binding.drawerLayout.openDrawer(GravityCompat.START)
            drawerOpened = true
            return
        }
        if (id == ViewIds.tv_open) {
            playerLauncher?.openPlayer()
        } else if (id == ViewIds.trackLayout) {
            // The track area first tries the player package's launch intent and falls back to
            // openPlayer only when there is none. A failed start is printed and ends the click
            // without a fallback.
            val launcher = playerLauncher
            if (launcher != null) {
                val str = launcher.packageName
                // The cast requires launcher.activity to be a MainActivity.
                val context: Context = (launcher.activity as MainActivity)
                val packageManager: PackageManager? = context.getPackageManager()
                if (packageManager != null) {
                    intent = packageManager.getLaunchIntentForPackage(str)
                }
                if (intent != null) {
                    try {
                        // The player app's launch intent starts in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    return
                }
                launcher.openPlayer()
            }
        } else if (id == ViewIds.cl_permission_root) {
            // A previous dialog that is still showing is dismissed before the new one replaces the
            // reference.
            val dialog2 = permissionDialog
            if (dialog2 != null && dialog2.isShowing) {
                permissionDialog?.dismiss()
            }
            val builder = AlertDialog.Builder(this)
            val string = getString(StringResourceIds.promotion_tips)
            builder.setTitle(string)
            builder.setMessage(getString(StringResourceIds.permission_tip))
            val string2 = getString(StringResourceIds.ok)
            val positiveListener = DialogClickListener(3)
            builder.setPositiveButton(string2, positiveListener)
            val string3 = getString(android.R.string.cancel)
            val negativeListener = DialogClickListener(2)
            builder.setNegativeButton(string3, negativeListener)
            // Not cancelable, so only the two buttons close it.
            builder.setCancelable(false)
            permissionDialog = builder.create()
            // Showing a dialog on a finishing or destroyed activity fails, so in that case it is
            // built but not shown.
            if (!isFinishing && !isDestroyed) {
                permissionDialog?.show()
            }
            // AlertDialog creates its buttons when it is shown, so the accent tint can only apply
            // after show(). If show was skipped, getButton returns null and the tint is skipped.
            val theme = EqPresetStore.current
            permissionDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
                ContextCompat.getColor(this, theme.accentColor)
            )
            permissionDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(this, theme.accentColor)
            )
        }
    }

    /**
     * Bar appearance is set before super.onCreate. The binding, receivers, views and service start
     * then run inside one try, so a caught failure skips every step after it.
     */
    override fun onCreate(bundle: Bundle?) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = false
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        }
        super.onCreate(bundle)
        try {
            binding = ActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)
            instance = this
            // Receivers are registered before initViews and initServices, so the theme and effect
            // broadcasts are already heard while the rest is set up.
            registerReceivers()
            initViews()
            initServices()
        } catch (e2: NullPointerException) {
            e2.printStackTrace()
        } catch (e5: IllegalAccessError) {
            e5.printStackTrace()
        } catch (e6: IncompatibleClassChangeError) {
            e6.printStackTrace()
        } catch (e7: InflateException) {
            e7.printStackTrace()
        }
        // Created outside the try, so it exists even when inflation failed.
        this.playerLauncher = PlayerLauncher(this)
        // registerForActivityResult must be called before the activity is started, which is why
        // both launchers are created in onCreate.
        this.resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshOnFocus() }
        // RECORD_AUDIO for the visualizer: the banner follows the answer, and capture starts if
        // music is playing.
        this.requestLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                refreshOnFocus()
                if (granted) setVisualizerEnabled(audioManager?.isMusicActive == true)
            }
        // The ad container follows the helper's loaded state, observed over this activity's
        // lifecycle.
        PromotionHelper.getAdsHelper(application).stateLiveData.observe(this) { loaded ->
            binding.adContainer.visibility = if (loaded) View.VISIBLE else View.GONE
        }
        // Added with this activity as the owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, this.backPressedCallback)
    }

    /**
     * Tears down in order: the dialog, both launchers, and then, inside one try, the ad views, the
     * static instance, both receivers, the saved theme position, the service handle and the
     * promotion helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.debug("onDestroy")
        // A dialog still showing at destroy would leak its window, so it is dismissed first.
        val dialog = permissionDialog
        if (dialog != null && dialog.isShowing) {
            permissionDialog?.dismiss()
        }
        resultLauncher?.unregister()
        requestLauncher?.unregister()
        try {
            binding.adContainer.removeAllViews()
            instance = null
            if (receiverHolder != null) {
                try {
                    unregisterReceiver(actionReceiver)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
            // Saves the theme index under setting_preference/system_theme. The theme picker path
            // reads its index from data/CURRENT_COLOR_POS_KEY instead.
            getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit()
                .putInt("system_theme", EqPresetStore.currentPosition).apply()
            disposable?.let {
                it.unbind()
            }
            // startupTask was registered in registerReceivers. unregisterReceiver throws for a
            // receiver that was never registered, which is why it has its own catch.
            try {
                unregisterReceiver(startupTask)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            PromotionHelper.release(application)
            fragment = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerClosed(drawerView: View) {
        drawerOpened = false
    }

    /**
     * Each time the drawer opens, PromotionHelper is asked to fill the drawer fragment's promotion
     * views, provided that fragment has an activity.
     */
    override fun onDrawerOpened(drawerView: View) {
        drawerOpened = true
        fragment?.let {
            it.activity?.let { activity ->
                PromotionHelper.showDrawerAd(
                    activity, it.promotionPlayIconLayout, it.promotionIcon, it.adsImage
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The shake only happens for volume up while page 2 of the pager is showing.
        if (binding.viewPager.currentItem == 2 && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            pagerAdapter?.boosterFragment?.let { volumeFragment ->
                if (volumeFragment.currentVolume == volumeFragment.maxVolume && volumeFragment.isResumed) {
                    val host = volumeFragment.host
                    if (host != null) {
                        (host as MainActivity).vibrateTap()
                    }
                    // Shake the knob when volume up is pressed at the maximum
                    val progressView = volumeFragment.binding.apvVolume as ArcProgressView?
                    if (progressView != null) {
                        // Any running shake is cancelled first, so two animators never drive the
                        // same view.
                        val oldAnimator = progressView.shakeAnimator
                        if (oldAnimator != null) {
                            oldAnimator.cancel()
                            progressView.shakeAnimator = null
                        }
                        val progress = progressView.progress
                        // Four keyframes going out and back: for example, progress 40 runs 40, 50,
                        // 30, 40 over 150 ms. repeatCount 1 plays it twice, about 300 ms in all.
                        val animator = ValueAnimator.ofFloat(progress.toFloat(), progress + 10f, progress - 10f, progress.toFloat())
                        progressView.shakeAnimator = animator
                        animator.setDuration(150)
                        animator.interpolator = LinearInterpolator()
                        // The progress view receives each animation frame as the update listener.
                        animator.addUpdateListener(progressView)
                        animator.repeatCount = 1
                        animator.start()
                    }
                }
            }
        }
        // The key always reaches super, so the shake never consumes the volume press.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Capture stops whenever the screen leaves the foreground. updatePlayState or a RECORD_AUDIO
     * grant starts it again.
     */
    override fun onPause() {
        super.onPause()
        setVisualizerEnabled(false)
    }

    /**
     * Request 99 is the notification request made in initServicesAndCheck.
     */
    override fun onRequestPermissionsResult(
        i: Int,
        permissions: Array<String>,
        intArray: IntArray
    ) {
        super.onRequestPermissionsResult(i, permissions, intArray)
        // A non-zero first result is a denial. When no rationale would show now and none was noted
        // before asking, the flow falls back to ObjectUtils' request path.
        if (i == 99 && intArray.isNotEmpty() && intArray[0] != 0
            && !ViewUtils.shouldShowPermissionRationale(
                this,
                "android.permission.POST_NOTIFICATIONS"
            )
            && !ObjectUtils.notificationRationaleShown
        ) {
            ObjectUtils.requestNotificationPermission(this)
        }
        // Same resend of the bass fragment's levels as in onActivityResult, once notifications are
        // on.
        if ((i == 99 || i == 61024) && NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            pagerAdapter?.bassFragment?.let { fragment ->
                setEqualizerBand(
                    fragment.bassLevel,
                    fragment.virtualizerLevel
                )
            }
        }
    }

    /**
     * A restore that throws IllegalStateException is printed, and the activity continues without
     * that state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * An IllegalArgumentException from super.onResume is printed. Every resume then starts
     * adLoadCoroutine in a new main-thread scope.
     */
    override fun onResume() {
        try {
            super.onResume()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        CoroutineScope(Dispatchers.Main).launch { adLoadCoroutine(this@MainActivity) }
    }

    /**
     * hasFocus is not checked, so both gaining and losing focus mark windowFocused and run the
     * check.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        windowFocused = true
        initServicesAndCheck()
    }

    /**
     * The play state drives three things together: the play/pause icon from the current theme, the
     * marquee's state and visualizer capture.
     */
    fun updatePlayState(playing: Boolean) {
        if (playing) {
            binding.playButton.setImageResource(EqPresetStore.current.pauseIcon)
            CoreUtils.applyMarqueeSettings(this, binding.marqueeView, true)
        } else {
            binding.playButton.setImageResource(EqPresetStore.current.playIcon)
            CoreUtils.applyMarqueeSettings(this, binding.marqueeView, false)
        }
        setVisualizerEnabled(playing)
    }

    /**
     * Always stops any running capture and pending redraw first. When enabling, it creates or
     * reuses the Visualizer, sets the capture listener and turns capture on.
     */
    fun setVisualizerEnabled(enabled: Boolean) {
        val visualizerView = binding.visualizerView
        val holder = visualizerView.visualizerHolder
        if (holder != null) {
            try {
                val visualizer = holder.visualizer as Visualizer?
                if (visualizer != null && visualizer.enabled) {
                    (holder.visualizer as Visualizer).setEnabled(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val refreshTask = visualizerView.refreshTask
        visualizerView.updateHandler?.removeCallbacks(refreshTask)
        if (enabled) {
            val captureHolder = visualizerView.visualizerHolder
            if (captureHolder != null) {
                try {
                    // Session 0 attaches to the global output mix. If the constructor throws, the
                    // catch absorbs it, the field stays null and the view is cleared below.
                    if (captureHolder.visualizer as Visualizer? == null) {
                        captureHolder.visualizer = Visualizer(0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val visualizer = captureHolder.visualizer as Visualizer?
                if (visualizer == null) {
                    visualizerView.clear()
                } else {
                    // The listener gets FFT data only (waveform false, fft true) at half the
                    // maximum rate. If that maximum were 20000 mHz, a capture would arrive ten
                    // times a second.
                    try {
                        // setCaptureSize is accepted only while capture is disabled, so the resize
                        // comes after the disable call.
                        if (visualizer.enabled) {
                            (captureHolder.visualizer as Visualizer).setEnabled(false)
                            (captureHolder.visualizer as Visualizer).setCaptureSize(
                                Visualizer.getCaptureSizeRange()[1]
                            )
                        }
                        (captureHolder.visualizer as Visualizer).setDataCaptureListener(
                            CaptureListener(visualizerView),
                            Visualizer.getMaxCaptureRate() / 2,
                            false,
                            true
                        )
                        // Retry once if enabling the capture failed
                        if (!(captureHolder.visualizer as Visualizer).enabled &&
                            (captureHolder.visualizer as Visualizer).setEnabled(true) != 0
                        ) {
                            (captureHolder.visualizer as Visualizer).setEnabled(true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // Turning capture off only clears the drawn view. The Visualizer object stays in the
            // holder and is reused on the next enable.
            visualizerView.clear()
        }
    }

    /**
     * Returns false when there is no service or the remote call fails.
     */
    fun isEffectEnabled(): Boolean {
        return try {
            service?.isEffectEnabled() ?: false
        } catch (e: RemoteException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Gets the vibrator and audio manager, registers actionReceiver and hands service start-up to
     * serviceStarter on a background dispatcher.
     */
    fun initServices() {
        this.vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val prefs = getSharedPreferences("setting_preference", MODE_PRIVATE)
        this.receiverHolder = ReceiverGroups(1)
        // The track and play-state broadcasts of the service reach the play bar through actionReceiver.
        val songFilter = IntentFilter(packageName + "net.fenvaro.eq.receive.action.child")
        songFilter.addAction(packageName + "net.fenvaro.eq.receive.sound.state.change.action")
        songFilter.addAction(packageName + "net.fenvaro.eq.receive.set.song.info.unknow")
        // Not exported, so other apps can't deliver these actions to the receiver.
        ContextCompat.registerReceiver(this, actionReceiver, songFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        this.audioManager = getSystemService(AUDIO_SERVICE) as AudioManager?
        CoroutineScope(Dispatchers.Default).launch { serviceStarter(this@MainActivity, prefs) }
    }

    /**
     * Collects the exit, notification, widget, loudness, volume and effect-update actions into one
     * filter for startupTask. All but one are built from AppConfig's package name; one is a fixed
     * literal.
     */
    fun registerReceivers() {
        val filter = IntentFilter()
        filter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName,
                ".exit_action"
            )
        )
        filter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName,
                ".main_notify_eq_left"
            )
        )
        filter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName,
                ".main_notify_bb_left"
            )
        )
        filter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName,
                ".main_notify_vi_left"
            )
        )
        filter.addAction("music.bassbooster.equalizer.paynotify_widget_preset_update_ui")
        filter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName,
                ".update_self_loudness_enhancer_ui_action"
            )
        )
        filter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName,
                ".changed_ten"
            )
        )
        filter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName,
                ".volume_changed"
            )
        )
        filter.addAction(
            AppConfig.buildActionName(
                AppConfig.get(this).packageName,
                ".widget_update_volume_ui_ction"
            )
        )
        filter.addAction(AppConfig.get(this).getEqualizerUpdateAction())
        filter.addAction(AppConfig.get(this).getBassBoostUpdateAction())
        filter.addAction(AppConfig.get(this).getVirtualizerUpdateAction())
        // A failed registration is printed, and the matching unregister in onDestroy has its own
        // catch for that case.
        try {
            ContextCompat.registerReceiver(this, this.startupTask, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies EqPresetStore.current to the system bars, the tabs, the marquee colors, the buttons,
     * the background, the top bar, the menu icon and the gift view.
     */
    fun applyTheme() {
        val preset = EqPresetStore.current
        val isNightModePreset = preset.isDark
        val window = window
        val brand = Build.BRAND
        // For one device brand the older systemUiVisibility flags are set directly, with one value
        // for dark themes and another for light ones.
        if (brand == "Redmi") {
            if (isNightModePreset) {
                window.decorView.systemUiVisibility = 0x00000700
            } else {
                window.decorView.systemUiVisibility = 0x00002610
            }
        }
        // Lets the content draw behind the system bars. Light bar icons are used only for themes
        // that aren't dark.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !isNightModePreset
        controller.isAppearanceLightNavigationBars = !isNightModePreset
        // One device model gets two raw window flags instead of transparent bar colors.
        if (Build.MODEL == "SCL-TL00H") {
            window.addFlags(0x04000000)
            window.addFlags(0x08000000)
        } else {
            // All other devices get fully transparent bars, and from API 29 the system's contrast
            // enforcement is turned off.
            window.statusBarColor = 0
            window.navigationBarColor = 0
            if (Build.VERSION.SDK_INT >= 29) {
                window.isNavigationBarContrastEnforced = false
                window.isStatusBarContrastEnforced = false
            }
        }
        // MIUI needs its own flag for dark status bar icons
        if (brand == "Xiaomi") {
            // Looks the flag up by reflection. If the class, field or method is missing, the
            // exception is printed and nothing else changes.
            try {
                val windowClass: Class<*> = getWindow().javaClass
                val layoutParamsClass =
                    Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    .getInt(layoutParamsClass)
                windowClass.getMethod(
                    "setExtraFlags",
                    Integer.TYPE,
                    Integer.TYPE
                )
                    .invoke(getWindow(), if (isNightModePreset) 0 else darkModeFlag, darkModeFlag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val preset2 = EqPresetStore.current
        val tabCount = binding.tabLayout.tabCount
        // The icon arrays are indexed by tab position, so each must cover every tab. The tab for
        // the current page gets the selected icon.
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                // The setter relayouts the tab views itself.
                tab.tabLabelVisibility = TabLayout.TAB_LABEL_VISIBILITY_UNLABELED
                if (binding.viewPager.currentItem == i) {
                    tab.setIcon(ContextCompat.getDrawable(this, preset2.tabSelectedIcons[i]))
                } else {
                    tab.setIcon(ContextCompat.getDrawable(this, preset2.tabIcons[i]))
                }
            }
        }
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(this, preset2.tabTextColor),
            ContextCompat.getColor(this, preset2.accentColor)
        )
        binding.tabLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, preset2.accentColor))

        // Switches the marquee from the initial colors stored in initViews to this theme's start
        // and end colors.
        ThemeConfigs.getInstance().apply {
            startColor = preset.marqueeStartColor
            endColor = preset.marqueeEndColor
            useInitColors = false
            commit()
        }

        binding.menuBtn.setBackgroundResource(preset.buttonBackground)
        binding.playButton.setBackgroundResource(preset.buttonBackground)
        binding.previousButton.setBackgroundResource(preset.buttonBackground)
        binding.nextButton.setBackgroundResource(preset.buttonBackground)
        binding.tvOpen.setBackgroundResource(preset.buttonBackground)
        binding.trackLayout.setBackgroundResource(preset.buttonBackground)
        binding.previousButton.setImageResource(preset.previousIcon)
        binding.nextButton.setImageResource(preset.nextIcon)
        binding.backgroundView.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                preset.background
            )
        )

        binding.topBar.setBackgroundColor(
            ContextCompat.getColor(this, preset.topBarColor)
        )
        // Tint a mutated copy of the menu icon with the theme color
        val menuIconColor = ContextCompat.getColor(this, preset.iconColor)
        // The menu icon is decoded again from its bitmap resource on every theme change.
        val menuIcon: Drawable =
            BitmapDrawable(resources, BitmapFactory.decodeResource(resources, DrawableResources2.ic_menu))
        val mutatedIcon = menuIcon.mutate()
        DrawableCompat.setTint(mutatedIcon, menuIconColor)
        binding.menuBtn.setImageDrawable(menuIcon)
        // The play bar keeps the same background whatever the theme.
        binding.playBar.setBackgroundResource(DrawableResources2.play_bar_bg01)
        binding.giftView.setGiftColor(
            ContextCompat.getColor(this, preset.iconColor)
        )
    }
}
