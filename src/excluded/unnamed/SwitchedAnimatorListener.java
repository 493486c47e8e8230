/*
 * Animator listener whose behavior is chosen by kind. Kind 1 tracks an animator in a
 * TransitionBase's currentAnimators from start to end, and at the end it also drops the animator
 * from an AnimatorMap. Kind 0 hides an ExitRateActivity's animationView and shows a Group once the
 * animation ends. Every other kind, including the 2 set by the two-argument constructor, forces an
 * AnimationCompat fraction to 1 and dispatches an end for the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import net.fenvaro.android.xmlparser.activity.ExitRateActivity;

// This is a combination of three anonymous listener class.
// A switch statement is used to differentiate between three types.
public final class SwitchedAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object owner;

    public SwitchedAnimatorListener(AnimationCompat AnimationCompat, View target) {
        super();
        this.kind = 2;
        this.target = AnimationCompat;
        this.owner = target;
    }

    /**
     * The argument order is owner, kind, target, which differs from the field order; any kind
     * besides 0 and 1 behaves like 2.
     */
    public SwitchedAnimatorListener(Object owner, int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default: {
                ((AnimationCompat) this.target).impl.setFraction(1.0F);
                InsetsAnimationDispatcher.dispatchEnd((View) this.owner);
                return;
            }
            case 1: {
                ((AnimatorMap) this.target).remove(animator);
                ((TransitionBase) this.owner).currentAnimators.remove(animator);
                return;
            }
            case 0: {
                super.onAnimationEnd(animator);
                ((ExitRateActivity) this.owner).animationView.setVisibility(View.INVISIBLE);
                ((Group) this.target).setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            // Every kind except 1 just calls the adapter's empty start callback.
            default: {
                super.onAnimationStart(animator);
                return;
            }
            case 1: {
                ((TransitionBase) this.owner).currentAnimators.add(animator);
                break;
            }
        }
    }
}
