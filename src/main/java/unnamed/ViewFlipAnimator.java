package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

/** Flips the older main screen between its volume page and its equalizer page with a slide. */
public final class ViewFlipAnimator {
    public enum FlipDirection {
        /** The next page comes in from the left. */
        LEFT_RIGHT,
        /** The next page comes in from the right. */
        RIGHT_LEFT
    }

    public static void flip(ViewAnimator viewAnimator, FlipDirection direction) {
        // RIGHT_LEFT starts the new page one parent width to the right (1) and slides the old one
        // out to the left (-1). LEFT_RIGHT mirrors both signs.
        float from = direction == FlipDirection.RIGHT_LEFT ? 1f : -1f;
        viewAnimator.setInAnimation(slide(from, 0f));
        viewAnimator.setOutAnimation(slide(0f, -from));
        if (direction == FlipDirection.RIGHT_LEFT) {
            viewAnimator.showNext();
        } else {
            viewAnimator.showPrevious();
        }
    }

    private static Animation slide(float fromX, float toX) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX,
                Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        // Both slides last 300 ms, so the two pages move together.
        animation.setDuration(300);
        return animation;
    }
}
