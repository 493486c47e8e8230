/*
 * Wraps one animation in an AnimationSet that keeps a leaving child of parent on screen, then
 * calls endViewTransition for it. run reposts itself while frames keep calling getTransformation.
 * It ends the transition and sets detached once the wrapped animation finishes, or once a posted
 * run sees no frame since the previous one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewRemovalAnimation extends AnimationSet implements Runnable {
    public boolean finished;
    public boolean detached;
    public boolean keepPosting = true;
    public final ViewGroup parent;
    public final View child;

    public ViewRemovalAnimation(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.parent = viewGroup;
        this.child = view;
        addAnimation(animation);
        this.parent.post(this);
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation transformation) {
        this.keepPosting = true;
        boolean isFinished = this.finished;
        if (isFinished) {
            // After finishing, it still reports true, so drawing continues until run has ended the
            // transition.
            return !this.detached;
        }
        if (!super.getTransformation(currentTime, transformation)) {
            this.finished = true;
            OneShotViewCallback.add(this.parent, this);
        }
        return true;
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        this.keepPosting = true;
        boolean isFinished = this.finished;
        if (isFinished) {
            return !this.detached;
        }
        if (!super.getTransformation(currentTime, transformation, scale)) {
            this.finished = true;
            OneShotViewCallback.add(this.parent, this);
        }
        return true;
    }

    @Override
    public void run() {
        // keepPosting is set by each getTransformation and cleared here, so two runs with no frame
        // between them end the transition.
        if (!this.finished && this.keepPosting) {
            this.keepPosting = false;
            this.parent.post(this);
        } else {
            this.parent.endViewTransition(this.child);
            this.detached = true;
        }
    }
}
