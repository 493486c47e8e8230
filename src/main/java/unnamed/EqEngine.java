package unnamed;

import android.content.Context;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;

/**
 * The older service's effects on the global output (session 0): an equalizer whose bands take
 * levels in dB, bass boost and virtualizer strengths of 0-1000, and a preset reverb (0 = none).
 * The levels are kept here even while the effects are off, and are set again when they come on.
 */
public final class EqEngine {
    private final Context context;
    /**
     * Five entries; band indexes passed in must stay within 0 to 4.
     */
    private final int[] bandLevels = new int[EqBands.getBandCount()];
    Equalizer equalizer;
    BassBoost bassBoost;
    private Virtualizer virtualizer;
    private PresetReverb presetReverb;
    private int bassStrength;
    private int virtualizerStrength;
    private short reverbPreset;
    private boolean enabled;

    public EqEngine(Context context) {
        this.context = context;
    }

    /** Throws when the platform refuses an effect, for example while another app holds it. */
    public void createEffects() {
        try {
            // Priority 0 on session 0, the global output.
            equalizer = new Equalizer(0, 0);
            bassBoost = new BassBoost(0, 0);
            virtualizer = new Virtualizer(0, 0);
            presetReverb = new PresetReverb(0, 0);
        } catch (RuntimeException e) {
            // Releases whatever was made before the failure, so no half-built set stays held.
            for (AudioEffect effect : new AudioEffect[]{equalizer, bassBoost, virtualizer, presetReverb}) {
                if (effect != null) {
                    effect.release();
                }
            }
            equalizer = null;
            bassBoost = null;
            virtualizer = null;
            presetReverb = null;
            // The caller sees the failure with all four effects null.
            throw e;
        }
    }

    public void loadBandLevels() {
        // The stored array must have at least five entries.
        int[] stored = ReverbHelper.loadBandLevels(context);
        for (int band = 0; band < bandLevels.length; band++) {
            setBandLevel(band, stored[band]);
        }
    }

    public void loadBassStrength() {
        setBassStrength(ReverbHelper.preferences(context).getInt(ReverbHelper.BASS_STRENGTH, 0));
    }

    public void loadVirtualizerStrength() {
        setVirtualizerStrength(ReverbHelper.preferences(context).getInt(ReverbHelper.VIRTUALIZER_STRENGTH, 0));
    }

    public void loadReverbPreset() {
        setReverbPreset(ReverbHelper.getReverbPreset(context));
    }

    /** The live levels in dB: callers may write a band here before setting it. */
    public int[] getBandLevels() {
        return bandLevels;
    }

    public void setBandLevel(int band, int level) {
        bandLevels[band] = level;
        if (equalizer != null) {
            // The platform takes millibels: 3 dB becomes 300. The short cast limits levels to
            // about ±327 dB.
            equalizer.setBandLevel((short) band, (short) (level * 100));
        }
    }

    public int getBassStrength() {
        return bassStrength;
    }

    public void setBassStrength(int strength) {
        bassStrength = strength;
        // The short cast fits strengths of 0 to 1000; the level is kept even when unsupported.
        if (bassBoost != null && bassBoost.getStrengthSupported()) {
            bassBoost.setStrength((short) strength);
        }
    }

    public int getVirtualizerStrength() {
        return virtualizerStrength;
    }

    public void setVirtualizerStrength(int strength) {
        virtualizerStrength = strength;
        if (virtualizer != null && virtualizer.getStrengthSupported()) {
            virtualizer.setStrength((short) strength);
        }
    }

    public int getReverbPreset() {
        return reverbPreset;
    }

    public void setReverbPreset(short preset) {
        reverbPreset = preset;
        if (presetReverb != null) {
            presetReverb.setPreset(preset);
            // The reverb only runs while the engine is on and a preset other than none is chosen.
            presetReverb.setEnabled(enabled && preset != PresetReverb.PRESET_NONE);
        }
    }

    /** Switches every effect; without effects (createEffects failed) it stays off. */
    public void setEnabled(boolean on) {
        // No equalizer means no effects; this always keeps enabled false.
        if (equalizer == null) {
            enabled = false;
            return;
        }
        enabled = on;
        for (AudioEffect effect : new AudioEffect[]{equalizer, bassBoost, virtualizer}) {
            // The reverb is left to setReverbPreset below, which also checks its preset.
            effect.setEnabled(on);
        }
        if (on) {
            // Sends the kept levels, including changes made while off, to the effects once they
            // run.
            loadLevelsIntoEffects();
        }
        // Runs in both directions, so the reverb follows the new state.
        setReverbPreset(reverbPreset);
    }

    private void loadLevelsIntoEffects() {
        for (int band = 0; band < bandLevels.length; band++) {
            setBandLevel(band, bandLevels[band]);
        }
        setBassStrength(bassStrength);
        setVirtualizerStrength(virtualizerStrength);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Turns the sound back to normal; the levels stay for the next start. */
    public void stop() {
        // The four effects are made or cleared together, so one non-null equalizer means all four
        // exist.
        if (equalizer != null) {
            for (AudioEffect effect : new AudioEffect[]{equalizer, bassBoost, virtualizer, presetReverb}) {
                effect.setEnabled(false);
            }
        }
        // Levels stay in the fields; setEnabled(true) sends them again.
        enabled = false;
    }

    public void release() {
        if (equalizer != null) {
            for (AudioEffect effect : new AudioEffect[]{equalizer, bassBoost, virtualizer, presetReverb}) {
                effect.release();
            }
            // Only the equalizer is cleared; the other methods take a null equalizer as meaning no
            // effects.
            equalizer = null;
        }
    }
}
