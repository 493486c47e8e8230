/*
 * An animated point whose x and y come from two separate float animations. setProgress advances
 * both, caches their current values in startPoint, and notifies listeners. computePoint starts
 * from startPoint, but an axis whose keyframe interpolator is set is instead interpolated from
 * that animation's current keyframe. A single PointF is reused for every result.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public final class PointAnimatableValue extends Animation2 {
    /**
     * Returned by every computePoint call and overwritten on the next one, so callers that need a
     * stable value must copy it.
     */
    public final PointF resultPoint;
    public final PointF startPoint;
    public Interpolator xKeyframes;
    public final FloatAnimation xAnimation;
    public Interpolator yKeyframes;
    public final FloatAnimation yAnimation;

    public PointAnimatableValue(FloatAnimation xAnimation, FloatAnimation yAnimation) {
        // The base gets an empty keyframe list, since the values come from the two component
        // animations.
        super(Collections.emptyList());
        this.startPoint = new PointF();
        this.resultPoint = new PointF();
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // This initial call fills startPoint from the components right at construction.
        setProgress(this.progress);
    }

    @Override // unnamed.Animation2
    public final Object getValue() {
        // Passes 0 as progress, which matters only for an axis that has an interpolator set.
        return computePoint(0.0f);
    }

    @Override // unnamed.Animation2
    public final Object getValueAtProgress(KeyframeValue keyframe, float f) {
        return computePoint(f);
    }

    @Override // unnamed.Animation2
    public final void setProgress(float f) {
        FloatAnimation xAnim = this.xAnimation;
        xAnim.setProgress(f);
        FloatAnimation yAnim = this.yAnimation;
        yAnim.setProgress(f);
        float floatValue = ((Float) xAnim.getValue()).floatValue();
        float floatValue2 = ((Float) yAnim.getValue()).floatValue();
        this.startPoint.set(floatValue, floatValue2);
        for (int i = 0; i < this.listeners.size(); i++) {
            ((Listener) this.listeners.get(i)).onValueChanged();
        }
    }

    public final PointF computePoint(float progress) {
        Float yValue = null;
        KeyframeValue xKeyframe = this.xKeyframes != null ? this.xAnimation.getCurrentKeyframe() : null;
        // A keyframe without an endFrame uses its startFrame for both ends; progress is passed
        // twice, along with the component's interpolated progress.
        Float xValue = xKeyframe != null ? (Float) this.xKeyframes.interpolate(xKeyframe.startFrame, xKeyframe.endFrame == null ? xKeyframe.startFrame : xKeyframe.endFrame.floatValue(), (Float) xKeyframe.startValue, (Float) xKeyframe.endValue, progress, progress, this.xAnimation.getInterpolatedProgress()) : null;
        KeyframeValue yKeyframe = this.yKeyframes != null ? this.yAnimation.getCurrentKeyframe() : null;
        if (yKeyframe != null) {
            yValue = (Float) this.yKeyframes.interpolate(yKeyframe.startFrame, yKeyframe.endFrame == null ? yKeyframe.startFrame : yKeyframe.endFrame.floatValue(), (Float) yKeyframe.startValue, (Float) yKeyframe.endValue, progress, progress, this.yAnimation.getInterpolatedProgress());
        }
        // The axes fall back independently, so x can come from startPoint while y is interpolated,
        // or the other way round.
        if (xValue == null) {
            this.resultPoint.set(this.startPoint.x, 0.0f);
        } else {
            this.resultPoint.set(xValue.floatValue(), 0.0f);
        }
        if (yValue == null) {
            this.resultPoint.set(this.resultPoint.x, this.startPoint.y);
        } else {
            this.resultPoint.set(this.resultPoint.x, yValue.floatValue());
        }
        return this.resultPoint;
    }
}
