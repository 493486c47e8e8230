/*
 * Runs fragment follow-up once a view is attached to a window: it calls the fragment's k(), then
 * builds a kj for the parent of fragment.c.E and calls its e(). Detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class FragmentAttachListener implements View.OnAttachStateChangeListener {
    public final jw container;
    public final androidx.fragment.app.a fragment;

    public FragmentAttachListener(jw container, androidx.fragment.app.a fragment) {
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        androidx.fragment.app.a fragment = this.fragment;
        fragment.k();
        kj backStackImpl = kj.f((ViewGroup) fragment.c.E.getParent(), this.container.a.C());
        backStackImpl.e();
    }
}
