package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved equalizer state in setting_preference: the selected preset, whether the curve is a
 * custom one and its bands (each kept apart for 5 and 10 bands), and the bass and virtualizer
 * strengths. Also the rolling request code of the widgets' pending intents.
 */
public final class EqPersistence {
    public static int requestCode;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
    }

    private static String bandKey(String key) {
        // Ten bands add "_ten" (for example lib_preset_position_ten), so each band count keeps its
        // own preset, flag and curve.
        return EqSettings.bandCount() == 10 ? key + "_ten" : key;
    }

    public static void saveSelected(Context context, int index) {
        prefs(context).edit().putInt(bandKey("lib_preset_position"), index).apply();
    }

    public static int loadSelected(Context context) {
        return prefs(context).getInt(bandKey("lib_preset_position"), 0);
    }

    public static void saveCustomFlag(Context context, boolean custom) {
        prefs(context).edit().putBoolean(bandKey("lib_is_custom"), custom).apply();
    }

    public static boolean loadCustomFlag(Context context) {
        return prefs(context).getBoolean(bandKey("lib_is_custom"), false);
    }

    public static void saveBands(Context context, int[] bands) {
        StringBuilder text = new StringBuilder();
        for (int band : bands) {
            // Comma-joined: {3, 0, -2} is stored as "3,0,-2".
            text.append(text.length() == 0 ? "" : ",").append(band);
        }
        prefs(context).edit().putString(bandKey("lib_custom_bands"), text.toString()).apply();
    }

    /** The saved custom bands, flat when none were saved. */
    public static int[] loadBands(Context context) {
        int[] bands = new int[EqSettings.bandCount()];
        String text = prefs(context).getString(bandKey("lib_custom_bands"), "");
        // Nothing saved gives a flat curve. Extra entries are ignored, and missing ones stay 0; a
        // part that is not a number makes parseInt throw.
        String[] parts = text.isEmpty() ? new String[0] : text.split(",");
        for (int i = 0; i < parts.length && i < bands.length; i++) {
            bands[i] = Integer.parseInt(parts[i]);
        }
        return bands;
    }

    public static void saveBassLevel(Context context, int strength) {
        // Bass and virtualizer keys have no band suffix, so both band counts share them.
        prefs(context).edit().putInt("lib_bass_boost", strength).apply();
    }

    public static void saveVirtualizerLevel(Context context, int strength) {
        prefs(context).edit().putInt("lib_virtualizer", strength).apply();
    }
}
