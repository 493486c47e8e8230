/*
 * Provides a themed settings screen for a marquee border effect, with a live preview drawn by the
 * renderer held in previewView.sweepState. initData paints the widgets from ThemeConfigs colors,
 * and showGuide turns all controls on or off from the saved "marquee_enable" flag. Tab, radio and
 * adapter callbacks push the chosen path style, indicator type and hole positions into that shared
 * renderer and rebuild its paths. onPause writes the seek bar values, style fields and preview
 * hole centers to preferences and saves the color list through ColorRepository. The remaining
 * callbacks track the overlay permission, show a one-time multi-window tip and hide the soft
 * keyboard when the user touches away from a focused EditText.
 */
package com.fenvaro.marquee.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.MarqueeSeekBarView;
import com.fenvaro.marquee.MarqueeSweepGradientView;
import com.fenvaro.marquee.MarqueeSwitchButton;
import com.fenvaro.marquee.MarqueeSwitchButton2;
import com.fenvaro.marquee.view.SteeringWheelView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActivityResultListener;
import unnamed.BorderStyleAdapter;
import unnamed.CapsuleAdapter;
import unnamed.CoordinateHost;
import unnamed.RendererCallback;
import unnamed.CircleLayout;
import unnamed.ColorAdapter;
import unnamed.ColorPaletteAdapter;
import music.bassbooster.equalizer.pay.R;
import unnamed.ColorPickerDialog;
import unnamed.ColorRepository;
import unnamed.DrawableResources;
import unnamed.IconAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Checks;
import unnamed.Logger;
import unnamed.MarqueeSettingsBaseActivity;
import unnamed.OnLayoutRunnable;
import unnamed.RoundRectLayout;
import unnamed.StringPair;
import unnamed.StringResourceIds2;
import unnamed.SweepMarqueeRenderer;
import unnamed.ThemeConfigs;
import unnamed.ViewIds3;
import unnamed.ViewTouchUtils;

public class MarqueeSettings3Activity extends MarqueeSettingsBaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, View.OnTouchListener {
    /**
     * Set true here; nothing shown in this class reads or changes it.
     */
    public boolean enableState = true;
    public TextView editHintLabel;
    public ImageView firstTintedIcon;
    public ImageView secondTintedIcon;
    public ImageView thirdTintedIcon;
    public ImageView fourthTintedIcon;
    public ImageView fifthTintedIcon;
    public ImageView sixthTintedIcon;
    public ImageView seventhTintedIcon;
    public ImageView eighthTintedIcon;
    public ImageView ninthTintedIcon;
    public ImageView tenthTintedIcon;
    public ImageView eleventhTintedIcon;
    public ImageView twelfthTintedIcon;
    public ImageView thirteenthTintedIcon;
    public ImageView fourteenthTintedIcon;
    public TextView firstSectionLabel;
    public TextView secondSectionLabel;
    public TextView thirdSectionLabel;
    public TextView fourthSectionLabel;
    public TextView fifthSectionLabel;
    public TextView firstOptionLabel;
    public TextView secondOptionLabel;
    public TextView thirdOptionLabel;
    public TextView fourthOptionLabel;
    public TextView fifthOptionLabel;
    public TextView fourthValueLabel;
    public TextView fifthValueLabel;
    public TextView sixthValueLabel;
    public TextView seventhValueLabel;
    public TextView eighthValueLabel;
    public ImageView firstSettingIcon;
    public ImageView secondSettingIcon;
    public ImageView thirdSettingIcon;
    public ImageView fourthSettingIcon;
    public ImageView fifthSettingIcon;
    public TextView firstTitleLabel;
    public TextView secondTitleLabel;
    public TextView thirdTitleLabel;
    public TextView fourthTitleLabel;
    public TextView fifthTitleLabel;
    public TextView sixthTitleLabel;
    public TextView seventhTitleLabel;
    public TextView eighthTitleLabel;
    public TextView ninthTitleLabel;
    public TextView tenthTitleLabel;
    public TextView eleventhTitleLabel;
    public TextView twelfthTitleLabel;
    /**
     * Its button tint is built from textColor in initData, unlike the accent-tinted overlay
     * checkbox and radio buttons.
     */
    public AppCompatCheckBox secondCheckBox;
    public boolean secondCheckBoxChecked;
    public View firstDivider;
    public View secondDivider;
    public View thirdDivider;
    public View fourthDivider;
    public TextView firstValueLabel;
    public TextView secondValueLabel;
    public TextView thirdValueLabel;
    public View fifthDivider;
    public View sixthDivider;
    public View seventhDivider;
    public View eighthDivider;
    /**
     * Enabled and disabled together with the other controls in showGuide.
     */
    public RecyclerView itemRecycler;
    public RecyclerView styleRecycler;
    /**
     * Views whose area is exempt from keyboard hiding: an ACTION_DOWN inside any of them is passed
     * on in dispatchTouchEvent without closing the soft keyboard.
     */
    public final ArrayList touchableViews = new ArrayList<>();
    /**
     * Kept so onDestroy can dismiss the multi-window tip if it is still showing.
     */
    public AlertDialog multiWindowDialog;
    /**
     * Guards showMultiWindowTip so the tip appears once; onSaveInstanceState stores it and
     * onCreate restores it, so a recreated activity does not show the tip again.
     */
    public boolean multiWindowTipShown;
    /**
     * Checked when the overlay permission is granted in onActivityResult and cleared in onResume
     * when the permission or the floating flag is missing.
     */
    public AppCompatCheckBox overlayPermissionCheckBox;
    public boolean overlayPermissionGranted;
    /**
     * Six string resource ids filled in the static block in a fixed order, from marquee_default at
     * index 0 to marquee_foods at index 5.
     */
    public static final int[] marqueeResIds;
    public ColorPaletteAdapter colorPaletteAdapter;
    static {
        int[] marqueeResIds1 = new int[6];
        marqueeResIds1[0] = StringResourceIds2.marquee_default;
        marqueeResIds1[1] = StringResourceIds2.marquee_emoji;
        marqueeResIds1[2] = StringResourceIds2.marquee_love;
        marqueeResIds1[3] = StringResourceIds2.marquee_sign;
        marqueeResIds1[4] = StringResourceIds2.marquee_festival;
        marqueeResIds1[5] = StringResourceIds2.marquee_foods;
        marqueeResIds = marqueeResIds1;
    }

