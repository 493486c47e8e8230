package unnamed;

/** The older screens' bands: the five bands of the platform equalizer, by centre frequency. */
public final class EqBands {
    private static final String[] LABELS = {"60Hz", "230Hz", "910Hz", "3.6kHz", "14kHz"};

    /**
     * Sets the size of EqEngine's level array.
     */
    public static int getBandCount() {
        return LABELS.length;
    }

    public static String[] getBandLabels() {
        // A copy, so callers cannot change the shared labels.
        return LABELS.clone();
    }
}
