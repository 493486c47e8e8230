/*
 * Builds and caches a rectangle outline with optionally rounded corners from animated position,
 * size and roundness values. The constructor turns the shape data into animations, registers them
 * with the layer and listens to each one. Any change then clears pathValid through onValueChanged
 * and asks the drawable to redraw. getPath rebuilds the path only while pathValid is false, and
 * otherwise returns the same Path object. Corner radius and trim contents take effect only after
 * setContents has run, since it is the only place that fills them.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedRectContent implements Listener, PathContent, KeyPathElement {
    /**
     * Set from the last CornerRadiusContent found in setContents, and consulted only when
     * roundness gives a radius of exactly zero.
     */
    public Animation2 cornerRadiusAnimation;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final String name;
    public final Animation2 position;
    public final FloatAnimation roundness;
    public final Animation2 size;
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final ShapeTrimPaths trimPathContents = new ShapeTrimPaths(0);
    /**
     * Cleared whenever a watched animation or trim path changes; getPath rebuilds the shared path
     * only while it is false.
     */
    public boolean pathValid;

    public RoundedRectContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ContentData rectShape) {
        this.cornerRadiusAnimation = null;
        this.name = rectShape.name;
        this.hidden = rectShape.hidden;
        this.drawable = lottieDrawable;
        Animation2 positionAnimation = rectShape.position.createAnimation();
        this.position = positionAnimation;
        Animation2 sizeAnimation = ((AnimatableSize) rectShape.size).createAnimation();
        this.size = sizeAnimation;
        Animation2 roundnessAnimation = rectShape.roundness.createAnimation();
        this.roundness = (FloatAnimation) roundnessAnimation;
        // The layer receives each animation to drive it, and the listeners below route every
        // change back to onValueChanged.
        baseLayer.addAnimation(positionAnimation);
        baseLayer.addAnimation(sizeAnimation);
        baseLayer.addAnimation(roundnessAnimation);
        positionAnimation.addUpdateListener(this);
        sizeAnimation.addUpdateListener(this);
        roundnessAnimation.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void addValueCallback(ColorFilter property, Interpolator callback) {
        // Properties are matched by identity; any property other than these three is ignored.
        if (property == LottieProperty.SIZE) {
            this.size.setValueCallback(callback);
        } else if (property == LottieProperty.POSITION) {
            this.position.setValueCallback(callback);
        } else if (property == LottieProperty.ROUNDNESS) {
            this.roundness.setValueCallback(callback);
        }
    }

    @Override
    public final Path getPath() {
        float zero;
        Animation2 cornerAnimation;
        boolean valid = this.pathValid;
        Path path = this.path;
        if (valid) {
            return path;
        }
        // The same Path instance is reused, so a caller holding an earlier result sees it cleared
        // and redrawn here.
        path.reset();
        // A hidden shape yields an empty path, still marked valid so later calls skip the rebuild.
        if (this.hidden) {
            this.pathValid = true;
            return path;
        }
        PointF sizeValue = (PointF) this.size.getValue();
        float halfWidth = sizeValue.x / 2.0f;
        float halfHeight = sizeValue.y / 2.0f;
        FloatAnimation floatAnimation = this.roundness;
        boolean noRoundness = floatAnimation == null;
        float radius = noRoundness ? 0.0f : floatAnimation.getFloatValue();
        // The corner radius content applies only when roundness is zero, and it is capped at half
        // the shorter side.
        if (radius == 0.0f && (cornerAnimation = this.cornerRadiusAnimation) != null) {
            radius = Math.min(((Float) cornerAnimation.getValue()).floatValue(), Math.min(halfWidth, halfHeight));
        }
        // The radius is clamped to half the shorter side so opposite arcs never overlap. For
        // example, size 100 by 40 with roundness 30 gives half sizes 50 and 20, so min becomes 20
        // and the short sides become full semicircles.
        float min = Math.min(halfWidth, halfHeight);
        if (radius <= min) {
            min = radius;
        }
        PointF center = (PointF) this.position.getValue();
        // Drawing starts on the right edge just below the top-right corner and runs clockwise on
        // screen: down the right edge, left along the bottom, up the left edge, then right along
        // the top, with a quarter arc at each corner.
        path.moveTo(center.x + halfWidth, (center.y - halfHeight) + min);
        path.lineTo(center.x + halfWidth, (center.y + halfHeight) - min);
        int sign = (min > 0.0f ? 1 : (min == 0.0f ? 0 : -1));
        RectF rectF = this.rect;
        // Each arc is drawn only for a positive radius; with zero the corners stay square and the
        // lineTo calls meet exactly at the corners.
        if (sign > 0) {
            float right = center.x + halfWidth;
            float diameter = min * 2.0f;
            float bottom = center.y + halfHeight;
            // The arc box is a square of side twice the radius tucked into the corner; sweeping 90
            // degrees from 0 runs from the right edge to the bottom edge.
            rectF.set(right - diameter, bottom - diameter, right, bottom);
            path.arcTo(rectF, 0.0f, 90.0f, false);
        }
        path.lineTo((center.x - halfWidth) + min, center.y + halfHeight);
        if (min > 0.0f) {
            zero = 0.0f;
            float left = center.x - halfWidth;
            float bottom = center.y + halfHeight;
            float diameter = min * 2.0f;
            rectF.set(left, bottom - diameter, left + diameter, bottom);
            path.arcTo(rectF, 90.0f, 90.0f, false);
        } else {
            zero = 0.0f;
        }
        path.lineTo(center.x - halfWidth, (center.y - halfHeight) + min);
        if (min > zero) {
            float left = center.x - halfWidth;
            float top = center.y - halfHeight;
            float diameter = min * 2.0f;
            rectF.set(left, top, left + diameter, top + diameter);
            path.arcTo(rectF, 180.0f, 90.0f, false);
        }
        path.lineTo((center.x + halfWidth) - min, center.y - halfHeight);
        if (min > 0.0f) {
            float right = center.x + halfWidth;
            float diameter = min * 2.0f;
            float top = center.y - halfHeight;
            rectF.set(right - diameter, top, right, top + diameter);
            path.arcTo(rectF, 270.0f, 90.0f, false);
        }
        path.close();
        // The finished outline goes to trimPathContents, which holds the trim-path contents
        // collected in setContents, before it is cached.
        this.trimPathContents.apply(path);
        this.pathValid = true;
        return path;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, i, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only contents before this shape are scanned; trim paths of type 1 are added and listened
        // to, so a change to them also forces a rebuild.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = (Content) contentsBefore.get(i);
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 1) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                this.trimPathContents.trimPaths.add(trimPathContent);
                trimPathContent.addListener(this);
            } else if (content instanceof CornerRadiusContent) {
                this.cornerRadiusAnimation = ((CornerRadiusContent) content).animation;
            }
        }
    }
}
