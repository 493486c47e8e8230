/*
 * Builds the preset list for the active band count: the rows of the matching database table, then
 * one entry for each row of the built-in gain table. It then restores the selection from the saved
 * state. loadPresets is synchronized and replaces the static list with a new one instead of
 * changing it, so code that holds the old list keeps an unchanged list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import music.bassbooster.equalizer.pay.R;

/**
 * The preset list for the current band count: the user presets (newest first) and then the
 * built-in ones. {@link #selected} is the position of the applied preset, -1 for a custom curve;
 * both are restored from the saved state ({@link EqPersistence}).
 */
public final class EqPresetStore {
    /**
     * Passed to DatabaseHelper as its schema version; an existing file with a lower version gets
     * onUpgrade when it is opened.
     */
    public static final int DATABASE_VERSION = 27;
    /** Icon of built-in preset n at n - 1; user presets use home_icon1. */
    public static final int[] builtInIcons = {DrawableIds2.home_icon17_normal, DrawableIds2.home_icon7_classical,
            DrawableIds2.home_icon8_dance, DrawableIds2.home_icon9_flat, DrawableIds2.home_icon10_folk,
            DrawableIds2.home_icon11_heavy_metal, DrawableIds2.home_icon12_hip_hop, DrawableIds2.home_icon13_jazz,
            DrawableIds2.home_icon14_pop, DrawableIds2.home_icon15_rock, DrawableIds2.home_icon18_on_site,
            DrawableIds2.home_icon19_club, DrawableIds2.home_icon20_bass, DrawableIds2.home_icon21_treble,
            DrawableIds2.home_icon22_strong, DrawableIds2.home_icon23_gentle, DrawableIds2.home_icon24_blues,
            DrawableIds2.home_icon25_gather};

    public static ArrayList<EqPreset> presets = new ArrayList<>();
    public static int selected;
    /** The colour themes; the one in use and its position (saved as setting_preference/system_theme). */
    public static final BzTheme[] themes = {BzTheme.DEFAULT};
    public static BzTheme current = BzTheme.DEFAULT;
    public static int currentPosition;

    public static synchronized void loadPresets(Context context) {
        // Reloading the band setting first makes bandCount here agree with the band-specific
        // preference keys that EqPersistence reads below.
        EqSettings.init(context);
        boolean tenBands = EqSettings.bandCount() == 10;
        String[] columns = tenBands ? PresetColumns.tenBandColumns : PresetColumns.fiveBandColumns;
        ArrayList<EqPreset> list = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(context, DATABASE_VERSION);
        // Ordered by id descending, so the most recently inserted user preset comes first;
        // try-with-resources closes the cursor, and the finally block closes the helper even when
        // a column lookup throws.
        try (Cursor cursor = helper.database.query(tenBands ? PresetColumns.tenBandTable : PresetColumns.fiveBandTable,
                null, null, null, null, null, PresetColumns.idColumn + " DESC")) {
            while (cursor.moveToNext()) {
                // A user preset gets one level for each band column, so 5 or 10 values.
                int[] bands = new int[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    bands[i] = cursor.getInt(cursor.getColumnIndexOrThrow(columns[i]));
                }
                list.add(new EqPreset(cursor.getInt(cursor.getColumnIndexOrThrow(PresetColumns.idColumn)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PresetColumns.labelColumn)), bands, 0));
            }
        } finally {
            helper.close();
        }
        // Names are read by built-in index, so preset_names needs at least as many entries as the
        // gain table has rows (18).
        String[] names = context.getResources().getStringArray(R.array.preset_names);
        int[][] gains = tenBands ? EqConfig.tenBandGains : EqConfig.fiveBandGains;
        for (int i = 0; i < gains.length; i++) {
            // Built-ins get id -1 and kind i + 1, which iconFor maps back to their icon; the row
            // is cloned so edits to a preset's bands leave the shared gain table unchanged.
            list.add(new EqPreset(-1, names[i], gains[i].clone(), i + 1));
        }
        presets = list;
        // A saved custom flag overrides the saved position. With 3 user presets and a stored
        // position of 5, the entry at index 5 is selected, which is the third built-in (kind 3).
        selected = EqPersistence.loadCustomFlag(context) ? -1 : EqPersistence.loadSelected(context);
        // A stored position can point past the end after user presets are deleted; position 0 is
        // used then. For example, 21 is reset when the list holds 21 entries, while -1 is kept.
        if (selected >= list.size()) {
            selected = 0;
        }
    }

    public static void reset(Context context) {
        loadPresets(context);
    }

    public static ArrayList<EqPreset> getPresets() {
        return presets;
    }

    public static void setPresetIndex(int index) {
        selected = index;
    }

    public static int iconFor(int kind) {
        // Kind 3 gives builtInIcons[2]; kind 0 (user presets) or any kind outside 1 to 18 gives
        // home_icon1.
        return kind >= 1 && kind <= builtInIcons.length ? builtInIcons[kind - 1] : DrawableIds2.home_icon1;
    }
}
