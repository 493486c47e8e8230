/*
 * Kotlin coroutine body, run through Function2.invoke. It saves the service's equalizer, bass
 * boost and virtualizer switches and its gainScale value into the "setting_preference"
 * preferences. It then releases the loudness enhancer, the other effects and the equalizer in that
 * order and returns Unit. The continuation passed to the constructor is not kept.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import net.fenvaro.eq.bassbooster.service.EQService1;

public final class EqSettingsSaveJob implements Function2<Object, Object, Object> {
    public final EQService1 service;

    public EqSettingsSaveJob(EQService1 service, Object continuation) {
        this.service = service;
    }

    /**
     * service.eqAudioEffect is read again before every step, so a null at any step stops the
     * sequence there: values already applied stay saved, and later saves and all remaining
     * releases are skipped.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        boolean equalizerOn;
        SharedPreferences.Editor editor;
        if (this.service.eqAudioEffect != null) {
            // Each value uses its own editor and apply(), which updates memory at once and writes
            // to disk in the background.
            editor = this.service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
            equalizerOn = this.service.eqAudioEffect.equalizerOn;
            editor.putBoolean("lib_is_equalizer_enable", equalizerOn);
            editor.apply();

            if (this.service.eqAudioEffect != null) {
                editor = this.service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
                equalizerOn = this.service.eqAudioEffect.bassBoostOn;
                editor.putBoolean("lib_is_bass_enable", equalizerOn);
                editor.apply();

                if (this.service.eqAudioEffect != null) {
                    editor = this.service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
                    equalizerOn = this.service.eqAudioEffect.virtualizerOn;
                    editor.putBoolean("lib_is_virtualizer_enable", equalizerOn);
                    editor.apply();

                    if (this.service.eqAudioEffect != null) {
                        editor = this.service.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit();
                        // The int saved under lib_preset_reverb is gainScale.
                        int preset = this.service.eqAudioEffect.gainScale;
                        editor.putInt("lib_preset_reverb", preset);
                        editor.apply();

                        if (this.service.eqAudioEffect != null) {
                            this.service.eqAudioEffect.releaseLoudnessEnhancer();
                            if (this.service.eqAudioEffect != null) {
                                this.service.eqAudioEffect.releaseEffects();
                                if (this.service.eqAudioEffect != null) {
                                    this.service.eqAudioEffect.releaseEqualizer();

                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when eqAudioEffect is null; this Kotlin helper always throws, so throw null
        // is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
        throw null;
    }
}
