/*
 * Drives MarqueeSettings3Activity under Robolectric with native graphics and checks that each
 * settings control changes the preview view's sweepState and ends up in the "setting_preference"
 * file. Each test starts from open(), acts on seek bars, check boxes, list items, the steering
 * wheel, tabs or colour dialogs, and reads the preview fields right away. saved() pauses the
 * activity before reading preferences, so assertions after it check what the activity has written
 * by the time it pauses. The switch test reads preferences without pausing, so it checks values
 * written at once. tapItem and find reach views that exist only after layout or inside a dialog.
 */
package com.fenvaro.marquee.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.MarqueeSweepGradientView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import unnamed.ColorPickerDialog;
import unnamed.ColorRepository;
import unnamed.ViewIds3;

/** The edge-lighting settings: each control changes the preview and is saved when the screen goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeSettingsTest {
    /**
     * Holds the controller from the latest open(); saved() pauses through it, so it must be called
     * with the activity that open() most recently returned.
     */
    private ActivityController<MarqueeSettings3Activity> controller;

    /**
     * setup() takes the activity through create, start, post-create, resume and visible; idling
     * the main looper afterwards runs anything posted during startup before a test inspects the
     * views.
     */
    private MarqueeSettings3Activity open() {
        controller = Robolectric.buildActivity(MarqueeSettings3Activity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * The tests expect the settings to be written once the activity pauses, so the pause comes
     * first; the file name and mode 0 must match the activity's own, or reads return the -1
     * defaults.
     */
    private SharedPreferences saved(MarqueeSettings3Activity activity) {
        controller.pause();
        return activity.getSharedPreferences("setting_preference", 0);
    }

    /**
     * A RecyclerView only creates view holders during layout, so the list is measured at an exact
     * 1080 px width with an unspecified height and laid out at that size, keeping a tall list from
     * being cut short; the looper is then idled so work posted by the click has run.
     */
    private static void tapItem(RecyclerView list, int position, int viewId) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position with no laid-out holder gives null here and the test fails with a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void barsChangeThePreviewAndAreSavedWithTheRadiansLinkedOrApart() {
        MarqueeSettings3Activity activity = open();
        // The stroke width is read before the change; assertNotEquals with a delta of 0 passes on
        // any difference at all.
        float stroke = activity.previewView.sweepState.strokeWidth;
        activity.widthSeekBar.setProgress(15);
        assertNotEquals(stroke, activity.previewView.sweepState.strokeWidth, 0f);
        assertEquals("the label shows the width plus one", "16", activity.eighthTextLabel.getText().toString());
        activity.speedSeekBar.setProgress(9);
        assertEquals(9, activity.previewView.sweepState.segmentCount);

        // Linked (the default): the inner radian follows the outer one.
        activity.radianTopOutSeekBar.setProgress(30);
        assertEquals(30, activity.radianSeekBar.getValue());
        assertEquals(activity.previewView.sweepState.horizontalPadding, activity.previewView.sweepState.verticalPadding, 0f);
        // Clicking secondCheckBox separates the two radians, which is why
        // marquee_link_outer_radians is expected to be saved as false.
        activity.secondCheckBox.performClick();
        activity.radianTopOutSeekBar.setProgress(40);
        assertEquals("apart, the inner radian stays", 30, activity.radianSeekBar.getValue());
        activity.radianSeekBar.setProgress(10);
        assertNotEquals(activity.previewView.sweepState.horizontalPadding, activity.previewView.sweepState.verticalPadding, 0f);

        // After the pause the last value of each bar is stored: width 15, speed 9, outer radian
        // 40, inner radian 10.
        SharedPreferences prefs = saved(activity);
        assertEquals(15, prefs.getInt("marquee_width", -1));
        assertEquals(9, prefs.getInt("marquee_speed", -1));
        assertEquals(40, prefs.getInt("marquee_radian_top_out", -1));
        assertEquals(10, prefs.getInt("marquee_radian", -1));
        assertFalse(prefs.getBoolean("marquee_link_outer_radians", true));
    }

    @Test
    public void theSwitchTurnsTheBorderAndTheFormOffAndOn() {
        MarqueeSettings3Activity activity = open();
        // No pause here: the first visit and each switch click are expected to write
        // marquee_enable at once.
        SharedPreferences prefs = activity.getSharedPreferences("setting_preference", 0);
        assertTrue("the first visit turns the border on", prefs.getBoolean("marquee_enable", false));
        assertEquals(View.VISIBLE, activity.previewView.getVisibility());

        activity.enableSwitch.performClick();
        assertFalse(prefs.getBoolean("marquee_enable", true));
        assertEquals(View.GONE, activity.previewView.getVisibility());
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        // Position 3 sets pathStyle 3 when the border is on (see the shapes test), so pathStyle
        // staying 0 shows the tap was ignored.
        tapItem(activity.colorRecycler, 3, ViewIds3.cl_screen);
        assertEquals("switched off, the lists take no taps", 0, activity.previewView.sweepState.pathStyle);

        activity.enableSwitch.performClick();
        assertTrue(prefs.getBoolean("marquee_enable", false));
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    @Test
    public void theFloatingBorderWaitsForTheOverlayPermission() {
        MarqueeSettings3Activity activity = open();
        // With overlay drawing refused, the click must leave the box unchecked and start the
        // system overlay-permission screen for a result.
        ShadowSettings.setCanDrawOverlays(false);
        activity.overlayPermissionCheckBox.performClick();
        assertFalse(activity.overlayPermissionCheckBox.isChecked());
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // Result code 0 is RESULT_CANCELED, yet the box is expected to become checked because the
        // permission is now granted, so the activity must check the permission again rather than
        // rely on the result code.
        shadowOf(activity).receiveResult(request, 0, null);
        assertTrue(activity.overlayPermissionCheckBox.isChecked());
        assertTrue(saved(activity).getBoolean("marquee_floating_enable", false));
    }

    @Test
    public void shapesShowTheirOwnControlsAndReachThePreview() {
        MarqueeSettings3Activity activity = open();
        // Item 3 sets pathStyle 3 and shows the rectangle panel while the capsule panel stays
        // hidden.
        tapItem(activity.colorRecycler, 3, ViewIds3.cl_screen);
        assertEquals(3, activity.previewView.sweepState.pathStyle);
        assertEquals(View.VISIBLE, activity.rectanglePanel.getVisibility());
        assertEquals(View.GONE, activity.capsulePanel.getVisibility());
        float notch = activity.previewView.sweepState.ringLayout.notchWidth;
        activity.notchTopWidthSeekBar.setProgress(110);
        assertNotEquals(notch, activity.previewView.sweepState.ringLayout.notchWidth, 0f);

        tapItem(activity.colorRecycler, 2, ViewIds3.cl_screen);
        assertEquals(View.VISIBLE, activity.circlePanel.getVisibility());
        tapItem(activity.secondColorRecycler, 1, ViewIds3.cl_screen);
        assertEquals("the capsule hole", 1, activity.previewView.sweepState.indicatorType);
        assertEquals(View.VISIBLE, activity.solidPanel.getVisibility());
        assertEquals(View.GONE, activity.gradientPanel.getVisibility());

        SharedPreferences prefs = saved(activity);
        assertEquals(2, prefs.getInt("marquee_screen_position", -1));
        assertEquals(1, prefs.getInt("marquee_hole_type_position", -1));
        assertEquals(110, prefs.getInt("marquee_notch_top_width", -1));
    }

    @Test
    public void theWheelMovesTheHoleAndItsThirdIsMarked() {
        MarqueeSettings3Activity activity = open();
        tapItem(activity.colorRecycler, 2, ViewIds3.cl_screen);
        com.fenvaro.marquee.view.SteeringWheelView wheel = activity.steeringWheel;
        // The wheel is given a 200 by 200 px frame so touch coordinates fall inside it.
        wheel.layout(0, 0, 200, 200);
        float x = activity.previewView.sweepState.circleLayout.centerX;
        // The arguments are down time, event time, action, x, y and meta state, so this presses at
        // x 0, y 100: the left edge at mid-height, which the test treats as pushing left.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 100, 0));
        // Advancing the clock 500 ms lets the wheel's timed movement run while the finger stays
        // down.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        float moved = activity.previewView.sweepState.circleLayout.centerX;
        assertTrue("pushed left, the hole moves left", moved < x);
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 100, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("let go, it stays", moved, activity.previewView.sweepState.circleLayout.centerX, 0f);
        assertEquals(ViewIds3.rb_left_circle, activity.circleRadioGroup.getCheckedRadioButtonId());

        // The third radio button puts the hole centre beyond two thirds of the preview width, and
        // the saved x must match the live centre exactly.
        activity.thirdRadioButton.performClick();
        assertTrue(activity.previewView.sweepState.circleLayout.centerX > activity.previewView.sweepState.getWidth() * 2 / 3f);
        assertEquals(activity.previewView.sweepState.circleLayout.centerX, saved(activity).getFloat("marquee_hole_circle_position_x", -1), 0f);
    }

    @Test
    public void coloursAreAddedEditedAndRemovedAndTheBorderTakesThem() {
        MarqueeSettings3Activity activity = open();
        // The count is taken before adding so the new colour's index can be checked: it lands at
        // gradientColors[count].
        int count = activity.colorList.size();
        // Item 0 of styleRecycler opens the colour picker for a new colour; from item 1 on, item n
        // edits colour n - 1.
        tapItem(activity.styleRecycler, 0, ViewIds3.marqueeCircleColorView);
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        dialog.colorPicker.setAlphaSliderVisible(false);
        ((android.widget.EditText) findEditText(dialog.getWindow().getDecorView())).setText("#00FF00");
        // findOk takes the first Button in depth-first order, so the test relies on OK being the
        // first button in the dialog's tree.
        findOk(dialog.getWindow().getDecorView()).performClick();
        assertEquals(count + 1, activity.colorList.size());
        assertEquals(Color.GREEN, activity.previewView.sweepState.gradientColors[count]);

        // The second part of each StringPair holds the colour text; opening and confirming the
        // picker without typing must leave it unchanged.
        String first = ((unnamed.StringPair) activity.colorList.get(0)).second;
        tapItem(activity.styleRecycler, 1, ViewIds3.marqueeCircleColorView);
        findOk(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performClick();
        assertEquals("a colour passes through the picker unchanged", first, ((unnamed.StringPair) activity.colorList.get(0)).second);
        tapItem(activity.styleRecycler, 1, ViewIds3.marqueeCircleColorView);
        ColorPickerDialog edit = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) findEditText(edit.getWindow().getDecorView())).setText("#FF336699");
        findOk(edit.getWindow().getDecorView()).performClick();
        assertEquals("item 1 edits the first colour, as typed", "#FF336699", ((unnamed.StringPair) activity.colorList.get(0)).second);
        assertEquals(0xFF336699, activity.previewView.sweepState.gradientColors[0]);

        // In edit mode the delete icon removes colour 0; the list returns to count entries while
        // the preview array keeps count + 1, so the preview is expected to keep its colours until
        // it is next rebuilt.
        activity.editToggleButton.performClick();
        tapItem(activity.styleRecycler, 1, ViewIds3.deleteImg);
        assertEquals(count, activity.colorList.size());
        assertEquals(count + 1, activity.previewView.sweepState.gradientColors.length);

        // Called only to pause the activity, after which ColorRepository must also hold count
        // colours.
        saved(activity);
        assertEquals(count, ColorRepository.getInstance(activity).getColors().size());
        // A new border view with null attributes, after c(), must carry the same colours that the
        // settings screen's buildGradientColors() produces.
        MarqueeSweepGradientView border = new MarqueeSweepGradientView(activity, null);
        border.c();
        assertArrayEquals("the main screen's border takes the saved colours", activity.buildGradientColors(), border.sweepState.gradientColors);
    }

    @Test
    public void borderAndRunStylesReachThePreviewAndAreSaved() {
        MarqueeSettings3Activity activity = open();
        // Tab 2 selects border group 2; item 0 in it gives shapeIndex 2 and frameIndex 0.
        activity.tabLayout.getTabAt(2).select();
        tapItem(activity.itemRecycler, 0, ViewIds3.cl_screen);
        assertEquals(2, activity.previewView.sweepState.shapeIndex);
        assertEquals(0, activity.previewView.sweepState.frameIndex);
        // Run style 4 becomes fillMode 4, and size bar progress 12 becomes a speed of 12.
        tapItem(activity.styleRecyclerView, 4, ViewIds3.cl_screen);
        assertEquals(4, activity.previewView.sweepState.fillMode);
        activity.sizeSeekBar.setProgress(12);
        assertEquals(12f, activity.previewView.sweepState.speed, 0f);

        SharedPreferences prefs = saved(activity);
        assertEquals(2, prefs.getInt("marquee_border_style_group", -1));
        assertEquals(4, prefs.getInt("marquee_run_style", -1));
        assertEquals(12, prefs.getInt("marquee_run_speed", -1));
        // A second open() builds a fresh activity, which must mark only the saved group's tab as
        // activated.
        MarqueeSettings3Activity again = open();
        assertTrue("reopened, the saved group's tab is marked", again.tabLayout.getTabAt(2).view.isActivated());
        assertFalse(again.tabLayout.getTabAt(0).view.isActivated());
    }

    @Test
    public void backClosesWithResult62() {
        MarqueeSettings3Activity activity = open();
        // Going back through the dispatcher must finish the activity with result code 62.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(62, shadowOf(activity).getResultCode());
    }

    private static View findEditText(View root) {
        return find(root, android.widget.EditText.class);
    }

    private static View findOk(View root) {
        return find(root, Button.class);
    }

    /**
     * A depth-first search that checks the root first and returns the first view of the given
     * type, or null when none is found; a null makes the caller's cast and click fail.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
