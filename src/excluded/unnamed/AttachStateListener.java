/*
 * Reacts to a view attaching to or leaving its window, with the action picked by mode and applied
 * to target. Mode 0 and any mode other than 1 or 2 undo a global-layout listener registration when
 * the view detaches. Mode 1 adds a touch-exploration listener built from the target's callback on
 * attach and removes one on detach. Mode 2 passes the target view to
 * ViewCompatHelper.requestApplyInsets on attach. Modes 0, 2 and the default unregister this
 * listener after acting, so they fire only once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks; target must be of the type that branch casts to, or a
     * ClassCastException follows.
     */
    public final int mode;
    public final Object target;

    public AttachStateListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                final IconLayout iconLayout = (IconLayout) this.target;
                if (iconLayout.callback != null) {
                    final AccessibilityManager accessibilityManager = iconLayout.accessibilityManager;
                    if (accessibilityManager != null) {
                        final WeakHashMap tagMap = ViewTags.tagMap;
                        // The listener is added only while the layout is attached, and only when
                        // both a callback and an accessibility manager exist.
                        if (iconLayout.isAttachedToWindow()) {
                            final ImageTargetCallback callback = iconLayout.callback;
                            accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListener(callback));
                        }
                    }
                }
                break;
            }
            case 2: {
                final View view2 = (View)this.target;
                // Removing itself first makes this one-shot, so later re-attaches of the view do
                // not reach requestApplyInsets again.
                view2.removeOnAttachStateChangeListener(this);
                final WeakHashMap tagMap2 = ViewTags.tagMap;
                ViewCompatHelper.requestApplyInsets(view2);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.mode) {
            case 0: {
                final GlobalLayoutHolder globalLayoutHolder = (GlobalLayoutHolder)this.target;
                final ViewTreeObserver observer = globalLayoutHolder.observer;
                if (observer != null) {
                    // A ViewTreeObserver goes dead when its tree is merged into another, and
                    // removing a listener from a dead observer throws IllegalStateException, so
                    // the view's current observer is fetched instead.
                    if (!observer.isAlive()) {
                        globalLayoutHolder.observer = view.getViewTreeObserver();
                    }
                    globalLayoutHolder.observer.removeGlobalOnLayoutListener(globalLayoutHolder.listener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1: {
                final IconLayout iconLayout = (IconLayout) this.target;
                final ImageTargetCallback callback = iconLayout.callback;
                if (callback != null) {
                    final AccessibilityManager accessibilityManager = iconLayout.accessibilityManager;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListener(callback));
                    }
                }
                return;
            }
            case 2:
                break;
            default: {
                final LayoutObserverHolder observerHolder = (LayoutObserverHolder)this.target;
                final ViewTreeObserver observer2 = observerHolder.observer;
                if (observer2 != null) {
                    if (!observer2.isAlive()) {
                        observerHolder.observer = view.getViewTreeObserver();
                    }
                    observerHolder.observer.removeGlobalOnLayoutListener(observerHolder.listener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
            }
        }
    }

    private final void onViewIgnored(View view) {
    }

    private final void onAttachIgnored(View view) {
    }

    private final void onDetachIgnored(View view) {
    }
}
