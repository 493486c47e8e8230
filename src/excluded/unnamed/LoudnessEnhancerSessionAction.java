/*
 * Rebinds the service's loudness enhancer to a new audio session id on a few devices, then
 * notifies the service. g() copies the object onto a new completion through a() and runs the
 * copy's i(). i() works under the AudioEffectManager's monitor and, when set, its ReentrantLock.
 * It calls EQService1.onSessionUpdated after releasing both, whether or not the device branch ran.
 */
package unnamed;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Looper;

import java.util.concurrent.locks.ReentrantLock;

import net.fenvaro.eq.bassbooster.service.EQService1;

public final class LoudnessEnhancerSessionAction extends fx0 implements sx {
    public final EQService1 service;
    public final int sessionId;

    public LoudnessEnhancerSessionAction(int sessionId, dg continuation, EQService1 service) {
        super(continuation);
        this.service = service;
        this.sessionId = sessionId;
    }

    @Override
    public final dg a(dg completion, Object obj) {
        EQService1 service = this.service;
        int id = this.sessionId;
        return new LoudnessEnhancerSessionAction(id, completion, service);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((LoudnessEnhancerSessionAction) a((dg) obj2, (yg) obj)).i(av.g);
    }

    @Override
    public final Object i(Object obj) {
        ct0.K(obj);
        AudioEffectManager audioEffectManager = this.service.eqAudioEffect;
        // A missing manager stops the call: q20.a0 receives the field name, and if it returns,
        // throw null raises a NullPointerException.
        if (audioEffectManager == null) {
            q20.a0("eqAudioEffect");
            throw null;
        }
        int sessionId = this.sessionId;
        synchronized (audioEffectManager) {
            // This is checked before the lock is taken, so this throw skips the try, its finally
            // and any unlock.
            if (audioEffectManager.checkMainThread
                    && q20.c(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                throw new RuntimeException("Do not call from the main thread");
            }
            try {
                try {
                    ReentrantLock lock = audioEffectManager.lock;
                    if (lock != null) {
                        lock.lock();
                    }
                    String model = Build.MODEL;
                    String manufacturer = Build.MANUFACTURER;
                    // The session is only rebound on these devices
                    if (q20.c(model, "SM-J3110")
                            || (manufacturer != null && manufacturer.equalsIgnoreCase("vivo"))
                            || q20.c(model, "SAMSUNG-SM-G935A")) {
                        LogUtils.log("updateSessionId");
                        try {
                            if (audioEffectManager.loudnessEnhancer == null) {
                                audioEffectManager.loudnessEnhancer = new LoudnessEnhancer(sessionId);
                            } else if (audioEffectManager.sessionId != sessionId) {
                                LoudnessEnhancer created = new LoudnessEnhancer(sessionId);
                                audioEffectManager.loudnessEnhancer.release();
                                audioEffectManager.loudnessEnhancer = created;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.error(e.getMessage());
                        }
                        // This runs even if building the enhancer failed, so within this branch
                        // the stored id always follows the request.
                        audioEffectManager.sessionId = sessionId;
                        audioEffectManager.updateLoudness(true);
                    }
                } catch (Exception e) {
                    // Callees may throw InterruptedException without declaring it
                    if (!(e instanceof InterruptedException)) {
                        throw e;
                    }
                    e.printStackTrace();
                    LogUtils.logException(e);
                }
            } finally {
                try {
                    // The unlock runs however the body ended; IllegalMonitorStateException, thrown
                    // by ReentrantLock when this thread does not hold it, is printed instead of
                    // replacing the body's exception.
                    ReentrantLock lock = audioEffectManager.lock;
                    if (lock != null) {
                        lock.unlock();
                    }
                } catch (IllegalMonitorStateException e) {
                    e.printStackTrace();
                }
            }
        }
        EQService1.onSessionUpdated(this.service);
        return av.g;
    }
}
