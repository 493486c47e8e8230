package unnamed;

/**
 * Compat mode is the ten-band mode: the effects are rebuilt on the global session whenever they
 * are switched, because the band count of the equalizer changes with it.
 */
public final class DeviceCompat {
    public static boolean isCompatMode() {
        // Reads the preference again on every call; until EqSettings.init it stays false.
        EqSettings.ensureLoaded();
        return (Boolean) EqSettings.setting.value;
    }
}
