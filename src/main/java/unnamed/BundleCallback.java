/*
 * Binder interface delivering result and status Bundles to a caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
    void onResult(Bundle bundle);

    void onStatus(Bundle bundle);
}
