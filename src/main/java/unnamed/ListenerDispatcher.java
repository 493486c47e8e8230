package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The rate dialog's animation listener (kind 4): once the opening animation ends, it is hidden
 * and the stars are shown.
 */
public final class ListenerDispatcher extends AnimatorListenerAdapter {
    /**
     * The kind is kept, but the listener acts the same for every value.
     */
    public final int kind;
    public final RateDialogFragment dialog;

    public ListenerDispatcher(int kind, RateDialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // INVISIBLE rather than GONE keeps the animation view's space in the layout.
        dialog.mAnimationView.setVisibility(View.INVISIBLE);
        dialog.mStarGroup.setVisibility(View.VISIBLE);
    }
}
