package unnamed;

/**
 * The user presets' tables: one for 5-band and one for 10-band presets, each with the preset's
 * row id, its name and one gain column per band (dB).
 */
public final class PresetColumns {
    public static final String idColumn = "_id";
    public static final String labelColumn = "name";
    public static final String fiveBandTable = "preset_five";
    public static final String tenBandTable = "preset_ten";
    public static final String[] fiveBandColumns = {"band0", "band1", "band2", "band3", "band4"};
    public static final String[] tenBandColumns = {"band0", "band1", "band2", "band3", "band4", "band5", "band6", "band7", "band8", "band9"};

    public static String createTable(String table, String[] columns) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (" + idColumn
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + labelColumn + " TEXT NOT NULL");
        for (String column : columns) {
            sql.append(", ").append(column).append(" INTEGER NOT NULL DEFAULT 0");
        }
        return sql.append(")").toString();
    }
}