    /**
     * Position of the current tab, written by onTabSelected; showGuide uses it to decide which tab
     * gets the accent-tinted background.
     */
    public int selectedTabIndex;
    /**
     * Tab group that owns the saved border style; onTabSelected only highlights borderStyle when
     * the selected tab equals this group.
     */
    public int borderStyleGroup;
    /**
     * Index of the chosen border style inside borderStyleGroup; persisted under
     * "marquee_border_style".
     */
    public int borderStyle;
    /**
     * Persisted as "marquee_run_style" in onPause together with runSpeed.
     */
    public int runStyle;
    public int runSpeed;
    /**
     * List of StringPair whose second value is a color string for Color.parseColor;
     * buildGradientColors reads it, and onPause saves it when it is not null.
     */
    public ArrayList colorList;
    public ColorAdapter colorAdapter;
    /**
     * Typed as ColorPickerDialog; dismissLoadingDialog closes it and clears the reference.
     */
    public ColorPickerDialog loadingDialog;
    public TabLayout tabLayout;
    public ConstraintLayout circlePanel;
    public RadioGroup circleRadioGroup;
    public RadioButton firstRadioButton;
    public RadioButton secondRadioButton;
    public RadioButton thirdRadioButton;
    public MarqueeSweepGradientView previewView;
    public ConstraintLayout capsulePanel;
    public RadioGroup capsuleRadioGroup;
    public RadioButton fourthRadioButton;
    public RadioButton fifthRadioButton;
    public RadioButton sixthRadioButton;
    public ConstraintLayout rectanglePanel;
    public RecyclerView secondColorRecycler;
    public RecyclerView colorRecycler;
    /**
     * Shown only while the marquee is disabled, as showGuide sets its visibility to the inverse of
     * the enabled flag.
     */
    public View overlayView;
    public ConstraintLayout solidPanel;
    public ConstraintLayout gradientPanel;
    public TextView eighthTextLabel;
    public TextView ninthTextLabel;
    public TextView fourthTextLabel;
    public TextView fifthTextLabel;
    public TextView tenthTextLabel;
    public TextView sampleLabel;
    public ConstraintLayout toolbarLayout;
    public ConstraintLayout rootLayout;
    public BorderStyleAdapter borderStyleAdapter;
    public IconAdapter iconAdapter;
    public RelativeLayout backgroundLayout;
    public ImageView backButton;
    public TextView titleTextLabel;
    public TextView firstOptionDetailLabel;
    public TextView secondOptionDetailLabel;
    public TextView thirdOptionDetailLabel;
    public TextView fourthOptionDetailLabel;
    public MarqueeSwitchButton secondSwitch;
    public MarqueeSeekBarView radianSeekBar;
    public MarqueeSeekBarView widthSeekBar;
    public MarqueeSwitchButton2 thirdSwitch;
    public MarqueeSeekBarView speedSeekBar;
    public MarqueeSeekBarView radianTopOutSeekBar;
    public MarqueeSeekBarView sizeSeekBar;
    public SteeringWheelView steeringWheel;
    public MarqueeSwitchButton enableSwitch;
    public SteeringWheelView secondSteeringWheel;
    /**
     * Its tag holds a Boolean edit-mode flag that onClick flips and showGuide reads; the tag must
     * be set to a Boolean before either runs, or the unboxing fails.
     */
    public TextView editToggleButton;
    public MarqueeSeekBarView waterWidthSeekBar;
    public MarqueeSeekBarView waterHeightSeekBar;
    public MarqueeSeekBarView waterTopRadiusSeekBar;
    public MarqueeSeekBarView waterBottomRadiusSeekBar;
    public MarqueeSeekBarView notchTopWidthSeekBar;
    public MarqueeSeekBarView notchBottomWidthSeekBar;
    public MarqueeSeekBarView notchHeightSeekBar;
    public MarqueeSeekBarView notchTopRadiusSeekBar;
    public MarqueeSeekBarView notchBottomRadiusSeekBar;
    public MarqueeSeekBarView holeCircleSizeSeekBar;
    public MarqueeSeekBarView holeCapsuleWidthSeekBar;
    public MarqueeSeekBarView holeCapsuleHeightSeekBar;
    public RecyclerView styleRecyclerView;
    public CapsuleAdapter borderStylePanelAdapter;
    public CapsuleAdapter secondAdapter;

