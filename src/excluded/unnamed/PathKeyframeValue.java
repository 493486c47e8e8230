/*
 * Animates a point along a keyframe's Path, reusing one PathMeasure and one PointF across calls.
 * getValue takes an interpolator's result when it gives one, and otherwise samples the path at the
 * given fraction of its length.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeValue extends ValueAnimatorBase {
    public final float[] position;
    public final PointF point;
    public final PathMeasure pathMeasure;
    public PathKeyframe lastPath;

    public PathKeyframeValue(ArrayList keyframes) {
        super(keyframes);
        this.point = new PointF();
        this.position = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object getValue(KeyframeValue frame, float weight) {
        // The frame is cast unconditionally, so every keyframe given to this animator must be a
        // PathKeyframe.
        PathKeyframe frameWithPath = (PathKeyframe) frame;
        Path path = frameWithPath.path;
        if(path == null) {
            // A keyframe without a path yields its start value unchanged.
            return (PointF) frame.startValue;
        } else {
            ValueInterpolator interpolator = this.interpolator;
            if (interpolator != null) {
                PointF result = (PointF) interpolator.interpolate(frameWithPath.interpolatorInfo, frameWithPath.startT, (PointF) frameWithPath.startValue, (PointF) frameWithPath.endValue, this.getStartProgress(), weight, this.endProgress);
                // A null result from the interpolator falls through to path sampling.
                if (result != null) {
                    return result;
                }
            }

            // re-measure only when the keyframe changes
            if (this.lastPath != frameWithPath) {
                this.pathMeasure.setPath(path, false);
                this.lastPath = frameWithPath;
            }

            // The fraction becomes a distance along the path: weight 0.25 on a path of length 200
            // samples the point 50 units from its start.
            this.pathMeasure.getPosTan(weight * this.pathMeasure.getLength(), this.position, null);
            this.point.set(this.position[0], this.position[1]);
            // The same PointF is returned every time, so a caller holding it sees it overwritten
            // on the next call.
            return this.point;
        }
    }
}
