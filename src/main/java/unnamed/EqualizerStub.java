/*
 * Serves the equalizer service interface over Binder. onTransact decodes each incoming transaction
 * code, reads its arguments from the Parcel and calls one of the interface methods below. Each
 * method resolves the weakly held EQService1 and forwards the call to the service's
 * AudioEffectManager, song info, widgets, notification or setSlaveEnabled. The only state held
 * here is serviceRef. Case 21 changes the effect chain while holding both the effect's monitor and
 * its ReentrantLock.
 */
package unnamed;

import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.service.MyIEqualizerService;
import net.fenvaro.eq.bassbooster.widget.PresetsWidget;
import net.fenvaro.eq.bassbooster.widget.SwitchWidget;
import net.fenvaro.eq.bassbooster.widget.VolumeWidget;

/**
 * Every method first dereferences serviceRef. If the field is null or the service has been
 * collected, the method does nothing or returns false, 0 or "unknow". A live service's
 * eqAudioEffect and eqSongInfo must already be set, though: a null there throws
 * UninitializedPropertyAccessException instead of being ignored.
 */
public final class EqualizerStub extends Binder implements MyIEqualizerService {
   public static final int NO_FLAGS = 0;
   /**
    * Set from outside this class and may be null. Because it is weak, this binder alone does not
    * keep the service object reachable, so every caller must cope with get() returning null.
    */
   public WeakReference serviceRef;

