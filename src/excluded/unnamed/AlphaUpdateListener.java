/*
 * Drives per-frame updates from a ValueAnimator, and a mode tag set by the chosen constructor
 * picks the behaviour: mode 0 copies the animated Float into a controller's content view alpha,
 * and mode 1 redraws the parent of a widget's anchor view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public AlphaUpdateListener(FadeController fadeController) {
        mode = 0;
        this.target = fadeController;
    }
    public AlphaUpdateListener(AnimationHolder animationHolder, View view) {
        mode = 1;
        this.target = animationHolder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any mode other than 0 takes the redraw branch.
        switch (mode){
            case 0:
                ViewController controller = (FadeController) target;
                controller.getClass();
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                controller.contentView.setAlpha(floatValue);
                break;
            default:
                ((View) ((AnimatedWidget) ((AnimationHolder) target).owner).anchorView.getParent()).invalidate();
                break;
        }
    }
}
