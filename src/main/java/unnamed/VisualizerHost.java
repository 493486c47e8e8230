package unnamed;

/** The side that owns a visualizer and its {@link VisualizerService}. */
public interface VisualizerHost {
    /**
     * VisualizerService reports onFailure from its constructor when the capture cannot be opened.
     */
    interface VisualizerCallback {
        /** The audio capture could not be opened (no RECORD_AUDIO, or the device refused it). */
        void onFailure();

        /** The visualizer is to be paused and its view released. */
        void onFinalCleanup();
    }
}
