/*
 * Checks the newer effect path under Robolectric: AudioEffectManager pushes band gains, bass,
 * virtualizer and loudness values into audio effect objects, EqPresetStore builds the preset list,
 * and EqPersistence keeps the chosen preset and custom curve. All of these read the ten-band flag
 * from the "setting_preference" shared preferences, so each test writes that flag before it
 * initialises or loads anything. The preset list and selection are static fields on EqPresetStore
 * and live across calls, so the tests reload or reset them explicitly. The last test drives the
 * real service twice to show that the on/off state outlives the service.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsAndPresetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Assigns the context to eqService before either switch call, because the switch calls run
     * with that context, then turns on both the equalizer switch and the effect flag.
     */
    private static AudioEffectManager startedEngine(Context context) {
        AudioEffectManager engine = new AudioEffectManager();
        engine.eqService = context;
        engine.switchEqualizer(true);
        engine.setEqEffectEnabled(true);
        return engine;
    }

    private void setTenBands(boolean tenBands) {
        // Uses commit, which writes synchronously, so the flag is already stored when the next
        // init or loadPresets call reads it.
        context.getSharedPreferences("setting_preference", 0).edit().putBoolean("lib_is_changed_ten_band", tenBands).commit();
    }

    @Test
    public void valuesReachTheEffectsOnTheGlobalSession() {
        // Ten bands go through DynamicsProcessing.
        setTenBands(true);
        // Runs after the flag is written so the settings start in ten-band mode, which routes band
        // gains through DynamicsProcessing.
        EqSettings.init(context);
        AudioEffectManager engine = startedEngine(context);
        engine.setBandGain(0, 0);
        engine.setBandGain(2, 6);
        // With a delta of 0 the check is exact: band 2 of channel 0's pre-EQ stage must hold the 6
        // passed to setBandGain.
        assertEquals(6f, engine.dynamicsProcessing.getPreEqBandByChannelIndex(0, 2).getGain(), 0f);
        engine.setBassBoostStrength(700);
        assertEquals(700, engine.bassBoost.getRoundedStrength());
        engine.setVirtualizerStrength(300);
        assertEquals(300, engine.virtualizer.getRoundedStrength());
        // The first argument becomes the enhancer's target gain unchanged, so 1200 reads back as
        // 1200.
        engine.initLoudnessEnhancer(1200, 0);
        assertEquals(1200f, engine.loudnessEnhancer.getTargetGain(), 0f);

        // a switched-off effect keeps the user's value but gets none
        engine.setBassBoostEnabled(false);
        // Turning one effect off clears only its on flag; the stored strength of 700 stays for
        // when it is turned back on.
        assertFalse(engine.bassBoostOn);
        assertEquals(700, engine.bassStrength);
        // Turning the whole effect off drops the effect objects themselves, so the fields become
        // null rather than merely disabled.
        engine.setEqEffectEnabled(false);
        assertNull(engine.bassBoost);
        assertNull(engine.dynamicsProcessing);
    }

    @Test
    public void presetListFollowsTheBandCountAndKeepsUserPresets() {
        setTenBands(false);
        EqPresetStore.loadPresets(context);
        // The count of built-in presets comes from the five-band gain table, so the test follows
        // that table if rows are added.
        int builtIn = EqConfig.fiveBandGains.length;
        assertEquals(builtIn, EqPresetStore.presets.size());
        assertEquals(5, EqPresetStore.presets.get(0).bands.length);
        assertEquals("Normal", EqPresetStore.presets.get(0).getName());

        ContentValues values = new ContentValues();
        values.put(PresetColumns.labelColumn, "Mine");
        // Writes gains i - 2 for i = 0..4, giving -2, -1, 0, 1, 2 in the five band columns.
        for (int i = 0; i < 5; i++) values.put(PresetColumns.fiveBandColumns[i], i - 2);
        // SQLite's insert returns the new row id, or -1 on failure, so a positive value means the
        // row was stored.
        assertTrue(new DatabaseHelper(context, EqPresetStore.DATABASE_VERSION).database.insert(PresetColumns.fiveBandTable, null, values) > 0);

        // Empties the static list first so the size checked next comes from this one load.
        EqPresetStore.presets.clear();
        EqPresetStore.loadPresets(context);
        assertEquals(builtIn + 1, EqPresetStore.presets.size());
        // User presets are listed ahead of the built-in ones, so the inserted row is at index 0.
        EqPreset mine = EqPresetStore.presets.get(0);
        assertEquals("Mine", mine.name);
        assertArrayEquals(new int[]{-2, -1, 0, 1, 2}, mine.bands);
        assertEquals(DrawableIds2.home_icon1, EqPresetStore.iconFor(mine.kind));

        setTenBands(true);
        // The user row lives in the five-band table, so after switching to ten bands the list
        // holds only the built-in presets, each with 10 bands.
        EqPresetStore.reset(context);
        assertEquals(builtIn, EqPresetStore.presets.size());
        assertEquals(10, EqPresetStore.presets.get(0).bands.length);
        assertEquals(DrawableIds2.home_icon17_normal, EqPresetStore.iconFor(EqPresetStore.presets.get(0).kind));
    }

    @Test
    public void savedSelectionAndCustomCurveAreRestoredPerBandCount() {
        setTenBands(false);
        EqPresetStore.loadPresets(context);
        EqPersistence.saveSelected(context, 3);
        EqPersistence.saveCustomFlag(context, false);
        EqPresetStore.loadPresets(context);
        // With the custom flag off, the saved index 3 is restored as the selection.
        assertEquals(3, EqPresetStore.selected);

        EqPersistence.saveCustomFlag(context, true);
        EqPersistence.saveBands(context, new int[]{4, -3, 0, 2, 1});
        EqPresetStore.loadPresets(context);
        // With the custom flag on, the selection is -1, which stands for the saved custom curve
        // rather than any list entry.
        assertEquals(-1, EqPresetStore.selected);
        assertArrayEquals(new int[]{4, -3, 0, 2, 1}, EqPersistence.loadBands(context));

        // the ten-band state is kept apart
        setTenBands(true);
        EqPresetStore.loadPresets(context);
        // The ten-band side has nothing saved, so it starts at preset 0 with ten zero gains,
        // untouched by the five-band values.
        assertEquals(0, EqPresetStore.selected);
        assertArrayEquals(new int[10], EqPersistence.loadBands(context));
    }

    @Test
    public void theNotificationSwitchTurnsTheEffectsOffAndTheServiceRestoresThatState() throws Exception {
        net.fenvaro.eq.bassbooster.service.EQService1 first =
                org.robolectric.Robolectric.buildService(net.fenvaro.eq.bassbooster.service.EQService1.class).create().get();
        settle();
        // A fresh service starts with the equalizer enabled.
        assertTrue(first.eqAudioEffect.eqEnabled);
        // Sends the notification's switch action straight to the service's own receiver, as a tap
        // on the notification would.
        first.getActionReceiver().onReceive(first, new android.content.Intent(AppConfig.get(context).getNotifyEqSwitchAction()));
        settle();
        assertFalse(first.eqAudioEffect.eqEnabled);
        // The off state must also be written to preferences, because that is what the next service
        // reads.
        assertFalse(context.getSharedPreferences("setting_preference", 0).getBoolean("lib_is_equalizer_enable", true));
        first.onDestroy();
        settle();

        net.fenvaro.eq.bassbooster.service.EQService1 second =
                org.robolectric.Robolectric.buildService(net.fenvaro.eq.bassbooster.service.EQService1.class).create().get();
        settle();
        // The second service reads the stored off state, so none of the three effects comes back
        // on.
        assertFalse(second.eqAudioEffect.equalizerOn);
        assertFalse(second.eqAudioEffect.bassBoostOn);
        assertFalse(second.eqAudioEffect.virtualizerOn);
    }

    /**
     * Forty rounds of a 25 ms sleep followed by idling the main looper, about one second in all,
     * give work done off the main thread time to post back and then run what it posted.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }
}
