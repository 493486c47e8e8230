package unnamed;

import kx.com.app.equalizer.EQActivity;
import kx.com.app.equalizer.EqualizerActivity;

/**
 * Drops the preset lists that the older screens share with EQService when the app's screens close
 * (not when one screen hands over to another): the service then reads the preset store again.
 */
public final class CacheCleaner {
    /**
     * Nulling both lists means the next reader must fill them from the preset store again.
     */
    public static void clear() {
        EQActivity.presetEqualizers = null;
        EqualizerActivity.presets = null;
    }
}
