/*
 * Looks up views inside a HostFragment's rootView and reports whether that view exists.
 */
package unnamed;

import android.view.View;

public final class FragmentViewProvider extends Checks {
    public final HostFragment fragment;

    public FragmentViewProvider(HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean hasView() {
        return fragment.rootView != null;
    }

    /**
     * Throws IllegalStateException naming the fragment while rootView is null, so callers check
     * hasView first.
     */
    @Override
    public final View findView(int id) {
        HostFragment t = fragment;
        View view = t.rootView;
        if (view != null) {
            return view.findViewById(id);
        } else {
            throw new IllegalStateException("Fragment " + t + " does not have a view");
        }
    }
}
