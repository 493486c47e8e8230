package unnamed;

import android.media.audiofx.Visualizer;

import com.fenvaro.visualizerlibrary.view.CustomVisualizerView;

/**
 * Hands each FFT capture of the visualizer to the view that draws it.
 */
public final class CaptureListener implements Visualizer.OnDataCaptureListener {
    public final CustomVisualizerView target;

    public CaptureListener(CustomVisualizerView target) {
        this.target = target;
    }

    /**
     * Waveform captures are dropped; only the FFT reaches the view.
     */
    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        target.updateFft(fft);
    }
}
