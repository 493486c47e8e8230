/*
 * Keeps Android audio effects in step with stored user settings on one audio session: an
 * equalizer, a BassBoost, a Virtualizer, a PresetReverb and a LoudnessEnhancer. The equalizer is
 * either a platform Equalizer or, on API 28 and later, a DynamicsProcessing pre-EQ, chosen by the
 * API level and EqConfig's COMMON_EQ_V2 flag. Per-effect on flags, strengths and ten band levels
 * live in fields, so any effect can be released and rebuilt and the stored values pushed onto the
 * new instance. Turning effects on or off, or changing session, mostly releases every effect and
 * rebuilds it through applyEnableState or applyEffectsEnabled, which replay the band levels
 * through setBandGain.
 */
package unnamed;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

/**
 * Every public setter below has the same shape: an optional main-thread check, then the shared
 * lock, then the work, then unlock in finally. Both the synchronized monitor and ReentrantLock are
 * reentrant. So the nested calls these methods make to each other on one thread, such as
 * setAudioSessionId to setEqEffectEnabled to applyEnableState to setBandGain, re-enter without
 * blocking.
 */
public final class AudioEffectManager {

    // Cutoff frequencies in Hz of the dynamics-processing EQ bands
    public static final int[] BAND_FREQUENCIES = {31, 62, 145, 250, 500, 1000, 2000, 4000, 8000, 16000};
    /**
     * Number of entries in BAND_FREQUENCIES and bandLevels. The DynamicsProcessing loops walk all
     * of them, while the platform Equalizer paths touch only the first five unless the ten-band
     * setting is on in setBandGain's replay.
     */
    public static final int BAND_COUNT = 10;

    // When set, the synchronized entry points refuse to run on the main thread
    public boolean strictThreading;
    /**
     * Taken inside each synchronized method after the thread check and released in finally. A null
     * lock is skipped rather than failing. An unlock by a thread that does not hold it raises
     * IllegalMonitorStateException, which is caught and only printed.
     */
    public ReentrantLock lock;
    /**
     * Context given to Toast.makeText when applyEnableState fails and warns the user instead of
     * retrying. It starts null in the initializer below.
     */
    public Context eqService;
    /**
     * Session that the equalizer, bass boost and virtualizer attach to. 0 is the platform's global
     * output mix, and several branches treat it specially. The fallback in applyEnableState resets
     * this field to 0.
     */
    public int sessionId;
    /**
     * Equalizer back end when running on API 28+ with COMMON_EQ_V2 set; DynamicsProcessing exists
     * only from API 28, which is why every use is gated on SDK_INT. Each rebuild releases it and
     * sets it to null before building a new one.
     */
    public DynamicsProcessing dynamicsProcessing;
    /**
     * Pre-EQ description created together with a new DynamicsProcessing in the apply methods. Its
     * bands take cutoffs from BAND_FREQUENCIES and gains from bandLevels, and it is then pushed to
     * every channel. Releasing the DynamicsProcessing does not clear this field.
     */
    public DynamicsProcessing.Eq dynamicsEq;
    /**
     * Platform Equalizer back end. Its band levels are in millibels, so the stored dB levels are
     * multiplied by 100 before setBandLevel.
     */
    public Equalizer equalizer;
    /**
     * Recreated on each rebuild and then given bassStrength, or 0 while bassBoostOn is false.
     */
    public BassBoost bassBoost;
    /**
     * Recreated on each rebuild and then given virtualizerStrength, or 0 while virtualizerOn is
     * false.
     */
    public Virtualizer virtualizer;
    public PresetReverb presetReverb;
    /**
     * Last requested bass boost strength. It is kept so that a rebuilt BassBoost gets the same
     * value, and it is cast to short when applied.
     */
    public int bassStrength;
    /**
     * Last requested virtualizer strength. Like bassStrength, it is reapplied on every rebuild and
     * cast to short.
     */
    public int virtualizerStrength;
    /**
     * Stored gain for each band, in dB: the Equalizer path multiplies by 100 to get millibels, and
     * DynamicsProcessing takes dB directly. The array holds BAND_COUNT entries, so setBandGain
     * only accepts indexes 0 to 9.
     */
    public int[] bandLevels;
    /**
     * True while any of the three per-effect flags is on. setEqEffectEnabled and setEffectEnabled
     * recompute it, and releaseEffects clears it.
     */
    public boolean eqEnabled;
    public short gainScale;
    /** Whether the reverb presets (code 21 of the binder) apply a PresetReverb rather than preset gains. */
    public boolean reverbMode;
    /** Whether a reverb preset's gains are applied over the user's bands. */
    public boolean presetApplied;
    /**
     * Starts true so that the first qualifying setBandGain call replays every stored level instead
     * of applying its own arguments. That call clears it.
     */
    public boolean pendingUpdate;
    /**
     * While true, setBandGain skips the one-time replay and always applies the single band it is
     * given.
     */
    public boolean preEqActive;
    /**
     * Per-effect switch. When false, the equalizer may still be attached but each single-band
     * update feeds it 0 gain. bassBoostOn and virtualizerOn work the same way, using strength 0.
     */
    public boolean equalizerOn;
    public boolean bassBoostOn;
    public boolean virtualizerOn;
    /**
     * Loudness target in millibels; 100 mB is 1 dB. It is applied as 0 while loudnessEnabled is
     * false, and setLoudnessGain keeps it a multiple of 100.
     */
    public int targetGain;
    public LoudnessEnhancer loudnessEnhancer;
    /**
     * Session of the LoudnessEnhancer, kept apart from sessionId. Loudness therefore follows its
     * own session, and setAudioSessionId does not move it.
     */
    public int loudnessSessionId;
    /**
     * Whether the loudness gain should apply. After applyLoudnessEnabled succeeds, the enhancer
     * stays enabled either way and only its target gain drops to 0.
     */
    public boolean loudnessEnabled;

    {
        // Defaults: all three effects on, the band replay pending, a loudness target of 0 and all
        // ten band levels at 0 dB.
        this.eqService = null;
        this.lock = new ReentrantLock();
        this.pendingUpdate = true;
        this.targetGain = 0;
        this.loudnessSessionId = 0;
        this.eqEnabled = true;
        this.equalizerOn = true;
        this.bassBoostOn = true;
        this.virtualizerOn = true;
        this.gainScale = (short) 100;
        this.bandLevels = new int[BAND_COUNT];
    }

    /**
     * Turns on the standalone equalizer back end through initEqualizer, or turns it off through
     * releaseEqualizer. Both calls take the same lock again on this thread.
     */
    public final synchronized void switchEqualizer(boolean isEnable) {
        // Intrinsics.areEqual compares the current thread with the main looper's thread. The check
        // runs before the lock is taken, so a rejected call fails fast without touching any state;
        // every synchronized method here opens with the same check.
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            if (isEnable) {
                initEqualizer();
            } else {
                releaseEqualizer();
            }
        } finally {
            // Unlocking in finally means an exception thrown by the work still releases the lock,
            // and the original exception then leaves the method.
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes sure a LoudnessEnhancer exists on the given session, records the gain and session,
     * then turns loudness on with setLoudnessEnabled(true). That call releases whatever enhancer
     * exists and builds new ones on loudnessSessionId. The values stored here therefore decide the
     * final enhancer, even when construction in this method failed.
     */
    public final synchronized void initLoudnessEnhancer(int targetGain, int sessionId) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            LogUtils.trace("4-LoudnessEnhancer init");
            LogUtils.trace("init_isEnable=true_gain=" + targetGain + "_sessionId=" + sessionId);
            try {
                // A new LoudnessEnhancer is built only when none exists or the session changed;
                // the replaced one is released.
                if (this.loudnessEnhancer == null) {
                    this.loudnessEnhancer = new LoudnessEnhancer(sessionId);
                } else if (this.loudnessSessionId != sessionId) {
                    // The new enhancer is built before the old one is released. If the constructor
                    // throws, the old enhancer stays in place and the catch below only logs.
                    LoudnessEnhancer created = new LoudnessEnhancer(sessionId);
                    this.loudnessEnhancer.release();
                    this.loudnessEnhancer = created;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.log(e.getMessage());
            }
            // Stored even if construction above failed, so the rebuild in setLoudnessEnabled tries
            // this session and gain again.
            this.targetGain = targetGain;
            this.loudnessSessionId = sessionId;
            setLoudnessEnabled(true);
        } finally {
            try {
                LogUtils.trace("4--LoudnessEnhancer init");
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            }
        }
    }

