/*
 * Equalizer page that shows one seek bar per band, a preset picker, an on/off switch and a save
 * button, and keeps them in step with the bound service and the saved settings. onCreateView
 * collects the views into binding and onViewCreated builds the bars. onResume runs loadSettings,
 * which fills bandLevels from the saved custom levels or from the selected preset and pushes them
 * to the bars. The selected index in EqPresetStore is shared state: -1 marks custom levels, the
 * only case where the save group shows and the save dialog opens. onPause writes the selection,
 * the custom flag and, for custom levels, the band levels back through EqPersistence.
 */
package unnamed

import androidx.fragment.app.Fragment

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenvaro.eqlibrary.view.EqLinearLayout
import com.fenvaro.eqlibrary.view.EqScrollView

import java.util.Locale

import net.fenvaro.eq.bassbooster.activity.MainActivity
import net.fenvaro.eq.bassbooster.view.EqualizerSeekBar
import net.fenvaro.eq.bassbooster.view.SwitchButton

class EqualizerFragment : Fragment(), View.OnClickListener,
    SwitchChangeListener {
    /**
     * Save dialog opened from the save icon; it is kept here so onDestroyView can dismiss it along
     * with the view.
     */
    var progressDialog: SaveDialog? = null
    var dialog: TransparentDialog? = null
    /**
     * Set in onAttach only when the activity implements EqualizerHost; while it is null the switch
     * changes only the controls, and onResume treats the effect as off.
     */
    @JvmField
    var equalizerHost: EqualizerHost? = null
    /**
     * Created once by showPresetList and cleared in onDestroyView, so the first list request after
     * a new view builds a fresh popup.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Becomes true at the first onResume and stays true; before that, onPause writes nothing.
     */
    var resumed = false

    /**
     * One level per band, sized in initSeekBars; loadSettings copies saved or preset levels into
     * it, and onPause stores it while the custom preset is shown.
     */
    @JvmField

    var bandLevels: IntArray? = null
    var helper: DatabaseHelper? = null
    var presetAdapter: PresetAdapter? = null


    /**
     * The attached activity, cast in onAttach and cleared in onDetach; loadSettings,
     * updateCustomFlag, onPause and the save click do nothing while it is null.
     */
    @JvmField


    var mainActivity: MainActivity? = null
    /**
     * Bars indexed by band, built in initSeekBars; styling and level updates touch only the first
     * 10 or 5, depending on EqSettings.setting.
     */
    var seekBars: Array<EqualizerSeekBar?>? = null
    var presetList: RecyclerView? = null


    /**
     * Cleared by startSlideAnimation once it sets up the slide, so later onStart calls do not
     * repeat it.
     */
    var slideAnimPending = true

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EqualizerBinding

    /** Set by MainActivity once the service is bound; onHostReady then runs when the view exists. */
    var isHostReady = false
    /**
     * Paired with isHostReady: if the host was ready first, onViewCreated calls onHostReady
     * itself.
     */
    var isViewCreated = false

    /**
     * Persists the page state for the next loadSettings: the selected index in every case, then
     * the custom flag taken from the preset label, and for the custom label also the band levels.
     * The label text is the test, so it must equal the fenvaro_custom string exactly.
     */
    override fun onPause() {
        super.onPause()
        if (resumed && mainActivity != null) {
            val activity: Context = mainActivity!!
            val currentSelected = EqPresetStore.selected
            EqPersistence.saveSelected(activity, currentSelected)

            val presetName = binding.presetName.text.toString()
            if (presetName == this.resources.getString(net.fenvaro.eq.bassbooster.R.string.fenvaro_custom)) {
                EqPersistence.saveCustomFlag(activity, true)
                EqPersistence.saveBands(activity, this.bandLevels)
            } else {
                EqPersistence.saveCustomFlag(activity, false)
            }
        }
    }

    /**
     * Builds the bars before marking the view as created; if the service was bound first,
     * onHostReady runs here so the switch state reaches the new bars.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgEqStatus.setOnchangeListener(this)
        binding.clList.setOnClickListener(this)
        binding.imgSave.setOnClickListener(this)
        initSeekBars()
        isViewCreated = true
        if (isHostReady) onHostReady()
    }

    /** The bound service's state reaches the page: the controls follow the effect's switch. */
    fun onHostReady() {
        // With no activity or no service, the controls are shown as disabled.
        setControlsEnabled(mainActivity?.service?.isEqEnabled() ?: false)
    }

    /** The theme was changed: colours and images are applied again. */
    fun applyTheme(enabled: Boolean) {
        // The flag is passed straight through; setControlsEnabled rereads EqPresetStore.current
        // for colours and images.
        setControlsEnabled(enabled)
    }

    /**
     * Each start gives startSlideAnimation a chance to run; its own checks limit it to API 28 and
     * later, ten bands and a single run.
     */
    override fun onStart() {
        super.onStart()
        startSlideAnimation()
    }

    /**
     * Inflates the layout without attaching it and collects the needed children into an
     * EqualizerBinding; the root itself must be a ConstraintLayout, or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = layoutInflater.inflate(
            net.fenvaro.eq.bassbooster.R.layout.fragment_equalizer,
            container,
            false
        )

        // Every listed child is required; a missing one fails with its resource name
        fun <T : View> findRequired(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                )

        val clList = findRequired<ConstraintLayout>(net.fenvaro.eq.bassbooster.R.id.cl_list)
        val eqHorizontalScrollView = findRequired<EqScrollView>(net.fenvaro.eq.bassbooster.R.id.eqHorizontalScrollView)
        val eqList = findRequired<TextView>(net.fenvaro.eq.bassbooster.R.id.eqList)
        // The guidelines and the helper image are looked up only so that a layout lacking them
        // fails early.
        findRequired<Guideline>(net.fenvaro.eq.bassbooster.R.id.gl_01)
        findRequired<Guideline>(net.fenvaro.eq.bassbooster.R.id.gl_02)
        findRequired<Guideline>(net.fenvaro.eq.bassbooster.R.id.gl_03)
        val groupSave = findRequired<Group>(net.fenvaro.eq.bassbooster.R.id.group_save)
        val imgEqStatus = findRequired<SwitchButton>(net.fenvaro.eq.bassbooster.R.id.img_eq_status)
        findRequired<ImageView>(net.fenvaro.eq.bassbooster.R.id.img_preset_bg_helper)
        val imgSave = findRequired<ImageView>(net.fenvaro.eq.bassbooster.R.id.img_save)
        val rootLayout = root as ConstraintLayout
        val saveBtn = findRequired<ImageView>(net.fenvaro.eq.bassbooster.R.id.saveBtn)
        val testLinLayout = findRequired<EqLinearLayout>(net.fenvaro.eq.bassbooster.R.id.testLinLayout)
        val viewSaveBg = findRequired<ImageView>(net.fenvaro.eq.bassbooster.R.id.view_save_bg)

        binding = EqualizerBinding(
            root = rootLayout,
            clList = clList,
            eqHorizontalScrollView = eqHorizontalScrollView,
            presetName = eqList,
            groupSave = groupSave,
            imgEqStatus = imgEqStatus,
            imgSave = imgSave,
            saveBtn = saveBtn,
            testLinLayout = testLinLayout,
            viewSaveBg = viewSaveBg,
        )
        return rootLayout
    }

    /**
     * Dismisses every window tied to this view before the view goes away and nulls the references,
     * so a later showPresetList inflates a new popup instead of reusing one anchored to the old
     * view.
     */
    override fun onDestroyView() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        if (popupWindow != null) {
            popupWindow!!.dismiss()
            popupWindow = null
        }

        super.onDestroyView()
    }

    /**
     * Drops the activity reference; code that checks mainActivity then stops early.
     */
    override fun onDetach() {
        super.onDetach()
        mainActivity = null
    }

    /**
     * Moves the first 10 or 5 bars to the preset's stored levels, following EqSettings.setting; a
     * preset without bands changes nothing. The bands array must hold at least that many values.
     * For example, with the setting false, bars 0 to 4 receive bands[0] to bands[4].
     */
    fun applyPreset(index: Int) {
        val b = EqPresetStore.presets[index].bands ?: return
        EqSettings.load()
        val isTenBand = EqSettings.setting.value as Boolean
        val count = if (isTenBand) 10 else 5
        for (i in 0..<count) {
            seekBars?.get(i)?.updateProgress(b[i], true, true, false)
        }
    }

    /**
     * Builds the popup on the first call only, sized to the width of clList, and then gives the
     * list a fresh PresetAdapter on every call.
     */
    fun showPresetList() {
        if (popupWindow == null) {
            val view = LayoutInflater.from(mainActivity)
                .inflate(net.fenvaro.eq.bassbooster.R.layout.eqlist_window, null)
            popupWindow = PopupWindow(
                view, binding.clList.width,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // An empty ColorDrawable background, together with the focusable and
                // outside-touchable flags below, lets a touch outside close the popup.
                setBackgroundDrawable(ColorDrawable())
            }
            popupWindow?.animationStyle = net.fenvaro.eq.bassbooster.R.style.popwin_anim_style
            popupWindow?.isFocusable = true
            popupWindow?.isOutsideTouchable = true

            presetList = view.findViewById<RecyclerView>(net.fenvaro.eq.bassbooster.R.id.recyclerView)

            presetList?.setLayoutManager(LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false))
            presetList?.setHasFixedSize(true)
        }
        val adapter = PresetAdapter(2)
        adapter.callback = PresetClickListener(2, this)
        presetAdapter = adapter
        presetList?.setAdapter(adapter)
    }

    /**
     * Applies the on/off state and the current BzTheme to every control. The save group shows only
     * when the controls are enabled and EqPresetStore.selected is -1: enabled with selected 3
     * hides it, enabled with -1 shows it.
     */
    fun setControlsEnabled(enabled: Boolean) {
        binding.presetName.setEnabled(enabled)
        updateSeekBarStyle(enabled)
        val bz: BzTheme = EqPresetStore.current

        binding.saveBtn.setColorFilter(Color.WHITE)
        binding.clList.setBackgroundResource(bz.rootBackground)
        binding.imgSave.setImageResource(bz.saveIcon)
        binding.viewSaveBg.setBackgroundResource(bz.viewSaveBackground)
        binding.imgEqStatus.setOnBitmap(bz.onBitmap)
        binding.imgEqStatus.setOffBitmap(bz.offBitmap)
        binding.saveBtn.isEnabled = enabled

        binding.groupSave.setVisibility(if (enabled && EqPresetStore.selected == -1) VISIBLE else INVISIBLE)
        binding.imgEqStatus.setIsShow(enabled)
    }

    /**
     * Rebuilds the bars from scratch: both arrays are sized by EqSettings.bandCount(), the layout
     * is emptied, and each inflated bar is tagged with its band index.
     */
    fun initSeekBars() {
        bandLevels = IntArray(EqSettings.bandCount())
        seekBars = arrayOfNulls<EqualizerSeekBar>(EqSettings.bandCount())

        binding.testLinLayout.removeAllViews()

        binding.testLinLayout.setHalfNumber(20)

        if (seekBars == null) {
            return
        }

        val tenPlus: Boolean = (EqSettings.bandCount() == 10)

        // With ten bands the bars are inflated from the last one down and inserted at (9 or 4)
        // minus i. With the setting true, bar 9 goes in at 0, bar 8 at 1 and so on, so the layout
        // ends up holding bar 9 first and bar 0 last.
        if (tenPlus) {
            val barNum = EqSettings.bandCount() - 1
            for (i in barNum downTo 0) {
                seekBars!![i] = LayoutInflater.from(context)
                    .inflate(
                        net.fenvaro.eq.bassbooster.R.layout.eq_lib_item_layout,
                        null
                    ) as EqualizerSeekBar
                seekBars!![i]?.tag = i
                EqSettings.load()
                binding.testLinLayout.addView(
                    seekBars!![i],
                    (if (EqSettings.setting.value as Boolean) 9 else 4) - i
                )
            }
        } else {
            // Any other count keeps band order: bar i is inserted at position i.
            for (i in 0..<EqSettings.bandCount()) {
                seekBars!![i] = LayoutInflater.from(context)
                    .inflate(
                        net.fenvaro.eq.bassbooster.R.layout.eq_lib_item_layout,
                        null
                    ) as EqualizerSeekBar
                seekBars!![i]?.tag = i
                binding.testLinLayout.addView(seekBars!![i], i)
            }
        }

        EqSettings.load()
        val maxRange: Int = if (EqSettings.setting.value as Boolean) 10 else 5

        // Listeners go on only the first 10 or 5 bars, even when EqSettings.bandCount() is larger.
        for (x in 0..<maxRange) {
            seekBars!![x]?.setOnSeekBarChangeListener(SeekBarListener(x, this))
        }
    }

    /**
     * Saves the same selection and custom flag as onPause but leaves the band levels alone; a
     * selection of -1 is not written, so the last stored preset index stays.
     */
    fun updateCustomFlag() {
        val activity = mainActivity ?: return
        val currentselected = EqPresetStore.selected

        if (currentselected != -1) {
            EqPersistence.saveSelected(activity, currentselected)
        }

        if (binding.presetName.text.toString() == resources.getString(net.fenvaro.eq.bassbooster.R.string.fenvaro_custom)) {
            EqPersistence.saveCustomFlag(activity, true)
        } else {
            EqPersistence.saveCustomFlag(activity, false)
        }
    }

    /**
     * Recolours the first 10 or 5 bars from EqPresetStore.current. The text paints are resolved
     * through ContextCompat and skipped while no context is attached; the bar colours are set from
     * the theme fields as they are. Each bar ends with updateColor and invalidate so that it
     * redraws.
     */
    fun updateSeekBarStyle(on: Boolean) {
        val bz: BzTheme = EqPresetStore.current

        binding.testLinLayout.setHalfNumber(20)

        EqSettings.load()
        val x: Boolean = EqSettings.setting.value as Boolean

        val n = if (x) 10 else 5

        for (i in 0..<n) {
            context?.also { ctx ->
                seekBars?.get(i)?.also { bar ->
                    val highlightColor =
                        ContextCompat.getColor(ctx, bz.highlightColor)
                    val accentColor = ContextCompat.getColor(ctx, bz.accentColor)
                    val baseColor = ContextCompat.getColor(ctx, bz.baseColor)

                    bar.titlePaint.setColor(highlightColor)
                    bar.valuePaint.setColor(accentColor)
                    bar.labelPaint.setColor(baseColor)
                }
            }

            seekBars?.get(i)?.also { bar ->
                bar.backGroundColor = bz.barBackground

                var fillOffColor: Int = bz.fillOffColor
                val fillOnColor: Int = bz.fillOnColor
                var dotOffColor: Int = bz.dotOffColor
                bar.dotOffColor = dotOffColor
                val dotOnColor: Int = bz.dotOnColor
                bar.dotOnColor = dotOnColor

                bar.labColor = bz.barLabelColor

                bar.fillColor = fillOffColor
                bar.dotColor = dotOnColor

                bar.show = on
                bar.ready = true

                // The fill uses fillOnColor when on and fillOffColor when off.
                if (on) {
                    fillOffColor = fillOnColor
                }
                bar.fillColor = fillOffColor
                if (!on) {
                    dotOffColor = dotOnColor
                }
                bar.dotColor = dotOffColor
                bar.updateColor()
                bar.invalidate()
            }
        }
    }

    /**
     * Sets up a one-time slide of the bar row by the scroll view's width, only on API 28 and later
     * with ten bands, and skipped while the row's half number is 20.
     */
    fun startSlideAnimation() {
        if (Build.VERSION.SDK_INT < 28) return
        if (!(EqSettings.bandCount() == 10) || !slideAnimPending) return
        if (binding.testLinLayout.getHalfNumber() == 20) return

        val scrollView = binding.eqHorizontalScrollView
        val width = scrollView.width

        // getLayoutDirectionFromLocale returns 1 for right-to-left, so the row moves right in that
        // case and left otherwise; with a width of 1080, the end X is 1080 or -1080.
        val startX = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            width.toFloat()
        } else {
            -width.toFloat()
        }

        // A zero duration with fillAfter places the row at its end position at once and keeps it
        // there.
        val animation: Animation = TranslateAnimation(0.0f, startX, 0.0f, 0.0f)
        animation.duration = 0L
        animation.fillAfter = true
        animation.interpolator = AccelerateInterpolator()
        animation.setAnimationListener(SlideAnimationListener(scrollView, this, 0))
        binding.testLinLayout.setAnimation(animation)

        slideAnimPending = false
    }

    /**
     * The controls follow the switch first, so the page reacts even when there is no host. The
     * service is told afterwards, and a RemoteException from that binder call is only printed. The
     * host must be a MainActivity, or the cast throws.
     */
    override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) {
        setControlsEnabled(isChecked)

        if (equalizerHost == null) return
        val activity = equalizerHost as MainActivity
        try {
            activity.service?.setEqOn(isChecked)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * The preset list opens under clList unless the activity's drawer is open; with no activity it
     * still opens. The save dialog opens only for custom levels, that is, when selected is below
     * 0.
     */
    override fun onClick(v: View) {
        if (v.id == net.fenvaro.eq.bassbooster.R.id.cl_list) {
            if (mainActivity == null || !mainActivity!!.drawerOpened) {
                showPresetList()
                popupWindow?.showAsDropDown(binding.clList)
            }
        } else if (v.id == net.fenvaro.eq.bassbooster.R.id.img_save) {
            if (mainActivity == null) return
            try {
                val selected = EqPresetStore.selected
                if (selected >= 0) return
                val ctx = context ?: return
                val accent = ContextCompat.getColor(ctx, EqPresetStore.current.accentColor)
                // The dialog colours are stored in PresetDialogColors before SaveDialog is
                // created.
                PresetDialogColors.lastFlag =
                    ContextCompat.getColor(ctx, net.fenvaro.eq.bassbooster.R.color.preset_dialog_bg)
                PresetDialogColors.lastTextColor = accent
                PresetDialogColors.lastValue = accent
                PresetDialogColors.lastCount = accent
                PresetDialogColors.lastIndex =
                    ContextCompat.getColor(ctx, android.R.color.darker_gray)
                val sd = SaveDialog(ctx)
                progressDialog = sd
                sd.show()
                // DispatchRunnable receives the dialog 200 ms later on the main thread.
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(DispatchRunnable(17, sd), 200L)
                val ni = progressDialog ?: return
                // The SaveListener is attached right after show(), before the delayed task can run
                // on the main thread.
                ni.presetColors = SaveListener(this, mainActivity!!)
            } catch (e: IndexOutOfBoundsException) {
                // An IndexOutOfBoundsException from the steps above becomes a short failure toast.
                Toast.makeText(
                    mainActivity,
                    net.fenvaro.eq.bassbooster.R.string.fail,
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
        }
    }


    /**
     * Keeps the context as host only if it implements EqualizerHost, but also casts it to
     * MainActivity, so attaching to any other context throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EqualizerHost) {
            equalizerHost = context
        }
        helper = DatabaseHelper(context, 27)
        mainActivity = context as MainActivity
    }

    /**
     * Reloads the levels and selection, arms onPause by setting resumed, then restyles the
     * controls from the service's switch state, treating no host or no service as off.
     */
    override fun onResume() {
        super.onResume()
        loadSettings()
        resumed = true
        var enabled = false
        if (equalizerHost != null) enabled = (equalizerHost as MainActivity?)!!.service?.isEqEnabled() ?: false
        setControlsEnabled(enabled)
        val bz: BzTheme = EqPresetStore.current
        binding.imgEqStatus.setOnBitmap(bz.onBitmap)
        binding.imgEqStatus.setOffBitmap(bz.offBitmap)
    }

    /**
     * Chooses between saved custom levels and a preset, reading the flag stored under
     * lib_is_custom_ten when there are ten bands and under lib_is_custom otherwise. It then pushes
     * bandLevels to the first 10 or 5 bars.
     */
    fun loadSettings() {
        val d0 = mainActivity ?: return
        val prefs = d0.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)

        var isCustom: Boolean = (EqSettings.bandCount() == 10)

        if (isCustom) isCustom = prefs.getBoolean("lib_is_custom_ten", false)
        else isCustom = prefs.getBoolean("lib_is_custom", false)

        if (isCustom) {
            val a0 = bandLevels
            if (a0 != null) {
                val saved = EqPersistence.loadBands(d0)
                // Saved levels are copied over bandLevels. loadBands must return no more than
                // EqSettings.bandCount() values, or arraycopy throws.
                System.arraycopy(saved, 0, a0, 0, saved.size)
            }
            // Custom levels are marked by selected -1, which setControlsEnabled and the save click
            // both check.
            EqPresetStore.selected = -1
            binding.presetName.text =
                this.resources.getString(net.fenvaro.eq.bassbooster.R.string.fenvaro_custom)
            binding.saveBtn.setImageResource(DrawableIds2.home_icon17_normal)

            var en = false
            if (equalizerHost != null) en = (equalizerHost as MainActivity?)!!.service?.isEqEnabled() ?: false
            binding.groupSave.setVisibility(if (en) VISIBLE else INVISIBLE)
        } else {
            binding.groupSave.setVisibility(INVISIBLE)

            val presets = EqPresetStore.presets
            val rawIdx = EqPresetStore.selected
            // An out-of-range index falls back to preset 0: with five presets, a stored -1 or 7
            // both become 0.
            val idx = if (rawIdx in presets.indices) rawIdx else 0
            EqPresetStore.selected = idx

            val src0 = presets[idx]

            bandLevels?.let {
                val bands = src0.bands ?: return@let
                System.arraycopy(bands, 0, it, 0, bands.size)
            }

            val sel = presets[EqPresetStore.selected]
            binding.presetName.text = sel.name
            binding.saveBtn.setImageResource(EqPresetStore.iconFor(sel.kind))
            binding.saveBtn.setColorFilter(Color.WHITE)
        }

        // Apply saved levels to the seek bars
        seekBars?.let { bars ->
            EqSettings.load()
            val count = if (EqSettings.setting.value as Boolean) 10 else 5
            for (i in 0..<count) {
                bars[i]?.visibility = View.VISIBLE
                bandLevels?.let { BandLevels ->
                    bars[i]?.updateProgress(BandLevels[i], true, false, true)
                }
            }
        }
    }
}
