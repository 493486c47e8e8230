package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The older service's effect state in the default preferences; EqEngine loads it back. */
public final class ReverbHelper {
    static final String ENABLED = "kx_eq_enabled";
    static final String BAND_LEVELS = "kx_band_levels";
    static final String REVERB_PRESET = "kx_reverb_preset";
    static final String BASS_STRENGTH = "kx_bass_strength";
    static final String VIRTUALIZER_STRENGTH = "kx_virtualizer_strength";

    static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean loadEnabled(Context context) {
        return preferences(context).getBoolean(ENABLED, false);
    }

    public static void saveEnabled(Context context, boolean enabled) {
        // apply() writes in the background, but a read right after still sees the new value.
        preferences(context).edit().putBoolean(ENABLED, enabled).apply();
    }

    /** Stored as the dB levels joined by commas. */
    public static void saveBandLevels(Context context, int[] levels) {
        StringBuilder text = new StringBuilder();
        for (int level : levels) {
            // A comma goes before every level but the first, so {3, -2, 0} is stored as "3,-2,0".
            text.append(text.length() == 0 ? "" : ",").append(level);
        }
        preferences(context).edit().putString(BAND_LEVELS, text.toString()).apply();
    }

    /**
     * Always returns EqBands.getBandCount() levels, and bands with nothing stored stay 0. A
     * missing or empty string splits to one empty entry and gives all zeros. Stored entries beyond
     * the band count are ignored.
     */
    static int[] loadBandLevels(Context context) {
        int[] levels = new int[EqBands.getBandCount()];
        String[] stored = preferences(context).getString(BAND_LEVELS, "").split(",");
        for (int i = 0; i < levels.length && i < stored.length && !stored[i].isEmpty(); i++) {
            // An entry that is not a whole number throws NumberFormatException.
            levels[i] = Integer.parseInt(stored[i]);
        }
        return levels;
    }

    public static void saveReverbPreset(Context context, int preset) {
        preferences(context).edit().putInt(REVERB_PRESET, preset).apply();
    }

    /**
     * Returns preset 0 when none is saved, and the stored int is narrowed to short.
     */
    public static short getReverbPreset(Context context) {
        return (short) preferences(context).getInt(REVERB_PRESET, 0);
    }

    public static void saveBassStrength(Context context, int strength) {
        preferences(context).edit().putInt(BASS_STRENGTH, strength).apply();
    }

    public static void saveVirtualizerStrength(Context context, int strength) {
        preferences(context).edit().putInt(VIRTUALIZER_STRENGTH, strength).apply();
    }
}
