/*
 * Builds and themes a settings menu screen inside a fragment. onCreateView inflates the layout,
 * checks each required child view and bundles them into a MainMenuBinding, failing with the
 * missing id's resource name if any is absent; optional promotion views are kept in nullable
 * fields instead. onViewCreated restores a switch from preferences, sizes the promotion views,
 * attaches some click listeners and then calls applyTheme, which paints colors, icons, backgrounds
 * and switch bitmaps from EqPresetStore.current. onStart attaches the remaining listeners, and
 * both onStart and onResume refresh the privacy options button through updateAdsVisibility;
 * onResume also posts refreshTask on the main looper, and onPause clears isShowing.
 */
package unnamed

import androidx.fragment.app.Fragment

import androidx.core.content.ContextCompat

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

import com.fenvaro.marquee.MarqueeSmallCircleView
import com.fenvaro.promotion.ads.helper.AdsHelper

import net.fenvaro.eq.bassbooster.view.SwitchButton

class MainMenuFragment : Fragment() {
    /**
     * Set only by onCreateView once every required view is found; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainMenuBinding
    /**
     * Assigned in onAttach only when the attaching context implements MainMenuHost; otherwise it
     * keeps its previous value, which is null at first.
     */
    var host: MainMenuHost? = null
    /**
     * The promotion views are looked up with plain findViewById and may be absent from the layout,
     * so every use of them goes through a safe call.
     */
    var promotionIcon: View? = null
    var promotionPlayIconLayout: View? = null
    var promotionPlayIcon: ImageView? = null
    var promotionAppInfo: TextView? = null
    var adsImage: ImageView? = null

