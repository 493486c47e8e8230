/*
 * A Task that holds its target only through a WeakReference, so it does not keep that target
 * reachable. Kind 0, built from an EditText, sets the EditText's input type through TextInputs on
 * onEvent. Kind 1, built from a Refreshable, refreshes it on both onEvent and run.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakTask extends Task {
    public final WeakReference ref;
    public final int kind;

    public WeakTask(EditText target) {
        super();
        kind = 0;
        this.ref = new WeakReference(target);
    }

    public WeakTask(Refreshable refreshable) {
        super();
        kind = 1;
        this.ref = new WeakReference(refreshable);
    }

    @Override
    public final void onEvent() {
        switch (kind) {
            case 0: {
                TextInputs.setInputType((EditText) ref.get(), 1);
                break;
            }
            default: {
                Refreshable refreshable = (Refreshable) ref.get();
                // A cleared reference makes this call a no-op.
                if (refreshable != null) {
                    refreshable.refresh();
                }
                break;
            }
        }
    }

    @Override
    public void run() {
        // Only kind 1 does anything when run.
        switch (kind) {
            case 1: {
                Refreshable refreshable = (Refreshable) ref.get();
                if (refreshable != null) {
                    refreshable.refresh();
                }
                break;
            }
        }
    }
}
