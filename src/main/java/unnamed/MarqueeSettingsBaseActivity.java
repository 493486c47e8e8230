/*
 * Builds the marquee settings screen in one long onCreate. It makes the window draw edge to edge
 * with bar icons that match the theme, inflates the settings layout, and binds every control onto
 * the fields of the MarqueeSettings3Activity instance that this object must be. Values stored in
 * the "setting_preference" file seed the labels, seek bars, adapters and border style tabs, and
 * then the preview view through a single applyConfig call. Listener objects built from the
 * activity and a small integer send later user changes back to that activity. Subclasses finish
 * setup through initData and then showGuide, which onCreate calls last and in that order.
 */
package unnamed;

import android.view.WindowManager;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.MarqueeSeekBarView;
import com.fenvaro.marquee.MarqueeSweepGradientView;
import com.fenvaro.marquee.MarqueeSwitchButton;
import com.fenvaro.marquee.MarqueeSwitchButton2;
import com.fenvaro.marquee.ui.MarqueeSettings3Activity;
import com.fenvaro.marquee.view.SteeringWheelView;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * Abstract base whose onCreate does all the view wiring. It casts itself to
 * MarqueeSettings3Activity, so that is the only concrete type that can run onCreate without a
 * ClassCastException.
 */
public abstract class MarqueeSettingsBaseActivity extends AppCompatActivity {
    /**
     * Handle to the private "setting_preference" file. It is null until onCreate assigns it just
     * after setContentView, so any read before that point fails.
     */
    public SharedPreferences preferences;

