/*
 * Opens the preset database and creates its five-band and ten-band tables the first time the file
 * is made. The constructor already holds a writable connection in database, so callers can query
 * right after construction and close the helper when done.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the user presets (see {@link PresetColumns}); {@link #database} is open for
 * writing.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "eq_presets.db";
    public final SQLiteDatabase database;

    public DatabaseHelper(Context context, int version) {
        super(context.getApplicationContext(), NAME, null, version);
        // Opening the file here runs onCreate on a fresh file, so both tables exist before the
        // first query.
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(PresetColumns.createTable(PresetColumns.fiveBandTable, PresetColumns.fiveBandColumns));
        db.execSQL(PresetColumns.createTable(PresetColumns.tenBandTable, PresetColumns.tenBandColumns));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
