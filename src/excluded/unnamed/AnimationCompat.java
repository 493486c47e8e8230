/*
 * Picks an animation implementation once, when it is built: on API level 30 and above it wraps an
 * animator made by AnimatorFactory, and below that CompatAnimationImpl gets the same three
 * arguments.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationCompat {
    public AnimationImpl impl;

    public AnimationCompat(int i, Interpolator interpolator, long duration) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new ApiAnimationImpl(AnimatorFactory.create(i, interpolator, duration));
        } else {
            this.impl = new CompatAnimationImpl(i, interpolator, duration);
        }
    }
}
