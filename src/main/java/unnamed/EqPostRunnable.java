package unnamed;

import android.widget.Toast;

/**
 * Kind 0: tells the user on the main thread that another app holds the equalizer.
 */
public final class EqPostRunnable implements Runnable {
    public final AudioEffectManager manager;
    public final int kind;

    public EqPostRunnable(AudioEffectManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A missing service or any other kind shows nothing.
        if (kind == 0 && manager.eqService != null) {
            Toast.makeText(manager.eqService, StringResources.media_equalizer_occupied, Toast.LENGTH_LONG).show();
        }
    }
}
