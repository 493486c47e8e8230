/*
 * Robolectric tests of the EQActivity, AudioActivity, EqualizerActivity and Settings2Activity
 * screens against a real EQService, whose binder serve registers for bindService. Each test builds
 * the screens by action or intent, then idles the main looper so binding and posted work finish.
 * It then drives clicks, touches, keys and broadcasts. Finally it checks the service's engine
 * state, the stored presets and preferences, and the views. Drawing the decor view at a phone size
 * is what gives the views their sizes before any touch.
 */
package kx.com.app.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import music.bassbooster.equalizer.pay.R;

/** The older generation's screens with their service. */
@RunWith(RobolectricTestRunner.class)
public class KxScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers the service's binder for its component, so any screen binding to EQService
     * connects to this instance once the looper runs; the service is returned so tests can read
     * its engine.
     */
    private EQService serve() {
        EQService service = Robolectric.buildService(EQService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class), service.onBind(new Intent()));
        return service;
    }

    @Test
    public void theWindowedScreenBindsAndFlipsToTheEqualizer() throws Exception {
        EQService service = serve();
        ActivityController<EQActivity> controller = Robolectric.buildActivity(EQActivity.class,
                new Intent("music.bassbooster.equalizer.pay.EQActivity")).setup();
        // Two seconds of looper time let the bind complete before equalizerService is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EQActivity activity = controller.get();
        assertNotNull(activity.equalizerService);
        activity.findViewById(R.id.eq_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.equalizer_layout, activity.viewFlipper.getCurrentView().getId());
    }

    /**
     * Two seconds of main-looper time, enough here for binding and delayed posts to run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Measures, lays out and draws the whole window at 1080 × 1920, so views get sizes and any
     * work done while drawing takes place.
     */
    private static void draw(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /**
     * Down time and event time are equal, and x is the view's centre, so only y matters.
     */
    private static void touch(android.view.View view, int action, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    @Test
    public void aBandDragReachesTheServiceAndSavingUnderATakenNameOffersToReplaceIt() throws Exception {
        EQService service = serve();
        EQActivity activity = Robolectric.buildActivity(EQActivity.class, new Intent("music.bassbooster.equalizer.pay.EQActivity")).setup().get();
        idle();
        // The engine is switched on before the drag, and the test reads band levels back from it.
        activity.equalizerService.setEqualizerEnabled(true);
        activity.findViewById(R.id.eq_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        draw(activity);
        idle();
        // Sixty frames 20 ms apart let any drawing-driven movement settle before the bar is
        // touched.
        for (int i = 0; i < 60; i++) {
            draw(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        kx.com.app.equalizer.views.EqulizerSeekBar bar = activity.bandSeekBars[1];
        // Pressing at mid-height and dragging to the top padding takes band 1 to 15.
        float thumb = bar.getHeight() / 2f;
        touch(bar, android.view.MotionEvent.ACTION_DOWN, thumb);
        touch(bar, android.view.MotionEvent.ACTION_MOVE, bar.getPaddingTop());
        draw(activity);
        touch(bar, android.view.MotionEvent.ACTION_UP, bar.getPaddingTop());
        draw(activity);
        assertEquals(15, service.eqEngine.getBandLevels()[1]);
        // a drag of 10 dB down is applied once: neither the release nor a later tap repeats it
        float perDb = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 30f;
        touch(bar, android.view.MotionEvent.ACTION_DOWN, bar.getPaddingTop());
        touch(bar, android.view.MotionEvent.ACTION_MOVE, bar.getPaddingTop() + 10 * perDb);
        draw(activity);
        touch(bar, android.view.MotionEvent.ACTION_UP, bar.getPaddingTop() + 10 * perDb);
        draw(activity);
        touch(bar, android.view.MotionEvent.ACTION_DOWN, bar.getPaddingTop() + 10 * perDb);
        draw(activity);
        touch(bar, android.view.MotionEvent.ACTION_UP, bar.getPaddingTop() + 10 * perDb);
        draw(activity);
        assertEquals(5, service.eqEngine.getBandLevels()[1]);

        activity.findViewById(R.id.preset_tv).performClick();
        idle();
        // Saving a user preset from the preset popup opens the name dialog.
        activity.presetPopup.getContentView().findViewById(R.id.save_user).performClick();
        idle();
        android.app.Dialog save = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) save.findViewById(R.id.rename_etv)).setText("Rock");
        // Rock is already taken, so saving opens a second dialog that offers to replace it.
        save.findViewById(R.id.save).performClick();
        idle();
        android.app.Dialog replace = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        replace.findViewById(R.id.replace).performClick();
        idle();
        unnamed.Preset rock = null;
        // A new PresetStore reads what was stored; the replaced Rock must carry the dragged level
        // 5.
        for (unnamed.Preset preset : new unnamed.PresetStore(app).getPresets()) {
            if (preset.getName().equals("Rock")) rock = preset;
        }
        assertEquals(5, rock.getBandLevel(1));
        assertEquals("Rock", activity.presetText.getText().toString());
    }

    @Test
    public void whileMusicPlaysTheTransportKeysStandSideBySideElseTheOpenPlayerButtonShows() {
        serve();
        org.robolectric.shadows.ShadowAudioManager audio = shadowOf(app.getSystemService(android.media.AudioManager.class));
        // While music plays, the play key sits between previous and next, and the open-player
        // button is hidden.
        audio.setIsMusicActive(true);
        ActivityController<EQActivity> controller = Robolectric.buildActivity(EQActivity.class, new Intent("music.bassbooster.equalizer.pay.EQActivity")).setup();
        EQActivity activity = controller.get();
        idle();
        draw(activity);
        assertTrue(activity.playBtn.isShown());
        assertTrue(!activity.playButton.isShown());
        assertTrue(activity.prevBtn.getRight() <= activity.playBtn.getLeft() && activity.playBtn.getRight() <= activity.nextBtn.getLeft());
        // The full-screen AudioActivity shows its playButton between previous and next instead.
        AudioActivity full = Robolectric.buildActivity(AudioActivity.class).setup().get();
        idle();
        draw(full);
        assertTrue(full.playButton.isShown() && !full.playBtn.isShown());
        assertTrue(full.prevBtn.getRight() <= full.playButton.getLeft() && full.playButton.getRight() <= full.nextBtn.getLeft());
        audio.setIsMusicActive(false);
        // Pause and resume make the screen read the stopped state again; the open-player button
        // then shows to the left of previous.
        controller.pause().resume();
        idle();
        draw(activity);
        assertTrue(activity.playButton.isShown());
        assertTrue(activity.playButton.getRight() <= activity.prevBtn.getLeft());
    }

    @Test
    public void fullScreenModeForwardsToTheFullScreensWhichCloseWhenTheServiceStops() {
        serve();
        // With both flags set, the Bass action makes EQActivity a router that finishes at once and
        // starts EqualizerActivity.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("full_screen_model", true).putBoolean("start_equalizer_first", true).apply();
        EQActivity router = Robolectric.buildActivity(EQActivity.class, new Intent("music.bassbooster.equalizer.pay.EQActivity.Bass")).setup().get();
        // isFinishing is already true before any looper idle, so the forwarding happens during
        // setup.
        assertTrue(router.isFinishing());
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(EqualizerActivity.class.getName(), next.getComponent().getClassName());
        EqualizerActivity equalizer = Robolectric.buildActivity(EqualizerActivity.class, next).setup().get();
        idle();
        // The forwarded screen binds the same service.
        assertNotNull(equalizer.equalizerService);
        // the service stopping closes the screen
        app.sendBroadcast(new Intent("music.bassbooster.equalizer.pay.exit"));
        idle();
        assertTrue(equalizer.isFinishing());
    }

    @Test
    public void fullScreenButtonSwitchesModeAndSettingsResult61OpensTheBorderEditor() {
        serve();
        EQActivity activity = Robolectric.buildActivity(EQActivity.class, new Intent("music.bassbooster.equalizer.pay.EQActivity")).setup().get();
        idle();
        // Settings open for a result in Settings2Activity, and its border row returns result code
        // 61.
        activity.findViewById(R.id.settings_btn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings2Activity.class.getName(), settings.intent.getComponent().getClassName());
        Settings2Activity settingsScreen = Robolectric.buildActivity(Settings2Activity.class, settings.intent).setup().get();
        android.preference.PreferenceFragment fragment = (android.preference.PreferenceFragment)
                settingsScreen.getFragmentManager().findFragmentById(android.R.id.content);
        android.preference.Preference marquee = fragment.findPreference("marquee_settings");
        marquee.getOnPreferenceClickListener().onPreferenceClick(marquee);
        assertEquals(61, shadowOf(settingsScreen).getResultCode());
        // Feeding 61 back to EQActivity shows the border editor dialog.
        shadowOf(activity).receiveResult(settings.intent, 61, null);
        assertTrue(activity.marqueeDialog.isShowing());
        // without music the border is hidden: the editor takes the window's width, less 20 dp
        android.view.View editor = ((android.view.ViewGroup) activity.marqueeDialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getWindow().getDecorView().getWidth() - (int) unnamed.DisplayUtils.dpToPx(activity, 20), editor.getLayoutParams().width);
        // its bars end where the edge-lighting settings' bars for the same keys do
        java.util.List<android.widget.SeekBar> bars = new java.util.ArrayList<>();
        // Collects the editor's direct SeekBar children in order; the first two drive width and
        // speed.
        for (int i = 0; i < ((android.view.ViewGroup) editor).getChildCount(); i++) {
            if (((android.view.ViewGroup) editor).getChildAt(i) instanceof android.widget.SeekBar) bars.add((android.widget.SeekBar) ((android.view.ViewGroup) editor).getChildAt(i));
        }
        // Progress 100 on each must store marquee_width 20 and marquee_speed 15 in
        // setting_preference.
        bars.get(0).setProgress(100);
        bars.get(1).setProgress(100);
        android.content.SharedPreferences border = app.getSharedPreferences("setting_preference", 0);
        assertEquals(20, border.getInt("marquee_width", 0));
        assertEquals(15, border.getInt("marquee_speed", 0));
        idle();
        // OK is the third child of the editor's first child.
        android.view.View ok = ((android.view.ViewGroup) ((android.view.ViewGroup) editor).getChildAt(0)).getChildAt(2);
        int[] okAt = new int[2];
        ok.getLocationOnScreen(okAt);
        int okWidth = ok.getWidth();
        // measure(0, 0) asks for the unconstrained size; a laid-out width smaller than that would
        // cut the label.
        ok.measure(0, 0);
        assertTrue("OK shows whole in the window", okWidth >= ok.getMeasuredWidth() && okAt[0] + okWidth <= activity.getWindow().getDecorView().getWidth());

        // The full-screen button stores full_screen_model as true and starts AudioActivity, which
        // binds the service as playerService.
        activity.findViewById(R.id.full_btn).performClick();
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getBoolean("full_screen_model", false));
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), full.getComponent().getClassName());
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, full).setup().get();
        idle();
        assertNotNull(audio.playerService);
    }

    @Test
    public void aReverbPickedInItsPopupReachesTheServiceAndBackLeaves() throws Exception {
        EQService service = serve();
        EQActivity activity = Robolectric.buildActivity(EQActivity.class, new Intent("music.bassbooster.equalizer.pay.EQActivity")).setup().get();
        // a pick before the service is bound is only shown
        assertNull(activity.equalizerService);
        activity.findViewById(R.id.reverb).performClick();
        ((android.widget.ListView) activity.reverbPopup.getContentView().findViewById(R.id.preset_list)).performItemClick(null, 1, 1);
        // After idling, the screen is bound; the engine is switched on before the next pick.
        idle();
        activity.equalizerService.setEqualizerEnabled(true);
        idle();
        activity.findViewById(R.id.reverb).performClick();
        idle();
        android.widget.ListView list = activity.reverbPopup.getContentView().findViewById(R.id.preset_list);
        // List position 3 sets engine preset 4 and the label Medium hall.
        list.performItemClick(null, 3, 3);
        idle();
        assertEquals(4, service.eqEngine.getReverbPreset());
        assertEquals("Medium hall", activity.reverbText.getText().toString());
        // the settings' reverb row off and on again brings the reverb back
        android.content.SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(app);
        // enable_reverb is acted on while the screen runs: off sets the engine to 0, and on
        // restores the last pick, 4.
        preferences.edit().putBoolean("enable_reverb", false).apply();
        idle();
        assertEquals(0, service.eqEngine.getReverbPreset());
        preferences.edit().putBoolean("enable_reverb", true).apply();
        idle();
        assertEquals(4, service.eqEngine.getReverbPreset());
        assertEquals("Medium hall", activity.reverbText.getText().toString());
        // Position 6 sets the engine preset to 0.
        list.performItemClick(null, 6, 6);
        idle();
        assertEquals(0, service.eqEngine.getReverbPreset());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFullScreensDrawerRowsOpenSettingsWithTheBorderTheStoreAndTheWindowedScreen() {
        serve();
        AudioActivity audio = Robolectric.buildActivity(AudioActivity.class).setup().get();
        idle();
        // Drawer row 2 opens settings flagged isMarqueeActivity, where the border row targets
        // MarqueeSettings3Activity.
        audio.drawerListView.performItemClick(null, 2, 2);
        Intent settings = shadowOf(audio).getNextStartedActivity();
        assertTrue(settings.getBooleanExtra("isMarqueeActivity", false));
        Settings2Activity settingsScreen = Robolectric.buildActivity(Settings2Activity.class, settings).setup().get();
        android.preference.PreferenceFragment fragment = (android.preference.PreferenceFragment)
                settingsScreen.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("the full screens have no border editor: the row opens the edge-lighting settings",
                com.fenvaro.marquee.ui.MarqueeSettings3Activity.class.getName(),
                fragment.findPreference("marquee_settings").getIntent().getComponent().getClassName());

        // Row 3 opens a store details URI built from this package name.
        audio.drawerListView.performItemClick(null, 3, 3);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(audio).getNextStartedActivity().getData().toString());

        // Row 1 goes back to the windowed EQActivity with the unfullscreen extra and closes the
        // full screen.
        audio.drawerListView.performItemClick(null, 1, 1);
        Intent windowed = shadowOf(audio).getNextStartedActivity();
        assertEquals(EQActivity.class.getName(), windowed.getComponent().getClassName());
        assertEquals("unfull", windowed.getStringExtra("unfullscreen"));
        assertTrue(audio.isFinishing());
    }

    @Test
    public void volumeKeysStepTheServiceVolumeAndStopAtZeroAndTheKnobSetsIt() throws Exception {
        serve();
        EQActivity activity = Robolectric.buildActivity(EQActivity.class, new Intent("music.bassbooster.equalizer.pay.EQActivity")).setup().get();
        idle();
        // From volume 1, one up key gives 2, and onKeyDown reports the key as handled.
        activity.equalizerService.setStreamVolume(1);
        assertTrue(activity.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, null));
        assertEquals(2, activity.equalizerService.getStreamVolume());
        assertEquals("2", activity.volumeText.getText().toString());
        // Three down keys from 2 reach 0, and the last one stays there: 2 → 1 → 0 → 0.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, null);
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, null);
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(0, activity.equalizerService.getStreamVolume());
        assertEquals("0", activity.volumeText.getText().toString());

        kx.com.app.equalizer.views.RotatView knob = activity.volumeKnob;
        // The knob is laid out at 200 × 200, so its centre is (100, 100).
        knob.measure(android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.EXACTLY));
        knob.layout(0, 0, 200, 200);
        long now = android.os.SystemClock.uptimeMillis();
        // Moving from (20, 100), left of the centre, to (100, 20), above it, is a 90° clockwise
        // turn; it must give (int) (0.5 × maxVolume), for example 7 for a maximum of 15.
        knob.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 20, 100, 0));
        knob.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_MOVE, 100, 20, 0));
        assertEquals("the knob turned half way sets half the volume", (int) (0.5f * EQService.maxVolume), activity.equalizerService.getStreamVolume());
    }

    @Test
    public void aPresetIsRenamedUnderTheNameRulesAndDeleted() throws Exception {
        serve();
        EQActivity activity = Robolectric.buildActivity(EQActivity.class, new Intent("music.bassbooster.equalizer.pay.EQActivity")).setup().get();
        idle();
        activity.findViewById(R.id.preset_tv).performClick();
        idle();
        android.widget.ListView list = activity.presetPopup.getContentView().findViewById(R.id.preset_list);
        // taken is the name of preset 1, and first is the name of preset 0, the one being renamed.
        String taken = EQActivity.presetEqualizers.get(1).getName();
        String first = EQActivity.presetEqualizers.get(0).getName();
        list.performItemClick(null, 0, 0);
        idle();
        // A long press on row 0 opens the edit dialog, whose name field id comes from another
        // module's R.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        android.app.Dialog edit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText name = edit.findViewById(com.fenvaro.visualizerlib.R.id.rename_etv);
        // A name of spaces only counts as no name, so the hint toast shows.
        name.setText("   ");
        edit.findViewById(R.id.save).performClick();
        assertEquals(app.getString(R.string.enter_preset_name_hint), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A name another preset holds is refused with its own toast; the dialog stays open and the
        // label keeps the old name.
        name.setText(taken);
        edit.findViewById(R.id.save).performClick();
        assertEquals(app.getString(R.string.toast_isHavePreset), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        assertEquals("a refused name leaves the label as it was", first, activity.presetText.getText().toString());
        // An unused name closes the dialog, is stored at index 0 and is shown as the label.
        name.setText("Mine");
        edit.findViewById(R.id.save).performClick();
        assertTrue(!edit.isShowing());
        assertEquals("Mine", new unnamed.PresetStore(app).getPresets().get(0).getName());
        assertEquals("Mine", activity.presetText.getText().toString());

        int count = new unnamed.PresetStore(app).getPresets().size();
        // A second long press on row 0 opens the dialog again; delete removes Mine and leaves one
        // fewer preset.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        java.util.List<unnamed.Preset> left = new unnamed.PresetStore(app).getPresets();
        assertEquals(count - 1, left.size());
        for (unnamed.Preset preset : left) {
            assertTrue(!preset.getName().equals("Mine"));
        }
    }

    @Test
    public void theNotificationOpensTheEqualizerPageAndPlayersFillTheTrackRow() {
        EQService service = serve();
        // With this flag on, the .pre broadcast makes the service start EQActivity on its
        // equalizer page.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("start_equalizer_from_notification", true).apply();
        app.sendBroadcast(new Intent("music.bassbooster.equalizer.pay.EQActivity.pre"));
        idle();
        // The application's shadow sees the activity that the service started.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("music.bassbooster.equalizer.pay.EQActivity", opened.getAction());
        EQActivity activity = Robolectric.buildActivity(EQActivity.class, opened).setup().get();
        idle();
        assertEquals(R.id.equalizer_layout, activity.viewFlipper.getCurrentView().getId());

        // The track and artist extras of the metachanged broadcast, whose action begins with the
        // package name, fill the track row; clearinfo empties it.
        app.sendBroadcast(new Intent(app.getPackageName() + ".kx.metachanged").putExtra("track", "Song").putExtra("artist", "Band"));
        idle();
        assertEquals("Song", activity.trackNameText.getText().toString());
        assertEquals("Band", activity.trackArtistText.getText().toString());
        app.sendBroadcast(new Intent(app.getPackageName() + ".kx.clearinfo"));
        idle();
        assertEquals("", activity.trackNameText.getText().toString());
    }
}
