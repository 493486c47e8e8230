/*
 * Opens an output-mix capture when constructed and passes each FFT frame to the visualizer while
 * active. setActive flips both the flag and the capture's enabled state. release frees the
 * capture, and dispose also drops the visualizer and callback, so any frames that arrive
 * afterwards are ignored.
 */
package unnamed;

/**
 * Feeds a {@link Visualizer} with FFT captures of the output mix (audio session 0) while it is
 * active.
 */
public final class VisualizerService implements android.media.audiofx.Visualizer.OnDataCaptureListener {
    private Visualizer visualizer;
    private VisualizerHost.VisualizerCallback callback;
    private android.media.audiofx.Visualizer capture;
    private boolean active = true;

    public VisualizerService(Visualizer visualizer, VisualizerHost.VisualizerCallback callback) {
        this.visualizer = visualizer;
        this.callback = callback;
        try {
            capture = new android.media.audiofx.Visualizer(0);
            // Uses the largest capture size in the device's range; the listener then gets FFT data
            // only, at half the maximum capture rate.
            capture.setCaptureSize(android.media.audiofx.Visualizer.getCaptureSizeRange()[1]);
            capture.setDataCaptureListener(this, android.media.audiofx.Visualizer.getMaxCaptureRate() / 2, false, true);
            capture.setEnabled(true);
        } catch (RuntimeException e) {
            // A RuntimeException from any step frees whatever was opened, and onFailure runs
            // before the constructor returns; from then on capture stays null.
            release();
            callback.onFailure();
        }
    }

    public void setActive(boolean active) {
        this.active = active;
        if (capture != null) {
            capture.setEnabled(active);
        }
    }

    @Override
    public void onWaveFormDataCapture(android.media.audiofx.Visualizer v, byte[] waveform, int samplingRate) {
    }

    @Override
    public void onFftDataCapture(android.media.audiofx.Visualizer v, byte[] fft, int samplingRate) {
        // visualizer is null after dispose, so late frames are dropped.
        if (active && visualizer != null) {
            visualizer.processFrame(fft);
        }
    }

    /** Stops and frees the capture. */
    public void release() {
        if (capture != null) {
            capture.setEnabled(false);
            capture.release();
            capture = null;
        }
    }

    /** Frees the capture and lets go of the visualizer and its host. */
    public void dispose() {
        release();
        visualizer = null;
        callback = null;
    }
}
