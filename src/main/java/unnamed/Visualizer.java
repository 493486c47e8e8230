package unnamed;

/**
 * A visualizer that EqVisualizerManager places in its container. One that needs audio data says so
 * through {@link #requiredDataType()} and is then fed FFT frames by a {@link VisualizerService}.
 */
public interface Visualizer {
    /** 0: the visualizer loads on its own; any other value: it is fed captured FFT frames. */
    int requiredDataType();

    void load();

    void cancelLoading();

    /**
     * Resume and pause follow the hosting activity's lifecycle.
     */
    void onActivityResume();

    void onActivityPause();

    /** One FFT capture of the output mix. */
    void processFrame(byte[] fft);

    /**
     * This frees what the visualizer holds. releaseView lets go of its view separately.
     */
    void release();

    void releaseView();
}
