package kx.com.app.equalizer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The older screens' contract with their EQService. The service runs in the app's process, so the
 * screens get the service's own stub back from the binder.
 */
public interface EqualizerService extends IInterface {
    int getBassStrength() throws RemoteException;

    int getVirtualizerStrength() throws RemoteException;

    int getReverbPreset() throws RemoteException;

    String[] getBandLabels() throws RemoteException;

    /** The band levels in dB, as Arrays.toString prints them. */
    String getBandLevels() throws RemoteException;

    boolean isEqualizerEnabled() throws RemoteException;

    void saveSettings() throws RemoteException;

    void shutdown() throws RemoteException;

    String getArtist() throws RemoteException;

    int getStreamVolume() throws RemoteException;

    String getTitle() throws RemoteException;

    void setReverbPreset(int preset) throws RemoteException;

    void setBandLevel(int band, int level) throws RemoteException;

    void setVirtualizerStrength(int level, boolean updateNotification) throws RemoteException;

    void setEqualizerEnabled(boolean enabled) throws RemoteException;

    void setBassStrength(int level, boolean updateNotification) throws RemoteException;

    int getBandLevel(int band) throws RemoteException;

    void setPresetName(String name) throws RemoteException;

    void setStreamVolume(int volume) throws RemoteException;

    abstract class EqServiceStub extends Binder implements EqualizerService {
        private static final String DESCRIPTOR = "kx.com.app.equalizer.EqualizerService";

        public EqServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static EqualizerService asInterface(IBinder binder) {
            return binder == null ? null : (EqualizerService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
