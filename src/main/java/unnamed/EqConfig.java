package unnamed;

import android.os.Build;

/**
 * The engine's choice of equalizer and the built-in presets' gains. With COMMON_EQ_V2 the bands go
 * through DynamicsProcessing (the ten-band setting, API 28 and later: ten bands at
 * {@link AudioEffectManager#BAND_FREQUENCIES}), else through the platform Equalizer's five bands.
 * EqSettings keeps it in step with the setting. Row n-1 of a gain table is built-in preset n, in dB
 * for each band.
 */
public final class EqConfig {
    /**
     * One shared instance, so the value that EqSettings writes is what every caller of getInstance
     * reads.
     */
    private static final EqConfig INSTANCE = new EqConfig();

    /**
     * True only on API 28 and later with the ten-band setting on. Both gain tables have 18 rows,
     * matching builtInIcons. A table's row count must not exceed the number of preset_names that
     * the store reads with it.
     */
    public boolean COMMON_EQ_V2 = false;

    /** 60 Hz, 230 Hz, 910 Hz, 3.6 kHz, 14 kHz. */
    public static final int[][] fiveBandGains = {
            {3, 0, 0, 0, 3},
            {5, 3, -2, 4, 4},
            {6, 0, 2, 4, 1},
            {0, 0, 0, 0, 0},
            {3, 0, 0, 2, -1},
            {4, 1, 9, 3, 0},
            {5, 3, 0, 1, 3},
            {4, 2, -2, 2, 5},
            {-1, 2, 5, 1, -2},
            {5, 3, -1, 3, 5},
            {-2, 0, 2, 3, 1},
            {0, 2, 4, 2, 0},
            {8, 5, 0, 0, 0},
            {0, 0, 0, 5, 8},
            {6, 4, 2, 4, 6},
            {2, 1, 0, -1, -2},
            {3, 1, -1, 2, 2},
            {4, 2, 0, 2, 4}};

    /** The frequencies of {@link AudioEffectManager#BAND_FREQUENCIES}. */
    public static final int[][] tenBandGains = {
            {3, 2, 1, 0, 0, 0, 0, 1, 2, 3},
            {5, 4, 4, 2, -1, 0, 2, 4, 4, 4},
            {6, 4, 2, 0, 2, 2, 4, 3, 2, 1},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {3, 2, 1, 0, 0, 0, 2, 1, 0, -1},
            {4, 3, 2, 3, 7, 8, 4, 2, 1, 0},
            {5, 4, 4, 2, 1, 0, 1, 2, 2, 3},
            {4, 4, 2, 1, -1, -1, 1, 3, 4, 5},
            {-1, 0, 1, 3, 4, 4, 2, 0, -1, -2},
            {5, 4, 4, 2, 0, 0, 2, 4, 4, 5},
            {-2, -2, 0, 0, 2, 2, 3, 2, 2, 1},
            {0, 0, 2, 2, 4, 4, 2, 2, 0, 0},
            {8, 7, 6, 4, 1, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 1, 4, 6, 7, 8},
            {6, 6, 4, 4, 2, 2, 4, 4, 6, 6},
            {2, 2, 1, 1, 0, 0, -1, -1, -2, -2},
            {3, 2, 2, 0, 0, 0, 1, 2, 2, 2},
            {4, 4, 2, 2, 0, 0, 2, 2, 4, 4}};

    public static EqConfig getInstance() {
        return INSTANCE;
    }
}
