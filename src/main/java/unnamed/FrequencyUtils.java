package unnamed;

/** The label under a band bar of the older screens. */
public final class FrequencyUtils {
    public static String formatFrequency(int band) {
        // The band indexes the label array, and an index out of range throws
        // ArrayIndexOutOfBoundsException.
        return EqBands.getBandLabels()[band];
    }
}