    // Handler and task posted while the fragment is resumed
    var isShowing = false
    /**
     * Bound to the main looper so refreshTask runs on the UI thread, where the views may be
     * touched.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Created once per fragment instance and posted again on every onResume.
     */
    val refreshTask = FragmentTask(14, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.main_menu, container, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.changedTenBtn
        // Each lookup first stores its id in missingId, and a null result leaves the run block
        // through return@run, so execution falls through to the throw with the id that failed. For
        // example, if checkBtn is missing, missingId still holds R.id.checkBtn and the message
        // names that resource.
        run {
            val changedTenBtn = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.checkBtn
            val checkBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.feedbackBtn
            val feedbackBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.gl_horizontal_changed_ten
            // The guidelines and the badge are only checked for presence; no reference to them is
            // kept in the binding.
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.gl_horizontal_gift
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.gl_horizontal_marquee
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.gl_horizontal_vibrate
            ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.isChangedTen
            val isChangedTen = ViewBindings.findChildViewById<SwitchButton>(view, missingId) ?: return@run
            missingId = R.id.isVibrate
            val isVibrate = ViewBindings.findChildViewById<SwitchButton>(view, missingId) ?: return@run
            missingId = R.id.marqueeBtn
            val marqueeBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.marqueeLayout
            val marqueeLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.menu_tv_badge
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.privacyOptionsBtn
            val privacyOptionsBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.privateBtn
            val privateBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.proLayout
            val proLayout = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.rateBtn
            val rateBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.sc_menu
            val scMenu = ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@run
            missingId = R.id.smallCircleView
            val smallCircleView = ViewBindings.findChildViewById<MarqueeSmallCircleView>(view, missingId) ?: return@run
            missingId = R.id.toolbar_gift
            val toolbarGift = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.tv_ten
            val tvTen = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_toolbar_gift
            val tvToolbarGift = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_vibration
            val tvVibration = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.vibrateLayout
            val vibrateLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run

            // Throws ClassCastException if the inflated layout root is not a LinearLayout.
            val root = view as LinearLayout
            binding = MainMenuBinding(
                root,
                changedTenBtn, checkBtn, feedbackBtn, isChangedTen, isVibrate,
                marqueeBtn, marqueeLayout, privacyOptionsBtn, privateBtn, proLayout,
                rateBtn, scMenu, smallCircleView, toolbarGift, tvTen,
                tvToolbarGift, tvVibration, vibrateLayout
            )
            // These five lookups are not checked, so any of the fields may end up null without
            // making onCreateView fail.
            promotionIcon = root.findViewById(R.id.promotion_icon)
            promotionPlayIconLayout = root.findViewById(R.id.promotion_play_icon_layout)
            promotionPlayIcon = root.findViewById(R.id.promotion_play_icon_layout_icon)
            promotionAppInfo = root.findViewById(R.id.promotion_play_icon_layout_app_info)
            adsImage = root.findViewById(R.id.iv_ads)
            // Returns from onCreateView itself, so the throw below runs only when a required
            // lookup came back null.
            return root
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restore the ten-band switch from saved preferences
        context?.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
            ?.let { pref -> binding.isChangedTen.setIsShow(pref.getBoolean("lib_is_changed_ten_band", false)) }
        // Clear touch listeners on both switches
        binding.isChangedTen.setOnTouchListener(null)
        binding.isVibrate.setOnTouchListener(null)

        // Hide the ten-band button if API level unsupported
        if (Build.VERSION.SDK_INT < 28) {
            // GONE also removes the button's space from the layout, unlike INVISIBLE; its click
            // listener is still attached below, but a gone view cannot be tapped.
            binding.changedTenBtn.visibility = View.GONE
        }

        // Set up the marquee preview
        context?.let { ctx ->
            MarqueeHelper.setup(ctx, binding.smallCircleView)
        }

        // Gift icon click listener
        context?.let { ctx: Context ->
            binding.toolbarGift.setOnClickListener(ContextClickListener(6, ctx))
        }

        // Promotion icon display
        promotionIcon?.visibility = View.VISIBLE
        // Width and height are each set to 30 dp converted to pixels and truncated by toInt, so at
        // density 2.75 the result is 82.5, which becomes 82 px. The existing LayoutParams object
        // is changed in place, and nothing happens if the view or its params are null.
        promotionPlayIcon?.layoutParams?.let { lp ->
            lp.width = (30 * resources.displayMetrics.density).toInt()
        }
        promotionPlayIcon?.layoutParams?.let { lp ->
            lp.height = (30 * resources.displayMetrics.density).toInt()
        }
        // Adjust promotion app info text appearance
        (promotionAppInfo?.layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(
            (15 * resources.displayMetrics.density).toInt(), 0, 0, 0
        )
        // The 15 dp start margin above (30 px at density 2.0) applies only when the params are
        // ConstraintLayout.LayoutParams. The text size of 16f is in scaled pixels.
        promotionAppInfo?.textSize = 16f
        // Replaced by the theme's text color when applyTheme runs at the end of this method,
        // provided a context is available.
        promotionAppInfo?.setTextColor(Color.WHITE)

        binding.vibrateLayout.setOnClickListener(MenuClickListener(this, 0))

        binding.proLayout.setOnClickListener(MenuActionListener(this, 0))

        binding.changedTenBtn.setOnClickListener(MenuClickListener(this, 1))

        // Apply theme backgrounds & icons
        // Several of these backgrounds are set again by applyTheme, which also covers
        // changedTenBtn.
        val themeConfig = EqPresetStore.current
        // Applied before the insets listener and applyTheme. applyTheme repeats these with a
        // freshly read preset, so the values set here matter only if it skips its work for lack of
        // a context.
        binding.proLayout.setBackgroundResource(themeConfig.backgroundRes)
        binding.vibrateLayout.setBackgroundResource(themeConfig.backgroundRes)
        binding.rateBtn.setBackgroundResource(themeConfig.backgroundRes)
        binding.privateBtn.setBackgroundResource(themeConfig.backgroundRes)
        binding.privacyOptionsBtn.setBackgroundResource(themeConfig.backgroundRes)
        binding.feedbackBtn.setBackgroundResource(themeConfig.backgroundRes)
        binding.checkBtn.setBackgroundResource(themeConfig.backgroundRes)
        binding.marqueeLayout.setBackgroundResource(themeConfig.backgroundRes)
        binding.toolbarGift.setBackgroundResource(themeConfig.backgroundRes)

        // Handle window insets for the menu scroll view
        ViewCompat.setOnApplyWindowInsetsListener(binding.scMenu, InsetsListener(5))

        // Finally apply theme (color, drawables, etc.)
        applyTheme()
    }

    /** Apply color/drawables based on current preset */
    fun applyTheme() {
        // Fetch current preset and theme configuration
        // Calling this again after the preset changes redraws the whole menu; every assignment in
        // it overwrites the previous value.
        val themeConfig = EqPresetStore.current

        // Root background color
        context?.let { ctx ->
            val resolvedColor = ContextCompat.getColor(ctx, themeConfig.colorPrimary)
            // Only the scroll view gets the primary color. With a null context neither this block
            // nor the next runs, and the menu keeps whatever look it had.
            binding.scMenu.setBackgroundColor(resolvedColor)
        }

        // Icons and drawables in menu
        // Bind drawables based on themeConfig references
        context?.let { ctx ->
            val vibrationIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[0])
            // themeConfig.drawables is read at indexes 0 to 10 except 3, so it needs at least 11
            // entries or these lookups throw an index-out-of-bounds exception. The relative setter
            // puts each icon on the start side: left in left-to-right layouts, right in
            // right-to-left ones.
            binding.tvVibration.setCompoundDrawablesRelativeWithIntrinsicBounds(vibrationIcon, null, null, null)
            val tenIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[1])
            binding.tvTen.setCompoundDrawablesRelativeWithIntrinsicBounds(tenIcon, null, null, null)
            val proIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[2])
            binding.proLayout.setCompoundDrawablesRelativeWithIntrinsicBounds(proIcon, null, null, null)
            val rateIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[4])
            binding.rateBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(rateIcon, null, null, null)
            val privateIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[5])
            binding.privateBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(privateIcon, null, null, null)
            val privacyOptionsIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[10])
            binding.privacyOptionsBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(privacyOptionsIcon, null, null, null)
            val marqueeIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[6])
            binding.marqueeBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(marqueeIcon, null, null, null)
            val giftIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[7])
            binding.tvToolbarGift.setCompoundDrawablesRelativeWithIntrinsicBounds(giftIcon, null, null, null)
            val checkIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[8])
            binding.checkBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(checkIcon, null, null, null)
            val feedbackIcon = ContextCompat.getDrawable(ctx, themeConfig.drawables[9])
            binding.feedbackBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(feedbackIcon, null, null, null)

            // Text color
            val resolvedTextColor = ContextCompat.getColor(ctx, themeConfig.textColor)
            binding.tvVibration.setTextColor(resolvedTextColor)
            binding.tvTen.setTextColor(resolvedTextColor)
            binding.proLayout.setTextColor(resolvedTextColor)
            binding.rateBtn.setTextColor(resolvedTextColor)
            binding.privateBtn.setTextColor(resolvedTextColor)
            binding.privacyOptionsBtn.setTextColor(resolvedTextColor)
            binding.feedbackBtn.setTextColor(resolvedTextColor)
            binding.marqueeBtn.setTextColor(resolvedTextColor)
            binding.tvToolbarGift.setTextColor(resolvedTextColor)
            binding.checkBtn.setTextColor(resolvedTextColor)
            promotionAppInfo?.setTextColor(resolvedTextColor)
            // setColorFilter tints the ads image with the text color, replacing any filter set on
            // it before.
            adsImage?.setColorFilter(resolvedTextColor)
            // Backgrounds for menu items
            binding.vibrateLayout.setBackgroundResource(themeConfig.backgroundRes)
            // changedTenBtn gets its background only here, not in onViewCreated.
            binding.changedTenBtn.setBackgroundResource(themeConfig.backgroundRes)
            binding.proLayout.setBackgroundResource(themeConfig.backgroundRes)
            binding.rateBtn.setBackgroundResource(themeConfig.backgroundRes)
            binding.privateBtn.setBackgroundResource(themeConfig.backgroundRes)
            binding.privacyOptionsBtn.setBackgroundResource(themeConfig.backgroundRes)
            binding.feedbackBtn.setBackgroundResource(themeConfig.backgroundRes)
            binding.marqueeLayout.setBackgroundResource(themeConfig.backgroundRes)
            binding.toolbarGift.setBackgroundResource(themeConfig.backgroundRes)
            binding.checkBtn.setBackgroundResource(themeConfig.backgroundRes)

            // Switch on/off bitmaps
            binding.isVibrate.setOnBitmap(themeConfig.onBitmap)
            // Both switches take the same on and off bitmaps from the preset, so they always
            // change look together.
            binding.isVibrate.setOffBitmap(themeConfig.offBitmap)
            binding.isChangedTen.setOnBitmap(themeConfig.onBitmap)
            binding.isChangedTen.setOffBitmap(themeConfig.offBitmap)
        }
    }

    /** Update visibility of the privacy options button from the ads helper's state */
    fun updateAdsVisibility() {
        (activity?.application as? Application)?.let { appContext ->
            val billingHelper: AdsHelper = BillingConfigHelper.getAdsHelper(appContext)
            // isPremium is checked against the application held by the helper, not against
            // appContext directly.
            val billingConfigInstance = billingHelper.application
            // The button shows only when the user is not premium and the consent status equals 3.
            // A premium user, or any other status, hides it with GONE. With no attached activity,
            // the visibility is left unchanged.
            val showAds = !BillingConfigHelper.isPremium(billingConfigInstance) &&
                billingHelper.consentManager.getConsentStatus() == 3
            binding.privacyOptionsBtn.visibility = if (showAds) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Made visible on every start. The listeners below are also reassigned on each start,
        // replacing the instances from the previous start.
        binding.checkBtn.visibility = View.VISIBLE

        binding.rateBtn.setOnClickListener(MenuClickListener(this, 2))

        // Promotion icon as button click
        promotionPlayIconLayout?.setOnClickListener(MenuClickListener(this, 3))

        binding.privateBtn.setOnClickListener(MenuActionListener(this, 1))

        binding.privacyOptionsBtn.setOnClickListener(MenuActionListener(this, 2))
        // onResume calls this again, so the button's state is re-read each time the fragment
        // returns to the foreground.
        updateAdsVisibility()

        binding.feedbackBtn.setOnClickListener(MenuActionListener(this, 3))

        binding.checkBtn.setOnClickListener(MenuActionListener(this, 4))

        binding.marqueeLayout.setOnClickListener(MenuActionListener(this, 5))
    }

    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        // Registration needs both an attached activity and an existing
        // BillingConfigHelper.instance; otherwise it is skipped without error.
        if (currentActivity != null && BillingConfigHelper.instance != null) {
            BillingConfigHelper.register(currentActivity)
        }
        // isShowing is raised before the post, so refreshTask already sees true when it runs, and
        // onPause lowers it again. Each resume posts the task once.
        isShowing = true
        uiHandler.post(refreshTask)
        updateAdsVisibility()
    }

    override fun onPause() {
        super.onPause()
        isShowing = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainMenuHost) {
            host = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
