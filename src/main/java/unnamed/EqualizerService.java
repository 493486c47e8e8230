/*
 * Binder-style interface for a service with transport calls (next, previous, pause, seek), presets
 * and band levels, volume, mute, shuffle, looping and state queries. Only some methods declare
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface EqualizerService extends IInterface {
    void next() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void setPreset(int preset) throws RemoteException;

    void selectTrack(int index) throws RemoteException;

    void setCustomLevel(int band, int level) throws RemoteException;

    void setAutoPlay(boolean autoPlay) throws RemoteException;

    void setVolume(int level) throws RemoteException;

    void setBandLevel(int band, int level) throws RemoteException;

    void previous() throws RemoteException;

    void pause();

    String getArtist();

    void setMuted(boolean muted);

    void seekTo(int posMs) throws RemoteException;

    void setShuffle(boolean shuffle);

    boolean isEnabled();

    void setLooping(boolean looping);

    boolean isShuffling();

    String getTitle();
}
