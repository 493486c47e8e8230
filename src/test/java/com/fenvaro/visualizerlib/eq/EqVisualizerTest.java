/*
 * Robolectric tests of EqVisualizerManager, both inside EqVisualizerActivity and inside a plain
 * activity using the same layout. They step through the visualizers with the end and start
 * buttons. They follow the RECORD_AUDIO request, the rationale dialog and the app-settings paths.
 * They also hand the index to and from the full screen through activity results. The view on top
 * of eqContainerLayout and the manager's public fields are the observed state.
 */
package com.fenvaro.visualizerlib.eq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import br.com.carlosrafaelgn.fplay.visualizer.OpenGLVisualizerJni;

import com.fenvaro.visualizerlib.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The visualizer manager as a screen holds it: switching, the record permission, full screen. */
@RunWith(RobolectricTestRunner.class)
public class EqVisualizerTest {
    private static final String[] RECORD = {Manifest.permission.RECORD_AUDIO};
    private final Application app = RuntimeEnvironment.getApplication();

    private static void settle() {
        // 300 ms of main-looper time lets a visualizer swap finish; taps not separated by it can
        // fall inside a swap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The visualizer on top of the container. */
    private static View shown(AppCompatActivity activity) {
        ViewGroup container = activity.findViewById(R.id.eqContainerLayout);
        return container.getChildAt(container.getChildCount() - 1);
    }

    /**
     * Starts the full screen on the given index through the EQ_VISUALIZER_INDEX extra.
     */
    private static EqVisualizerActivity fullScreen(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EqVisualizerActivity.class)
                .putExtra(EqVisualizerManager.EQ_VISUALIZER_INDEX, index);
        EqVisualizerActivity activity = Robolectric.buildActivity(EqVisualizerActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void tap(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    @Test
    public void previousAndNextWalkThroughAllVisualizersAndWrapAround() {
        // The permission is granted first, so the manager builds visualizers instead of asking.
        shadowOf(app).grantPermissions(RECORD);
        EqVisualizerActivity activity = fullScreen(8);
        assertTrue(shown(activity) instanceof OpenGLVisualizerJni);

        int[] renderers = {2, 1, 1, 1};
        for (int i = 0; i < 4; i++) {
            tap(activity, R.id.endBtn);
            // From index 8, each end tap moves one step: indices 9 to 12 show views with 2, 1, 1
            // and 1 renderers.
            assertEquals("index " + (9 + i), renderers[i], ((VisualizerView) shown(activity)).renderers.size());
        }
        // 12 is the last index, so the next end tap wraps to index 0, an OpenGL view of type 1
        // that holds a capture service.
        tap(activity, R.id.endBtn);
        OpenGLVisualizerJni liquid = (OpenGLVisualizerJni) shown(activity);
        assertEquals(1, liquid.type);
        assertNotNull(activity.eqVisualizerManager.visualizerService);
        // The start tap wraps back to 12, a VisualizerView, and the OpenGL capture service is
        // dropped.
        tap(activity, R.id.startBtn);
        assertEquals(12, activity.eqVisualizerManager.visualizerIndex);
        assertNull("the OpenGL capture is closed", activity.eqVisualizerManager.visualizerService);

        // taps during a swap (mask up) are ignored
        activity.findViewById(R.id.startBtn).performClick();
        activity.findViewById(R.id.startBtn).performClick();
        settle();
        // Only the first of two quick taps counts, so the index moves from 12 to 11.
        assertEquals(11, activity.eqVisualizerManager.visualizerIndex);
    }

    @Test
    public void aRefusedPermissionAsksAgainOrLeadsToTheAppSettings() {
        // Without the permission, opening the screen asks for it under
        // REQUEST_PERMISSION_NEED_CODE.
        EqVisualizerActivity activity = fullScreen(0);
        ShadowActivity screen = shadowOf(activity);
        assertEquals(EqVisualizerManager.REQUEST_PERMISSION_NEED_CODE, screen.getLastRequestedPermission().requestCode);

        // refused, the system would still explain: the rationale dialog asks again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        // While a rationale is still possible, a denial shows the record-audio message; its
        // positive button asks again under code 1, as a new request.
        activity.onRequestPermissionsResult(1, RECORD, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.permission_msg_record_audio), shadowOf(dialog).getMessage().toString());
        ShadowActivity.PermissionsRequest first = screen.getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNotSame(first, screen.getLastRequestedPermission());
        assertEquals(1, screen.getLastRequestedPermission().requestCode);

        // a tap without the permission asks under code 2 and does nothing else
        tap(activity, R.id.endBtn);
        assertEquals(0, activity.eqVisualizerManager.visualizerIndex);
        assertEquals(2, screen.getLastRequestedPermission().requestCode);

        // refused for good: Allow opens the app's settings page
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        // With no rationale left, the dialog's positive button opens the app-details settings page
        // for a result.
        activity.onRequestPermissionsResult(2, RECORD, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.IntentForResult settings = screen.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(EqVisualizerManager.GO_SETTINGS_REQUEST_CODE, settings.requestCode);

        // granted there: coming back builds the visualizer and taps work
        shadowOf(app).grantPermissions(RECORD);
        // The settings page returns RESULT_CANCELED. With the permission now granted, the manager
        // initialises, opens a capture service, and taps step again from 0 to 1.
        screen.receiveResult(settings.intent, AppCompatActivity.RESULT_CANCELED, null);
        settle();
        assertTrue(activity.eqVisualizerManager.isInit);
        assertNotNull(activity.eqVisualizerManager.visualizerService);
        tap(activity, R.id.endBtn);
        assertEquals(1, activity.eqVisualizerManager.visualizerIndex);
    }

    @Test
    public void fullScreenOpensOnTheShownVisualizerAndTheOpenerTakesBackWhereItEnded() {
        shadowOf(app).grantPermissions(RECORD);
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A plain activity with the visualizer layout hosts the manager, as a screen other than
        // EqVisualizerActivity would.
        screen.setContentView(R.layout.activity_eq_visualizer);
        EqVisualizerManager manager = new EqVisualizerManager(screen);
        settle();
        // The start tap lands on 12, the last index.
        tap(screen, R.id.startBtn);
        assertEquals(12, manager.visualizerIndex);

        // Entering full screen starts EqVisualizerActivity for a result and empties this
        // container; the test then pauses the opener, as the system would.
        tap(screen, R.id.enterFullImg);
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(EqVisualizerManager.ENTER_EQ_VISUALIZER_ACTIVITY_REQUEST_CODE, opened.requestCode);
        assertEquals(EqVisualizerActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.eqContainerLayout)).getChildCount());
        manager.onPause(false);

        ActivityController<EqVisualizerActivity> controller =
                Robolectric.buildActivity(EqVisualizerActivity.class, opened.intent).setup();
        EqVisualizerActivity full = controller.get();
        settle();
        // One renderer matches index 12 from the first test, so the full screen opened where the
        // opener was.
        assertEquals(1, ((VisualizerView) shown(full)).renderers.size());
        tap(full, R.id.endBtn);
        // End wraps from 12 to 0, and the full-screen button then closes the activity.
        tap(full, R.id.enterFullImg);
        assertTrue(full.isFinishing());
        controller.pause();

        // The opener takes back index 0, shows a view there that is not a VisualizerView, and
        // saves 0 under VISUALIZER_INDEX.
        manager.onActivityResult(EqVisualizerManager.ENTER_EQ_VISUALIZER_ACTIVITY_REQUEST_CODE);
        settle();
        assertEquals(0, manager.visualizerIndex);
        assertFalse(shown(screen) instanceof VisualizerView);
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt(EqVisualizerManager.VISUALIZER_INDEX, -1));
    }
}
