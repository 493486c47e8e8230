package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import music.bassbooster.equalizer.pay.R;

/**
 * The older screens' presets: an SQLite table whose names are unique, first filled with the
 * built-in curves. Adding or renaming to a name that is taken throws an SQLiteConstraintException
 * whose message starts with "UNIQUE", which the preset dialogs turn into a replace offer or a toast.
 * Each call opens the database and closes it again.
 */
public final class PresetStore extends SQLiteOpenHelper {
    private static final String TABLE = "presets";
    private final Context context;

    public PresetStore(Context context) {
        super(context.getApplicationContext(), "kx_presets.db", null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL UNIQUE, levels TEXT NOT NULL)");
        String[] names = context.getResources().getStringArray(R.array.preset_names);
        for (int i = 0; i < EqConfig.fiveBandGains.length; i++) {
            db.insertOrThrow(TABLE, null, values(names[i], EqConfig.fiveBandGains[i]));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues values(String name, int[] levels) {
        StringBuilder text = new StringBuilder();
        for (int level : levels) {
            text.append(text.length() == 0 ? "" : ",").append(level);
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("levels", text.toString());
        return values;
    }

    /** Every preset in the order it was added. */
    public List<Preset> getPresets() {
        List<Preset> presets = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name", "levels"}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                Preset preset = new Preset();
                preset.setName(cursor.getString(0));
                String[] levels = cursor.getString(1).split(",");
                for (int band = 0; band < EqBands.getBandCount() && band < levels.length; band++) {
                    preset.setBandLevel(band, Integer.parseInt(levels[band]));
                }
                presets.add(preset);
            }
        } finally {
            close();
        }
        return presets;
    }

    public void addPreset(Preset preset) {
        try {
            getWritableDatabase().insertOrThrow(TABLE, null, values(preset.getName(), preset.getBandLevels()));
        } finally {
            close();
        }
    }

    /**
     * The stored preset named like the given one takes the new name and the given one's levels:
     * a rename passes the stored preset, a replace passes new levels under the same name.
     */
    public void updatePreset(Preset preset, String newName) {
        try {
            getWritableDatabase().update(TABLE, values(newName, preset.getBandLevels()), "name = ?", new String[]{preset.getName()});
        } finally {
            close();
        }
    }

    public void deletePreset(Preset preset) {
        try {
            getWritableDatabase().delete(TABLE, "name = ?", new String[]{preset.getName()});
        } finally {
            close();
        }
    }
}
