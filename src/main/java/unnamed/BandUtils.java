/*
 * Static helpers that build and toggle a DynamicsProcessing effect whose only active stage is a
 * two-channel pre-EQ with BAND_COUNT bands; the multi-band compressor, post-EQ and limiter stages
 * are off. An Eq from createEq gets its cutoffs and flat gains only after initEq has run on it.
 */
package unnamed;

import android.media.audiofx.DynamicsProcessing;

/**
 * Builds the DynamicsProcessing equalizer of {@link AudioEffectManager}: a pre-EQ stage of
 * {@link AudioEffectManager#BAND_COUNT} bands on two channels.
 */
public final class BandUtils {
    public static DynamicsProcessing.Config.Builder createConfigBuilder() {
        // The pre-EQ band count is fixed here, so an Eq applied to an effect built from this
        // config must have the same BAND_COUNT, as createEq's does.
        return new DynamicsProcessing.Config.Builder(DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION, 2,
                true, AudioEffectManager.BAND_COUNT, false, 0, false, 0, false);
    }

    public static DynamicsProcessing createProcessing(int sessionId, DynamicsProcessing.Config config) {
        // Integer.MAX_VALUE is the effect priority, the highest value, which asks for control of
        // the effect ahead of lower-priority instances on the same session.
        return new DynamicsProcessing(Integer.MAX_VALUE, sessionId, config);
    }

    public static DynamicsProcessing createDefaultProcessing() {
        // Session 0 attaches the effect to the output mix instead of one player's session.
        return createProcessing(0, createConfigBuilder().build());
    }

    public static void enableProcessing(DynamicsProcessing processing) {
        processing.setEnabled(true);
    }

    public static void disableProcessing(DynamicsProcessing processing) {
        processing.setEnabled(false);
    }

    public static void setProcessingEnabled(DynamicsProcessing processing, boolean enabled) {
        processing.setEnabled(enabled);
    }

    public static DynamicsProcessing.Eq createEq() {
        return new DynamicsProcessing.Eq(true, true, AudioEffectManager.BAND_COUNT);
    }

    /** Every band on, at its cutoff frequency, flat. */
    public static void initEq(DynamicsProcessing.Eq eq) {
        for (int i = 0; i < AudioEffectManager.BAND_COUNT; i++) {
            DynamicsProcessing.EqBand band = eq.getBand(i);
            // BAND_FREQUENCIES needs at least BAND_COUNT entries; each value in Hz is the top
            // frequency of its band, so the bands split the spectrum at these points.
            band.setCutoffFrequency(AudioEffectManager.BAND_FREQUENCIES[i]);
            band.setGain(0f);
            prepareBand(band);
        }
    }

    public static void prepareBand(DynamicsProcessing.EqBand band) {
        band.setEnabled(true);
    }
}
