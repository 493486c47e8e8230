package unnamed;

import android.content.SharedPreferences;

import net.fenvaro.eq.bassbooster.service.EQService1;

/**
 * Coroutine body that writes the effect switches and gainScale to "setting_preference" and then
 * releases the audio effects.
 */
public final class EqSettingsSaveJob extends CoroutineBlock implements BinaryFunction {
    public final EQService1 service;

    public EqSettingsSaveJob(EQService1 service, Resumable continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh job from the continuation and scope, runs it at once and returns the unit
        // value.
        EqSettingsSaveJob job = (EqSettingsSaveJob) this.create((Resumable) p2, (TaskScope) p1);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Resumable create(Resumable continuation, Object obj) {
        return new EqSettingsSaveJob(this.service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown here before any work.
        EqPersistence.throwOnFailure(obj);
        boolean equalizerOn;
        SharedPreferences.Editor editor;
        // eqAudioEffect is checked again before every step; if it is null at any point, control
        // falls to the uninitialized-property exception, and writes already applied stay saved.
        if (this.service.eqAudioEffect != null) {
            editor = this.service.getSharedPreferences("setting_preference", 0).edit();
            equalizerOn = this.service.eqAudioEffect.equalizerOn;
            editor.putBoolean("lib_is_equalizer_enable", equalizerOn);
            // apply() commits to memory at once and writes to disk in the background.
            editor.apply();

            if (this.service.eqAudioEffect != null) {
                editor = this.service.getSharedPreferences("setting_preference", 0).edit();
                equalizerOn = this.service.eqAudioEffect.bassBoostOn;
                editor.putBoolean("lib_is_bass_enable", equalizerOn);
                editor.apply();

                if (this.service.eqAudioEffect != null) {
                    editor = this.service.getSharedPreferences("setting_preference", 0).edit();
                    equalizerOn = this.service.eqAudioEffect.virtualizerOn;
                    editor.putBoolean("lib_is_virtualizer_enable", equalizerOn);
                    editor.apply();

                    if (this.service.eqAudioEffect != null) {
                        editor = this.service.getSharedPreferences("setting_preference", 0).edit();
                        // gainScale is stored under "lib_preset_reverb", so readers of that key
                        // get gainScale.
                        int preset = this.service.eqAudioEffect.gainScale;
                        editor.putInt("lib_preset_reverb", preset);
                        editor.apply();

                        // Releases happen only after all four settings are saved, in order:
                        // loudness enhancer, other effects, equalizer.
                        if (this.service.eqAudioEffect != null) {
                            this.service.eqAudioEffect.releaseLoudnessEnhancer();
                            if (this.service.eqAudioEffect != null) {
                                this.service.eqAudioEffect.releaseEffects();
                                if (this.service.eqAudioEffect != null) {
                                    this.service.eqAudioEffect.releaseEqualizer();

                                    return CoroutineUnit.INSTANCE;
                                }
                            }
                        }
                    }
                }
            }
        }

        Checks.throwUninitializedPropertyAccessException("eqAudioEffect");
        throw null;
    }
}
