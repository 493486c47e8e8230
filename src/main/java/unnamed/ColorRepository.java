package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import java.util.ArrayList;

/**
 * The border's colour list (name and "#AARRGGBB"), kept in setting_preference as
 * "marquee_colors", one "name\thex" line per colour. Until a list is saved it is the three
 * theme's border colours, named "Color 1", "Color 2" and so on.
 */
public final class ColorRepository {
    private static ColorRepository instance;
    private final SharedPreferences preferences;

    private final Context context;

    private ColorRepository(Context context) {
        preferences = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE);
        this.context = context;
    }

    public static ColorRepository getInstance(Context context) {
        // Any context is reduced to the application one; a different application context builds a
        // new instance.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ColorRepository(context.getApplicationContext());
        }
        return instance;
    }

    public ArrayList<StringPair> getColors() {
        ArrayList<StringPair> colors = new ArrayList<>();
        String saved = preferences.getString("marquee_colors", null);
        // An empty saved string still counts as saved: it gives an empty list, not the defaults.
        if (saved != null) {
            for (String line : saved.split("\n")) {
                int tab = line.indexOf('\t');
                // Lines without a tab, or with the tab first (an empty name), are skipped.
                if (tab > 0) {
                    colors.add(pair(line.substring(0, tab), line.substring(tab + 1)));
                }
            }
            return colors;
        }
        int[] initial = ThemeConfigs.colors(context);
        if (initial == null) {
            initial = new int[]{Color.parseColor("#FF00C2FF"), Color.parseColor("#FFFF3D9A"), Color.parseColor("#FFFFEB3B"), 0};
        }
        // The theme's list repeats its first colour at the end; the repeat is not a list entry.
        String name = context.getString(StringResourceIds2.marquee_color);
        // The loop stops one short, so the last entry is never listed: the fallback gives three
        // colours.
        for (int i = 0; i < initial.length - 1; i++) {
            // %08X keeps the alpha: opaque red is written as #FFFF0000.
            colors.add(pair(name + " " + (i + 1), String.format("#%08X", initial[i])));
        }
        return colors;
    }

    public void saveColors(ArrayList<StringPair> colors) {
        StringBuilder text = new StringBuilder();
        for (StringPair color : colors) {
            // A tab or newline inside a name or hex would split the list differently when it is
            // read back.
            text.append(color.first).append('\t').append(color.second).append('\n');
        }
        preferences.edit().putString("marquee_colors", text.toString()).apply();
    }

    /** The saved list as border colours, the first repeated at the end; null before any save. */
    public int[] savedGradient() {
        // Checks the key itself, so theme defaults never count as a saved list.
        if (!preferences.contains("marquee_colors")) {
            return null;
        }
        ArrayList<StringPair> colors = getColors();
        int[] gradient = new int[colors.size() + 1];
        for (int i = 0; i < colors.size(); i++) {
            gradient[i] = Color.parseColor(colors.get(i).second);
        }
        // An empty saved list gives {0}: a single slot that was never set.
        gradient[colors.size()] = gradient[0];
        return gradient;
    }

    private static StringPair pair(String first, String second) {
        StringPair pair = new StringPair();
        pair.first = first;
        pair.second = second;
        return pair;
    }
}
