/*
 * Robolectric checks of EqLinearLayout's width rules and of MyEditText's clear icon. Strips are
 * built from an attribute set carrying halfNumber plus plain child views, measured at an exact
 * width and height, and their measured widths compared.
 */
package com.fenvaro.eqlibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.MeasureSpec;

import music.bassbooster.equalizer.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private EqLinearLayout strip(String halfNumber, int children) {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.halfNumber, halfNumber).build();
        EqLinearLayout strip = new EqLinearLayout(activity, attrs);
        for (int i = 0; i < children; i++) {
            strip.addView(new View(activity));
        }
        return strip;
    }

    private static int measureWidth(EqLinearLayout strip, int width) {
        // The height is fixed at 300; only the width rules are under test.
        strip.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        return strip.getMeasuredWidth();
    }

    @Test
    public void stripSizesChildrenAsSlotsFromItsHalfNumberAttribute() {
        EqLinearLayout strip = strip("4", 3);
        assertEquals(4, strip.getHalfNumber());
        // With halfNumber 4, a 400 px width holds two slots of 200 px, so three children make the
        // strip 600 wide.
        assertEquals(600, measureWidth(strip, 400));
        assertEquals(200, strip.getChildAt(2).getMeasuredWidth());

        // exactly five children: a fifth each, whatever halfNumber says
        EqLinearLayout five = strip("4", 5);
        assertEquals(400, measureWidth(five, 400));
        assertEquals(80, five.getChildAt(0).getMeasuredWidth());

        // a gone child ends the counted slots
        EqLinearLayout gone = strip("8", 4);
        gone.getChildAt(2).setVisibility(View.GONE);
        // halfNumber 8 gives 100 px slots; only the two children before the gone one count, so 2 ×
        // 100 = 200.
        assertEquals(200, measureWidth(gone, 400));
    }

    @Test
    public void editTextShowsClearIconWithTextAndClearsOnTouch() {
        MyEditText edit = new MyEditText(activity, null);
        edit.setLayoutParams(new ViewGroup.LayoutParams(500, 100));
        // Index 2 of the compound drawables is the right-hand one; an empty field shows none.
        assertNull(edit.getCompoundDrawables()[2]);
        edit.setText("Rock");
        assertNotNull(edit.getCompoundDrawables()[2]);
        edit.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        // Laid out so that touch coordinates can be compared with the real 500 px width.
        edit.layout(0, 0, 500, 100);

        long now = SystemClock.uptimeMillis();
        // A tap at x 100 is away from the icon and must leave the text alone; one at x 495, near
        // the right edge, lands on it.
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 50, 0));
        assertEquals("Rock", edit.getText().toString());
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 495, 50, 0));
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }
}