    /**
     * Order matters here: window setup comes before setContentView, views are looked up only after
     * the layout is inflated, adapters get their listener around setAdapter, and the preview is
     * configured only after every stored value has been read.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int defaultValue = DisplayUtils.DEFAULT_INT;
        // First window pass: content is drawn behind the system bars (setDecorFitsSystemWindows
        // false) and the light icon appearance is cleared on both bars. The theme-based pass
        // further down sets the appearance again and decides the final state.
        Window window = getWindow();
        // Redmi devices also get raw system UI visibility flags written straight to the decor
        // view. In the second pass below this value is written again, with a different value for
        // the dark and light themes.
        if (Intrinsics.areEqual(Build.BRAND, "Redmi")) {
            window.getDecorView().setSystemUiVisibility(1536);
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowHelper = WindowCompat.getInsetsController(window, decorView);
        windowHelper.setAppearanceLightStatusBars(false);
        windowHelper.setAppearanceLightNavigationBars(false);
        // This one model gets translucent bars instead of transparent bar colors.
        if ("SCL-TL00H".equals(Build.MODEL)) {
            // Translucent flags make the system draw its own scrim behind the bars, so this model
            // skips the zero colors and contrast settings of the else branch.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            // On every other model both bars become fully transparent. From API 29 the system
            // contrast enforcement is also switched off, so the bars stay clear even though their
            // color is zero.
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            if (Build.VERSION.SDK_INT >= 29) {
                window.setStatusBarContrastEnforced(false);
                window.setNavigationBarContrastEnforced(false);
            }
        }
        // Second pass: light bar appearance (dark icons) is requested only when the theme is not
        // dark. For example, isDarkTheme false gives lightBars true for both the status bar and
        // the navigation bar. A dark theme keeps the light icons from the first pass.
        boolean isDarkTheme = ThemeConfigs.isDarkTheme;
        Window window2 = getWindow();
        if (Intrinsics.areEqual(Build.BRAND, "Redmi")) {
            if (isDarkTheme) {
                window2.getDecorView().setSystemUiVisibility(1792);
            } else {
                window2.getDecorView().setSystemUiVisibility(9744);
            }
        }
        boolean lightBars = !isDarkTheme;
        View decorView2 = window2.getDecorView();
        WindowInsetsControllerCompat windowHelper2 = WindowCompat.getInsetsController(window2, decorView2);
        windowHelper2.setAppearanceLightStatusBars(lightBars);
        windowHelper2.setAppearanceLightNavigationBars(lightBars);
        // Every view field below lives on the subclass, so this cast is needed. The same object is
        // reached through both this and activity.
        MarqueeSettings3Activity activity = (MarqueeSettings3Activity) this;

        // Must run before any findViewById below. Without it the lookups return null and the first
        // cast or method call on a result fails.
        setContentView(R.layout.marquee_activity_settings3);
        this.preferences = getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
        // On the first visit the flag is cleared and marquee_enable is stored as true, so the
        // marquee starts out enabled. firstEnter is kept in a local for showGuide and the rounded
        // corner listener at the end of onCreate. apply writes to disk asynchronously, but this
        // preferences object returns the new values at once.
        boolean firstEnter = this.preferences.getBoolean("first_enter_marquee_activity", true);
        if (firstEnter) {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("first_enter_marquee_activity", false);
            edit.putBoolean("marquee_enable", true);
            edit.apply();
        }
        // colorList is filled before the color adapter is built further down. That adapter is
        // handed this same list object, not a copy.
        activity.colorList = ColorRepository.getInstance(this).getColors();
        FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds3.fl_ad_layout);
        activity.previewView = (MarqueeSweepGradientView) findViewById(ViewIds3.sweepView);
        activity.circleRadioGroup = (RadioGroup) findViewById(ViewIds3.rg_circle);
        // The circle and capsule groups share one listener class and differ only in the integer
        // passed to it.
        activity.circleRadioGroup.setOnCheckedChangeListener(new RadioGroupCheckedListener(activity, 0));
        activity.capsuleRadioGroup = (RadioGroup) findViewById(ViewIds3.rg_capsule);
        activity.capsuleRadioGroup.setOnCheckedChangeListener(new RadioGroupCheckedListener(activity, 1));
        activity.firstRadioButton = (RadioButton) findViewById(ViewIds3.rb_left_circle);
        activity.secondRadioButton = (RadioButton) findViewById(ViewIds3.rb_middle_circle);
        activity.thirdRadioButton = (RadioButton) findViewById(ViewIds3.rb_right_circle);
        activity.fourthRadioButton = (RadioButton) findViewById(ViewIds3.rb_left_capsule);
        activity.fifthRadioButton = (RadioButton) findViewById(ViewIds3.rb_middle_capsule);
        activity.sixthRadioButton = (RadioButton) findViewById(ViewIds3.rb_right_capsule);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(ViewIds3.marquee_bottom_snackbar);
        activity.firstTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_water_width);
        activity.secondTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_water_height);
        activity.thirdTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_water_top_radius);
        activity.fourthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_water_bottom_radius);
        activity.fifthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_circle_size);
        activity.sixthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_position);
        activity.seventhTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_capsule_width);
        activity.eighthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_capsule_height);
        activity.ninthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_capsule_position);
        activity.tenthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_notch_top_width);
        activity.eleventhTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_notch_bottom_width);
        activity.twelfthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_notch_height);
        activity.thirteenthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_notch_top_radius);
        activity.fourteenthTintedIcon = (ImageView) findViewById(ViewIds3.img_settings_notch_bottom_radius);
        activity.firstOptionLabel = (TextView) findViewById(ViewIds3.tv_water_drop_setting);
        activity.secondOptionLabel = (TextView) findViewById(ViewIds3.water_width_icon);
        activity.thirdOptionLabel = (TextView) findViewById(ViewIds3.water_height_icon);
        activity.fourthOptionLabel = (TextView) findViewById(ViewIds3.water_top_radius_icon);
        activity.fifthOptionLabel = (TextView) findViewById(ViewIds3.water_bottom_radius_icon);
        activity.firstTitleLabel = (TextView) findViewById(ViewIds3.tv_hole_setting);
        activity.secondTitleLabel = (TextView) findViewById(ViewIds3.circle_size_icon);
        activity.thirdTitleLabel = (TextView) findViewById(ViewIds3.circle_position_icon);
        activity.fourthTitleLabel = (TextView) findViewById(ViewIds3.capsule_width_icon);
        activity.fifthTitleLabel = (TextView) findViewById(ViewIds3.capsule_height_icon);
        activity.sixthTitleLabel = (TextView) findViewById(ViewIds3.capsule_position_icon);
        activity.seventhTitleLabel = (TextView) findViewById(ViewIds3.tv_notch_setting);
        activity.eighthTitleLabel = (TextView) findViewById(ViewIds3.notch_top_width_icon);
        activity.ninthTitleLabel = (TextView) findViewById(ViewIds3.notch_bottom_width_icon);
        activity.tenthTitleLabel = (TextView) findViewById(ViewIds3.notch_height_icon);
        activity.eleventhTitleLabel = (TextView) findViewById(ViewIds3.notch_top_radius_icon);
        activity.twelfthTitleLabel = (TextView) findViewById(ViewIds3.notch_bottom_radius_icon);
        activity.firstSectionLabel = (TextView) findViewById(ViewIds3.tv_screen_title);
        activity.secondSectionLabel = (TextView) findViewById(ViewIds3.tv_border_settings);
        activity.thirdSectionLabel = (TextView) findViewById(ViewIds3.tv_run_speed);
        activity.fourthSectionLabel = (TextView) findViewById(ViewIds3.tv_border_style);
        activity.fifthSectionLabel = (TextView) findViewById(ViewIds3.tv_run_style);
        activity.steeringWheel = (SteeringWheelView) findViewById(ViewIds3.steering_wheel_view);
        // The integers repeat across the three listener classes: 6 goes to MarqueeSettingsListener
        // here and to MarqueeValueListener on the next wheel. When changing a number, check which
        // class it is passed to.
        activity.steeringWheel.setOnPositionChangeListener(new MarqueeSettingsListener(activity, 6));
        activity.secondSteeringWheel = (SteeringWheelView) findViewById(ViewIds3.steering_wheel_view_capsule);
        activity.secondSteeringWheel.setOnPositionChangeListener(new MarqueeValueListener(activity, 6));
        activity.gradientPanel = (ConstraintLayout) findViewById(ViewIds3.cl_circle_type);
        activity.solidPanel = (ConstraintLayout) findViewById(ViewIds3.cl_capsule_type);
        activity.secondColorRecycler = (RecyclerView) findViewById(ViewIds3.rv_hole_screen);
        // Hole screen types are shown in a two-column grid. The adapter is built with the
        // recycler's own id, and its listener is assigned before setAdapter.
        activity.secondColorRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        activity.secondColorRecycler.setItemAnimator(new DefaultItemAnimator());
        CapsuleAdapter dVar = new CapsuleAdapter(ViewIds3.rv_hole_screen, 0);
        activity.secondAdapter = dVar;
        dVar.listener = activity;
        activity.secondColorRecycler.setAdapter(dVar);
        // The stored hole type sets the adapter's selection and is passed to updateRunStylePanels.
        // The same holeType is later passed to applyConfig, so the list, the panels and the
        // preview start out in agreement.
        int holeType = Logger.getHoleTypePosition(this);
        activity.secondAdapter.selectedType = holeType;
        activity.secondAdapter.notifyDataSetChanged();
        activity.updateRunStylePanels(holeType);
        // These three panels are assigned after updateRunStylePanels has run but before
        // updatePanels is called below.
        activity.capsulePanel = (ConstraintLayout) findViewById(ViewIds3.ll_water);
        activity.circlePanel = (ConstraintLayout) findViewById(ViewIds3.cl_hole);
        activity.rectanglePanel = (ConstraintLayout) findViewById(ViewIds3.cl_notch);
        activity.colorRecycler = (RecyclerView) findViewById(ViewIds3.rv_screen);
        activity.colorRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        activity.colorRecycler.setItemAnimator(new DefaultItemAnimator());
        // Screen types use a four-column grid and the single-argument constructor. As with the
        // hole list, the stored screen position sets the selection, is passed to updatePanels, and
        // later becomes the preview's screenType.
        CapsuleAdapter dVar2 = new CapsuleAdapter(ViewIds3.rv_screen);
        activity.borderStylePanelAdapter = dVar2;
        dVar2.listener = activity;
        activity.colorRecycler.setAdapter(dVar2);
        int screenType = Logger.getScreenPosition(this);
        activity.borderStylePanelAdapter.selectedType = screenType;
        activity.borderStylePanelAdapter.notifyDataSetChanged();
        activity.updatePanels(screenType);
        activity.firstSettingIcon = (ImageView) findViewById(ViewIds3.img_settings_outRadius);
        activity.secondSettingIcon = (ImageView) findViewById(ViewIds3.img_settings_inRadius);
        activity.thirdSettingIcon = (ImageView) findViewById(ViewIds3.img_settings_width);
        activity.fourthSettingIcon = (ImageView) findViewById(ViewIds3.img_settings_speed);
        activity.fifthSettingIcon = (ImageView) findViewById(ViewIds3.img_speed_icon);
        activity.rootLayout = (ConstraintLayout) findViewById(ViewIds3.mainRelLayout);
        activity.toolbarLayout = (ConstraintLayout) findViewById(ViewIds3.contentRelLayout);
        activity.backgroundLayout = (RelativeLayout) findViewById(ViewIds3.nav);
        activity.firstDivider = findViewById(ViewIds3.floatingLine);
        activity.secondDivider = findViewById(ViewIds3.line02);
        activity.thirdDivider = findViewById(ViewIds3.line03);
        activity.fourthDivider = findViewById(ViewIds3.line04);
        activity.fifthDivider = findViewById(ViewIds3.line05);
        activity.sixthDivider = findViewById(ViewIds3.line06);
        activity.seventhDivider = findViewById(ViewIds3.line_run_style);
        activity.eighthDivider = findViewById(ViewIds3.line_color);
        activity.backButton = (ImageView) findViewById(ViewIds3.menuBtn);
        // The back icon goes through the back dispatcher, so any registered back callbacks run
        // just as they do for the system back action.
        activity.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        activity.toolbarTitleLabel = (TextView) findViewById(ViewIds3.title_main_text);
        // Only the main switch is visible at start; the other two are hidden. The second switch
        // still gets a listener here, while the third gets none.
        activity.enableSwitch = (MarqueeSwitchButton) findViewById(ViewIds3.marqueeSwitch);
        activity.secondSwitch = (MarqueeSwitchButton) findViewById(ViewIds3.marqueeSwitch2_icon);
        activity.thirdSwitch = (MarqueeSwitchButton2) findViewById(ViewIds3.marqueeSwitch2_bg);
        activity.enableSwitch.setVisibility(View.VISIBLE);
        activity.secondSwitch.setVisibility(View.GONE);
        activity.thirdSwitch.setVisibility(View.GONE);
        activity.enableSwitch.setOnchangeListener(new MarqueeStateListener(activity, 5));
        activity.secondSwitch.setOnchangeListener(new MarqueeSettingsListener(activity, 7));
        // The floating option counts as on only when the stored flag is set and the system
        // currently allows the app to draw overlays. Writing the result back clears a stale stored
        // true once the permission has been withdrawn. For example, stored true with the
        // permission revoked gives false, and false is both shown and stored.
        activity.overlayPermissionGranted = Logger.isFloatingEnabled(this) && Settings.canDrawOverlays(this);
        Logger.setMarqueeFloatingEnabled(this, activity.overlayPermissionGranted);
        activity.overlayPermissionCheckBox = (AppCompatCheckBox) findViewById(ViewIds3.floatingCheckBox);
        activity.overlayPermissionGranted = Logger.isFloatingEnabled(this) && Settings.canDrawOverlays(this);
        // setChecked runs before this checkbox gets its listener, so setting the initial state
        // does not trigger the listener. The link checkbox below follows the same order.
        activity.overlayPermissionCheckBox.setChecked(activity.overlayPermissionGranted);
        Logger.setMarqueeFloatingEnabled(this, activity.overlayPermissionGranted);
        activity.overlayPermissionCheckBox.setOnCheckedChangeListener(new CheckBoxChangeListener(activity, 1));
        activity.titleTextLabel = (TextView) findViewById(ViewIds3.tv_link);
        activity.secondCheckBox = (AppCompatCheckBox) findViewById(ViewIds3.chk_link);
        // Link flag for the outer radians, default true. It picks the label text, is passed to
        // radianSeekBar.setLink, and decides below whether the stored radian or the top-out radian
        // is used.
        activity.secondCheckBoxChecked = new WeakReference<>(activity).get().getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean("marquee_link_outer_radians", true);
        activity.secondCheckBox.setChecked(activity.secondCheckBoxChecked);
        activity.titleTextLabel.setText(getResources().getString(activity.secondCheckBoxChecked ? StringResourceIds2.marquee_link_outer_radians : StringResourceIds2.marquee_unlink_outer_radians));
        activity.secondCheckBox.setOnCheckedChangeListener(new CheckBoxChangeListener(activity, 0));
        activity.firstTextLabel = (TextView) findViewById(ViewIds3.floatingIcon);
        activity.firstTextLabel.setOnClickListener(new FloatingIconClickListener(activity));
        activity.secondTextLabel = (TextView) findViewById(ViewIds3.radianIcon);
        activity.thirdTextLabel = (TextView) findViewById(ViewIds3.radianTopOutIcon);
        activity.fourthTextLabel = (TextView) findViewById(ViewIds3.widthIcon);
        activity.fifthTextLabel = (TextView) findViewById(ViewIds3.speedIcon);
        activity.sixthTextLabel = (TextView) findViewById(ViewIds3.radianTv);
        activity.seventhTextLabel = (TextView) findViewById(ViewIds3.radianTopOutTv);
        activity.eighthTextLabel = (TextView) findViewById(ViewIds3.widthTv);
        activity.ninthTextLabel = (TextView) findViewById(ViewIds3.speedTv);
        activity.radianSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.radianView);
        activity.radianTopOutSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.radianTopOutView);
        activity.widthSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.widthView);
        activity.speedSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.speedView);
        activity.waterWidthSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.water_width);
        activity.waterHeightSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.water_height);
        activity.waterTopRadiusSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.water_top_radius);
        activity.waterBottomRadiusSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.water_bottom_radius);
        activity.firstOptionDetailLabel = (TextView) findViewById(ViewIds3.water_width_tv);
        activity.secondOptionDetailLabel = (TextView) findViewById(ViewIds3.water_height_tv);
        activity.thirdOptionDetailLabel = (TextView) findViewById(ViewIds3.water_top_radius_tv);
        activity.fourthOptionDetailLabel = (TextView) findViewById(ViewIds3.water_bottom_radius_tv);
        activity.notchTopWidthSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.notch_top_width);
        activity.notchBottomWidthSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.notch_bottom_width);
        activity.notchHeightSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.notch_height);
        activity.notchTopRadiusSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.notch_top_radius);
        activity.notchBottomRadiusSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.notch_bottom_radius);
        activity.fourthValueLabel = (TextView) findViewById(ViewIds3.notch_top_width_tv);
        activity.fifthValueLabel = (TextView) findViewById(ViewIds3.notch_bottom_width_tv);
        activity.sixthValueLabel = (TextView) findViewById(ViewIds3.notch_height_tv);
        activity.seventhValueLabel = (TextView) findViewById(ViewIds3.notch_top_radius_tv);
        activity.eighthValueLabel = (TextView) findViewById(ViewIds3.notch_bottom_radius_tv);
        activity.holeCircleSizeSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.sb_circle_size);
        activity.firstValueLabel = (TextView) findViewById(ViewIds3.circle_size_tv);
        activity.holeCapsuleWidthSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.sb_capsule_width);
        activity.holeCapsuleHeightSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.sb_capsule_height);
        activity.secondValueLabel = (TextView) findViewById(ViewIds3.capsule_width_tv);
        activity.thirdValueLabel = (TextView) findViewById(ViewIds3.capsule_height_tv);
        // These defaults apply only when a key has never been written. Several defaults come from
        // Checks helpers that take this context instead of fixed numbers.
        int radianTopOut = this.preferences.getInt("marquee_radian_top_out", 0);
        // While linked, the stored marquee_radian is ignored and the top-out value is used for
        // both. For example, top-out 20 and stored radian 5 with the link on show 20 in both
        // labels and both seek bars. With the link off they show 20 and 5.
        int radian = activity.secondCheckBoxChecked ? radianTopOut : this.preferences.getInt("marquee_radian", 0);
        int width = this.preferences.getInt("marquee_width", 10);
        int speed = this.preferences.getInt("marquee_speed", 5);
        int waterWidth = this.preferences.getInt("marquee_water_width", 60);
        int waterHeight = this.preferences.getInt("marquee_water_height", Checks.defaultCutoutHeight(this));
        int waterTopRadius = this.preferences.getInt("marquee_water_top_radius", 10);
        int waterBottomRadius = this.preferences.getInt("marquee_water_bottom_radius", 4);
        int notchTopWidth = this.preferences.getInt("marquee_notch_top_width", 86);
        int notchBottomWidth = this.preferences.getInt("marquee_notch_bottom_width", 64);
        int notchHeight = this.preferences.getInt("marquee_notch_height", Checks.defaultCutoutHeight(this));
        int notchTopRadius = this.preferences.getInt("marquee_notch_top_radius", 28);
        int notchBottomRadius = this.preferences.getInt("marquee_notch_bottom_radius", 28);
        int circleSize = this.preferences.getInt("marquee_hole_circle_size", Checks.defaultCircleSize(this));
        float circleX = this.preferences.getFloat("marquee_hole_circle_position_x", Checks.defaultCircleX(this));
        float circleY = this.preferences.getFloat("marquee_hole_circle_position_y", Checks.defaultCircleY(this));
        int capsuleWidth = this.preferences.getInt("marquee_hole_capsule_width", 50);
        int capsuleHeight = this.preferences.getInt("marquee_hole_capsule_height", Checks.defaultCapsuleHeight(this));
        float capsuleX = this.preferences.getFloat("marquee_hole_capsule_position_x", Checks.defaultCapsuleX(this));
        float capsuleY = this.preferences.getFloat("marquee_hole_capsule_position_y", Checks.defaultCapsuleY(this));
        activity.seventhTextLabel.setText(String.valueOf(radianTopOut));
        activity.sixthTextLabel.setText(String.valueOf(radian));
        // The width label shows one more than the stored value. The default 10 is shown as 11, and
        // the seek bar at its maximum of 20 as 21.
        activity.eighthTextLabel.setText(String.valueOf(width + 1));
        activity.ninthTextLabel.setText(String.valueOf(speed));
        activity.firstOptionDetailLabel.setText(String.valueOf(waterWidth));
        activity.secondOptionDetailLabel.setText(String.valueOf(waterHeight));
        activity.thirdOptionDetailLabel.setText(String.valueOf(waterTopRadius));
        activity.fourthOptionDetailLabel.setText(String.valueOf(waterBottomRadius));
        activity.fourthValueLabel.setText(String.valueOf(notchTopWidth));
        activity.fifthValueLabel.setText(String.valueOf(notchBottomWidth));
        activity.sixthValueLabel.setText(String.valueOf(notchHeight));
        activity.seventhValueLabel.setText(String.valueOf(notchTopRadius));
        activity.eighthValueLabel.setText(String.valueOf(notchBottomRadius));
        activity.firstValueLabel.setText(String.valueOf(circleSize));
        activity.secondValueLabel.setText(String.valueOf(capsuleWidth));
        activity.thirdValueLabel.setText(String.valueOf(capsuleHeight));
        // Every seek bar is set up in the same order: enable, color, maximum, initial progress,
        // then listener. The listener is attached last, so it is not yet present while the initial
        // value is seeded.
        activity.radianTopOutSeekBar.setEnable(true);
        activity.radianTopOutSeekBar.setProgressColor(ThemeConfigs.radianSeekBarColor, true);
        activity.radianTopOutSeekBar.setMaxValue(60);
        activity.radianTopOutSeekBar.setInitProgress(radianTopOut);
        activity.radianTopOutSeekBar.setOnSeekBarChangeListener(new MarqueeSettingsListener(activity, 0));
        activity.radianSeekBar.setEnable(true);
        activity.radianSeekBar.setProgressColor(ThemeConfigs.radianSeekBarColor, true);
        activity.radianSeekBar.setMaxValue(60);
        activity.radianSeekBar.setInitProgress(radian);
        activity.radianSeekBar.setLink(activity.secondCheckBoxChecked);
        activity.radianSeekBar.setOnSeekBarChangeListener(new MarqueeValueListener(activity, 0));
        activity.widthSeekBar.setEnable(true);
        activity.widthSeekBar.setProgressColor(ThemeConfigs.widthSeekBarColor, true);
        // Width uses a 0..20 range. The stored width, not the +1 label value, is what reaches
        // applyConfig.
        activity.widthSeekBar.setMaxValue(20);
        activity.widthSeekBar.setInitProgress(width);
        activity.widthSeekBar.setOnSeekBarChangeListener(new MarqueeStateListener(activity, 0));
        activity.speedSeekBar.setEnable(true);
        activity.speedSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.speedSeekBar.setMaxValue(15);
        activity.speedSeekBar.setInitProgress(speed);
        activity.speedSeekBar.setOnSeekBarChangeListener(new MarqueeSettingsListener(activity, 1));
        activity.waterWidthSeekBar.setEnable(true);
        activity.waterWidthSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.waterWidthSeekBar.setMaxValue(80);
        activity.waterWidthSeekBar.setInitProgress(waterWidth);
        activity.waterWidthSeekBar.setOnSeekBarChangeListener(new MarqueeValueListener(activity, 1));
        activity.waterHeightSeekBar.setEnable(true);
        activity.waterHeightSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        // Maximums differ by group: heights and notch values 120, water width and water radii 80,
        // hole sizes 70, radians 60, speed 15. A stored value above its bar's maximum is still
        // passed to setInitProgress as it is.
        activity.waterHeightSeekBar.setMaxValue(120);
        activity.waterHeightSeekBar.setInitProgress(waterHeight);
        activity.waterHeightSeekBar.setOnSeekBarChangeListener(new MarqueeStateListener(activity, 1));
        activity.waterTopRadiusSeekBar.setEnable(true);
        activity.waterTopRadiusSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.waterTopRadiusSeekBar.setMaxValue(80);
        activity.waterTopRadiusSeekBar.setInitProgress(waterTopRadius);
        activity.waterTopRadiusSeekBar.setOnSeekBarChangeListener(new MarqueeSettingsListener(activity, 2));
        activity.waterBottomRadiusSeekBar.setEnable(true);
        activity.waterBottomRadiusSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.waterBottomRadiusSeekBar.setMaxValue(80);
        activity.waterBottomRadiusSeekBar.setInitProgress(waterBottomRadius);
        activity.waterBottomRadiusSeekBar.setOnSeekBarChangeListener(new MarqueeValueListener(activity, 2));
        activity.notchTopWidthSeekBar.setEnable(true);
        activity.notchTopWidthSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.notchTopWidthSeekBar.setMaxValue(120);
        activity.notchTopWidthSeekBar.setInitProgress(notchTopWidth);
        activity.notchTopWidthSeekBar.setOnSeekBarChangeListener(new MarqueeSettingsListener(activity, 3));
        activity.notchBottomWidthSeekBar.setEnable(true);
        activity.notchBottomWidthSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.notchBottomWidthSeekBar.setMaxValue(120);
        activity.notchBottomWidthSeekBar.setInitProgress(notchBottomWidth);
        activity.notchBottomWidthSeekBar.setOnSeekBarChangeListener(new MarqueeValueListener(activity, 3));
        activity.notchHeightSeekBar.setEnable(true);
        activity.notchHeightSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.notchHeightSeekBar.setMaxValue(120);
        activity.notchHeightSeekBar.setInitProgress(notchHeight);
        activity.notchHeightSeekBar.setOnSeekBarChangeListener(new MarqueeStateListener(activity, 2));
        activity.notchTopRadiusSeekBar.setEnable(true);
        activity.notchTopRadiusSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.notchTopRadiusSeekBar.setMaxValue(120);
        activity.notchTopRadiusSeekBar.setInitProgress(notchTopRadius);
        activity.notchTopRadiusSeekBar.setOnSeekBarChangeListener(new MarqueeSettingsListener(activity, 4));
        activity.notchBottomRadiusSeekBar.setEnable(true);
        activity.notchBottomRadiusSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.notchBottomRadiusSeekBar.setMaxValue(120);
        activity.notchBottomRadiusSeekBar.setInitProgress(notchBottomRadius);
        activity.notchBottomRadiusSeekBar.setOnSeekBarChangeListener(new MarqueeValueListener(activity, 4));
        activity.holeCircleSizeSeekBar.setEnable(true);
        activity.holeCircleSizeSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.holeCircleSizeSeekBar.setMaxValue(70);
        activity.holeCircleSizeSeekBar.setInitProgress(circleSize);
        activity.holeCircleSizeSeekBar.setOnSeekBarChangeListener(new MarqueeStateListener(activity, 3));
        activity.holeCapsuleWidthSeekBar.setEnable(true);
        activity.holeCapsuleWidthSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.holeCapsuleWidthSeekBar.setMaxValue(70);
        activity.holeCapsuleWidthSeekBar.setInitProgress(capsuleWidth);
        activity.holeCapsuleWidthSeekBar.setOnSeekBarChangeListener(new MarqueeSettingsListener(activity, 5));
        activity.holeCapsuleHeightSeekBar.setEnable(true);
        activity.holeCapsuleHeightSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.holeCapsuleHeightSeekBar.setMaxValue(70);
        activity.holeCapsuleHeightSeekBar.setInitProgress(capsuleHeight);
        activity.holeCapsuleHeightSeekBar.setOnSeekBarChangeListener(new MarqueeValueListener(activity, 5));
        activity.tenthTextLabel = (TextView) findViewById(ViewIds3.pickerTitleTv);
        activity.editHintLabel = (TextView) findViewById(ViewIds3.tv_tip_press);
        activity.editToggleButton = (TextView) findViewById(ViewIds3.tv_edit);
        // The tag is set to Boolean.FALSE before the activity registers as click listener, so the
        // view carries a Boolean tag from the very first click.
        activity.editToggleButton.setTag(Boolean.FALSE);
        activity.editToggleButton.setOnClickListener(activity);
        activity.styleRecycler = (RecyclerView) findViewById(ViewIds3.marqueeRecView);
        activity.styleRecycler.setHasFixedSize(true);
        activity.styleRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        ColorPaletteAdapter colorPaletteAdapter = new ColorPaletteAdapter(activity);
        activity.colorPaletteAdapter = colorPaletteAdapter;
        // The palette adapter is attached to the style recycler before the color adapter is set on
        // it. The color adapter starts with enabled false and shares activity.colorList as its
        // colors.
        colorPaletteAdapter.attachToRecyclerView(activity.styleRecycler);
        java.util.ArrayList arrayList = activity.colorList;
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.enabled = false;
        colorAdapter.colors = arrayList;
        colorAdapter.listener = activity;
        activity.colorAdapter = colorAdapter;
        activity.styleRecycler.setAdapter(colorAdapter);
        // The style list is recorded in touchableViews (no keyboard hiding on it) besides getting its adapter.
        activity.touchableViews.add(activity.styleRecycler);
        activity.secondCheckBox.setButtonDrawable(DrawableResources.marquee_bg_check_box_link);
        activity.tabLayout = (TabLayout) findViewById(ViewIds3.tab_border_style);
        activity.overlayView = findViewById(ViewIds3.vi_tab_mask);
        // The mask view over the tabs sends its touches to the activity, which serves as the
        // OnTouchListener.
        activity.overlayView.setOnTouchListener(activity);
        activity.itemRecycler = (RecyclerView) findViewById(ViewIds3.rv_border_style);
        activity.styleRecyclerView = (RecyclerView) findViewById(ViewIds3.rv_run_style);
        activity.sizeSeekBar = (MarqueeSeekBarView) findViewById(ViewIds3.sb_run_speed);
        activity.sampleLabel = (TextView) findViewById(ViewIds3.tv_run_speed_number);
        // Stored border style group, border style, run style and run speed default to 0, 0, 1 and
        // 6. The group also becomes selectedTabIndex, so a group outside 0..5 gives no tab the
        // selected background and leaves the first tab selected.
        activity.borderStyleGroup = this.preferences.getInt("marquee_border_style_group", 0);
        activity.borderStyle = this.preferences.getInt("marquee_border_style", 0);
        activity.runStyle = this.preferences.getInt("marquee_run_style", 1);
        activity.runSpeed = this.preferences.getInt("marquee_run_speed", 6);
        // The column count for border styles comes from an integer resource, so it can differ
        // between resource configurations.
        int integer = getResources().getInteger(DurationResIds.marquee_border_style_span_count);
        activity.itemRecycler.setLayoutManager(new GridLayoutManager(this, integer));
        BorderStyleAdapter borderStyleAdapter = new BorderStyleAdapter();
        borderStyleAdapter.styleGroup = activity.borderStyleGroup;
        borderStyleAdapter.selectedStyle = activity.borderStyle;
        activity.borderStyleAdapter = borderStyleAdapter;
        activity.itemRecycler.setAdapter(activity.borderStyleAdapter);
        activity.borderStyleAdapter.listener = activity;
        activity.selectedTabIndex = activity.borderStyleGroup;
        int tabIndex = 0;
        // Six tabs are built, so marqueeResIds needs at least six entries.
        while (tabIndex < 6) {
            TabLayout.Tab tab = activity.tabLayout.newTab();
            tab.setText(getString(MarqueeSettings3Activity.marqueeResIds[tabIndex]));
            if (activity.selectedTabIndex == tabIndex) {
                View view = tab.view;
                int selectResId = DrawableResources.bg_tab_border_style_select;
                int selectColor = ThemeConfigs.tabSelectedColor;
                // Each tab gets the selected or unselected background resource, tinted with the
                // matching theme color. If ContextCompat returns null, the resource is decoded as
                // a bitmap and wrapped in a BitmapDrawable instead.
                Drawable drawable = ContextCompat.getDrawable(activity, selectResId);
                if (drawable == null) {
                    Resources resources = getResources();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectResId);
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                // mutate is called before tinting so the tint applies to this drawable only and is
                // not shared with other drawables loaded from the same resource.
                Drawable mutated = drawable.mutate();
                DrawableCompat.setTint(mutated, selectColor);
                view.setBackground(drawable);
            } else {
                View view2 = tab.view;
                int unselectResId = DrawableResources.bg_tab_border_style_unselect;
                int unselectColor = ThemeConfigs.tabUnselectedColor;
                Drawable drawable2 = ContextCompat.getDrawable(activity, unselectResId);
                if (drawable2 == null) {
                    Resources resources = getResources();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), unselectResId);
                    drawable2 = new BitmapDrawable(resources, bitmap);
                }
                Drawable mutated2 = drawable2.mutate();
                DrawableCompat.setTint(mutated2, unselectColor);
                view2.setBackground(drawable2);
            }
            TabLayout tabLayout = activity.tabLayout;
            // The second argument is true only for the first tab added, so tab 0 becomes selected
            // on add. For example, with selectedTabIndex 3, tab 0 is selected when it is added and
            // tab 3 is selected in the fourth iteration.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            // The tab is selected once it is added, so it has its position. selectTab throws when
            // the tab has no parent layout.
            if (activity.selectedTabIndex == tabIndex) {
                TabLayout parent = tab.parent;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.selectTab(tab, true);
            }
            tabIndex++;
        }
        // The activity is registered as tab listener only after the loop, so the selections made
        // while building the tabs do not reach it.
        activity.tabLayout.addOnTabSelectedListener(activity);
        // The run speed label shows the stored value as it is, with no +1 offset, unlike the width
        // label.
        activity.sampleLabel.setText(String.valueOf(activity.runSpeed));
        activity.styleRecyclerView.setNestedScrollingEnabled(false);
        activity.styleRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The run style adapter receives the stored runStyle at construction. Its listener is
        // assigned after setAdapter.
        activity.iconAdapter = new IconAdapter(activity, activity.runStyle);
        activity.styleRecyclerView.setAdapter(activity.iconAdapter);
        activity.iconAdapter.listener = activity;
        activity.sizeSeekBar.setEnable(true);
        activity.sizeSeekBar.setProgressColor(ThemeConfigs.seekBarColor, true);
        activity.sizeSeekBar.setMaxValue(20);
        activity.sizeSeekBar.setInitProgress(activity.runSpeed);
        // The run speed bar has a 0..20 range, is seeded with runSpeed, and takes
        // MarqueeStateListener with index 4.
        activity.sizeSeekBar.setOnSeekBarChangeListener(new MarqueeStateListener(activity, 4));
        MarqueeSweepGradientView marqueeSweepGradientView = activity.previewView;
        // The preview receives every value read above in a single call. This includes the raw
        // width, the linked or unlinked radian, both adapter selections, and the border and run
        // settings.
        marqueeSweepGradientView.sweepState.applyConfig(radianTopOut, radian, width, speed, activity.buildGradientColors(), waterWidth, waterHeight, waterTopRadius, waterBottomRadius, circleSize, circleX, circleY, capsuleWidth, capsuleHeight, capsuleX, capsuleY, notchTopWidth, notchBottomWidth, notchHeight, notchTopRadius, notchBottomRadius, screenType, holeType, activity.borderStyleGroup, activity.borderStyle, activity.runStyle, activity.runSpeed);
        // Posting defers the runnable until onCreate has returned, and it then runs on the UI
        // thread.
        activity.previewView.post(new SettingsRunnable(activity, 1));
        Intent intent = getIntent();
        if (intent != null) {
            // The extra replaces enableState only when the intent carries it. Otherwise the
            // current value is kept as the default.
            activity.enableState = intent.getBooleanExtra("marquee_key_show_collapsible_banner", activity.enableState);
        }
        // initData runs once all fields are bound and the preview is configured. showGuide then
        // receives firstEnter as forceOn and false as forceOff.
        initData();
        showGuide(firstEnter, false);
        // Only on the first entry and from API 31, where window insets can report the display's
        // rounded corners, does a listener on the decor view receive inset changes.
        if (firstEnter && Build.VERSION.SDK_INT >= 31) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new RoundedCornerInsetsListener(this));
        }
    }

    /**
     * Subclass hook called once near the end of onCreate, after every view, adapter and listener
     * above exists.
     */
    public abstract void initData();

    /**
     * Called right after initData. onCreate passes whether this is the first entry as forceOn and
     * always passes false as forceOff.
     */
    public abstract void showGuide(boolean forceOn, boolean forceOff);
}
