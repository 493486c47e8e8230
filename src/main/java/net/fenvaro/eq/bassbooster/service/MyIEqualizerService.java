package net.fenvaro.eq.bassbooster.service;

import android.os.IInterface;

/**
 * The binder contract of EQService1 (descriptor net.fenvaro.eq.bassbooster.service.MyIEqualizerService),
 * as unnamed.EqualizerStub implements it. MainActivity binds in the same process, so it gets the
 * stub itself (queryLocalInterface) and calls these methods directly. The transaction codes of
 * the stub's onTransact are given with each method.
 */
public interface MyIEqualizerService extends IInterface {
    /**
     * The stub and every caller must use this same string, because queryLocalInterface returns the
     * stub only when it matches. Since MainActivity holds the stub itself, these calls run
     * synchronously on the caller's thread, not as binder transactions.
     */
    String DESCRIPTOR = "net.fenvaro.eq.bassbooster.service.MyIEqualizerService";

    /** 1: virtualizer strength, 0-1000. */
    void setPresetLevel(int presetLevel);

    /** 2: bass boost strength, 0-1000. */
    void setBassLevel(int level);

    /** 3: rebuild the notification with the effect's strengths. */
    void sendBandRange();

    /** 4: rebuild the notification with these bass and virtualizer strengths. */
    void setBandGain(int band, int strength);

    /** 7: one equalizer band's gain. */
    void setBandLevel(int band, int strength);

    /** 8: whether the effect as a whole is on. */
    boolean isEffectEnabled();

    /** 10: notification and widgets redrawn. */
    void refreshWidgets();

    /** 11: loudness gain of the booster. */
    void setPresetNumber(int presetNumber);

    /** 13 and 14: the playing track's title and artist. */
    String getSongTitle();

    String getSongArtist();

    /** 15, 16, 17: equalizer, bass boost and virtualizer switches. */
    void setEqOn(boolean enabled);

    void setAutoGain(boolean enabled);

    void setVisualizerEnabled(boolean enabled);

    /** 18, 19, 20: the same switches' states (19: the bass boost's). */
    boolean isEqEnabled();

    boolean isLoudnessEnabled();

    boolean isVirtualizerEnabled();

    /** 23: the booster's volume percentage. */
    void setPresetIndex(int presetIndex);

    /** 24: a volume change from the app is under way. */
    void setAutoPlay(boolean autoPlay);

    /** 25: the 60 % level refreshed. */
    void refreshWhen60Hz();
}
