/*
 * Tests the knob view and the arc view used by the older screens, inside a plain activity. A
 * helper fixes each view at 200 by 200 pixels so its centre is at (100, 100), and touch events are
 * dispatched at view coordinates around that centre. Angles in these tests run clockwise from six
 * o'clock, so nine o'clock is 90, twelve is 180 and three is 270.
 */
package kx.com.app.equalizer.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The older screens' knob and arc. */
@RunWith(RobolectricTestRunner.class)
public class KnobViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measures with exact 200-pixel specs and lays out at the origin, so the geometry is fixed
     * without waiting for the window's own layout pass.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event uses the same down and event time and a meta state of 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void theKnobFollowsTheFingerWithinItsArcAndReportsMovesAndTheRelease() {
        RotatView knob = new RotatView(activity, null);
        activity.setContentView(knob);
        layout(knob);
        // An arc of 45 keeps 45 degrees on each side of six o'clock out of reach, so reported
        // angles stay between 45 and 315.
        knob.setArc(45);
        List<String> calls = new ArrayList<>();
        knob.setOnChangeListener(new RotatView.RotateChangeListener() {
            @Override
            public void onRotate(float degree) {
                calls.add("rotate " + Math.round(degree));
            }

            @Override
            public void onRotateFinished() {
                calls.add("finished");
            }
        });

        touch(knob, MotionEvent.ACTION_DOWN, 20, 100);   // 9 o'clock
        touch(knob, MotionEvent.ACTION_MOVE, 100, 20);   // 12 o'clock
        // At twelve o'clock the angle is 180, and the knob's delta is expected to be exactly half.
        assertEquals(0.5f, knob.getDeta_degree(), 0.001f);
        // (120, 190) lies 20 right and 90 below the centre, about 347 degrees, past the limit, so
        // the move is reported as 315.
        touch(knob, MotionEvent.ACTION_MOVE, 120, 190);  // just right of 6 o'clock: the end
        // (90, 190) lies 10 left and 90 below, about 6 degrees, under the limit, so it is reported
        // as 45.
        touch(knob, MotionEvent.ACTION_MOVE, 90, 190);   // just left of it: the start
        touch(knob, MotionEvent.ACTION_UP, 90, 190);
        assertEquals(List.of("rotate 90", "rotate 180", "rotate 315", "rotate 45", "finished"), calls);
        // After the release the delta returns to 0 while the last angle, 45, is kept.
        assertEquals(0f, knob.getDeta_degree(), 0.001f);

        // A disabled knob ignores the touch: its angle stays at 45 and no further listener call is
        // added to the five.
        knob.setEnabled(false);
        touch(knob, MotionEvent.ACTION_DOWN, 20, 100);
        assertEquals(45f, knob.getDegree(), 0.001f);
        assertEquals(5, calls.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theArcShowsItsImageFromSixOClockClockwiseToTheDegree() {
        ArcProgressView arc = new ArcProgressView(activity, null);
        arc.setImageDrawable(new ColorDrawable(Color.RED));
        layout(arc);
        // 180 degrees from six o'clock clockwise covers the left half, so nine o'clock (90) is
        // inside the drawn arc and three o'clock (270) is outside it.
        arc.setDegree(180);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        arc.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(20, 100));       // 9 o'clock: 90
        assertNotEquals(Color.RED, bitmap.getPixel(180, 100));   // 3 o'clock: 270
    }
}
