/*
 * Checks the older generation: PresetStore keeps presets in SQLite with unique names, and EqEngine
 * applies band levels and bass strength to Equalizer and BassBoost effects. The engine starts from
 * values that ReverbHelper saved beforehand, so the saves must come before the engine loads them.
 * Duplicate names surface as SQLiteConstraintException, which the tests catch and read by message.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;
import android.media.audiofx.Equalizer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older generation's presets and effect engine. */
@RunWith(RobolectricTestRunner.class)
public class KxEffectModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Level i goes to band i; with no levels given, only the name is set, which is enough for a
     * rename.
     */
    private static Preset preset(String name, int... levels) {
        Preset preset = new Preset();
        preset.setName(name);
        for (int band = 0; band < levels.length; band++) {
            preset.setBandLevel(band, levels[band]);
        }
        return preset;
    }

    /**
     * Returns the constraint message, or "no failure" when nothing throws, so a write that should
     * fail makes the startsWith check fail instead of passing silently.
     */
    private static String uniqueFailure(Runnable write) {
        try {
            write.run();
        } catch (SQLiteConstraintException e) {
            return e.getMessage();
        }
        return "no failure";
    }

    @Test
    public void presetNamesAreUniqueAndRenameReplaceAndDeleteKeepTheList() {
        PresetStore store = new PresetStore(app);
        List<Preset> presets = store.getPresets();
        assertEquals("Normal", presets.get(0).getName());
        assertEquals("[5, 3, -2, 4, 4]", Arrays.toString(presets.get(1).getBandLevels()));
        int builtIn = presets.size();

        store.addPreset(preset("Mine", 1, 2, 3, 4, 5));
        assertTrue(uniqueFailure(() -> store.addPreset(preset("Mine", 0, 0, 0, 0, 0))).startsWith("UNIQUE"));
        // Renaming to "Rock" fails the same way, so that name is already taken among the built-in
        // presets.
        assertTrue(uniqueFailure(() -> store.updatePreset(preset("Mine"), "Rock")).startsWith("UNIQUE"));

        // replace: new levels under the same name; rename: the stored preset under a new name
        store.updatePreset(preset("Mine", -3, -2, -1, 0, 1), "Mine");
        // User presets follow the built-in ones, so the added preset sits at index builtIn.
        Preset mine = store.getPresets().get(builtIn);
        store.updatePreset(mine, "Ours");
        presets = store.getPresets();
        // The count is unchanged, so the rename moved the row and did not add one.
        assertEquals(builtIn + 1, presets.size());
        assertEquals("Ours", presets.get(builtIn).getName());
        assertArrayEquals(new int[]{-3, -2, -1, 0, 1}, presets.get(builtIn).getBandLevels());

        store.deletePreset(presets.get(builtIn));
        assertEquals(builtIn, store.getPresets().size());
    }

    @Test
    public void theEngineSetsTheOutputEffectsAndStartsFromTheSavedState() {
        ReverbHelper.saveBandLevels(app, new int[]{4, 0, -3, 0, 7});
        ReverbHelper.saveBassStrength(app, 600);
        EqEngine engine = new EqEngine(app);
        // The effects must exist before the load calls, which push the saved values into them.
        engine.createEffects();
        engine.loadBandLevels();
        engine.loadBassStrength();
        engine.setEnabled(true);

        // Keeps a reference to the effect so its state can still be checked after stop.
        Equalizer equalizer = engine.equalizer;
        assertTrue(equalizer.getEnabled());
        assertArrayEquals(new int[]{4, 0, -3, 0, 7}, engine.getBandLevels());
        assertEquals(600, engine.getBassStrength());
        assertTrue(engine.bassBoost.getEnabled());

        engine.setBandLevel(0, -5);
        engine.stop();
        assertFalse(equalizer.getEnabled());
        assertFalse(engine.isEnabled());
        // Stopping disables the effect but keeps the levels, including the -5 set just before.
        assertEquals(-5, engine.getBandLevels()[0]);
    }
}