    public final boolean hasLoudnessEnhancer() {
        return this.loudnessEnhancer != null;
    }

    /**
     * Creates the standalone equalizer back end once, only if it is absent. With COMMON_EQ_V2 set,
     * it creates a platform Equalizer on session 0; otherwise, on API 28 and later, it creates a
     * DynamicsProcessing through BandUtils. It reads neither sessionId nor the stored band levels.
     */
    public final synchronized void initEqualizer() {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            try {
                if (EqConfig.getInstance().COMMON_EQ_V2) {
                    if (this.equalizer == null) {
                        // Integer.MAX_VALUE is the highest priority, which asks for control of the
                        // effect ahead of other users of the same session. Session 0 is the global
                        // output mix.
                        this.equalizer = new Equalizer(Integer.MAX_VALUE, 0);
                        this.equalizer.setEnabled(true);
                    }
                } else if (Build.VERSION.SDK_INT >= 28 && this.dynamicsProcessing == null) {
                    this.dynamicsProcessing = BandUtils.createDefaultProcessing();
                    BandUtils.enableProcessing(this.dynamicsProcessing);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error(e);
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Disables and releases the equalizer back end, bass boost, virtualizer and preset reverb,
     * then nulls their fields. The loudness enhancer and all stored settings are left alone. One
     * try block covers every step, so an exception from one release skips the effects after it.
     */
    public final synchronized void releaseEffects() {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            // Cleared first so that it reads false even if a release below throws.
            this.eqEnabled = false;
            try {
                // Same back-end choice as the apply methods: DynamicsProcessing only on API 28+
                // with COMMON_EQ_V2, otherwise the platform Equalizer. Only one of the two is
                // released per call.
                if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                    if (dynamicsProcessing != null) {
                        BandUtils.disableProcessing(dynamicsProcessing);
                    }
                    DynamicsProcessing dynamicsProcessing2 = this.dynamicsProcessing;
                    if (dynamicsProcessing2 != null) {
                        dynamicsProcessing2.release();
                    }
                    this.dynamicsProcessing = null;
                } else {
                    AudioEffect audioEffect2 = this.equalizer;
                    if (audioEffect2 != null) {
                        audioEffect2.setEnabled(false);
                    }
                    AudioEffect audioEffect3 = this.equalizer;
                    if (audioEffect3 != null) {
                        audioEffect3.release();
                    }
                    this.equalizer = null;
                }
                AudioEffect audioEffect4 = this.bassBoost;
                if (audioEffect4 != null) {
                    audioEffect4.setEnabled(false);
                }
                AudioEffect audioEffect5 = this.bassBoost;
                if (audioEffect5 != null) {
                    audioEffect5.release();
                }
                this.bassBoost = null;
                AudioEffect audioEffect6 = this.virtualizer;
                if (audioEffect6 != null) {
                    audioEffect6.setEnabled(false);
                }
                AudioEffect audioEffect7 = this.virtualizer;
                if (audioEffect7 != null) {
                    audioEffect7.release();
                }
                this.virtualizer = null;
                AudioEffect presetReverb = this.presetReverb;
                if (presetReverb != null) {
                    presetReverb.setEnabled(false);
                }
                AudioEffect presetReverb2 = this.presetReverb;
                if (presetReverb2 != null) {
                    presetReverb2.release();
                }
                this.presetReverb = null;
            } catch (Exception e2) {
                LogUtils.log(e2.getMessage());
                e2.printStackTrace();
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Disables and releases the LoudnessEnhancer but keeps targetGain and loudnessSessionId.
     * setLoudnessGain can then rebuild it later on the same session.
     */
    public final synchronized void releaseLoudnessEnhancer() {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            try {
                this.loudnessEnabled = false;
                LogUtils.trace("isLoudnessEnable=false");
                LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.setEnabled(false);
                }
                LoudnessEnhancer loudnessEnhancer2 = this.loudnessEnhancer;
                if (loudnessEnhancer2 != null) {
                    loudnessEnhancer2.release();
                }
                this.loudnessEnhancer = null;
                LogUtils.trace("EQ声音增强释放成功");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Stores one band's level in dB and applies it to the active equalizer back end. On the first
     * call while pendingUpdate is set and preEqActive is not, it ignores its arguments and replays
     * all stored levels instead; the replay covers 5 bands, or 10 when the EqSettings flag is
     * true. While equalizerOn is false, the single-band paths apply 0 but keep the stored level,
     * so the user's curve comes back when the equalizer is switched on again.
     */
    public final synchronized void setBandGain(int bandIndex, int gain) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            // Five bands unless the setting read below switches to ten. A band the back end
            // rejects throws inside the try, which ends the whole replay loop.
            int bandCount = 5;
            if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                if (this.pendingUpdate && !this.preEqActive) {
                    // Re-apply every stored band level once
                    this.pendingUpdate = false;
                    // pendingUpdate has already been cleared at this point, so when no
                    // DynamicsProcessing or Eq exists, the replay is used up with nothing applied.
                    if (this.dynamicsProcessing == null || this.dynamicsEq == null) {
                        return;
                    }
                    try {
                        EqSettings.ensureLoaded();
                        // The cast and unboxing expect a non-null Boolean. A null value throws
                        // inside the try and skips the replay.
                        Boolean tenBands = (Boolean) EqSettings.setting.value;
                        if (tenBands) {
                            bandCount = 10;
                        }
                        // Each band is prepared by BandUtils, given its stored gain in dB, and
                        // pushed to all channels, one band at a time. The replay applies
                        // bandLevels even when equalizerOn is false.
                        for (int i = 0; i < bandCount; i++) {
                            DynamicsProcessing.Eq eq = this.dynamicsEq;
                            if (eq != null) {
                                DynamicsProcessing.EqBand band = eq.getBand(i);
                                if (band != null) {
                                    BandUtils.prepareBand(band);
                                }
                            }
                            DynamicsProcessing.Eq eq2 = this.dynamicsEq;
                            if (eq2 != null) {
                                DynamicsProcessing.EqBand band2 = eq2.getBand(i);
                                if (band2 != null) {
                                    band2.setGain(this.bandLevels[i]);
                                }
                            }
                            DynamicsProcessing.Eq eq3 = this.dynamicsEq;
                            if (eq3 != null) {
                                DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                                if (dynamicsProcessing != null) {
                                    dynamicsProcessing.setPreEqBandAllChannelsTo(i, eq3.getBand(i));
                                }
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
                // Stored before the null checks, so a level set while no back end exists is kept
                // and applied on the next rebuild. An index outside 0 to 9 throws here, outside
                // any catch, and leaves the method after the unlock.
                this.bandLevels[bandIndex] = gain;
                DynamicsProcessing.Eq eq = this.dynamicsEq;
                if (this.dynamicsProcessing == null || eq == null) {
                    return;
                }
                try {
                    DynamicsProcessing.EqBand band = eq.getBand(bandIndex);
                    if (band != null) {
                        BandUtils.prepareBand(band);
                    }
                    DynamicsProcessing.Eq eq2 = this.dynamicsEq;
                    if (eq2 != null) {
                        DynamicsProcessing.EqBand band2 = eq2.getBand(bandIndex);
                        if (band2 != null) {
                            // Example: bandLevels[3] = 4 gives band 3 a gain of 4 dB while the
                            // equalizer is on, and 0 dB while equalizerOn is false; the stored 4
                            // stays either way.
                            band2.setGain(this.equalizerOn ? this.bandLevels[bandIndex] : 0.0f);
                        }
                    }
                    DynamicsProcessing.Eq eq3 = this.dynamicsEq;
                    if (eq3 != null) {
                        DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                        if (dynamicsProcessing != null) {
                            // Only this band is pushed here. The apply methods instead push the
                            // whole Eq after each band.
                            dynamicsProcessing.setPreEqBandAllChannelsTo(bandIndex, eq3.getBand(bandIndex));
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            // Platform Equalizer path, taken below API 28 or without COMMON_EQ_V2. It does the
            // same one-time replay, but the levels go out in millibels.
            if (this.pendingUpdate && !this.preEqActive) {
                this.pendingUpdate = false;
                try {
                    EqSettings.ensureLoaded();
                    Boolean tenBands = (Boolean) EqSettings.setting.value;
                    if (tenBands) {
                        bandCount = 10;
                    }
                    for (int i = 0; i < bandCount; i++) {
                        Equalizer equalizer = this.equalizer;
                        if (equalizer != null) {
                            // Example: a stored level of -3 dB becomes (short) -300 mB. The short
                            // cast keeps values from -327 to 327 dB exact.
                            equalizer.setBandLevel((short) i, (short) (this.bandLevels[i] * 100));
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            }
            // Stored before the call and applied as 0 while equalizerOn is false. With a null
            // equalizer, the value simply stays stored.
            this.bandLevels[bandIndex] = gain;
            try {
                Equalizer equalizer = this.equalizer;
                if (equalizer != null) {
                    equalizer.setBandLevel((short) bandIndex, this.equalizerOn ? (short) (gain * 100) : (short) 0);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Records the strength and applies it to the current BassBoost, or applies 0 while bassBoostOn
     * is false. With no BassBoost, the value waits for the next rebuild. Callers should pass a
     * value in the platform's 0 to 1000 range, since the int is only cast to short.
     */
    public final synchronized void setBassBoostStrength(int strength) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            this.bassStrength = strength;
            try {
                BassBoost bassBoost = this.bassBoost;
                if (bassBoost != null) {
                    bassBoost.setStrength(this.bassBoostOn ? (short) strength : (short) 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Switches all three effects on or off together and rebuilds them on sessionId. Returns
     * whether the rebuild worked; disabling returns true. The varargs are only counted: a call
     * with none lets applyEnableState fall back to session 0 when the effect library is missing.
     * The fallback's own retry passes one argument, so it cannot fall back again.
     */
    public final synchronized boolean setEqEffectEnabled(boolean isEnable, Object... sessionId) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            LogUtils.trace("setEqEffectEnable_isEnable 1=" + isEnable + "_sessionId=" + this.sessionId);
            this.eqEnabled = isEnable;
            this.equalizerOn = isEnable;
            this.bassBoostOn = isEnable;
            this.virtualizerOn = isEnable;
            // Outside compat mode, a nonzero session goes straight to applyEnableState. Session 0
            // first tears down and recreates the effects here, and applyEnableState then releases
            // them again before it builds the final set.
            if (!DeviceCompat.isCompatMode()) {
                if (this.sessionId != 0) {
                    return applyEnableState(isEnable, sessionId.length == 0);
                }
                // Each effect gets setEnabled(isEnable) before release. Only IllegalStateException
                // is caught, so any other failure leaves this method.
                try {
                    if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                        DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                        if (dynamicsProcessing != null) {
                            BandUtils.setProcessingEnabled(dynamicsProcessing, isEnable);
                        }
                        DynamicsProcessing dynamicsProcessing2 = this.dynamicsProcessing;
                        if (dynamicsProcessing2 != null) {
                            dynamicsProcessing2.release();
                        }
                        this.dynamicsProcessing = null;
                    } else {
                        AudioEffect audioEffect = this.equalizer;
                        if (audioEffect != null) {
                            audioEffect.setEnabled(isEnable);
                        }
                        AudioEffect audioEffect2 = this.equalizer;
                        if (audioEffect2 != null) {
                            audioEffect2.release();
                        }
                        this.equalizer = null;
                    }
                    AudioEffect audioEffect3 = this.bassBoost;
                    if (audioEffect3 != null) {
                        audioEffect3.setEnabled(isEnable);
                    }
                    AudioEffect audioEffect4 = this.bassBoost;
                    if (audioEffect4 != null) {
                        audioEffect4.release();
                    }
                    this.bassBoost = null;
                    AudioEffect audioEffect5 = this.virtualizer;
                    if (audioEffect5 != null) {
                        audioEffect5.setEnabled(isEnable);
                    }
                    AudioEffect audioEffect6 = this.virtualizer;
                    if (audioEffect6 != null) {
                        audioEffect6.release();
                    }
                    this.virtualizer = null;
                } catch (IllegalStateException e3) {
                    e3.printStackTrace();
                }
                // Disabling ends after the teardown and leaves the stored settings untouched.
                if (!isEnable) {
                    return true;
                }
                try {
                    // Recreated on the global session at the highest priority. A failure here is
                    // only printed, and applyEnableState still runs.
                    this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                    this.bassBoost.setEnabled(true);
                    this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                    this.virtualizer.setEnabled(true);
                    if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                        DynamicsProcessing.Config.Builder builder = BandUtils.createConfigBuilder();
                        this.dynamicsProcessing = BandUtils.createProcessing(this.sessionId, builder.build());
                        BandUtils.enableProcessing(this.dynamicsProcessing);
                    } else {
                        this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                        this.equalizer.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return applyEnableState(isEnable, sessionId.length == 0);
            }
            // In compat mode, only session 0 without COMMON_EQ_V2 takes the local
            // teardown-and-recreate path. Every other case goes to applyEnableState.
            if (this.sessionId != 0) {
                return applyEnableState(isEnable, sessionId.length == 0);
            }
            if (EqConfig.getInstance().COMMON_EQ_V2) {
                return applyEnableState(isEnable, sessionId.length == 0);
            }
            // COMMON_EQ_V2 has been ruled out above, so this teardown only deals with the platform
            // Equalizer.
            try {
                AudioEffect audioEffect = this.equalizer;
                if (audioEffect != null) {
                    audioEffect.setEnabled(isEnable);
                }
                AudioEffect audioEffect2 = this.equalizer;
                if (audioEffect2 != null) {
                    audioEffect2.release();
                }
                this.equalizer = null;
                AudioEffect audioEffect3 = this.bassBoost;
                if (audioEffect3 != null) {
                    audioEffect3.setEnabled(isEnable);
                }
                AudioEffect audioEffect4 = this.bassBoost;
                if (audioEffect4 != null) {
                    audioEffect4.release();
                }
                this.bassBoost = null;
                AudioEffect audioEffect5 = this.virtualizer;
                if (audioEffect5 != null) {
                    audioEffect5.setEnabled(isEnable);
                }
                AudioEffect audioEffect6 = this.virtualizer;
                if (audioEffect6 != null) {
                    audioEffect6.release();
                }
                this.virtualizer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!isEnable) {
                return true;
            }
            try {
                this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                this.bassBoost.setEnabled(true);
                this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                this.virtualizer.setEnabled(true);
                this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                this.equalizer.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return applyEnableState(isEnable, sessionId.length == 0);
        } finally {
            try {
                // Logged after the work, so if the fallback ran, the session shown here is the one
                // reset to 0.
                LogUtils.trace("setEqEffectEnable_isEnable 2=" + isEnable + "_sessionId=" + this.sessionId);
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Has no lock or thread check of its own; setEqEffectEnabled calls it while holding the lock.
     * It copies isEnable into every flag and releases every effect. When enabling, it builds a
     * fresh set on sessionId and replays the band levels and strengths. Returns true on success or
     * on disable. On failure it either retries once on session 0 or warns the user, releases
     * everything and returns false.
     */
    public final boolean applyEnableState(boolean isEnable, boolean shouldFallback) {
        boolean result = false;
        this.eqEnabled = isEnable;
        this.equalizerOn = isEnable;
        this.bassBoostOn = isEnable;
        this.virtualizerOn = isEnable;
        try {
            if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                if (dynamicsProcessing != null) {
                    BandUtils.setProcessingEnabled(dynamicsProcessing, isEnable);
                }
                DynamicsProcessing dynamicsProcessing2 = this.dynamicsProcessing;
                if (dynamicsProcessing2 != null) {
                    dynamicsProcessing2.release();
                }
                this.dynamicsProcessing = null;
            } else {
                AudioEffect audioEffect = this.equalizer;
                if (audioEffect != null) {
                    audioEffect.setEnabled(isEnable);
                }
                AudioEffect audioEffect2 = this.equalizer;
                if (audioEffect2 != null) {
                    audioEffect2.release();
                }
                this.equalizer = null;
            }
            AudioEffect audioEffect3 = this.bassBoost;
            if (audioEffect3 != null) {
                audioEffect3.setEnabled(isEnable);
            }
            AudioEffect audioEffect4 = this.bassBoost;
            if (audioEffect4 != null) {
                audioEffect4.release();
            }
            this.bassBoost = null;
            AudioEffect audioEffect5 = this.virtualizer;
            if (audioEffect5 != null) {
                audioEffect5.setEnabled(isEnable);
            }
            AudioEffect audioEffect6 = this.virtualizer;
            if (audioEffect6 != null) {
                audioEffect6.release();
            }
            this.virtualizer = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (!isEnable) {
            return true;
        }
        try {
            // Compat-mode rebuild order: virtualizer, then the equalizer back end, then bass
            // boost. Each is created only if its field is null.
            if (DeviceCompat.isCompatMode()) {
                if (!EqConfig.getInstance().COMMON_EQ_V2 && this.sessionId == 0) {
                    // Briefly create and release the effects on the global session
                    this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                    this.virtualizer.setEnabled(true);
                    this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                    this.equalizer.setEnabled(true);
                    this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                    this.bassBoost.setEnabled(true);
                    AudioEffect audioEffect = this.equalizer;
                    if (audioEffect != null) {
                        audioEffect.setEnabled(false);
                    }
                    AudioEffect audioEffect2 = this.equalizer;
                    if (audioEffect2 != null) {
                        audioEffect2.release();
                    }
                    this.equalizer = null;
                    AudioEffect audioEffect3 = this.bassBoost;
                    if (audioEffect3 != null) {
                        audioEffect3.setEnabled(false);
                    }
                    AudioEffect audioEffect4 = this.bassBoost;
                    if (audioEffect4 != null) {
                        audioEffect4.release();
                    }
                    this.bassBoost = null;
                    AudioEffect audioEffect5 = this.virtualizer;
                    if (audioEffect5 != null) {
                        audioEffect5.setEnabled(false);
                    }
                    AudioEffect audioEffect6 = this.virtualizer;
                    if (audioEffect6 != null) {
                        audioEffect6.release();
                    }
                    this.virtualizer = null;
                }
                if (this.virtualizer == null) {
                    this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                    this.virtualizer.setEnabled(true);
                }
                Virtualizer virtualizer = this.virtualizer;
                if (virtualizer != null) {
                    // All flags were just set to true, so this applies virtualizerStrength.
                    virtualizer.setStrength(this.virtualizerOn ? (short) this.virtualizerStrength : (short) 0);
                }
                if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    // Normally null after the teardown, so a new DynamicsProcessing and a fresh
                    // dynamicsEq are built together.
                    if (this.dynamicsProcessing == null) {
                        DynamicsProcessing.Config.Builder builder = BandUtils.createConfigBuilder();
                        this.dynamicsProcessing = BandUtils.createProcessing(this.sessionId, builder.build());
                        BandUtils.enableProcessing(this.dynamicsProcessing);
                        this.dynamicsEq = BandUtils.createEq();
                        BandUtils.initEq(this.dynamicsEq);
                    }
                    // For each band: cutoff from BAND_FREQUENCIES, gain through setBandGain, then
                    // the whole Eq pushed to all channels. Example: with pendingUpdate still set,
                    // the i = 0 call becomes the replay of bands 0 to 4 (or 0 to 9), and i = 1 to
                    // 9 then set one band each. The first exception stops the loop.
                    for (int i = 0; i < BAND_COUNT; i++) {
                        try {
                            DynamicsProcessing.Eq eq = this.dynamicsEq;
                            if (eq != null) {
                                DynamicsProcessing.EqBand band = eq.getBand(i);
                                if (band != null) {
                                    band.setCutoffFrequency(BAND_FREQUENCIES[i]);
                                }
                            }
                            setBandGain(i, this.bandLevels[i]);
                            DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                            if (dynamicsProcessing != null) {
                                dynamicsProcessing.setPreEqAllChannelsTo(this.dynamicsEq);
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            break;
                        }
                    }
                } else {
                    if (this.equalizer == null) {
                        this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                        this.equalizer.setEnabled(true);
                    }
                    // Only bands 0 to 4 are set on the platform Equalizer in this path.
                    for (int i = 0; i < 5; i++) {
                        setBandGain(i, this.bandLevels[i]);
                    }
                }
                // Normally null after the teardown. The strength below is bassStrength, because
                // bassBoostOn is true here.
                if (this.bassBoost == null) {
                    this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                    this.bassBoost.setEnabled(true);
                }
                BassBoost bassBoost = this.bassBoost;
                if (bassBoost != null) {
                    bassBoost.setStrength(this.bassBoostOn ? (short) this.bassStrength : (short) 0);
                }
                return true;
            }
            // Outside compat mode, session 0 first gets a full set created, then disabled and
            // released, before the final build below runs on the same session.
            if (this.sessionId == 0) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    DynamicsProcessing.Config.Builder builder = BandUtils.createConfigBuilder();
                    this.dynamicsProcessing = BandUtils.createProcessing(this.sessionId, builder.build());
                    BandUtils.enableProcessing(this.dynamicsProcessing);
                } else {
                    this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                    this.equalizer.setEnabled(true);
                }
                this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                this.bassBoost.setEnabled(true);
                this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                this.virtualizer.setEnabled(true);
                if (sdkInt >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                    if (dynamicsProcessing != null) {
                        BandUtils.disableProcessing(dynamicsProcessing);
                    }
                    DynamicsProcessing dynamicsProcessing2 = this.dynamicsProcessing;
                    if (dynamicsProcessing2 != null) {
                        dynamicsProcessing2.release();
                    }
                    this.dynamicsProcessing = null;
                } else {
                    AudioEffect audioEffect = this.equalizer;
                    if (audioEffect != null) {
                        audioEffect.setEnabled(false);
                    }
                    AudioEffect audioEffect2 = this.equalizer;
                    if (audioEffect2 != null) {
                        audioEffect2.release();
                    }
                    this.equalizer = null;
                }
                AudioEffect audioEffect3 = this.bassBoost;
                if (audioEffect3 != null) {
                    audioEffect3.setEnabled(false);
                }
                AudioEffect audioEffect4 = this.bassBoost;
                if (audioEffect4 != null) {
                    audioEffect4.release();
                }
                this.bassBoost = null;
                AudioEffect audioEffect5 = this.virtualizer;
                if (audioEffect5 != null) {
                    audioEffect5.setEnabled(false);
                }
                AudioEffect audioEffect6 = this.virtualizer;
                if (audioEffect6 != null) {
                    audioEffect6.release();
                }
                this.virtualizer = null;
            }
            // From here on, the build is the same for every session: back end and bands first,
            // then bass boost, then virtualizer, each with its stored value.
            if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                if (this.dynamicsProcessing == null) {
                    DynamicsProcessing.Config.Builder builder = BandUtils.createConfigBuilder();
                    this.dynamicsProcessing = BandUtils.createProcessing(this.sessionId, builder.build());
                    BandUtils.enableProcessing(this.dynamicsProcessing);
                    this.dynamicsEq = BandUtils.createEq();
                    BandUtils.initEq(this.dynamicsEq);
                }
                for (int i = 0; i < BAND_COUNT; i++) {
                    try {
                        DynamicsProcessing.Eq eq = this.dynamicsEq;
                        if (eq != null) {
                            DynamicsProcessing.EqBand band = eq.getBand(i);
                            if (band != null) {
                                band.setCutoffFrequency(BAND_FREQUENCIES[i]);
                            }
                        }
                        setBandGain(i, this.bandLevels[i]);
                        DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                        if (dynamicsProcessing != null) {
                            dynamicsProcessing.setPreEqAllChannelsTo(this.dynamicsEq);
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        break;
                    }
                }
            } else {
                if (this.equalizer == null) {
                    this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                    this.equalizer.setEnabled(true);
                }
                for (int i = 0; i < 5; i++) {
                    setBandGain(i, this.bandLevels[i]);
                }
            }
            if (this.bassBoost == null) {
                this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                this.bassBoost.setEnabled(true);
            }
            BassBoost bassBoost = this.bassBoost;
            if (bassBoost != null) {
                bassBoost.setStrength(this.bassBoostOn ? (short) this.bassStrength : (short) 0);
            }
            if (this.virtualizer == null) {
                this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                this.virtualizer.setEnabled(true);
            }
            Virtualizer virtualizer = this.virtualizer;
            if (virtualizer != null) {
                virtualizer.setStrength(this.virtualizerOn ? (short) this.virtualizerStrength : (short) 0);
            }
            return true;
        } catch (Exception e2) {
            e2.printStackTrace();
            LogUtils.error(e2);
            Context service = this.eqService;
            // The fallback needs all of these: that exception type, that exact message, a caller
            // that allowed it (no varargs), and a nonzero session.
            if ((e2 instanceof UnsupportedOperationException) && shouldFallback && this.sessionId != 0
                    && TextUtils.equals(e2.getMessage(), "Effect library not loaded")) {
                // Retry once on the global session
                LogUtils.log("Effect library not loaded");
                this.sessionId = 0;
                // Re-enters setEqEffectEnabled with a non-empty vararg. The retry therefore runs
                // with shouldFallback false and cannot loop.
                result = setEqEffectEnabled(true, "try again");
            } else {
                try {
                    // A Toast must be shown from the main looper. Off the main thread, the message
                    // is posted through a Handler as an EqPostRunnable.
                    if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                        LogUtils.debug("UI线程");
                        Toast.makeText(service, StringResources.media_equalizer_occupied, Toast.LENGTH_LONG).show();
                    } else {
                        LogUtils.debug("非UI线程");
                        new Handler(Looper.getMainLooper()).post(new EqPostRunnable(this, 0));
                    }
                } catch (Exception e3) {
                    LogUtils.error(e3);
                }
                // After the message, every effect is released. releaseEffects takes the lock this
                // thread already holds.
                releaseEffects();
            }
            return result;
        }
    }

    /**
     * Lock-taking wrapper over setEffectEnabled for bass boost. The boolean result is dropped.
     */
    public final synchronized void setBassBoostEnabled(boolean isEnable) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            LogUtils.trace("2-setSelfBassBoostEnable");
            setEffectEnabled(isEnable, EffectType.BassBoost);
        } finally {
            try {
                LogUtils.trace("2--setSelfBassBoostEnable");
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Turns one effect on or off according to effectType.code: 0 acts on the equalizer, 1 on bass
     * boost and 2 on virtualizer; any other code changes nothing and returns true. If another
     * effect is already live, it adjusts strengths or band gains in place. If nothing is live, or
     * the last effect goes off, it calls updateEffectsState to rebuild or tear down. Returns false
     * if an exception was thrown.
     */
    public final synchronized boolean setEffectEnabled(boolean isEnable, EffectType effectType) {
        boolean result = true;
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            // Measured before any flag changes: true if some effect whose flag is on has a live
            // instance.
            boolean hasActiveEffect = false;
            if (this.equalizerOn) {
                if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    hasActiveEffect = this.dynamicsProcessing != null;
                } else {
                    hasActiveEffect = this.equalizer != null;
                }
            }
            if (!hasActiveEffect) {
                hasActiveEffect = (this.bassBoostOn && this.bassBoost != null)
                        || (this.virtualizerOn && this.virtualizer != null);
            }
            try {
                int code = effectType.code;
                if (code == 0) {
                    this.equalizerOn = isEnable;
                    // eqEnabled records whether any of the three flags is still on after this
                    // change.
                    boolean anyOn = this.equalizerOn || this.bassBoostOn || this.virtualizerOn;
                    this.eqEnabled = anyOn;
                    if (isEnable) {
                        // Example: bass boost is live and the equalizer is turned on. The stored
                        // band levels are pushed again, now at full value because equalizerOn is
                        // true.
                        if (hasActiveEffect) {
                            LogUtils.log("equalizer true");
                            if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                                for (int i = 0; i < BAND_COUNT; i++) {
                                    DynamicsProcessing.Eq eq = this.dynamicsEq;
                                    if (eq != null) {
                                        DynamicsProcessing.EqBand band = eq.getBand(i);
                                        if (band != null) {
                                            band.setCutoffFrequency(BAND_FREQUENCIES[i]);
                                        }
                                    }
                                    setBandGain(i, this.bandLevels[i]);
                                    DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                                    if (dynamicsProcessing != null) {
                                        dynamicsProcessing.setPreEqAllChannelsTo(this.dynamicsEq);
                                    }
                                }
                            } else {
                                for (int i = 0; i < 5; i++) {
                                    setBandGain(i, this.bandLevels[i]);
                                }
                            }
                        } else {
                            result = updateEffectsState();
                        }
                    } else if (anyOn) {
                        LogUtils.log("equalizer false");
                        if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                            for (int i = 0; i < BAND_COUNT; i++) {
                                DynamicsProcessing.Eq eq = this.dynamicsEq;
                                if (eq != null) {
                                    DynamicsProcessing.EqBand band = eq.getBand(i);
                                    if (band != null) {
                                        band.setCutoffFrequency(BAND_FREQUENCIES[i]);
                                    }
                                }
                                setBandGain(i, this.bandLevels[i]);
                                DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                                if (dynamicsProcessing != null) {
                                    dynamicsProcessing.setPreEqAllChannelsTo(this.dynamicsEq);
                                }
                            }
                        } else {
                            for (int i = 0; i < 5; i++) {
                                setBandGain(i, this.bandLevels[i]);
                            }
                        }
                    } else {
                        // Last effect off: updateEffectsState, with every flag false, releases all
                        // effects and returns true.
                        result = updateEffectsState();
                    }
                } else if (code == 1) {
                    this.bassBoostOn = isEnable;
                    boolean anyOn = this.equalizerOn || this.bassBoostOn || this.virtualizerOn;
                    this.eqEnabled = anyOn;
                    if (isEnable) {
                        if (hasActiveEffect) {
                            BassBoost bassBoost = this.bassBoost;
                            if (bassBoost != null) {
                                // isEnable is true on this branch, so this applies bassStrength.
                                bassBoost.setStrength(isEnable ? (short) this.bassStrength : (short) 0);
                            }
                        } else {
                            result = updateEffectsState();
                        }
                    } else if (anyOn) {
                        LogUtils.log("bassboost false");
                        BassBoost bassBoost2 = this.bassBoost;
                        if (bassBoost2 != null) {
                            // bassBoostOn is now false, so this sets strength 0 and leaves the
                            // BassBoost attached.
                            bassBoost2.setStrength(this.bassBoostOn ? (short) this.bassStrength : (short) 0);
                        }
                    } else {
                        result = updateEffectsState();
                    }
                } else if (code == 2) {
                    this.virtualizerOn = isEnable;
                    boolean anyOn = this.equalizerOn || this.bassBoostOn || this.virtualizerOn;
                    this.eqEnabled = anyOn;
                    if (isEnable) {
                        if (hasActiveEffect) {
                            Virtualizer virtualizer = this.virtualizer;
                            if (virtualizer != null) {
                                // isEnable is true on this branch, so this applies
                                // virtualizerStrength.
                                virtualizer.setStrength(isEnable ? (short) this.virtualizerStrength : (short) 0);
                            }
                        } else {
                            result = updateEffectsState();
                        }
                    } else if (anyOn) {
                        LogUtils.log("virtualizer false");
                        Virtualizer virtualizer2 = this.virtualizer;
                        if (virtualizer2 != null) {
                            // virtualizerOn is now false, so strength 0 is set and the Virtualizer
                            // stays attached.
                            virtualizer2.setStrength(this.virtualizerOn ? (short) this.virtualizerStrength : (short) 0);
                        }
                    } else {
                        result = updateEffectsState();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                // Any failure in the switch above reports false. The flag change made above is not
                // undone.
                result = false;
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e3) {
                e3.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Rebuilds or tears down the effect set to match the three flags, without changing them. anyOn
     * decides whether effects are recreated, and applyEffectsEnabled then gives each effect its
     * own strength or gains. Like applyEnableState, it has no lock of its own and is called from
     * setEffectEnabled. Returns true when everything ends off or when the rebuild succeeded.
     */
    public final boolean updateEffectsState() {
        boolean anyOn = this.equalizerOn || this.bassBoostOn || this.virtualizerOn;
        // Compat mode on session 0 without COMMON_EQ_V2 tears down and recreates the effects here.
        // applyEffectsEnabled then releases and rebuilds them once more.
        if (DeviceCompat.isCompatMode()) {
            if (this.sessionId == 0 && !EqConfig.getInstance().COMMON_EQ_V2) {
                try {
                    AudioEffect audioEffect = this.equalizer;
                    if (audioEffect != null) {
                        audioEffect.setEnabled(anyOn);
                    }
                    AudioEffect audioEffect2 = this.equalizer;
                    if (audioEffect2 != null) {
                        audioEffect2.release();
                    }
                    this.equalizer = null;
                    AudioEffect audioEffect3 = this.bassBoost;
                    if (audioEffect3 != null) {
                        audioEffect3.setEnabled(anyOn);
                    }
                    AudioEffect audioEffect4 = this.bassBoost;
                    if (audioEffect4 != null) {
                        audioEffect4.release();
                    }
                    this.bassBoost = null;
                    AudioEffect audioEffect5 = this.virtualizer;
                    if (audioEffect5 != null) {
                        audioEffect5.setEnabled(anyOn);
                    }
                    AudioEffect audioEffect6 = this.virtualizer;
                    if (audioEffect6 != null) {
                        audioEffect6.release();
                    }
                    this.virtualizer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (anyOn) {
                    try {
                        this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                        this.bassBoost.setEnabled(true);
                        this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                        this.virtualizer.setEnabled(true);
                        this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                        this.equalizer.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return applyEffectsEnabled(anyOn);
                }
                return true;
            }
            return applyEffectsEnabled(anyOn);
        }
        // A nonzero session leaves the whole teardown and rebuild to applyEffectsEnabled.
        if (this.sessionId != 0) {
            return applyEffectsEnabled(anyOn);
        }
        try {
            if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                if (dynamicsProcessing != null) {
                    BandUtils.setProcessingEnabled(dynamicsProcessing, anyOn);
                }
                DynamicsProcessing dynamicsProcessing2 = this.dynamicsProcessing;
                if (dynamicsProcessing2 != null) {
                    dynamicsProcessing2.release();
                }
                this.dynamicsProcessing = null;
            } else {
                AudioEffect audioEffect = this.equalizer;
                if (audioEffect != null) {
                    audioEffect.setEnabled(anyOn);
                }
                AudioEffect audioEffect2 = this.equalizer;
                if (audioEffect2 != null) {
                    audioEffect2.release();
                }
                this.equalizer = null;
            }
            AudioEffect audioEffect3 = this.bassBoost;
            if (audioEffect3 != null) {
                audioEffect3.setEnabled(anyOn);
            }
            AudioEffect audioEffect4 = this.bassBoost;
            if (audioEffect4 != null) {
                audioEffect4.release();
            }
            this.bassBoost = null;
            AudioEffect audioEffect5 = this.virtualizer;
            if (audioEffect5 != null) {
                audioEffect5.setEnabled(anyOn);
            }
            AudioEffect audioEffect6 = this.virtualizer;
            if (audioEffect6 != null) {
                audioEffect6.release();
            }
            this.virtualizer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Effects are recreated only when some flag is on. Otherwise the teardown above is the
        // whole job, and the result is true.
        if (anyOn) {
            try {
                this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                this.bassBoost.setEnabled(true);
                this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                this.virtualizer.setEnabled(true);
                if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    DynamicsProcessing.Config.Builder builder = BandUtils.createConfigBuilder();
                    this.dynamicsProcessing = BandUtils.createProcessing(this.sessionId, builder.build());
                    BandUtils.enableProcessing(this.dynamicsProcessing);
                } else {
                    this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                    this.equalizer.setEnabled(true);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return applyEffectsEnabled(true);
        }
        return true;
    }

    /**
     * Does the same teardown and rebuild as applyEnableState but never touches the flags. Each
     * effect therefore gets either its stored value or 0: stored strength or 0, stored band gain
     * or 0. It has no session fallback and shows no message; any rebuild error returns false. An
     * isEnable of false releases everything and returns true.
     */
    public final boolean applyEffectsEnabled(boolean isEnable) {
        try {
            if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                if (dynamicsProcessing != null) {
                    BandUtils.setProcessingEnabled(dynamicsProcessing, isEnable);
                }
                DynamicsProcessing dynamicsProcessing2 = this.dynamicsProcessing;
                if (dynamicsProcessing2 != null) {
                    dynamicsProcessing2.release();
                }
                this.dynamicsProcessing = null;
            } else {
                AudioEffect audioEffect = this.equalizer;
                if (audioEffect != null) {
                    audioEffect.setEnabled(isEnable);
                }
                AudioEffect audioEffect2 = this.equalizer;
                if (audioEffect2 != null) {
                    audioEffect2.release();
                }
                this.equalizer = null;
            }
            AudioEffect audioEffect3 = this.bassBoost;
            if (audioEffect3 != null) {
                audioEffect3.setEnabled(isEnable);
            }
            AudioEffect audioEffect4 = this.bassBoost;
            if (audioEffect4 != null) {
                audioEffect4.release();
            }
            this.bassBoost = null;
            AudioEffect audioEffect5 = this.virtualizer;
            if (audioEffect5 != null) {
                audioEffect5.setEnabled(isEnable);
            }
            AudioEffect audioEffect6 = this.virtualizer;
            if (audioEffect6 != null) {
                audioEffect6.release();
            }
            this.virtualizer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isEnable) {
            return true;
        }
        try {
            // Compat mode here creates virtualizer and bass boost before the equalizer back end,
            // and sets both strengths after the bands.
            if (DeviceCompat.isCompatMode()) {
                if (!EqConfig.getInstance().COMMON_EQ_V2 && this.sessionId == 0) {
                    // Briefly create and release the effects on the global session
                    this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                    this.virtualizer.setEnabled(true);
                    this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                    this.equalizer.setEnabled(true);
                    this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                    this.bassBoost.setEnabled(true);
                    AudioEffect audioEffect = this.equalizer;
                    if (audioEffect != null) {
                        audioEffect.setEnabled(false);
                    }
                    AudioEffect audioEffect2 = this.equalizer;
                    if (audioEffect2 != null) {
                        audioEffect2.release();
                    }
                    this.equalizer = null;
                    AudioEffect audioEffect3 = this.bassBoost;
                    if (audioEffect3 != null) {
                        audioEffect3.setEnabled(false);
                    }
                    AudioEffect audioEffect4 = this.bassBoost;
                    if (audioEffect4 != null) {
                        audioEffect4.release();
                    }
                    this.bassBoost = null;
                    AudioEffect audioEffect5 = this.virtualizer;
                    if (audioEffect5 != null) {
                        audioEffect5.setEnabled(false);
                    }
                    AudioEffect audioEffect6 = this.virtualizer;
                    if (audioEffect6 != null) {
                        audioEffect6.release();
                    }
                    this.virtualizer = null;
                }
                if (this.virtualizer == null) {
                    this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                    this.virtualizer.setEnabled(true);
                }
                if (this.bassBoost == null) {
                    this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                    this.bassBoost.setEnabled(true);
                }
                if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    if (this.dynamicsProcessing == null) {
                        DynamicsProcessing.Config.Builder builder = BandUtils.createConfigBuilder();
                        this.dynamicsProcessing = BandUtils.createProcessing(this.sessionId, builder.build());
                        BandUtils.enableProcessing(this.dynamicsProcessing);
                        this.dynamicsEq = BandUtils.createEq();
                        BandUtils.initEq(this.dynamicsEq);
                    }
                    // Same per-band sequence as in applyEnableState. Here equalizerOn may be
                    // false, in which case each single-band call writes 0.
                    for (int i = 0; i < BAND_COUNT; i++) {
                        try {
                            DynamicsProcessing.Eq eq = this.dynamicsEq;
                            if (eq != null) {
                                DynamicsProcessing.EqBand band = eq.getBand(i);
                                if (band != null) {
                                    band.setCutoffFrequency(BAND_FREQUENCIES[i]);
                                }
                            }
                            setBandGain(i, this.bandLevels[i]);
                            DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                            if (dynamicsProcessing != null) {
                                dynamicsProcessing.setPreEqAllChannelsTo(this.dynamicsEq);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            break;
                        }
                    }
                } else {
                    if (this.equalizer == null) {
                        this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                        this.equalizer.setEnabled(true);
                    }
                    for (int i = 0; i < 5; i++) {
                        setBandGain(i, this.bandLevels[i]);
                    }
                }
                Virtualizer virtualizer = this.virtualizer;
                if (virtualizer != null) {
                    // The flags are not reset here, so an effect whose flag is off gets strength 0
                    // while still attached.
                    virtualizer.setStrength(this.virtualizerOn ? (short) this.virtualizerStrength : (short) 0);
                }
                BassBoost bassBoost = this.bassBoost;
                if (bassBoost != null) {
                    bassBoost.setStrength(this.bassBoostOn ? (short) this.bassStrength : (short) 0);
                }
                return true;
            }
            // Outside compat mode, session 0 again gets a full set created and released before the
            // final build.
            if (this.sessionId == 0) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    DynamicsProcessing.Config.Builder builder = BandUtils.createConfigBuilder();
                    this.dynamicsProcessing = BandUtils.createProcessing(this.sessionId, builder.build());
                    BandUtils.enableProcessing(this.dynamicsProcessing);
                } else {
                    this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                    this.equalizer.setEnabled(true);
                }
                this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                this.bassBoost.setEnabled(true);
                this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                this.virtualizer.setEnabled(true);
                if (sdkInt >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                    DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                    if (dynamicsProcessing != null) {
                        BandUtils.disableProcessing(dynamicsProcessing);
                    }
                    DynamicsProcessing dynamicsProcessing2 = this.dynamicsProcessing;
                    if (dynamicsProcessing2 != null) {
                        dynamicsProcessing2.release();
                    }
                    this.dynamicsProcessing = null;
                } else {
                    AudioEffect audioEffect = this.equalizer;
                    if (audioEffect != null) {
                        audioEffect.setEnabled(false);
                    }
                    AudioEffect audioEffect2 = this.equalizer;
                    if (audioEffect2 != null) {
                        audioEffect2.release();
                    }
                    this.equalizer = null;
                }
                AudioEffect audioEffect3 = this.bassBoost;
                if (audioEffect3 != null) {
                    audioEffect3.setEnabled(false);
                }
                AudioEffect audioEffect4 = this.bassBoost;
                if (audioEffect4 != null) {
                    audioEffect4.release();
                }
                this.bassBoost = null;
                AudioEffect audioEffect5 = this.virtualizer;
                if (audioEffect5 != null) {
                    audioEffect5.setEnabled(false);
                }
                AudioEffect audioEffect6 = this.virtualizer;
                if (audioEffect6 != null) {
                    audioEffect6.release();
                }
                this.virtualizer = null;
            }
            if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                if (this.dynamicsProcessing == null) {
                    DynamicsProcessing.Config.Builder builder = BandUtils.createConfigBuilder();
                    this.dynamicsProcessing = BandUtils.createProcessing(this.sessionId, builder.build());
                    BandUtils.enableProcessing(this.dynamicsProcessing);
                    this.dynamicsEq = BandUtils.createEq();
                    BandUtils.initEq(this.dynamicsEq);
                }
                for (int i = 0; i < BAND_COUNT; i++) {
                    try {
                        DynamicsProcessing.Eq eq = this.dynamicsEq;
                        if (eq != null) {
                            DynamicsProcessing.EqBand band = eq.getBand(i);
                            if (band != null) {
                                band.setCutoffFrequency(BAND_FREQUENCIES[i]);
                            }
                        }
                        setBandGain(i, this.bandLevels[i]);
                        DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                        if (dynamicsProcessing != null) {
                            dynamicsProcessing.setPreEqAllChannelsTo(this.dynamicsEq);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        break;
                    }
                }
            } else {
                if (this.equalizer == null) {
                    this.equalizer = new Equalizer(Integer.MAX_VALUE, this.sessionId);
                    this.equalizer.setEnabled(true);
                }
                for (int i = 0; i < 5; i++) {
                    setBandGain(i, this.bandLevels[i]);
                }
            }
            if (this.bassBoost == null) {
                this.bassBoost = new BassBoost(Integer.MAX_VALUE, this.sessionId);
                this.bassBoost.setEnabled(true);
            }
            BassBoost bassBoost = this.bassBoost;
            if (bassBoost != null) {
                bassBoost.setStrength(this.bassBoostOn ? (short) this.bassStrength : (short) 0);
            }
            if (this.virtualizer == null) {
                this.virtualizer = new Virtualizer(Integer.MAX_VALUE, this.sessionId);
                this.virtualizer.setEnabled(true);
            }
            Virtualizer virtualizer = this.virtualizer;
            if (virtualizer != null) {
                virtualizer.setStrength(this.virtualizerOn ? (short) this.virtualizerStrength : (short) 0);
            }
            return true;
        } catch (Exception e4) {
            e4.printStackTrace();
            // A failure in any step of the rebuild returns false. Effects built before the failure
            // stay in their fields.
            return false;
        }
    }

    /**
     * Lock-taking wrapper over setEffectEnabled for the equalizer. The boolean result is dropped.
     */
    public final synchronized void setEqualizerEnabled(boolean isEnable) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            LogUtils.trace("1-setSelfEqualizerEnable");
            setEffectEnabled(isEnable, EffectType.Equalizer);
        } finally {
            try {
                LogUtils.trace("1--setSelfEqualizerEnable");
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Lock-taking wrapper over setEffectEnabled for the virtualizer. The boolean result is
     * dropped.
     */
    public final synchronized void setVirtualizerEnabled(boolean isEnable) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            LogUtils.trace("3-setSelfVirtualizerEnable");
            setEffectEnabled(isEnable, EffectType.Virtualizer);
        } finally {
            try {
                LogUtils.trace("3--setSelfVirtualizerEnable");
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Records the strength and applies it, or applies 0 while virtualizerOn is false. As with bass
     * boost, the platform range is 0 to 1000 and the value is only cast to short.
     */
    public final synchronized void setVirtualizerStrength(int strength) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            this.virtualizerStrength = strength;
            try {
                Virtualizer virtualizer = this.virtualizer;
                if (virtualizer != null) {
                    virtualizer.setStrength(this.virtualizerOn ? (short) strength : (short) 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Records the flag, passes it to any current enhancer and then releases that enhancer. It then
     * builds and enables a new one on loudnessSessionId. Finally it hands off to
     * applyLoudnessEnabled, which releases and rebuilds once more and sets the target gain.
     */
    public final synchronized void setLoudnessEnabled(boolean isEnable) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            LogUtils.trace("6-setEnable_isEnable=" + isEnable);
            this.loudnessEnabled = isEnable;
            LogUtils.trace("isLoudnessEnable=" + isEnable);
            try {
                LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.setEnabled(isEnable);
                    LoudnessEnhancer loudnessEnhancer2 = this.loudnessEnhancer;
                    if (loudnessEnhancer2 != null) {
                        loudnessEnhancer2.release();
                    }
                    this.loudnessEnhancer = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                // Built even when isEnable is false. It is the target gain of 0 set later that
                // silences it.
                this.loudnessEnhancer = new LoudnessEnhancer(this.loudnessSessionId);
                this.loudnessEnhancer.setEnabled(true);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            applyLoudnessEnabled(isEnable);
        } finally {
            try {
                LogUtils.trace("6--setEnable_isEnable=" + isEnable);
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the LoudnessEnhancer on loudnessSessionId and sets its target gain to targetGain,
     * or 0 when disabled. The enhancer is created, enabled, disabled and released once before the
     * final one is created, enabled and given the gain. On any failure, the held enhancer is
     * disabled and loudnessEnabled is cleared, so the flag reads false even when isEnable was
     * true.
     */
    public final synchronized void applyLoudnessEnabled(boolean isEnable) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            LogUtils.trace("setEnableBase_targetGain=" + this.targetGain);
            this.loudnessEnabled = isEnable;
            LogUtils.trace("isLoudnessEnable=" + isEnable);
            try {
                LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
                if (loudnessEnhancer != null) {
                    loudnessEnhancer.setEnabled(isEnable);
                    LoudnessEnhancer loudnessEnhancer2 = this.loudnessEnhancer;
                    if (loudnessEnhancer2 != null) {
                        loudnessEnhancer2.release();
                    }
                    this.loudnessEnhancer = null;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                this.loudnessEnhancer = new LoudnessEnhancer(this.loudnessSessionId);
                this.loudnessEnhancer.setEnabled(true);
                LoudnessEnhancer loudnessEnhancer4 = this.loudnessEnhancer;
                if (loudnessEnhancer4 != null) {
                    loudnessEnhancer4.setEnabled(false);
                }
                LoudnessEnhancer loudnessEnhancer5 = this.loudnessEnhancer;
                if (loudnessEnhancer5 != null) {
                    loudnessEnhancer5.release();
                }
                this.loudnessEnhancer = null;
                this.loudnessEnhancer = new LoudnessEnhancer(this.loudnessSessionId);
                this.loudnessEnhancer.setEnabled(true);
                LoudnessEnhancer loudnessEnhancer7 = this.loudnessEnhancer;
                if (loudnessEnhancer7 != null) {
                    // Example: a targetGain of 600 with isEnable false sets 0 mB. Enabling later
                    // sets 600 mB, which is 6 dB.
                    loudnessEnhancer7.setTargetGain(this.loudnessEnabled ? this.targetGain : 0);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                LogUtils.error(e3);
                try {
                    LoudnessEnhancer loudnessEnhancer8 = this.loudnessEnhancer;
                    if (loudnessEnhancer8 != null) {
                        loudnessEnhancer8.setEnabled(false);
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // Cleared so that later setLoudnessGain calls apply 0 rather than a gain that
                // never took effect.
                this.loudnessEnabled = false;
                LogUtils.trace("isLoudnessEnable=false");
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e5) {
                e5.printStackTrace();
            }
        }
    }

    /**
     * Sets the loudness target in millibels, truncated to a multiple of 100, and first creates an
     * enhancer if none exists. The new value is stored and applied only when its rounded value
     * differs from the enhancer's current rounded gain.
     */
    public final synchronized void setLoudnessGain(int targetGain) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            if (this.loudnessEnhancer == null) {
                LogUtils.log("loudnessEnhancer == null");
                // initLoudnessEnhancer resets targetGain to 0 and turns loudness on before the
                // requested gain is compared.
                initLoudnessEnhancer(0, this.loudnessSessionId);
            }
            LoudnessEnhancer loudnessEnhancer = this.loudnessEnhancer;
            if (loudnessEnhancer == null) {
                // If the enhancer still could not be built, the request is dropped and targetGain
                // stays as initLoudnessEnhancer left it.
                return;
            }
            try {
                // Gains are compared and stored in steps of 100 mB
                int roundedGain = targetGain / 100 * 100;
                // Example: a current gain of 1200 and a request of 1290 both round to 1200, so
                // nothing changes; a request of 1300 stores and applies 1300. Division truncates
                // toward zero, so -150 becomes -100. The comparison uses the enhancer's own gain,
                // not targetGain, so while loudness is off and the enhancer holds 0, a request
                // under 100 is not stored.
                if (roundedGain != (int) loudnessEnhancer.getTargetGain() / 100 * 100) {
                    this.targetGain = roundedGain;
                    loudnessEnhancer.setTargetGain(this.loudnessEnabled ? roundedGain : 0);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                LogUtils.log(e2.getMessage());
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Counterpart of initEqualizer, with the same back-end choice. With COMMON_EQ_V2 set, it
     * disables and releases the platform Equalizer; otherwise, on API 28+, it does the same for
     * the DynamicsProcessing. Stored levels and flags are kept.
     */
    public final synchronized void releaseEqualizer() {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            try {
                if (EqConfig.getInstance().COMMON_EQ_V2) {
                    AudioEffect audioEffect = this.equalizer;
                    if (audioEffect != null) {
                        audioEffect.setEnabled(false);
                    }
                    AudioEffect audioEffect2 = this.equalizer;
                    if (audioEffect2 != null) {
                        audioEffect2.release();
                    }
                    this.equalizer = null;
                } else if (Build.VERSION.SDK_INT >= 28) {
                    DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                    if (dynamicsProcessing != null) {
                        BandUtils.disableProcessing(dynamicsProcessing);
                    }
                    DynamicsProcessing dynamicsProcessing2 = this.dynamicsProcessing;
                    if (dynamicsProcessing2 != null) {
                        dynamicsProcessing2.release();
                    }
                    this.dynamicsProcessing = null;
                }
            } catch (Exception e2) {
                LogUtils.error(e2);
            }
        } finally {
            try {
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Moves the equalizer back end, bass boost and virtualizer to a new session. It releases them
     * without disabling them first, then rebuilds from the current flags. All on or all off go
     * through setEqEffectEnabled; a mix goes through the three per-effect setters in turn. The
     * loudness enhancer is not moved.
     */
    public final synchronized void setAudioSessionId(int newSessionId) {
        if (this.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            throw new RuntimeException("Do not call from the main thread");
        }
        try {
            ReentrantLock reentrantLock = this.lock;
            if (reentrantLock != null) {
                reentrantLock.lock();
            }
            LogUtils.trace("5-newSessionID= " + newSessionId + "_oldSessionId = " + this.sessionId);
            // Same id: nothing is released or rebuilt.
            if (newSessionId == this.sessionId) {
                return;
            }
            // Set before the rebuild calls below, because they read sessionId when they construct
            // the new effects.
            this.sessionId = newSessionId;
            if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                DynamicsProcessing dynamicsProcessing = this.dynamicsProcessing;
                if (dynamicsProcessing != null) {
                    dynamicsProcessing.release();
                }
                this.dynamicsProcessing = null;
            } else {
                AudioEffect audioEffect2 = this.equalizer;
                if (audioEffect2 != null) {
                    audioEffect2.release();
                }
                this.equalizer = null;
            }
            AudioEffect audioEffect3 = this.bassBoost;
            if (audioEffect3 != null) {
                audioEffect3.release();
            }
            this.bassBoost = null;
            AudioEffect audioEffect4 = this.virtualizer;
            if (audioEffect4 != null) {
                audioEffect4.release();
            }
            this.virtualizer = null;
            boolean eqOn = this.equalizerOn;
            // Example with the equalizer off and the other two on. The equalizer call finds no
            // back end, so its band replay applies nothing. The bass boost call finds nothing live
            // and rebuilds everything through updateEffectsState. The virtualizer call then finds
            // the live BassBoost and only sets its strength.
            if (eqOn && this.bassBoostOn && this.virtualizerOn) {
                // No varargs are passed, so the missing-library fallback to session 0 is allowed
                // on this rebuild.
                setEqEffectEnabled(true);
            } else if (!eqOn && !this.bassBoostOn && !this.virtualizerOn) {
                setEqEffectEnabled(false);
            } else {
                setEqualizerEnabled(eqOn);
                setBassBoostEnabled(this.bassBoostOn);
                setVirtualizerEnabled(this.virtualizerOn);
            }
        } finally {
            try {
                LogUtils.trace("5--newSessionID= " + newSessionId + "_oldSessionId = " + this.sessionId);
                ReentrantLock reentrantLock2 = this.lock;
                if (reentrantLock2 != null) {
                    reentrantLock2.unlock();
                }
            } catch (IllegalMonitorStateException e2) {
                e2.printStackTrace();
            }
        }
    }
}
