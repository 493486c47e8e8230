package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * The 5/10-band setting (preference lib_is_changed_ten_band). It is read from the preferences
 * of the context that the preset store loads with, and kept in {@link #setting}.
 */
public final class EqSettings {
    public static final String KEY = "lib_is_changed_ten_band";
    public static final SettingValue setting = new SettingValue(Boolean.FALSE);
    public static Context context;

    public static void init(Context context) {
        // The application context keeps the static field from holding an activity.
        EqSettings.context = context.getApplicationContext();
        load();
    }

    public static void load() {
        // Before init, nothing changes and the value stays false.
        if (context != null) {
            setting.value = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getBoolean(KEY, false);
            // Keeps the engine's choice in step with each read of the setting.
            EqConfig.getInstance().COMMON_EQ_V2 = Build.VERSION.SDK_INT >= 28 && (Boolean) setting.value;
        }
    }

    public static void ensureLoaded() {
        load();
    }

    public static int bandCount() {
        ensureLoaded();
        // Setting on gives 10, off gives 5.
        return (Boolean) setting.value ? 10 : 5;
    }
}