    public TextView toolbarTitleLabel;
    public TextView seventhTextLabel;
    public TextView sixthTextLabel;
    public TextView firstTextLabel;
    public TextView secondTextLabel;
    public TextView thirdTextLabel;

    /**
     * Selects the capsule radio button that matches where the preview capsule sits. The view width
     * is cut into thirds; in a left-to-right locale a centerX in the left third gives 0, the
     * middle third 1 and the right third 2, and right-to-left swaps 0 and 2. Example: width 900
     * gives bounds 300 and 600, so centerX 700 gives 2 in LTR and 0 in RTL.
     */
    public static void syncCapsuleRadio(MarqueeSettings3Activity settings) {
        // Returns quietly if the preview or the radio group has not been assigned yet.
        if (settings.previewView == null || settings.capsuleRadioGroup == null) {
            return;
        }
        SweepMarqueeRenderer r = settings.previewView.sweepState;
        RoundRectLayout roundRectLayout = r.roundRectLayout;
        // Fails fast if the renderer has no capsule layout, since the position below is read from
        // it.
        Intrinsics.checkNotNull(roundRectLayout);

        CoordinateHost host = roundRectLayout.host;
        int i;
        if (host != null) {
            float width = host.getViewWidth();
            float leftBound = 1.0f * width / 3.0f;
            float rightBound = width * 2.0f / 3.0f;
            int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            i = 0;
            // Values exactly on a bound count as the middle third, because the tests use strict <
            // and >.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                float centerX = roundRectLayout.centerX;
                if (!(centerX > rightBound)) {
                    if (!(centerX < leftBound)) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
            } else {
                float centerX = roundRectLayout.centerX;
                if (!(centerX < leftBound)) {
                    if (!(centerX > rightBound)) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
            }
        } else {
            // Without a host there is no width to compare against, so the middle position is
            // assumed.
            i = 1;
        }
        // The index goes through the renderer's mirrorDirection before a button is picked; any
        // result other than 0 or 1 selects the right capsule button.
        int i2 = r.mirrorDirection(i);
        if (i2 == 0) {
            settings.capsuleRadioGroup.check(ViewIds3.rb_left_capsule);
            return;
        } else if (i2 == 1) {
            settings.capsuleRadioGroup.check(ViewIds3.rb_middle_capsule);
            return;
        }
        settings.capsuleRadioGroup.check(ViewIds3.rb_right_capsule);
    }

    /**
     * Same thirds rule as syncCapsuleRadio, applied to the circle layout's centerX and the circle
     * radio group. Example: width 600 gives bounds 200 and 400; centerX 150 gives 0 in LTR and 2
     * in RTL before mirrorDirection.
     */
    public static void syncCircleRadio(MarqueeSettings3Activity settings) {
        if (settings.previewView == null || settings.circleRadioGroup == null) {
            return;
        }
        SweepMarqueeRenderer r = settings.previewView.sweepState;
        CircleLayout circleLayout = r.circleLayout;
        // Throws if the renderer has no circle layout.
        Intrinsics.checkNotNull(circleLayout);

        RendererCallback host = circleLayout.host;
        int i;
        if (host != null) {
            float width = host.getViewWidth();
            float leftBound = 1.0f * width / 3.0f;
            float rightBound = width * 2.0f / 3.0f;
            int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            i = 0;
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                float x = circleLayout.centerX;
                if (!(x > rightBound)) {
                    if (!(x < leftBound)) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
            } else {
                float x = circleLayout.centerX;
                if (!(x < leftBound)) {
                    if (!(x > rightBound)) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
            }
        } else {
            // No host means no width, so the middle index is used.
            i = 1;
        }
        // Results 0 and 1 pick the left and middle buttons; anything else falls through to the
        // right button.
        int i2 = r.mirrorDirection(i);
        if (i2 == 0) {
            settings.circleRadioGroup.check(ViewIds3.rb_left_circle);
            return;
        } else if (i2 == 1) {
            settings.circleRadioGroup.check(ViewIds3.rb_middle_circle);
            return;
        }
        settings.circleRadioGroup.check(ViewIds3.rb_right_circle);
    }

    /**
     * Stores the indicator type in the shared renderer, rebuilds its paths in the current
     * direction, then shows the matching panel: 0 shows the gradient panel, 1 the solid panel, and
     * any other value hides both.
     */
    public final void updateRunStylePanels(int indicator) {
        SweepMarqueeRenderer r = previewView.sweepState;
        r.pathStyle = r.pathStyle;
        r.indicatorType = indicator;
        r.rebuildPaths(r.direction);

        gradientPanel.setVisibility(indicator == 0 ? View.VISIBLE : View.GONE);
        solidPanel.setVisibility(indicator == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the path style while keeping the current indicator type, rebuilds the renderer paths,
     * then shows at most one hole panel: 1 capsule, 2 circle, 3 rectangle; any other value such as
     * 0 hides all three.
     */
    public final void updatePanels(int path) {
        SweepMarqueeRenderer r = previewView.sweepState;
        int indicator = r.indicatorType;
        r.pathStyle = path;
        r.indicatorType = indicator;
        r.rebuildPaths(r.direction);

        capsulePanel.setVisibility(path == 1 ? View.VISIBLE : View.GONE);
        circlePanel.setVisibility(path == 2 ? View.VISIBLE : View.GONE);
        rectanglePanel.setVisibility(path == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Converts colorList into color ints with one extra slot that repeats the first color, so the
     * sequence ends where it began. Example: two entries A and B give [A, B, A]. An empty list
     * gives a one-element array holding 0. Color.parseColor throws on a malformed string.
     */
    public final int[] buildGradientColors() {
        int n = colorList.size();
        int[] arr = new int[n + 1];
        for (int i = 0; i < n + 1; i++) {
            if (i == n) {
                // The last slot copies index 0, which the loop has already filled.
                arr[i] = arr[0];
            } else {
                arr[i] = Color.parseColor(((StringPair) colorList.get(i)).second);
            }
        }
        return arr;
    }


    /**
     * Shows the tip only while the activity is in multi-window mode and not finishing, and only if
     * it has not been shown before; the flag is set before the dialog is built.
     */
    public final void showMultiWindowTip() {
        if (!multiWindowTipShown && !isFinishing() && isInMultiWindowMode()) {
            multiWindowTipShown = true;
            // The Material3 DayNight theme wrapper is passed to the dialog builder, so the dialog
            // is styled with that theme rather than the activity theme.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(MarqueeSettings3Activity.this, R.style.Theme_Material3_DayNight);
            AlertDialog.Builder b = new AlertDialog.Builder(wrapper);
            b.setTitle(StringResourceIds2.marquee_tip);
            b.setMessage(StringResourceIds2.marquee_multi_window_tip);
            // A null listener means the OK button just closes the dialog.
            b.setPositiveButton(StringResourceIds2.marquee_ok, null);
            multiWindowDialog = b.show();
        }
    }


    @Override
    public final void showGuide(boolean forceOn, boolean forceOff) {

        boolean enabled = preferences.getBoolean("marquee_enable", false);

        if (forceOn) {
            enabled = true;
        }
        if (forceOff) {
            enabled = false;
        }
        // The three switches only receive the flag; the on bitmap is set on the first switch
        // alone.
        enableSwitch.setIsShow(enabled);
        enableSwitch.setOnBitmap(ThemeConfigs.onBitmap);
        thirdSwitch.setIsShow(enabled);
        secondSwitch.setIsShow(enabled);

        radianSeekBar.setEnable(enabled);
        radianSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);

        radianTopOutSeekBar.setEnable(enabled);
        radianTopOutSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        widthSeekBar.setEnable(enabled);
        widthSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        speedSeekBar.setEnable(enabled);
        speedSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        sizeSeekBar.setEnable(enabled);
        sizeSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        waterWidthSeekBar.setEnable(enabled);
        waterWidthSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        waterHeightSeekBar.setEnable(enabled);
        waterHeightSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        waterTopRadiusSeekBar.setEnable(enabled);
        waterTopRadiusSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        waterBottomRadiusSeekBar.setEnable(enabled);
        waterBottomRadiusSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        notchTopWidthSeekBar.setEnable(enabled);
        notchTopWidthSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        notchBottomWidthSeekBar.setEnable(enabled);
        notchBottomWidthSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        notchHeightSeekBar.setEnable(enabled);
        notchHeightSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        notchTopRadiusSeekBar.setEnable(enabled);
        notchTopRadiusSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        notchBottomRadiusSeekBar.setEnable(enabled);
        notchBottomRadiusSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        holeCircleSizeSeekBar.setEnable(enabled);
        holeCircleSizeSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        holeCapsuleWidthSeekBar.setEnable(enabled);
        holeCapsuleWidthSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);
        holeCapsuleHeightSeekBar.setEnable(enabled);
        holeCapsuleHeightSeekBar.applyColor(ThemeConfigs.seekBarColor ,enabled);


        steeringWheel.setEnable(enabled);
        secondSteeringWheel.setEnable(enabled);
        colorRecycler.setEnabled(enabled);
        secondColorRecycler.setEnabled(enabled);
        // Each adapter gets this activity as its listener only while enabled, and is then
        // refreshed to redraw its items with that state.
        borderStylePanelAdapter.listener = enabled ? this : null;
        secondAdapter.listener = enabled ? this : null;
        borderStylePanelAdapter.refresh();
        secondAdapter.refresh();
        firstTextLabel.setEnabled(enabled);
        overlayPermissionCheckBox.setEnabled(enabled);
        secondCheckBox.setEnabled(enabled);
        // When disabling while the edit toggle is in edit mode, a simulated click runs onClick to
        // leave edit mode before the button is hidden.
        if (!enabled && (Boolean) editToggleButton.getTag()) {
            editToggleButton.performClick();
        }
        editToggleButton.setEnabled(enabled);
        editToggleButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        styleRecycler.setEnabled(enabled);
        previewView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        circleRadioGroup.setEnabled(enabled);
        capsuleRadioGroup.setEnabled(enabled);
        firstRadioButton.setEnabled(enabled);
        secondRadioButton.setEnabled(enabled);
        thirdRadioButton.setEnabled(enabled);
        fourthRadioButton.setEnabled(enabled);
        fifthRadioButton.setEnabled(enabled);
        sixthRadioButton.setEnabled(enabled);
        colorAdapter.listener = enabled ? this : null;
        colorAdapter.refresh();

        // Six tabs are checked; getTabAt returns null past the last tab, and the null check skips
        // it.
        for (int i = 0; i < 6; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Only the selected tab, and only while enabled, gets the accent background; when
                // disabled every tab shows the unselected style.
                if (selectedTabIndex == i && enabled) {
                    //选择的背景
                    int selectRes = DrawableResources.bg_tab_border_style_select;
                    int accentColor = ThemeConfigs.accentColor;
                    // If no drawable is found, the resource is decoded as a bitmap instead.
                    // mutate() lets this tint apply to this drawable only, without changing other
                    // users of the same resource.
                    Drawable drawable = ContextCompat.getDrawable(this, selectRes);
                    if (drawable == null) {
                        drawable = new BitmapDrawable(getResources(),
                                BitmapFactory.decodeResource(getResources(), selectRes));
                    }
                    DrawableCompat.setTint(drawable.mutate(), accentColor);
                    tab.view.setBackground(drawable);
                } else {
                    //没选择的背景
                    int unselectRes = DrawableResources.bg_tab_border_style_unselect;
                    int textColor = ThemeConfigs.textColor;
                    Drawable drawable = ContextCompat.getDrawable(this, unselectRes);
                    if (drawable == null) {
                        drawable = new BitmapDrawable(getResources(),
                                BitmapFactory.decodeResource(getResources(), unselectRes));
                    }
                    DrawableCompat.setTint(drawable.mutate(), textColor);
                    tab.view.setBackground(drawable);
                }
            }
        }
        tabLayout.setEnabled(enabled);
        // The overlay appears exactly when the controls are disabled.
        overlayView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        itemRecycler.setEnabled(enabled);
        borderStyleAdapter.listener = enabled ? this : null;
        borderStyleAdapter.refresh();
        styleRecyclerView.setEnabled(enabled);
        // The cast is to this activity's own type, so it behaves like the other listener
        // assignments.
        iconAdapter.listener = enabled ? (MarqueeSettings3Activity) this : null;
        iconAdapter.refresh();
    }


    @Override
    public final void initData() {
        int bgResId = ThemeConfigs.backgroundColor;
        // A nonzero backgroundColor is used directly as a color int; zero falls back to
        // backgroundHex, with a '#' prefix added if it is missing. Example: "1A1A1A" becomes
        // "#1A1A1A".
        if (bgResId != 0) {
            rootLayout.setBackgroundColor(bgResId);
            backgroundLayout.setBackgroundColor(ThemeConfigs.backgroundColor);
        } else {
            String bgColor = ThemeConfigs.backgroundHex;
            if (!bgColor.contains("#")) {
                bgColor = "#" + bgColor;
            }
            int bgColorInt = Color.parseColor(bgColor);
            rootLayout.setBackgroundColor(bgColorInt);
            backgroundLayout.setBackgroundColor(bgColorInt);
        }

        toolbarLayout.setBackgroundColor(ThemeConfigs.toolbarColor);

        int textColor = ThemeConfigs.textColor;
        int backIconColor = ThemeConfigs.backIconColor;

        // Tint priority for the back icon: backIconColor unless it equals -1, then textColor
        // unless it equals -1, otherwise the icon is used untinted.
        if (backIconColor != -1) {
            int backRes = DrawableResources.marquee_btn_top_return_white;
            Drawable backIcon = ContextCompat.getDrawable(this, backRes);
            if (backIcon == null) {
                backIcon = new BitmapDrawable(getResources(),
                        BitmapFactory.decodeResource(getResources(), backRes));
            }
            DrawableCompat.setTint(backIcon.mutate(), backIconColor);
            backButton.setImageDrawable(backIcon);
        } else if (textColor != -1) {
            int backRes = DrawableResources.marquee_btn_top_return_white;
            Drawable backIcon = ContextCompat.getDrawable(this, backRes);
            if (backIcon == null) {
                backIcon = new BitmapDrawable(getResources(),
                        BitmapFactory.decodeResource(getResources(), backRes));
            }
            DrawableCompat.setTint(backIcon.mutate(), textColor);
            backButton.setImageDrawable(backIcon);
        } else {
            backButton.setImageResource(DrawableResources.marquee_btn_top_return_white);
        }

        // The title always uses backIconColor, even in the case where the back icon fell back to
        // textColor.
        toolbarTitleLabel.setTextColor(ThemeConfigs.backIconColor);

        // Two state sets, the first being the negation of the second; the ColorStateList maps the
        // state's absence to the first color and its presence to the second.
        int[][] states = new int[][]{new int[]{-16842912}, new int[]{16842912}};
        // 未选中状态使用半透明的强调色
        String hexNoprefix = "#7F" + String.format("%08X", new Object[]{Integer.valueOf(ThemeConfigs.accentColor)}).substring(2);
        int uncheckedColor = Color.parseColor(hexNoprefix);

        CompoundButtonCompat.setButtonTintList(overlayPermissionCheckBox, new ColorStateList(states, new int[]{uncheckedColor, ThemeConfigs.accentColor}));
        CompoundButtonCompat.setButtonTintList(firstRadioButton, new ColorStateList(states, new int[]{uncheckedColor, ThemeConfigs.accentColor}));
        CompoundButtonCompat.setButtonTintList(secondRadioButton, new ColorStateList(states, new int[]{uncheckedColor, ThemeConfigs.accentColor}));
        CompoundButtonCompat.setButtonTintList(thirdRadioButton, new ColorStateList(states, new int[]{uncheckedColor, ThemeConfigs.accentColor}));
        CompoundButtonCompat.setButtonTintList(fourthRadioButton, new ColorStateList(states, new int[]{uncheckedColor, ThemeConfigs.accentColor}));
        CompoundButtonCompat.setButtonTintList(fifthRadioButton, new ColorStateList(states, new int[]{uncheckedColor, ThemeConfigs.accentColor}));
        CompoundButtonCompat.setButtonTintList(sixthRadioButton, new ColorStateList(states, new int[]{uncheckedColor, ThemeConfigs.accentColor}));

        // Same half-alpha derivation as above, applied to textColor for the second checkbox.
        uncheckedColor = Color.parseColor("#7F" + String.format("%08X", new Object[]{Integer.valueOf(textColor)}).substring(2));

        CompoundButtonCompat.setButtonTintList(secondCheckBox, new ColorStateList(states, new int[]{uncheckedColor, textColor}));

        firstRadioButton.setTextColor(textColor);
        secondRadioButton.setTextColor(textColor);
        thirdRadioButton.setTextColor(textColor);
        fourthRadioButton.setTextColor(textColor);
        fifthRadioButton.setTextColor(textColor);
        sixthRadioButton.setTextColor(textColor);
        firstTextLabel.setTextColor(textColor);
        secondTextLabel.setTextColor(textColor);
        thirdTextLabel.setTextColor(textColor);

        fourthTextLabel.setTextColor(textColor);
        fifthTextLabel.setTextColor(textColor);
        sixthTextLabel.setTextColor(textColor);
        seventhTextLabel.setTextColor(textColor);
        eighthTextLabel.setTextColor(textColor);
        sampleLabel.setTextColor(textColor);
        ninthTextLabel.setTextColor(textColor);
        tenthTextLabel.setTextColor(textColor);
        editToggleButton.setTextColor(textColor);
        titleTextLabel.setTextColor(textColor);
        editHintLabel.setTextColor(textColor);

        // Each divider takes the text color at 20% alpha.
        firstDivider.setBackgroundColor(textColor);
        firstDivider.setAlpha(0.2f);
        secondDivider.setBackgroundColor(textColor);
        secondDivider.setAlpha(0.2f);
        thirdDivider.setBackgroundColor(textColor);
        thirdDivider.setAlpha(0.2f);
        fourthDivider.setBackgroundColor(textColor);
        fourthDivider.setAlpha(0.2f);
        fifthDivider.setBackgroundColor(textColor);
        fifthDivider.setAlpha(0.2f);
        sixthDivider.setBackgroundColor(textColor);
        sixthDivider.setAlpha(0.2f);
        seventhDivider.setBackgroundColor(textColor);
        seventhDivider.setAlpha(0.2f);
        eighthDivider.setBackgroundColor(textColor);
        eighthDivider.setAlpha(0.2f);
        firstSectionLabel.setTextColor(textColor);
        secondSectionLabel.setTextColor(textColor);
        fourthSectionLabel.setTextColor(textColor);
        fifthSectionLabel.setTextColor(textColor);
        thirdSectionLabel.setTextColor(textColor);


        tabLayout.setTabTextColors(textColor, textColor);




        firstOptionLabel.setTextColor(textColor);

        secondOptionLabel.setTextColor(textColor);

        firstOptionDetailLabel.setTextColor(textColor);

        thirdOptionLabel.setTextColor(textColor);

        secondOptionDetailLabel.setTextColor(textColor);

        fourthOptionLabel.setTextColor(textColor);

        thirdOptionDetailLabel.setTextColor(textColor);

        fifthOptionLabel.setTextColor(textColor);

        fourthOptionDetailLabel.setTextColor(textColor);

        firstTitleLabel.setTextColor(textColor);

        secondTitleLabel.setTextColor(textColor);

        firstValueLabel.setTextColor(textColor);

        thirdTitleLabel.setTextColor(textColor);

        fourthTitleLabel.setTextColor(textColor);

        secondValueLabel.setTextColor(textColor);

        fifthTitleLabel.setTextColor(textColor);

        thirdValueLabel.setTextColor(textColor);

        sixthTitleLabel.setTextColor(textColor);

        seventhTitleLabel.setTextColor(textColor);

        eighthTitleLabel.setTextColor(textColor);

        fourthValueLabel.setTextColor(textColor);

        ninthTitleLabel.setTextColor(textColor);

        fifthValueLabel.setTextColor(textColor);

        tenthTitleLabel.setTextColor(textColor);

        sixthValueLabel.setTextColor(textColor);

        eleventhTitleLabel.setTextColor(textColor);

        seventhValueLabel.setTextColor(textColor);

        twelfthTitleLabel.setTextColor(textColor);

        eighthValueLabel.setTextColor(textColor);

        int editRes = DrawableResources.marquee_ic_color_edit;
        Drawable editIcon = ContextCompat.getDrawable(this, editRes);
        if (editIcon == null) {
            editIcon = new BitmapDrawable(getResources(),
                    BitmapFactory.decodeResource(getResources(), editRes));
        }
        // The edit icon starts in its edit form; onClick swaps it for the done icon when edit mode
        // is entered.
        DrawableCompat.setTint(editIcon.mutate(), textColor);
        editToggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(editIcon, null, null, null);

        firstSettingIcon.setColorFilter(textColor);
        secondSettingIcon.setColorFilter(textColor);
        thirdSettingIcon.setColorFilter(textColor);
        fourthSettingIcon.setColorFilter(textColor);
        fifthSettingIcon.setColorFilter(textColor);
        firstTintedIcon.setColorFilter(textColor);
        secondTintedIcon.setColorFilter(textColor);
        thirdTintedIcon.setColorFilter(textColor);
        fourthTintedIcon.setColorFilter(textColor);
        fifthTintedIcon.setColorFilter(textColor);
        sixthTintedIcon.setColorFilter(textColor);
        seventhTintedIcon.setColorFilter(textColor);
        eighthTintedIcon.setColorFilter(textColor);
        ninthTintedIcon.setColorFilter(textColor);
        tenthTintedIcon.setColorFilter(textColor);
        eleventhTintedIcon.setColorFilter(textColor);
        twelfthTintedIcon.setColorFilter(textColor);
        thirteenthTintedIcon.setColorFilter(textColor);
        fourteenthTintedIcon.setColorFilter(textColor);
        // One drawable instance, tinted to textColor, is set as the background of all five setting
        // icons; if the lookup returns null the backgrounds are cleared.
        Drawable tinted = ContextCompat.getDrawable(this, DrawableResources.marquee_bg_icon_settings);
        if (tinted != null) {
            DrawableCompat.setTint(tinted, textColor);
        }
        firstSettingIcon.setBackground(tinted);
        secondSettingIcon.setBackground(tinted);
        thirdSettingIcon.setBackground(tinted);
        fourthSettingIcon.setBackground(tinted);
        fifthSettingIcon.setBackground(tinted);


        // These five bars are enabled unconditionally here; showGuide sets the real enabled state.
        radianSeekBar.setEnable(true);
        radianSeekBar.applyColor(ThemeConfigs.seekBarColor , true);
        radianTopOutSeekBar.setEnable(true);
        radianTopOutSeekBar.applyColor(ThemeConfigs.seekBarColor , true);
        widthSeekBar.setEnable(true);
        widthSeekBar.applyColor(ThemeConfigs.seekBarColor , true);
        speedSeekBar.setEnable(true);
        speedSeekBar.applyColor(ThemeConfigs.seekBarColor , true);
        sizeSeekBar.setEnable(true);
        sizeSeekBar.applyColor(ThemeConfigs.seekBarColor , true);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == editToggleButton.getId()) {
            boolean isEditMode = (boolean) editToggleButton.getTag();

            // The tag is flipped first; everything below uses the old value, so each branch shows
            // the new state.
            editToggleButton.setTag(!isEditMode);

            int textColor = ThemeConfigs.textColor;


            int iconRes = !isEditMode ? DrawableResources.marquee_ic_color_done : DrawableResources.marquee_ic_color_edit;

            Drawable icon = ContextCompat.getDrawable(MarqueeSettings3Activity.this, iconRes);
            if (icon == null) {
                icon = new BitmapDrawable(getResources(),
                        BitmapFactory.decodeResource(getResources(), iconRes));
            }
            DrawableCompat.setTint(icon.mutate(), textColor);
            editToggleButton.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            editToggleButton.setText(getResources().getString(isEditMode ? StringResourceIds2.marquee_edit : StringResourceIds2.marquee_done));
            editHintLabel.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            colorAdapter.enabled = !isEditMode;
            colorAdapter.refresh();
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int idx = tab.getPosition();
            selectedTabIndex = idx;

            int newBorderStyle;
            if (borderStyleGroup == idx) {
                newBorderStyle = borderStyle;
            } else {
                newBorderStyle = -1;
            }
            BorderStyleAdapter styleAdapter = borderStyleAdapter;
            // The adapter may not be assigned yet if a tab is selected early; the background is
            // still updated below.
            if (styleAdapter != null) {
                styleAdapter.selectedIndex = newBorderStyle;
                styleAdapter.tabIndex = idx;
                styleAdapter.refresh();
            }

            int selectRes = DrawableResources.bg_tab_border_style_select;
            int accentColor = ThemeConfigs.accentColor;
            Drawable drawable = ContextCompat.getDrawable(MarqueeSettings3Activity.this, selectRes);
            if (drawable == null) {
                drawable = new BitmapDrawable(getResources(),
                        BitmapFactory.decodeResource(getResources(), selectRes));
            }
            DrawableCompat.setTint(drawable.mutate(), accentColor);
            tab.view.setBackground(drawable);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            Log.e("TAGF", "onTabUnselected_" + tab.getPosition());
            int unselectRes = DrawableResources.bg_tab_border_style_unselect;
            int textColor = ThemeConfigs.textColor;
            Drawable drawable = ContextCompat.getDrawable(this, unselectRes);
            if (drawable == null) {
                drawable = new BitmapDrawable(getResources(),
                        BitmapFactory.decodeResource(getResources(), unselectRes));
            }
            DrawableCompat.setTint(drawable.mutate(), textColor);
            tab.view.setBackground(drawable);
        }
    }


    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (Settings.canDrawOverlays(this)) {
                overlayPermissionCheckBox.setChecked(true);
                overlayPermissionGranted = true;
                Logger.setMarqueeFloatingEnabled(this, true);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!Settings.canDrawOverlays(this) || !Logger.isFloatingEnabled(this)) {

            // Skips the update while the checkbox field is still unassigned.
            if (overlayPermissionCheckBox != null) {
                overlayPermissionCheckBox.setChecked(false);
                overlayPermissionGranted = false;
                Logger.setMarqueeFloatingEnabled(this, false);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (multiWindowDialog != null && multiWindowDialog.isShowing()) {
            multiWindowDialog.dismiss();
        }
        dismissLoadingDialog();
        tabLayout.removeOnTabSelectedListener(this);
        colorAdapter.listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiWindowTipShown = savedInstanceState != null && savedInstanceState.getBoolean("marquee_multi_window_tip_shown", false);
        getWindow().getDecorView().post(new OnLayoutRunnable(this, 0));
        getOnBackPressedDispatcher().addCallback(this, new ActivityResultListener(this, 3));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ArrayList list = touchableViews;
        // Only the start of a gesture is checked.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean consumed = false;
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    boolean isTouchInside = ViewTouchUtils.isTouchInside((View) list.get(i), ev);


                    if (isTouchInside) {
                        consumed = true;
                        break;
                    }
                }
                if (consumed) {
                    // An exempt view was hit, so the keyboard check is skipped for this gesture.
                    return super.dispatchTouchEvent(ev);
                }
            }
            View focusedView = getCurrentFocus();

            if (focusedView == null) {
                consumed = false;
            } else {
                if (focusedView instanceof EditText) {

                    boolean isTouchInside2 = ViewTouchUtils.isTouchInside(focusedView, ev);
                    // The flag here means the touch fell outside the focused EditText, not that
                    // the event was consumed.
                    consumed = !isTouchInside2;
                } else {
                    consumed = false;
                }
            }

            // 点击输入框以外的区域时收起软键盘
            if (consumed) {
                Log.d("MarqueeCommonUtil", "hideInputWhenTouchOtherView#\u6b63\u5728\u9690\u85cf\u8f6f\u952e\u76d8#");

                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager imm = (InputMethodManager) getSystemService("input_method");

                if (imm != null) {
                    // Hiding uses the focused view's window token; the focused view is non-null in
                    // this branch because the flag is only set when it exists.
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onCreate so a recreated activity keeps the tip suppressed.
        outState.putBoolean("marquee_multi_window_tip_shown", multiWindowTipShown);
    }

    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        // Only entering multi-window mode can trigger the tip; leaving it does nothing.
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        if (isInMultiWindowMode) {
            showMultiWindowTip();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("marquee_enable", enableSwitch.show);
        editor.putInt("marquee_radian", radianSeekBar.getValue());
        editor.putInt("marquee_radian_top_out", radianTopOutSeekBar.getValue());
        // The bottom-in and bottom-out keys take the same bars as "marquee_radian" and
        // "marquee_radian_top_out", so the four radius keys hold only two distinct values.
        editor.putInt("marquee_radian_bottom_in", radianSeekBar.getValue());
        editor.putInt("marquee_radian_bottom_out", radianTopOutSeekBar.getValue());
        editor.putInt("marquee_width", widthSeekBar.getValue());
        editor.putInt("marquee_speed", speedSeekBar.getValue());

        editor.putInt("marquee_border_style_group", borderStyleGroup);
        editor.putInt("marquee_border_style", borderStyle);
        editor.putInt("marquee_run_style", runStyle);
        editor.putInt("marquee_run_speed", runSpeed);

        editor.putInt("marquee_water_width", waterWidthSeekBar.getValue());
        editor.putInt("marquee_water_height", waterHeightSeekBar.getValue());
        editor.putInt("marquee_water_top_radius", waterTopRadiusSeekBar.getValue());
        editor.putInt("marquee_water_bottom_radius", waterBottomRadiusSeekBar.getValue());

        editor.putInt("marquee_notch_top_width", notchTopWidthSeekBar.getValue());
        editor.putInt("marquee_notch_bottom_width", notchBottomWidthSeekBar.getValue());
        editor.putInt("marquee_notch_height", notchHeightSeekBar.getValue());
        editor.putInt("marquee_notch_top_radius", notchTopRadiusSeekBar.getValue());
        editor.putInt("marquee_notch_bottom_radius", notchBottomRadiusSeekBar.getValue());

        editor.putInt("marquee_hole_circle_size", holeCircleSizeSeekBar.getValue());

        // Hole positions are read from the live preview layouts, not from a seek bar; each
        // checkNotNull throws if the renderer lacks that layout.
        CircleLayout circleLayout = previewView.sweepState.circleLayout;
        Intrinsics.checkNotNull(circleLayout);
        editor.putFloat("marquee_hole_circle_position_x", circleLayout.centerX);
        CircleLayout circleLayout1 = previewView.sweepState.circleLayout;
        Intrinsics.checkNotNull(circleLayout1);
        editor.putFloat("marquee_hole_circle_position_y", circleLayout1.centerY);

        editor.putInt("marquee_hole_capsule_width", holeCapsuleWidthSeekBar.getValue());
        editor.putInt("marquee_hole_capsule_height", holeCapsuleHeightSeekBar.getValue());

        RoundRectLayout roundRectLayout = previewView.sweepState.roundRectLayout;
        Intrinsics.checkNotNull(roundRectLayout);
        editor.putFloat("marquee_hole_capsule_position_x", roundRectLayout.centerX);
        RoundRectLayout roundRectLayout2 = previewView.sweepState.roundRectLayout;
        Intrinsics.checkNotNull(roundRectLayout2);
        editor.putFloat("marquee_hole_capsule_position_y", roundRectLayout2.centerY);


        editor.apply();

        // The colors are saved only once the list exists, which skips the case where it was never
        // loaded.
        if (colorList != null) {
            ColorRepository.getInstance(this).saveColors(colorList);
        }
    }

    /**
     * Safe to call repeatedly: it dismisses only a showing dialog and always clears the reference
     * afterwards.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