   @Override
   public final void refreshWidgets() {
      WeakReference ref = this.serviceRef;
      if (ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            // Runs before any widget is updated, so each widget redrawn afterwards sees whatever
            // refreshStrengths changed on the service.
            service.refreshStrengths();
            SwitchWidget switchWidget = service.switchWidget;
            // Each of the three widgets is optional; a null widget is skipped and the others are
            // still updated.
            if (switchWidget != null) {
               switchWidget.updateWidget(service);
            }

            PresetsWidget presetsWidget = service.presetsWidget;
            if (presetsWidget != null) {
               presetsWidget.updateWidget(service);
            }

            VolumeWidget volumeWidget = service.volumeWidget;
            if (volumeWidget != null) {
               volumeWidget.updateWidget(service);
            }
         }
      }

   }

   @Override
   public final void refreshWhen60Hz() {
      WeakReference ref = this.serviceRef;
      // The repeated tests come down to two conditions: serviceRef is set and its service is still
      // alive. The service is then fetched again and checked once more, since it can be collected
      // between the two get calls.
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null && ref != null) {
         EQService1 service = (EQService1)ref.get();
         // Acts only when volumeValue is exactly 60, for example after setPresetIndex(60). Any
         // other value makes the call a no-op apart from the reference checks.
         if (service != null && service.volumeValue == 60) {
            LogUtils.log("refresh60");
            service.dispatchFlag(0);
         }
      }

   }

   @Override
   public final void sendBandRange() {
      WeakReference ref = this.serviceRef;
      if (ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null && ref != null) {
            EQService1 currentService = (EQService1)ref.get();
            if (currentService != null) {
               // Reads bassStrength and virtualizerStrength from the effect manager and passes
               // them as the two arguments of updateNotification. This is the same call
               // setBandGain makes with caller-supplied values.
               AudioEffectManager effect = service.eqAudioEffect;
               if (effect == null) {
                  // A live service whose eqAudioEffect is unset fails here with
                  // UninitializedPropertyAccessException. That exception propagates out through
                  // onTransact.
                  Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                  throw null;
               }

               int band = effect.bassStrength;
               if (effect == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                  throw null;
               }

               currentService.updateNotification(band, effect.virtualizerStrength);
            }
         }
      }

   }

   @Override
   public final void setBassLevel(int level) {
      WeakReference ref = this.serviceRef;
      if (ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            AudioEffectManager effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }

            // The level is passed through unchanged; this method does no range check.
            effect.setBassBoostStrength(level);
         }
      }

   }

   @Override
   public final void setPresetNumber(int presetNumber) {
      WeakReference ref = this.serviceRef;
      EQService1 service;
      if (ref != null) {
         service = (EQService1)ref.get();
      } else {
         service = null;
      }

      if (service != null) {
         AudioEffectManager effect = service.eqAudioEffect;
         if (effect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
            throw null;
         }

         // If a loudness enhancer is present, the argument becomes its gain. Otherwise the
         // argument is dropped and the service receives setSlaveEnabled(99, true) instead.
         if (effect.hasLoudnessEnhancer()) {
            effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }

            effect.setLoudnessGain(presetNumber);
         } else {
            service.setSlaveEnabled(99, true);
         }
      }

   }

   @Override
   public final void setBandGain(int band, int strength) {
      WeakReference ref = this.serviceRef;
      if (ref != null && ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            // Touches no audio effect. Both values go only to updateNotification, unlike
            // setBandLevel, which changes the equalizer.
            service.updateNotification(band, strength);
         }
      }

   }

   @Override
   public final void setBandLevel(int band, int strength) {
      WeakReference ref = this.serviceRef;
      if (ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            AudioEffectManager effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }

            // Both ints are narrowed to short, so values outside -32768..32767 wrap around. For
            // example, 40000 becomes -25536.
            effect.setBandGain((short)band, (short)strength);
         }
      }

   }

   @Override
   public final boolean isEqEnabled() {
      WeakReference ref = this.serviceRef;
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null && ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            AudioEffectManager effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }

            // Reports equalizerOn. This is a different flag from eqEnabled, which isEffectEnabled
            // reports and transaction 6 toggles.
            return effect.equalizerOn;
         }
      }

      return false;
   }

   @Override
   public final boolean isVirtualizerEnabled() {
      WeakReference ref = this.serviceRef;
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null && ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            AudioEffectManager effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }

            return effect.virtualizerOn;
         }
      }

      return false;
   }

   @Override
   public final boolean isLoudnessEnabled() {
      WeakReference ref = this.serviceRef;
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null && ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            AudioEffectManager effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }

            // Reports the bass-boost flag, bassBoostOn.
            return effect.bassBoostOn;
         }
      }

      return false;
   }

   @Override
   public final void setAutoGain(boolean enabled) {
      WeakReference ref = this.serviceRef;
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null && ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            // These switch methods differ only in the first argument to setSlaveEnabled. It is -4
            // here, -5 in setVisualizerEnabled and -1 in setEqOn; setPresetNumber passes 99 and
            // transaction 6 passes 100.
            service.setSlaveEnabled(-4, enabled);
         }
      }

   }

   @Override
   public final String getSongTitle() {
      // Returns "unknow" when there is no live service or trackName is null. Each read of
      // eqSongInfo throws if that field is unset, so the fallback never covers a missing
      // eqSongInfo.
      WeakReference ref = this.serviceRef;
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null) {
         SongInfo songInfo;
         if (ref != null) {
            EQService1 service = (EQService1)ref.get();
            if (service != null) {
               songInfo = service.eqSongInfo;
               if (songInfo == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eqSongInfo");
                  throw null;
               }
            } else {
               songInfo = null;
            }
         } else {
            songInfo = null;
         }

         if (songInfo != null && ref != null) {
            EQService1 service = (EQService1)ref.get();
            if (service != null) {
               SongInfo currentInfo = service.eqSongInfo;
               if (currentInfo == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eqSongInfo");
                  throw null;
               }

               // A null track name falls through to the "unknow" return below instead of being
               // sent as a null string.
               String title = currentInfo.trackName;
               if (title != null) {
                  return title;
               }
            }
         }
      }

      return "unknow";
   }

   @Override
   public final String getSongArtist() {
      WeakReference ref = this.serviceRef;
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null) {
         SongInfo songInfo;
         if (ref != null) {
            EQService1 service = (EQService1)ref.get();
            if (service != null) {
               songInfo = service.eqSongInfo;
               if (songInfo == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eqSongInfo");
                  throw null;
               }
            } else {
               songInfo = null;
            }
         } else {
            songInfo = null;
         }

         if (songInfo != null && ref != null) {
            EQService1 service = (EQService1)ref.get();
            if (service != null) {
               SongInfo currentInfo = service.eqSongInfo;
               if (currentInfo == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eqSongInfo");
                  throw null;
               }

               // Same fallback as the title: a null artistName yields "unknow".
               String artist = currentInfo.artistName;
               if (artist != null) {
                  return artist;
               }
            }
         }
      }

      return "unknow";
   }

   @Override
   public final void setVisualizerEnabled(boolean enabled) {
      WeakReference ref = this.serviceRef;
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null && ref != null && (EQService1)ref.get() != null
            && ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            service.setSlaveEnabled(-5, enabled);
         }
      }

   }

   @Override
   public final void setPresetLevel(int presetLevel) {
      WeakReference ref = this.serviceRef;
      if (ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            AudioEffectManager effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }

            // The value goes to the virtualizer strength, not to any preset table.
            effect.setVirtualizerStrength(presetLevel);
         }
      }

   }

   @Override
   public final void setPresetIndex(int presetIndex) {
      WeakReference ref = this.serviceRef;
      if (ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            // Stores the value as the service's volumeValue; refreshWhen60Hz later compares that
            // value with 60. Only the volume widget is redrawn, whereas refreshWidgets also
            // refreshes strengths and the other two widgets.
            service.setVolumeValue(presetIndex);
            VolumeWidget volumeWidget = service.volumeWidget;
            if (volumeWidget != null && volumeWidget != null) {
               volumeWidget.updateWidget(service);
            }
         }
      }

   }

   @Override
   public final void setAutoPlay(boolean autoPlay) {
      WeakReference ref = this.serviceRef;
      if (ref != null && (ref != null ? (EQService1)ref.get() : null) != null && ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            // Only writes the service's isReady field; no other side effect happens here.
            service.isReady = autoPlay;
         }
      }

   }

   @Override
   public final void setEqOn(boolean enabled) {
      WeakReference ref = this.serviceRef;
      if (ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            service.setSlaveEnabled(-1, enabled);
         }
      }

   }

   @Override
   public final boolean isEffectEnabled() {
      WeakReference ref = this.serviceRef;
      if (ref != null) {
         EQService1 service = (EQService1)ref.get();
         if (service != null) {
            AudioEffectManager effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }
            // Reports eqEnabled, the flag that transaction 6 inverts.
            return effect.eqEnabled;
         }
      }
      return false;
   }

   /**
    * Each case reads its arguments in parameter order, then writes writeNoException and at most
    * one int or string result. Booleans travel as ints in both directions, with nonzero meaning
    * true.
    */
   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Application codes in the user range 1 to 16777215 (IBinder.LAST_CALL_TRANSACTION) must
      // carry this interface token. enforceInterface throws SecurityException otherwise. Codes
      // outside the range skip the check.
      if (code >= 1 && code <= 16777215) {
         data.enforceInterface("net.fenvaro.eq.bassbooster.service.MyIEqualizerService");
      }

      // This code equals IBinder.INTERFACE_TRANSACTION. It answers with the descriptor string and
      // takes no arguments and no interface token.
      if (code == 1598968902) {
         reply.writeString("net.fenvaro.eq.bassbooster.service.MyIEqualizerService");
         return true;
      }

      // Default answer for the int queries, so cases 9 and 22 reply 0 when the service is gone.
      int result = 0;
      switch(code) {
      case 1:
         this.setPresetLevel(data.readInt());
         reply.writeNoException();
         return true;
      case 2:
         this.setBassLevel(data.readInt());
         reply.writeNoException();
         return true;
      case 3:
         this.sendBandRange();
         reply.writeNoException();
         return true;
      case 4:
         this.setBandGain(data.readInt(), data.readInt());
         reply.writeNoException();
         return true;
      case 5: {
         WeakReference ref = this.serviceRef;
         if (ref != null) {
            EQService1 service = (EQService1)ref.get();
            if (service != null) {
               // Case 5 cancels the service's notification and has no interface method of its own.
               service.cancelNotification();
            }
         }

         reply.writeNoException();
         return true;
      }
      case 6: {
         WeakReference ref = this.serviceRef;
         if (ref != null) {
            EQService1 service = (EQService1)ref.get();
            if (service != null) {
               AudioEffectManager effect = service.eqAudioEffect;
               if (effect == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                  throw null;
               }

               // Case 6 toggles eqEnabled through the service. For example, if eqEnabled is
               // currently true, setSlaveEnabled(100, false) is sent.
               service.setSlaveEnabled(100, !effect.eqEnabled);
            }
         }

         reply.writeNoException();
         return true;
      }
      case 7:
         this.setBandLevel(data.readInt(), data.readInt());
         reply.writeNoException();
         return true;
      case 8: {
         result = this.isEffectEnabled() ? 1 : 0;
         reply.writeNoException();
         reply.writeInt(result);
         return true;
      }
      case 9: {
         WeakReference ref = this.serviceRef;
         if (ref != null) {
            EQService1 service = (EQService1)ref.get();
            if (service != null) {
               SongInfo songInfo = service.eqSongInfo;
               if (songInfo == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eqSongInfo");
                  throw null;
               }

               // Case 9 replies 1 only while the song info reports music as active, and 0
               // otherwise.
               if (songInfo.musicActive) {
                  result = 1;
               }
            }
         }

         reply.writeNoException();
         reply.writeInt(result);
         return true;
      }
      case 10:
         this.refreshWidgets();
         reply.writeNoException();
         return true;
      case 11:
         this.setPresetNumber(data.readInt());
         reply.writeNoException();
         return true;
      case 12: {
         // Any nonzero int counts as true. For example, 2 enables the loudness effect and 0
         // disables it.
         if (data.readInt() != 0) {
            result = 1;
         }

         WeakReference ref = this.serviceRef;
         EQService1 service;
         if (ref != null) {
            service = (EQService1)ref.get();
         } else {
            service = null;
         }

         if (service != null) {
            AudioEffectManager effect = service.eqAudioEffect;
            if (effect == null) {
               Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
               throw null;
            }

            // No reference to serviceRef survives between cases: each case re-reads the field.
            effect.setLoudnessEnabled(result != 0);
         }

         reply.writeNoException();
         return true;
      }
      case 13: {
         String title = this.getSongTitle();
         reply.writeNoException();
         reply.writeString(title);
         return true;
      }
      case 14: {
         String artist = this.getSongArtist();
         reply.writeNoException();
         reply.writeString(artist);
         return true;
      }
      case 15:
         this.setEqOn(data.readInt() != 0);
         reply.writeNoException();
         return true;
      case 16:
         this.setAutoGain(data.readInt() != 0);
         reply.writeNoException();
         return true;
      case 17:
         this.setVisualizerEnabled(data.readInt() != 0);
         reply.writeNoException();
         return true;
      case 18: {
         int eqOn = this.isEqEnabled() ? 1 : 0;
         reply.writeNoException();
         reply.writeInt(eqOn);
         return true;
      }
      case 19: {
         int loudnessOn = this.isLoudnessEnabled() ? 1 : 0;
         reply.writeNoException();
         reply.writeInt(loudnessOn);
         return true;
      }
      case 20: {
         int virtualizerOn = this.isVirtualizerEnabled() ? 1 : 0;
         reply.writeNoException();
         reply.writeInt(virtualizerOn);
         return true;
      }
      case 21: {
         // The preset arrives as an int and is narrowed to short below. For example, 65539 becomes
         // 3.
         int presetValue = data.readInt();
         WeakReference ref = this.serviceRef;
         if (ref != null && (EQService1)ref.get() != null) {
            WeakReference currentRef = this.serviceRef;
            if (currentRef != null) {
               EQService1 service = (EQService1)currentRef.get();
               if (service != null) {
                  AudioEffectManager effect = service.eqAudioEffect;
                  if (effect == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                     throw null;
                  }

                  short preset = (short)presetValue;
                  // Synchronizing on the effect object serializes this case with any other code
                  // that synchronizes on the same manager. The ReentrantLock taken below is held
                  // as well, so code that uses only the lock is also excluded.
                  synchronized (effect) {
                     // When the manager has strictThreading on, calling this case on the main
                     // thread throws RuntimeException. That exception is rethrown by the catch
                     // below and leaves onTransact.
                     if (effect.strictThreading && Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
                        throw new RuntimeException("Do not call from the main thread");
                     }

                     // Preset 0 restores the user's band levels; other presets apply a reverb or stored band gains
                     try {
                        ReentrantLock lock = effect.lock;
                        // A null lock is allowed; the body then runs under the monitor alone.
                        if (lock != null) {
                           lock.lock();
                        }

                        // Stored before any branch runs, so case 22 reports the new value even if
                        // applying it fails. Later code uses it as a one-based row into the gain
                        // tables.
                        effect.gainScale = preset;
                        // Five bands by default, or ten when the EqSettings boolean is true.
                        // bandLevels, BAND_FREQUENCIES and each table row must hold at least that
                        // many entries.
                        int bandCount = 5;
                        if (preset == 0) {
                           if (effect.reverbMode) {
                              try {
                                 PresetReverb reverb = effect.presetReverb;
                                 if (reverb != null) {
                                    // Preset 0 in reverb mode disables and releases the reverb,
                                    // then clears the field so the next nonzero preset builds a
                                    // new one.
                                    reverb.setEnabled(false);
                                 }

                                 PresetReverb currentReverb = effect.presetReverb;
                                 if (currentReverb != null) {
                                    currentReverb.release();
                                 }

                                 effect.presetReverb = null;
                              } catch (Exception ex) {
                                 ex.printStackTrace();
                              }
                           } else {
                              // The DynamicsProcessing path requires API 28 or higher and the
                              // COMMON_EQ_V2 switch. Without both, the plain setBandGain loop
                              // further down is used.
                              if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                                 try {
                                    EqSettings.ensureLoaded();
                                    Boolean tenBands = (Boolean)EqSettings.setting.value;
                                    Intrinsics.checkNotNull(tenBands);
                                    if (tenBands) {
                                       bandCount = 10;
                                    }

                                    for (int band = 0; band < bandCount; band++) {
                                       DynamicsProcessing.Eq preEq = effect.dynamicsEq;
                                       if (preEq != null) {
                                          DynamicsProcessing.EqBand eqBand = preEq.getBand(band);
                                          if (eqBand != null) {
                                             // Restores each band's cutoff to the fixed frequency
                                             // table before its stored level is reapplied.
                                             eqBand.setCutoffFrequency(AudioEffectManager.BAND_FREQUENCIES[band]);
                                          }
                                       }

                                       // bandLevels holds the user's own levels. Preset 0 writes
                                       // them back band by band.
                                       effect.setBandGain(band, effect.bandLevels[band]);
                                       DynamicsProcessing dynamicsProcessing = effect.dynamicsProcessing;
                                       if (dynamicsProcessing != null) {
                                          // The whole pre-EQ is pushed to all channels after every
                                          // band, so the last pass sends all restored bands
                                          // together.
                                          dynamicsProcessing.setPreEqAllChannelsTo(effect.dynamicsEq);
                                       }
                                    }
                                 } catch (Exception ex) {
                                    ex.printStackTrace();
                                 }
                              } else {
                                 // This branch has no local try. An exception here goes to the
                                 // outer catch and is rethrown unless it is an
                                 // InterruptedException.
                                 EqSettings.ensureLoaded();
                                 Boolean tenBands = (Boolean)EqSettings.setting.value;
                                 Intrinsics.checkNotNull(tenBands);
                                 if (tenBands) {
                                    bandCount = 10;
                                 }

                                 for (int band = 0; band < bandCount; band++) {
                                    effect.setBandGain(band, effect.bandLevels[band]);
                                 }
                              }

                              // Marks that no stored preset is active. Only the non-reverb branch
                              // of preset 0 clears this flag.
                              effect.presetApplied = false;
                           }
                        } else if (effect.reverbMode) {
                           try {
                              if (effect.presetReverb == null) {
                                 // Created only when absent and then reused. It uses the highest
                                 // priority and attaches to the manager's audio session.
                                 effect.presetReverb = new PresetReverb(Integer.MAX_VALUE, effect.sessionId);
                              }

                              PresetReverb reverb = effect.presetReverb;
                              if (reverb != null) {
                                 // The short preset value is handed to the reverb unchanged. Any
                                 // exception from setPreset or setEnabled is caught and printed
                                 // below.
                                 reverb.setPreset(effect.gainScale);
                              }

                              PresetReverb currentReverb = effect.presetReverb;
                              if (currentReverb != null) {
                                 currentReverb.setEnabled(true);
                              }
                           } catch (Exception ex) {
                              ex.printStackTrace();
                           }
                        } else {
                           try {
                              if (Build.VERSION.SDK_INT >= 28 && EqConfig.getInstance().COMMON_EQ_V2) {
                                 // Both objects must exist. If either is null the loop is skipped,
                                 // yet presetApplied is still set to true afterwards.
                                 if (effect.dynamicsProcessing != null && effect.dynamicsEq != null) {
                                    EqSettings.ensureLoaded();
                                    Boolean tenBands = (Boolean)EqSettings.setting.value;
                                    Intrinsics.checkNotNull(tenBands);
                                    if (tenBands) {
                                       bandCount = 10;
                                    }

                                    for (int band = 0; band < bandCount; band++) {
                                       DynamicsProcessing.Eq preEq = effect.dynamicsEq;
                                       if (preEq != null) {
                                          DynamicsProcessing.EqBand eqBand = preEq.getBand(band);
                                          if (eqBand != null) {
                                             // Every band is enabled before its gain is set, so a
                                             // preset can take effect even on bands that were
                                             // switched off.
                                             eqBand.setEnabled(true);
                                          }
                                       }

                                       DynamicsProcessing.Eq currentEq = effect.dynamicsEq;
                                       if (currentEq != null) {
                                          DynamicsProcessing.EqBand eqBand = currentEq.getBand(band);
                                          if (eqBand != null) {
                                             EqSettings.ensureLoaded();
                                             Boolean tenBandGains = (Boolean)EqSettings.setting.value;
                                             Intrinsics.checkNotNull(tenBandGains);
                                             // The row is gainScale - 1 and the column is the
                                             // band, and the gain is in decibels for
                                             // DynamicsProcessing. For example, preset 3 on band 4
                                             // reads row 2, column 4.
                                             eqBand.setGain((tenBandGains ? EqConfig.tenBandGains : EqConfig.fiveBandGains)[effect.gainScale - 1][band]);
                                          }
                                       }

                                       DynamicsProcessing.Eq updatedEq = effect.dynamicsEq;
                                       if (updatedEq != null) {
                                          DynamicsProcessing dynamicsProcessing = effect.dynamicsProcessing;
                                          if (dynamicsProcessing != null) {
                                             // Unlike the preset-0 path, only the changed band is
                                             // pushed to all channels on each pass.
                                             dynamicsProcessing.setPreEqBandAllChannelsTo(band, updatedEq.getBand(band));
                                          }
                                       }
                                    }
                                 }
                              } else {
                                 EqSettings.ensureLoaded();
                                 Boolean tenBands = (Boolean)EqSettings.setting.value;
                                 Intrinsics.checkNotNull(tenBands);
                                 if (tenBands) {
                                    bandCount = 10;
                                 }

                                 for (int band = 0; band < bandCount; band++) {
                                    Equalizer equalizer = effect.equalizer;
                                    if (equalizer != null) {
                                       EqSettings.ensureLoaded();
                                       Boolean tenBandGains = (Boolean)EqSettings.setting.value;
                                       Intrinsics.checkNotNull(tenBandGains);
                                       // Equalizer levels are in millibels, so each table value is
                                       // multiplied by 100 before the narrowing cast. For example,
                                       // a gain of 5 becomes 500 and -3 becomes -300.
                                       equalizer.setBandLevel((short)band,
                                             (short)((tenBandGains ? EqConfig.tenBandGains : EqConfig.fiveBandGains)[effect.gainScale - 1][band]
                                             * 100));
                                    }
                                 }
                              }
                           } catch (Exception ex) {
                              // Errors in this branch are printed and swallowed. For example, a
                              // preset larger than the number of table rows throws
                              // ArrayIndexOutOfBoundsException here. presetApplied is then still
                              // set to true.
                              ex.printStackTrace();
                           }

                           effect.presetApplied = true;
                        }
                     } catch (Exception e) {
                        // only InterruptedException, which the called code may throw undeclared, is handled here
                        if (!(e instanceof InterruptedException)) {
                           // Every other exception leaves onTransact before writeNoException, so
                           // the caller gets no normal reply.
                           throw e;
                        }

                        e.printStackTrace();
                        LogUtils.error(e);
                     } finally {
                        try {
                           // The lock field is read again here. If the current thread does not
                           // hold whatever lock is found, unlock throws
                           // IllegalMonitorStateException, which is printed, not propagated.
                           ReentrantLock lock = effect.lock;
                           if (lock != null) {
                              lock.unlock();
                           }
                        } catch (IllegalMonitorStateException e) {
                           e.printStackTrace();
                        }
                     }
                  }
               }
            }
         }

         // The reply carries no result. Callers learn the stored preset only through case 22.
         reply.writeNoException();
         return true;
      }
      case 22: {
         WeakReference ref = this.serviceRef;
         if (ref != null && (EQService1)ref.get() != null) {
            EQService1 service = (EQService1)ref.get();
            if (service != null) {
               AudioEffectManager effect = service.eqAudioEffect;
               if (effect == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("eqAudioEffect");
                  throw null;
               }

               // Returns the gainScale last stored by case 21, or 0 when the service is gone.
               result = effect.gainScale;
            }
         }

         reply.writeNoException();
         reply.writeInt(result);
         return true;
      }
      case 23:
         // Case 23 updates the volume value and redraws the volume widget; it sends no reply
         // value.
         this.setPresetIndex(data.readInt());
         reply.writeNoException();
         return true;
      case 24:
         this.setAutoPlay(data.readInt() != 0);
         reply.writeNoException();
         return true;
      case 25:
         // Case 25 can dispatch flag 0 to the service, but only when volumeValue is 60.
         this.refreshWhen60Hz();
         reply.writeNoException();
         return true;
      default:
         // Unknown codes go to Binder's default handling, which covers the standard system
         // transactions and otherwise returns false.
         return super.onTransact(code, data, reply, flags);
      }
   }

   @Override
   public final IBinder asBinder() {
      // The stub itself is the binder, so a caller in the same process that looks up this
      // interface receives this object directly.
      return this;
   }
}
