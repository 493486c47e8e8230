/*
 * Forwards onStart, onStop and onDestroy to every TrackedTarget in a weakly held set, so targets
 * no longer referenced elsewhere drop out without being removed explicitly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class TrackedTargets implements LifecycleCallbacks {
    public final Set targets = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStop() {
        // Loops over the result of CollectionUtils.snapshot, not the set itself; every element
        // must be a TrackedTarget.
        for (Object target : CollectionUtils.snapshot(targets)) {
            ((TrackedTarget) target).onStop();
        }
    }

    @Override
    public final void onStart() {
        for (Object target : CollectionUtils.snapshot(targets)) {
            ((TrackedTarget) target).onStart();
        }
    }

    @Override
    public final void onDestroy() {
        for (Object target : CollectionUtils.snapshot(targets)) {
            ((TrackedTarget) target).onDestroy();
        }
    }
}
