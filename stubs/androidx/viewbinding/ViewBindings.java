// Stand-in for androidx.viewbinding.ViewBindings (the view-binding runtime, which no registry
// here serves): the one lookup that the hand-written bindings call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with this id inside the children of rootView (not rootView itself), or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                //noinspection unchecked
                return (T) child;
            }
        }
        return null;
    }
}
