package unnamed;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * The shared list of OpenGL visualizers and the one that is selected. EqVisualizerManager's index
 * counts these first, then its renderer visualizers.
 */
public final class VisualizerConfig {
    /**
     * There is one shared instance per process. After destroy(), the next get() builds a fresh one
     * whose selectedIndex stays 0 until init runs.
     */
    private static VisualizerConfig instance;

    public final String[] visualizerNames = {"LIQUID", "SPIN", "PARTICLE", "PARTICE_IMMERSIVE",
            "SPECTRUM2", "LIQUIE_POWER_SAVER", "COLOR_WAVES", "NORMAL", "PARTICE_VR"};
    public int selectedIndex;

    public static synchronized VisualizerConfig get() {
        if (instance == null) {
            instance = new VisualizerConfig();
        }
        return instance;
    }

    /** The selected OpenGL visualizer is the saved one, or the first when a renderer one is saved. */
    public void init(Application application) {
        int saved = PreferenceManager.getDefaultSharedPreferences(application)
                .getInt("visualizer_lib_eq_visualizer_index", 0);
        // The saved index may point past this list at a renderer visualizer, or be negative. Both
        // fall back to 0; with nine names, a saved 9 gives 0.
        selectedIndex = saved >= 0 && saved < visualizerNames.length ? saved : 0;
    }

    public static synchronized void destroy() {
        instance = null;
    }
}
