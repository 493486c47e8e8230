/*
 * Draws an animated outline effect. It builds a closed border path and, for one style, an
 * indicator path beside it. It can be a plain rounded rectangle, one with a rounded notch, or one
 * with a flat-bottomed notch on one edge. Each animation step paints dashes or stamped vector
 * drawables along those paths into an offscreen bitmap. That bitmap is wrapped in a BitmapShader,
 * multiplied with a SweepGradient centered on the view, and installed on gradientPaint, so the
 * gradient shows only where the bitmap has alpha. applyConfig stores sizes and selectors and ends
 * in rebuildPaths. rebuildPaths needs a measured view, rebuilds both PathMeasure objects and then
 * asks the view to refresh on the main dispatcher. The per-frame methods share offset, the bounce
 * flags, bitmap and canvas, so rebuildPaths must have run before any of them; updateAnimation
 * chains three of them through animationState.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenvaro.marquee.MarqueeSweepGradientView;

import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import static unnamed.DisplayUtils.dpToPx;

/**
 * All geometry, animation and paint state lives in public mutable fields that other code can read
 * or set directly. No method here guards against concurrent calls; only refreshMarquee hands work
 * to another dispatcher.
 */
public final class SweepMarqueeRenderer {
    /**
     * Receives the composed shader after every redraw, and rebuildPaths switches it to fill with
     * zero stroke width in drawable mode. It is never created in this class, so it must be
     * assigned before setColors, rebuildPaths or any drawing method runs.
     */
    public Paint gradientPaint;
    public Paint auxPaint;
    /**
     * Outer outline: rebuildPaths replaces it either with a fresh path from buildShapePath or with
     * the path object held by pathLayout or ringLayout after they build it.
     */
    public Path borderPath;
    /**
     * Secondary closed shape, a circle or a pill, traced alongside the border. Only pathStyle 2
     * assigns it; every other style leaves it as rebuildPaths reset it, so its measure has zero
     * length and the indicator loops draw nothing.
     */
    public Path indicatorPath;
    /**
     * Rebuilt by setColors and rebuildPaths around the view center of that moment, so a later size
     * change only reaches the gradient through one of those calls.
     */
    public SweepGradient sweepGradient;
    public int fillMode;
    public int segmentCount;
    /**
     * Pixel width set in applyConfig from dashLenDp plus one dp. It sizes stroked dashes and
     * stamped drawables, sets the spacing of every pattern and gives the half-stroke inset that
     * keeps outlines inside the bitmap.
     */
    public float strokeWidth;
    public Paint secondaryPaint;
    /**
     * Twice the pixel size of applyConfig's strokeDp. Used as the corner size of the two corners
     * each outline reaches first, which lie on the edge that direction selects.
     */
    public float horizontalPadding;
    /**
     * Same role for the last two corners of each outline; applyConfig sets it from rotateDp, and
     * setStrokeDp rewrites only this value.
     */
    public float verticalPadding;
    /**
     * Needed for dp conversion in applyConfig and setStrokeDp and for loading the vector drawable
     * in rebuildPaths; those calls fail if it is still null.
     */
    public Context appContext;
    /**
     * Notch inputs and anchor points for pathStyle 1; rebuildPaths writes the anchors, calls
     * buildPath and takes borderPath from it.
     */
    public CapsuleParams pathLayout;
    /**
     * Notch inputs and anchor points for pathStyle 3, whose notch has a flat bottom between two
     * sloped sides.
     */
    public NotchParams ringLayout;
    /**
     * Circle indicator inputs for pathStyle 2 with indicatorType 0; radiusOffset is added to a 10
     * dp base radius.
     */
    public CircleLayout circleLayout;
    /**
     * Pill indicator inputs for pathStyle 2 with indicatorType 1: half-extents and center before
     * rotation.
     */
    public RoundRectLayout roundRectLayout;
    /**
     * Edge that leads the geometry: 0 top, 1 left, 2 bottom, 3 right. It moves the notch, the
     * corners that use horizontalPadding and the start point of each path, where every distance
     * along a PathMeasure begins.
     */
    public int direction;
    /**
     * Row index into IndicatorFrames.frames; when it and frameIndex are both zero the renderer
     * uses plain stroked dashes instead of a stamped drawable.
     */
    public int shapeIndex;
    public int orientation;
    /**
     * Every offset and cursor below is a distance along this measure, so it must be rebuilt
     * whenever borderPath changes, as rebuildPaths does.
     */
    public PathMeasure borderMeasure;
    /**
     * Scratch distance shared by every pattern loop. It is a field rather than a local, so after a
     * draw it holds whatever the last loop left.
     */
    public float distanceCursor;
    /**
     * Read only when the forward field is false, to inset the outline by (baseSize − strokeWidth)
     * / 2 instead of half the stroke.
     */
    public float baseSize;
    public BitmapShader bitmapShader;
    /**
     * Animation position in pixels along borderMeasure: the phase of every sliding pattern and the
     * reach of every growing one. Each mode may let it pass the length or drop below zero by up to
     * one speed step before reacting.
     */
    public float offset;
    public ComposeShader composeShader;
    public PathMeasure indicatorMeasure;
    /**
     * Stage of updateAnimation: 0 grows the pattern, 1 slides it out and back through stepPath, 2
     * erases it. Any other value makes updateAnimation do nothing.
     */
    public int animationState;
    /**
     * Offscreen mask recreated at view size by each drawing call; the shader built from it limits
     * the gradient to what was drawn.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public boolean paused;
    public boolean finished;
    public int pathStyle;
    public boolean loopEnabled;
    /**
     * Vector image stamped along both paths in drawable mode; rebuildPaths loads it, and while it
     * is null the drawable branches draw nothing and return false.
     */
    public VectorDrawableCompat indicatorDrawable;
    public MarqueeSweepGradientView marqueeView;
    /**
     * Chooses the outline inset in buildShapePath. The per-frame methods take a boolean parameter
     * of the same name that shadows this field.
     */
    public boolean forward = true;
    /**
     * Pixels added to or taken from offset per step; applyConfig overwrites it with rotationSpeed.
     */
    public float speed = 16.0f;
    public boolean loopEnabled2 = true;
    public final Paint strokePaint = new Paint();
    /**
     * Bounce flag for stepPath, true while offset grows; updateAnimation sets it before handing
     * over to stepPath so that stage starts moving forward.
     */
    public boolean expanding = true;
    /**
     * Bounce flag for the drawable branch of advanceAlternate, kept apart so that mode turns round
     * independently.
     */
    public boolean contracting = true;
    /**
     * Bounce flag for the dash branch of advanceAlternate.
     */
    public boolean restartFlag = true;
    public final boolean fixedFlag;
    public final Paint bgPaint;
    /**
     * Twelve control points read in order by buildBorderPath: each corner is an entry point, the
     * corner itself and an exit point, joined by straight edges.
     */
    public float[] point0, point1, point2, point3, point4, point5, point6,
            point7, point8, point9, point10, point11;
    /**
     * Color stops for the sweep; no positions are passed, so the stops are spread evenly around
     * the center.
     */
    public int[] gradientColors;
    public final Matrix matrix;
    /**
     * Column index into IndicatorFrames.frames. Starting at 2 means a new renderer is not in dash
     * mode until applyConfig supplies both indexes.
     */
    public int frameIndex;
    /**
     * Reused output buffer for getPosTan; only the position from the most recent lookup is valid.
     */
    public final float[] tangentPos;
    public boolean enabled;
    /**
     * Chooses the indicator shape for pathStyle 2: 0 circle, 1 pill. Other values leave
     * indicatorPath as it was.
     */
    public int indicatorType;

    {
        this.fixedFlag = true;
        this.bgPaint = new Paint();
        this.point0 = new float[2];
        this.point1 = new float[2];
        this.point2 = new float[2];
        this.point3 = new float[2];
        this.point4 = new float[2];
        this.point5 = new float[2];
        this.point6 = new float[2];
        this.point7 = new float[2];
        this.point8 = new float[2];
        this.point9 = new float[2];
        this.point10 = new float[2];
        this.point11 = new float[2];
        // Two stops are the fewest a SweepGradient accepts, so setColors' fallback and
        // rebuildPaths can build a gradient even before any colors are supplied.
        this.gradientColors = new int[]{Color.parseColor("#10000000"), Color.parseColor("#10000000")};
        this.matrix = new Matrix();
        this.frameIndex = 2;
        this.tangentPos = new float[]{0.0f, 0.0f};
        new Path();
        this.enabled = true;
        this.indicatorType = 1;
    }

    /**
     * Traces a closed rounded rectangle from the point fields: move to point0, curve with point1
     * as control to point2, straight to point3, and so on round four corners. Each quadratic uses
     * the true corner as its control point, so a corner's size is the distance of its entry and
     * exit points from it. The path starts at point0, which fixes where distance zero lies for
     * every PathMeasure built on it.
     */
    public final void buildBorderPath(Path p) {
        p.reset();
        p.moveTo(point0[0], point0[1]);
        p.quadTo(point1[0], point1[1], point2[0], point2[1]);
        p.lineTo(point3[0], point3[1]);
        p.quadTo(point4[0], point4[1], point5[0], point5[1]);
        p.lineTo(point6[0], point6[1]);
        p.quadTo(point7[0], point7[1], point8[0], point8[1]);
        p.lineTo(point9[0], point9[1]);
        p.quadTo(point10[0], point10[1], point11[0], point11[1]);
        p.close();
    }

    /**
     * Both getters return zero while no view is attached. Bitmap.createBitmap rejects a zero width
     * or height, which is why rebuildPaths returns early in that case.
     */
    public final int getHeight() {
        if (marqueeView != null) {
            return marqueeView.getViewHeight();
        }
        return 0;
    }

    public final int getWidth() {
        if (marqueeView != null) {
            return marqueeView.getViewWidth();
        }
        return 0;
    }

    /**
     * Copies the view into a local before launching, then runs the suspend refresh on the main
     * dispatcher in a new scope. It returns at once and does nothing when no view is attached.
     */
    public final void refreshMarquee() {
        MarqueeSweepGradientView view = marqueeView;
        if (view != null) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SweepGradientRefresherKt.refresh(view, continuation));
        }
    }

    /**
     * Dash-mode test: every drawing method branches on it, and rebuildPaths skips loading a
     * drawable when it holds.
     */
    public final boolean isDefaultShape() {
        return shapeIndex == 0 && frameIndex == 0;
    }

    /**
     * Stamps one copy of the drawable centered on the point at distance offset along measure, in a
     * square strokeWidth on a side. Distances past the end are ignored rather than wrapped, and
     * the parameter shadows the offset field.
     */
    public final void drawIndicatorAt(float offset, PathMeasure measure) {
        if (offset <= measure.getLength()) {
            measure.getPosTan(offset, tangentPos, null);
            canvas.save();
            if (indicatorDrawable != null) {
                // Bounds are truncated to int on each side. With x 10.7 and stroke 6, left is
                // (int) 7.7 = 7 and right (int) 13.7 = 13, so the image can sit up to a pixel off
                // its exact center.
                indicatorDrawable.setBounds(
                        (int) (tangentPos[0] - strokeWidth / 2),
                        (int) (tangentPos[1] - strokeWidth / 2),
                        (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth),
                        (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
            }
            if (indicatorDrawable != null) {
                indicatorDrawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    /**
     * Paints a still mask and composes it with the sweep. In dash mode the whole border and
     * indicator outlines are stroked solid; otherwise drawables are stamped at evenly spaced
     * points starting at distance zero. It does not read or change offset.
     */
    public final void rebuildShader() {
        if (isDefaultShape()) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.save();
            // strokePaint may have been left in fill style by drawSegment, so width and style are
            // set again before stroking.
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            if (canvas != null) canvas.drawPath(borderPath, strokePaint);
            if (canvas != null) canvas.drawPath(indicatorPath, strokePaint);
            if (canvas != null) {
                canvas.restore();
            }
            // CLAMP repeats the bitmap's edge pixels outside its bounds.
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // MULTIPLY multiplies alpha as well as color, so transparent mask pixels give a
            // transparent result and painted ones show the gradient.
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
            return;
        }
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Drawable mode spaces stamps one stroke of image plus one stroke of gap apart before the
        // leftover length is spread.
        float gapOnWhole = strokeWidth;
        float borderLength = borderMeasure.getLength();
        float borderGap = gapOnWhole + gapOnWhole;
        // spreads the leftover length over the gaps so the dots fill the whole path
        float borderStep = borderMeasure.getLength() % borderGap / (borderLength / borderGap) + gapOnWhole + gapOnWhole;
        // The cursor starts at zero, so the first stamp sits on the path start. With stroke 6 and
        // a 100 px border, the unit is 12, 100 % 12 = 4 and 100 / 12 ≈ 8.33. The step is then 4 /
        // 8.33 + 12 ≈ 12.48, giving nine stamps from 0 to 99.84.
        distanceCursor = 0.0f;
        while (distanceCursor < borderMeasure.getLength()) {
            borderMeasure.getPosTan(distanceCursor, tangentPos, null);
            // Each stamp is bracketed by save and restore so any canvas state changed while
            // drawing one stamp is dropped before the next.
            canvas.save();
            if (indicatorDrawable != null) {
                indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
            }
            if (indicatorDrawable != null) {
                indicatorDrawable.draw(canvas);
            }
            canvas.restore();
            distanceCursor += borderStep;
        }
        float indicatorWidth = strokeWidth;
        float indicatorLength = indicatorMeasure.getLength();
        float indicatorGap = gapOnWhole + indicatorWidth;
        // Same spacing rule on the indicator path; when its measure has zero length the loop below
        // never runs.
        float indicatorStep = indicatorMeasure.getLength() % indicatorGap / (indicatorLength / indicatorGap) + indicatorWidth + gapOnWhole;
        distanceCursor = 0.0f;
        while (distanceCursor < indicatorMeasure.getLength()) {
            indicatorMeasure.getPosTan(distanceCursor, tangentPos, null);
            canvas.save();
            if (indicatorDrawable != null) {
                indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
            }
            if (indicatorDrawable != null) {
                indicatorDrawable.draw(canvas);
            }
            canvas.restore();
            distanceCursor += indicatorStep;
        }
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
        gradientPaint.setShader(composeShader);
    }

    /**
     * Moves offset back and forth between zero and the border length and redraws the whole pattern
     * shifted by offset, so it slides forward and then back. It returns true only when the
     * backward leg passes zero and the parameter is set. That call resets offset to the length and
     * returns before drawing, so the previous shader stays on gradientPaint. Without the parameter
     * it simply turns round at zero. With neither dash mode nor a drawable, it changes nothing and
     * returns false.
     */
    public final boolean stepPath(boolean forward) {
        if (isDefaultShape()) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            if (expanding) {
                offset += speed;
                // Reaching the length only flips the flag; this call still draws at the
                // overshooting offset and the next call starts moving back.
                if (offset >= borderMeasure.getLength()) {
                    expanding = false;
                }
            } else {
                offset -= speed;
                if (offset < 0.0f) {
                    expanding = true;
                    // Offset is set to the full length here and updateAnimation sets the same
                    // value when it sees the true result.
                    if (forward) {
                        offset = borderMeasure.getLength();
                        return true;
                    }
                }
            }
            // Dashes are one stroke long with two-stroke gaps, and the remainder of the length is
            // spread over the gaps so a whole number of units fits. With stroke 4 and length 100:
            // unit 12, remainder 4, 100 / 12 ≈ 8.33, spacing 0.48 + 8 = 8.48, step 12.48.
            float segmentLength = strokeWidth * 1;
            float gapLength = strokeWidth * 2;
            float borderLength = borderMeasure.getLength();
            float borderGap = segmentLength + gapLength;
            float borderSpacing = borderMeasure.getLength() % borderGap / (borderLength / borderGap) + gapLength;
            float borderStep = borderSpacing + segmentLength;
            // Starting at offset modulo the step makes the pattern repeat every step, so it
            // appears to slide smoothly as offset changes. For example, offset 30 with step 12.48
            // puts the first dash at 5.04.
            distanceCursor = offset % borderStep;
            while (distanceCursor < borderMeasure.getLength()) {
                // A dash starting near the end runs past the length, and drawSegment draws that
                // overrun from the start of the path.
                drawSegment(distanceCursor, distanceCursor + segmentLength, borderMeasure);
                distanceCursor += borderStep;
            }
            float indicatorGapLength = strokeWidth * 2;
            float indicatorLength = indicatorMeasure.getLength();
            float indicatorGap = segmentLength + indicatorGapLength;
            float indicatorSpacing = indicatorMeasure.getLength() % indicatorGap / (indicatorLength / indicatorGap) + indicatorGapLength;
            float indicatorStep = indicatorSpacing + segmentLength;
            // The indicator uses the same offset in pixels rather than a scaled one, so both
            // patterns move the same distance per call.
            distanceCursor = offset % indicatorStep;
            while (distanceCursor < indicatorMeasure.getLength()) {
                drawSegment(distanceCursor, distanceCursor + segmentLength, indicatorMeasure);
                distanceCursor += indicatorStep;
            }
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
            return false;
        }
        // Drawable mode follows the same bounce as dash mode but stamps images instead of stroking
        // dashes.
        if (indicatorDrawable != null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            if (expanding) {
                offset += speed;
                if (offset >= borderMeasure.getLength()) {
                    expanding = false;
                }
            } else {
                offset -= speed;
                if (offset < 0.0f) {
                    expanding = true;
                    if (forward) {
                        offset = borderMeasure.getLength();
                        return true;
                    }
                }
            }
            // Stamps are spaced one stroke of image plus one stroke of gap apart, stretched by the
            // same remainder rule as the dashes.
            float gapOnWhole = strokeWidth;
            float borderLength = borderMeasure.getLength();
            float borderGap = gapOnWhole + gapOnWhole;
            float borderStep = borderMeasure.getLength() % borderGap / (borderLength / borderGap) + gapOnWhole + gapOnWhole;
            // The stamp grid is phased by offset modulo its step in the same way as the dash grid.
            distanceCursor = offset % borderStep;
            while (distanceCursor < borderMeasure.getLength()) {
                borderMeasure.getPosTan(distanceCursor, tangentPos, null);
                canvas.save();
                if (indicatorDrawable != null) {
                    indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                }
                if (indicatorDrawable != null) {
                    indicatorDrawable.draw(canvas);
                }
                canvas.restore();
                distanceCursor += borderStep;
            }
            float indicatorWidth = strokeWidth;
            float indicatorLength = indicatorMeasure.getLength();
            float indicatorGap = gapOnWhole + indicatorWidth;
            float indicatorStep = indicatorMeasure.getLength() % indicatorGap / (indicatorLength / indicatorGap) + indicatorWidth + gapOnWhole;
            distanceCursor = offset % indicatorStep;
            while (distanceCursor < indicatorMeasure.getLength()) {
                indicatorMeasure.getPosTan(distanceCursor, tangentPos, null);
                canvas.save();
                if (indicatorDrawable != null) {
                    indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                }
                if (indicatorDrawable != null) {
                    indicatorDrawable.draw(canvas);
                }
                canvas.restore();
                distanceCursor += indicatorStep;
            }
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
            return false;
        }
        return false;
    }

    /**
     * Draws one solid stroke in dash mode, or a run of stamps in drawable mode, from the path
     * start up to offset. Offset bounces between zero and the border length, so the outline fills
     * in and then empties. Unlike the other per-frame methods it returns nothing and never resets
     * offset to a fixed value.
     */
    public final void advanceAlternate() {
        if (isDefaultShape()) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            if (restartFlag) {
                offset += speed;
                if (offset >= borderMeasure.getLength()) {
                    restartFlag = false;
                }
            } else {
                offset -= speed;
                // When offset dips just below zero, the segment end is pinned to zero and the
                // empty piece is skipped by drawSegment, so nothing shows for that call.
                if (offset < 0) {
                    restartFlag = true;
                }
            }
            drawSegment(0f, offset, borderMeasure);
            // The indicator line covers the same fraction of its own length. At offset 50 on a 200
            // px border, an 80 px indicator is drawn to 20 px.
            drawSegment(0f, offset * indicatorMeasure.getLength() / borderMeasure.getLength(), indicatorMeasure);
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
        } else if (indicatorDrawable != null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // This branch keeps its own bounce flag, so switching between dash and drawable mode
            // does not carry over a half-finished direction.
            if (contracting) {
                offset += speed;
                if (offset >= borderMeasure.getLength()) {
                    contracting = false;
                }
            } else {
                offset -= speed;
                if (offset < 0.0f) {
                    contracting = true;
                }
            }
            float gapOnWhole = strokeWidth;
            float borderLength = borderMeasure.getLength();
            float borderGap = gapOnWhole + gapOnWhole;
            float borderStep = borderMeasure.getLength() % borderGap / (borderLength / borderGap) + gapOnWhole + gapOnWhole;
            // The stamp grid is phased by offset as in the sliding modes, so the visible stamps
            // shift as well as grow in number.
            distanceCursor = offset % borderStep;
            while (distanceCursor < borderMeasure.getLength()) {
                // Stamps beyond offset are skipped but the cursor still advances, keeping the grid
                // aligned with offset modulo the step.
                if (distanceCursor <= offset) {
                    borderMeasure.getPosTan(distanceCursor, tangentPos, null);
                    canvas.save();
                    if (indicatorDrawable != null) {
                        indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                    }
                    if (indicatorDrawable != null) {
                        indicatorDrawable.draw(canvas);
                    }
                    canvas.restore();
                }
                distanceCursor += borderStep;
            }
            float indicatorWidth = strokeWidth;
            float indicatorLength = indicatorMeasure.getLength();
            float indicatorGap = gapOnWhole + indicatorWidth;
            float indicatorStep = indicatorMeasure.getLength() % indicatorGap / (indicatorLength / indicatorGap) + indicatorWidth + gapOnWhole;
            distanceCursor = offset % indicatorStep;
            while (distanceCursor < indicatorMeasure.getLength()) {
                if (distanceCursor <= offset) {
                    indicatorMeasure.getPosTan(distanceCursor, tangentPos, null);
                    canvas.save();
                    if (indicatorDrawable != null) {
                        indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                    }
                    if (indicatorDrawable != null) {
                        indicatorDrawable.draw(canvas);
                    }
                    canvas.restore();
                }
                distanceCursor += indicatorStep;
            }
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
        }
    }

    /**
     * Runs a three-stage cycle, one step per call. Stage 0 grows the pattern from the path start
     * until offset wraps. Stage 1 lets stepPath slide it out and back. Stage 2 erases it from the
     * far end until offset falls below zero, then the cycle returns to stage 0. Each stage change
     * happens on the call that detects it.
     */
    public final void updateAnimation() {
        if (animationState != 0) {
            if (animationState != 1) {
                if (animationState == 2) {
                    if (isDefaultShape()) {
                        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(bitmap);
                        // Stage 2 dash mode uses one-stroke dashes on a fixed three-stroke step.
                        float segmentLength = strokeWidth * 1;
                        float gapLength = strokeWidth * 2;
                        // Offset shrinks before drawing. Once it is negative the cycle restarts at
                        // stage 0 with offset zero, and this call builds no shader, so the
                        // previous frame stays on the paint.
                        offset -= speed;
                        if (offset < 0) {
                            animationState = 0;
                            offset = 0.0f;
                            return;
                        }
                        // This grid is not stretched to the path length as in the other stages:
                        // with stroke 4 the step is exactly 12.
                        float step = gapLength + segmentLength;
                        distanceCursor = offset % step;
                        while (distanceCursor < borderMeasure.getLength()) {
                            // Only dashes starting before offset are drawn, so the visible run
                            // shortens from the end as offset falls.
                            if (distanceCursor < offset) {
                                drawSegment(distanceCursor, distanceCursor + segmentLength, borderMeasure);
                            }
                            distanceCursor += step;
                        }
                        distanceCursor = offset % step;
                        while (distanceCursor < indicatorMeasure.getLength()) {
                            if (distanceCursor < offset) {
                                drawSegment(distanceCursor, distanceCursor + segmentLength, indicatorMeasure);
                            }
                            distanceCursor += step;
                        }

                        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
                        gradientPaint.setShader(composeShader);
                    } else if (indicatorDrawable == null) {
                        return;
                    } else {
                        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(bitmap);
                        offset -= speed;
                        if (offset < 0) {
                            animationState = 0;
                            offset = 0.0f;
                            return;
                        }
                        // Drawable stage 2 uses a fixed grid that starts two thirds of a stroke
                        // in, with stamps two strokes apart, independent of offset. For example,
                        // stroke 6 puts stamps at 4, 16, 28 and so on.
                        distanceCursor = strokeWidth * 2 / 3;
                        while (distanceCursor < borderMeasure.getLength()) {
                            // Stamps whose position exceeds offset are hidden, so the run retreats
                            // toward the path start as offset falls.
                            if (distanceCursor <= offset) {
                                borderMeasure.getPosTan(distanceCursor, tangentPos, null);

                                canvas.save();
                                if (indicatorDrawable != null) {
                                    indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                                }
                                if (indicatorDrawable != null) {
                                    indicatorDrawable.draw(canvas);
                                }
                                canvas.restore();
                            }

                            distanceCursor += strokeWidth * 2;
                        }
                        // The indicator path restarts the same fixed grid from two thirds of a
                        // stroke.
                        distanceCursor = strokeWidth * 2 / 3;
                        while (distanceCursor < indicatorMeasure.getLength()) {
                            if (distanceCursor <= offset) {
                                indicatorMeasure.getPosTan(distanceCursor, tangentPos, null);
                                canvas.save();
                                if (indicatorDrawable != null) {
                                    indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                                }
                                if (indicatorDrawable != null) {
                                    indicatorDrawable.draw(canvas);
                                }
                                canvas.restore();
                            }
                            distanceCursor += strokeWidth * 2;
                        }

                        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
                        gradientPaint.setShader(composeShader);
                    }
                }
            } else if (stepPath(true)) {
                animationState = 2;
                offset = borderMeasure.getLength();
            }
        } else if (advancePingPong(true)) {
            animationState = 1;
            expanding = true;
        }
    }

    /**
     * Moves offset forward by speed, wraps it at the border length and redraws the full pattern
     * shifted by offset, so dashes or stamps circulate without end. It returns true on the call
     * that wraps. With neither dash mode nor a drawable it changes nothing and returns false.
     */
    public final boolean advanceLoop() {
        boolean restart = false;
        if (isDefaultShape()) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            offset += speed;
            // Subtracting the length instead of zeroing keeps the overshoot. With length 100,
            // offset 96 and speed 16, offset becomes 112 and then 12, so it still moves by exactly
            // speed across the wrap.
            if (offset >= borderMeasure.getLength()) {
                offset -= borderMeasure.getLength();

                restart = true;
            }
            float segmentLength = strokeWidth * 1;
            float gapLength = strokeWidth * 2;
            float borderLength = borderMeasure.getLength();
            float borderGap = segmentLength + gapLength;
            float borderSpacing = borderMeasure.getLength() % borderGap / (borderLength / borderGap) + gapLength;
            float borderStep = borderSpacing + segmentLength;
            // Phase from the wrapped offset; because the step is stretched to fit the length, the
            // pattern position stays close to continuous across the wrap.
            distanceCursor = offset % borderStep;
            while (distanceCursor < borderMeasure.getLength()) {
                drawSegment(distanceCursor, distanceCursor + segmentLength, borderMeasure);
                distanceCursor += borderStep;
            }
            float indicatorGapLength = strokeWidth * 2;
            float indicatorLength = indicatorMeasure.getLength();
            float indicatorGap = segmentLength + indicatorGapLength;
            float indicatorSpacing = indicatorMeasure.getLength() % indicatorGap / (indicatorLength / indicatorGap) + indicatorGapLength;
            float indicatorStep = indicatorSpacing + segmentLength;
            distanceCursor = offset % indicatorStep;
            while (distanceCursor < indicatorMeasure.getLength()) {
                drawSegment(distanceCursor, distanceCursor + segmentLength, indicatorMeasure);
                distanceCursor += indicatorStep;
            }
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
            return restart;
        }
        if (indicatorDrawable != null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            offset += speed;
            if (offset >= borderMeasure.getLength()) {
                offset -= borderMeasure.getLength();

                restart = true;
            }
            float gapOnWhole = strokeWidth;
            float borderLength = borderMeasure.getLength();
            float borderGap = gapOnWhole + gapOnWhole;
            float borderStep = borderMeasure.getLength() % borderGap / (borderLength / borderGap) + gapOnWhole + gapOnWhole;
            // Same wrap-and-phase rule as dash mode, applied to the stamp grid.
            distanceCursor = offset % borderStep;
            while (distanceCursor < borderMeasure.getLength()) {
                borderMeasure.getPosTan(distanceCursor, tangentPos, null);
                canvas.save();
                if (indicatorDrawable != null) {
                    indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                }
                if (indicatorDrawable != null) {
                    indicatorDrawable.draw(canvas);
                }
                canvas.restore();
                distanceCursor += borderStep;
            }
            float indicatorWidth = strokeWidth;
            float indicatorLength = indicatorMeasure.getLength();
            float indicatorGap = gapOnWhole + indicatorWidth;
            float indicatorStep = indicatorMeasure.getLength() % indicatorGap / (indicatorLength / indicatorGap) + indicatorWidth + gapOnWhole;
            distanceCursor = offset % indicatorStep;
            while (distanceCursor < indicatorMeasure.getLength()) {
                indicatorMeasure.getPosTan(distanceCursor, tangentPos, null);
                canvas.save();
                if (indicatorDrawable != null) {
                    indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                }
                if (indicatorDrawable != null) {
                    indicatorDrawable.draw(canvas);
                }
                canvas.restore();
                distanceCursor += indicatorStep;
            }
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
            return restart;
        }
        return false;
    }

    /**
     * With the parameter set, offset advances and wraps as in advanceLoop, but only dashes
     * starting before offset are drawn. The pattern therefore grows from the path start and
     * restarts after each wrap, and the method returns true on the wrapping call. With the
     * parameter clear in dash mode, it draws one solid stroke from the start to offset, zeroes
     * offset at the length and never returns true. The drawable branch ignores the parameter and
     * always grows stamps.
     */
    public final boolean advancePingPong(boolean forward) {
        boolean finished = false;
        if (isDefaultShape()) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            if (forward) {
                offset += speed;
                if (offset >= borderMeasure.getLength()) {
                    // The overshoot is kept so the restarted pattern begins already slightly grown
                    // rather than at exactly zero.
                    offset -= borderMeasure.getLength();

                    finished = true;
                }
                float segmentLength = strokeWidth * 1;
                float gapLength = strokeWidth * 2;
                float borderLength = borderMeasure.getLength();
                float borderGap = segmentLength + gapLength;
                float borderSpacing = borderMeasure.getLength() % borderGap / (borderLength / borderGap) + gapLength;
                float borderStep = borderSpacing + segmentLength;
                distanceCursor = offset % borderStep;
                while (distanceCursor < borderMeasure.getLength()) {
                    // The grid starts at offset modulo the step. With offset 30 and step 12.48 it
                    // starts at 5.04, so dashes at 5.04 and 17.52 show while those from 42.48 on
                    // are skipped.
                    if (distanceCursor < offset) {
                        drawSegment(distanceCursor, distanceCursor + segmentLength, borderMeasure);
                    }
                    distanceCursor += borderStep;
                }
                float indicatorGapLength = strokeWidth * 2;
                float indicatorLength = indicatorMeasure.getLength();
                float indicatorGap = segmentLength + indicatorGapLength;
                float indicatorSpacing = indicatorMeasure.getLength() % indicatorGap / (indicatorLength / indicatorGap) + indicatorGapLength;
                float indicatorStep = indicatorSpacing + segmentLength;
                distanceCursor = offset % indicatorStep;
                while (distanceCursor < indicatorMeasure.getLength()) {
                    if (distanceCursor < offset) {
                        drawSegment(distanceCursor, distanceCursor + segmentLength, indicatorMeasure);
                    }
                    distanceCursor += indicatorStep;
                }
            } else {
                // Offset is zeroed rather than wrapped here, so the solid line restarts empty.
                offset += speed;
                if (offset >= borderMeasure.getLength()) {
                    offset = 0.0f;
                }
                drawSegment(0f, offset, borderMeasure);
                // The indicator line reaches the same fraction of its length as the border line.
                drawSegment(0f, offset * indicatorMeasure.getLength() / borderMeasure.getLength(), indicatorMeasure);
            }
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
            return finished;
        }
        if (indicatorDrawable != null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // The drawable branch always wraps, whatever the parameter.
            offset += speed;
            if (offset >= borderMeasure.getLength()) {
                offset -= borderMeasure.getLength();

                finished = true;
            }
            float gapOnWhole = strokeWidth;
            float borderLength = borderMeasure.getLength();
            float borderGap = gapOnWhole + gapOnWhole;
            float borderStep = borderMeasure.getLength() % borderGap / (borderLength / borderGap) + gapOnWhole + gapOnWhole;
            distanceCursor = offset % borderStep;
            while (distanceCursor < borderMeasure.getLength()) {
                // Uses at-or-before rather than strictly before, so a stamp landing exactly on
                // offset is shown, unlike the dash branch.
                if (distanceCursor <= offset) {
                    borderMeasure.getPosTan(distanceCursor, tangentPos, null);
                    canvas.save();
                    if (indicatorDrawable != null) {
                        indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                    }
                    if (indicatorDrawable != null) {
                        indicatorDrawable.draw(canvas);
                    }
                    canvas.restore();
                }

                distanceCursor += borderStep;
            }
            float indicatorWidth = strokeWidth;
            float indicatorLength = indicatorMeasure.getLength();
            float indicatorGap = gapOnWhole + indicatorWidth;
            float indicatorStep = indicatorMeasure.getLength() % indicatorGap / (indicatorLength / indicatorGap) + indicatorWidth + gapOnWhole;
            distanceCursor = offset % indicatorStep;
            while (distanceCursor < indicatorMeasure.getLength()) {
                if (distanceCursor <= offset) {
                    indicatorMeasure.getPosTan(distanceCursor, tangentPos, null);
                    canvas.save();
                    if (indicatorDrawable != null) {
                        indicatorDrawable.setBounds((int) (tangentPos[0] - strokeWidth / 2), (int) (tangentPos[1] - strokeWidth / 2), (int) (tangentPos[0] - strokeWidth / 2 + strokeWidth), (int) (tangentPos[1] - strokeWidth / 2 + strokeWidth));
                    }
                    if (indicatorDrawable != null) {
                        indicatorDrawable.draw(canvas);
                    }
                    canvas.restore();
                }
                distanceCursor += indicatorStep;
            }
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
            return finished;
        }
        return false;
    }

    /**
     * Draws the piece of measure's path between start and end as a stroke, with a filled circle of
     * stroke diameter at each end to round it. A second pass draws any part of end that runs past
     * the length from distance zero, which suits the closed paths this class measures. A pass
     * whose piece yields no end positions is skipped. With length 100, start 95 and end 103, it
     * draws 95 to 100 and then 0 to 3.
     */
    public final void drawSegment(float start, float end, PathMeasure measure) {
        Path segment;
        float[] firstSegFrame = new float[2], lastSegFrame = new float[2];
        for (int looper = 0; looper < 2; looper++) {
            if (looper == 0) {
                segment = new Path();
                // getSegment pins both distances to 0 through the length, so the first pass stops
                // at the end of the path whatever end is.
                measure.getSegment(start, end, segment, true);
            } else {
                if (end > measure.getLength()) {
                    segment = new Path();
                    measure.getSegment(0, end - measure.getLength(), segment, true);
                } else continue;
            }
            // A fresh measure over the piece gives its own start and end points, which become the
            // centers of the caps.
            PathMeasure pathMeasure = new PathMeasure(segment, false);
            boolean hasFirstResult = pathMeasure.getPosTan(0.0f, firstSegFrame, null);
            boolean hasLastResult = pathMeasure.getPosTan(pathMeasure.getLength(), lastSegFrame, null);
            // An empty piece, for example when the pinned start and end coincide, has no position
            // and is drawn neither as stroke nor as caps.
            if (!hasFirstResult || !hasLastResult) continue;
            canvas.save();
            // Width and style are set on every pass because the caps leave the paint in fill
            // style.
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
            if (canvas != null) canvas.drawPath(segment, strokePaint);
            strokePaint.setStyle(Paint.Style.FILL);
            // Circles of radius half the stroke stand in for round caps at both ends of the piece.
            if (canvas != null) canvas.drawCircle(firstSegFrame[0], firstSegFrame[1], strokeWidth / 2, strokePaint);
            if (canvas != null) canvas.drawCircle(lastSegFrame[0], lastSegFrame[1], strokeWidth / 2, strokePaint);
            canvas.restore();
        }
    }

    /**
     * Converts the dp arguments to pixels, copies the selectors and speed, rebuilds the gradient
     * through setColors, then rebuilds the geometry through rebuildPaths for the current
     * direction. appContext, gradientPaint and all four layout objects must already be set.
     */
    public final void applyConfig(
            int strokeDp,
            int rotateDp,
            int dashLenDp,
            int alphaDp,
            int[] colors,
            int padLeft,
            int padTop,
            int padRight,
            int padBottom,
            int capsuleRadius,
            float circleRadius,
            float circleStroke,
            int rectW,
            int rectH,
            float rectCorner,
            float rectStroke,
            int incisionDepthDp,
            int incisionOffsetDp,
            int incisionWidthDp,
            int incisionHeightDp,
            int incisionTopDp,
            int shape,
            int dir,
            int gap,
            int spacingDp,
            int orientation,
            float rotationSpeed
    ) {
        // strokeDp and rotateDp each become twice their pixel size, for example 16 px if 4 dp
        // converts to 8. They set the corner sizes of the first two and the last two corners of
        // each outline.
        this.horizontalPadding = dpToPx(appContext, strokeDp) * 2;
        this.verticalPadding = dpToPx(appContext, rotateDp) * 2;
        // One dp is added before conversion, so a zero dash length still gives a stroke width of
        // one dp in pixels.
        this.strokeWidth = dpToPx(appContext, (float) dashLenDp + 1);

        this.segmentCount = alphaDp;
        // setColors runs before the geometry rebuild, so its gradient uses the view size known at
        // this moment and is replaced again in rebuildPaths.
        this.setColors(colors);

        // These insets feed the pathStyle 1 notch, each plus 8 dp in rebuildPaths. The left inset
        // sets the half-width, top the depth, right the outer curve and bottom the inner curve.
        pathLayout.leftInset = pathLayout.toPx(padLeft);
        pathLayout.topInset = pathLayout.toPx(padTop);
        pathLayout.rightInset = pathLayout.toPx(padRight);
        pathLayout.bottomInset = pathLayout.toPx(padBottom);

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so capsuleRadius is treated as dp and converted
        // with the metrics held in circleLayout.baseRadius. The int result is added to a 10 dp
        // base radius in rebuildPaths.
        circleLayout.radiusOffset = (int) TypedValue.applyDimension(1, capsuleRadius, circleLayout.baseRadius);
        // circleRadius and circleStroke are used as the circle's center x and y for the top-edge
        // layout, taken as pixels without conversion.
        circleLayout.centerX = circleRadius;
        circleLayout.centerY = circleStroke;

        // The pill's half-extents, enlarged by 12 dp and 11 dp in rebuildPaths; rectCorner and
        // rectStroke become its center.
        roundRectLayout.baseHalfWidth = roundRectLayout.toPx(rectW);
        roundRectLayout.baseHalfHeight = roundRectLayout.toPx(rectH);
        roundRectLayout.centerX = rectCorner;
        roundRectLayout.centerY = (rectStroke);

        // Notch inputs for pathStyle 3. The first widens the half-width (plus 16 dp), the second
        // caps the flat bottom's half-length (plus 8 dp) and the third sets the depth (plus 8 dp).
        // The last two set the outer and inner curves (plus 8 dp each).
        ringLayout.notchWidth = ringLayout.toPx((incisionDepthDp));
        ringLayout.notchDepth = ringLayout.toPx((incisionOffsetDp));
        ringLayout.notchSpacing = ringLayout.toPx(incisionWidthDp);
        ringLayout.cornerTop = ringLayout.toPx(incisionHeightDp);
        ringLayout.cornerBottom = ringLayout.toPx(incisionTopDp);

        // shape picks the path style, dir the indicator shape, gap and spacingDp the drawable row
        // and column, and orientation is kept in fillMode.
        this.pathStyle = shape;
        this.indicatorType = dir;
        this.shapeIndex = gap;
        this.frameIndex = spacingDp;
        this.fillMode = orientation;
        this.speed = rotationSpeed;
        // The rebuild runs last so it sees every value set above. If the view has no size yet it
        // returns without building anything.
        rebuildPaths(direction);
    }

    /**
     * An array with fewer than two colors is replaced by a four-stop default whose first and last
     * stops match, so the sweep shows no seam where the circle closes; SweepGradient needs at
     * least two colors. The new gradient is centered on the current view size and installed at
     * once: on its own in dash mode, or multiplied with the last mask when one exists. Otherwise
     * it waits for the next frame.
     */
    public final void setColors(int[] colors) {
        if (colors.length <= 1) {
            colors = new int[]{-1, Color.parseColor("#00D3FF"), Color.parseColor("#ffff5722"), -1};
        }
        gradientColors = colors;
        sweepGradient = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, gradientColors, null);
        if (isDefaultShape()) {
            gradientPaint.setShader(sweepGradient);
        } else if (bitmapShader != null) {
            composeShader = new ComposeShader(bitmapShader, sweepGradient, PorterDuff.Mode.MULTIPLY);
            gradientPaint.setShader(composeShader);
        }
    }

    /**
     * Fills the twelve point fields for a rounded rectangle and traces them with buildBorderPath.
     * direction picks the corner where the path starts, and so the edge whose two corners use
     * horizontalPadding; the other two corners use verticalPadding. Every case runs clockwise on
     * screen. The padding and stroke parameters shadow fields of the same names, while forward and
     * baseSize are read from the fields.
     */
    public final Path buildShapePath(float horizontalPadding, float verticalPadding, int direction, int width, int height, float strokeWidth) {
        Path path = new Path();
        float[] start, end;
        // Edges are inset by half the stroke so a stroke centered on the outline stays inside the
        // width by height area. With forward false the inset is (baseSize − strokeWidth) / 2, so
        // baseSize 20 and stroke 6 give 7 instead of 3.
        if (forward) {
            start = new float[]{strokeWidth / 2, strokeWidth / 2};
            end = new float[]{width - strokeWidth / 2, height - strokeWidth / 2};
        } else {
            start = new float[]{(baseSize - strokeWidth) / 2, (baseSize - strokeWidth) / 2};
            end = new float[]{width - (baseSize - strokeWidth) / 2, height - (baseSize - strokeWidth) / 2};
        }
        switch (direction) {
            // Direction 0 starts on the left edge just below the top-left corner and runs up and
            // across the top edge first.
            case 0:
                point0 = new float[]{start[0], start[1] + horizontalPadding};
                point1 = new float[]{start[0], start[1]};
                point2 = new float[]{start[0] + horizontalPadding, start[1]};
                point3 = new float[]{end[0] - horizontalPadding, start[1]};
                point4 = new float[]{end[0], start[1]};
                point5 = new float[]{end[0], start[1] + horizontalPadding};
                point6 = new float[]{end[0], end[1] - verticalPadding};
                point7 = new float[]{end[0], end[1]};
                point8 = new float[]{end[0] - verticalPadding, end[1]};
                point9 = new float[]{start[0] + verticalPadding, end[1]};
                point10 = new float[]{start[0], end[1]};
                point11 = new float[]{start[0], end[1] - verticalPadding};
                buildBorderPath(path);
                break;
            // Direction 1 starts on the bottom edge just right of the bottom-left corner and
            // climbs the left edge first.
            case 1:
                point0 = new float[]{start[0] + horizontalPadding, end[1]};
                point1 = new float[]{start[0], end[1]};
                point2 = new float[]{start[0], end[1] - horizontalPadding};
                point3 = new float[]{start[0], start[1] + horizontalPadding};
                point4 = new float[]{start[0], start[1]};
                point5 = new float[]{start[0] + horizontalPadding, start[1]};
                point6 = new float[]{end[0] - verticalPadding, start[1]};
                point7 = new float[]{end[0], start[1]};
                point8 = new float[]{end[0], start[1] + verticalPadding};
                point9 = new float[]{end[0], end[1] - verticalPadding};
                point10 = new float[]{end[0], end[1]};
                point11 = new float[]{end[0] - verticalPadding, end[1]};
                buildBorderPath(path);
                break;
            // Direction 2 starts on the right edge just above the bottom-right corner and runs
            // leftward along the bottom edge first.
            case 2:
                point0 = new float[]{end[0], end[1] - horizontalPadding};
                point1 = new float[]{end[0], end[1]};
                point2 = new float[]{end[0] - horizontalPadding, end[1]};
                point3 = new float[]{start[0] + horizontalPadding, end[1]};
                point4 = new float[]{start[0], end[1]};
                point5 = new float[]{start[0], end[1] - horizontalPadding};
                point6 = new float[]{start[0], start[1] + verticalPadding};
                point7 = new float[]{start[0], start[1]};
                point8 = new float[]{start[0] + verticalPadding, start[1]};
                point9 = new float[]{end[0] - verticalPadding, start[1]};
                point10 = new float[]{end[0], start[1]};
                point11 = new float[]{end[0], start[1] + verticalPadding};
                buildBorderPath(path);
                break;
            // Direction 3 starts on the top edge just left of the top-right corner and runs down
            // the right edge first.
            case 3:
                point0 = new float[]{end[0] - horizontalPadding, start[1]};
                point1 = new float[]{end[0], start[1]};
                point2 = new float[]{end[0], start[1] + horizontalPadding};
                point3 = new float[]{end[0], end[1] - horizontalPadding};
                point4 = new float[]{end[0], end[1]};
                point5 = new float[]{end[0] - horizontalPadding, end[1]};
                point6 = new float[]{start[0] + verticalPadding, end[1]};
                point7 = new float[]{start[0], end[1]};
                point8 = new float[]{start[0], end[1] - verticalPadding};
                point9 = new float[]{start[0], start[1] + verticalPadding};
                point10 = new float[]{start[0], start[1]};
                point11 = new float[]{start[0] + verticalPadding, start[1]};
                buildBorderPath(path);
                break;
        }
        // Any direction outside 0 to 3 returns an empty path, whose measure has zero length.
        return path;
    }

    /**
     * Recomputes borderPath, and for style 2 indicatorPath, for the current view size and the
     * given direction. It then rebuilds both measures, the sweep gradient and the mask bitmap,
     * loads the drawable outside dash mode and requests a view refresh. Style 1 gives an outline
     * with a rounded notch, style 2 a rounded rectangle plus a circle or pill indicator, style 3 a
     * notch with a flat bottom, and any other value a plain rounded rectangle.
     */
    public final void rebuildPaths(int direction) {
        float horizontalPadding, verticalPadding;

        // Bitmap.createBitmap rejects zero sizes, so nothing is rebuilt until the view has a size;
        // the previous paths and measures stay in use.
        if (getWidth() == 0 || getHeight() == 0) return;

        horizontalPadding = this.horizontalPadding;
        verticalPadding = this.verticalPadding;
        // estimatedWidth holds the view width and padding the view height throughout the switch
        // below.
        int estimatedWidth = getWidth();
        int padding = getHeight();
        // Resetting empties the existing path objects in place; styles that do not assign
        // indicatorPath leave it empty, so its measure has zero length.
        if (borderPath != null) borderPath.reset();
        if (indicatorPath != null) indicatorPath.reset();

        switch (pathStyle) {
            case 1: {
                CapsuleParams capsule = pathLayout;

                float thickness = strokeWidth;
                // Each notch input is its configured pixel value plus 8 dp, so the notch keeps a
                // size even when every input is zero.
                float notchHalfWidth = capsule.leftInset + capsule.toPx(8.0f);
                float notchDepth = capsule.topInset + capsule.toPx(8.0f);
                float outerCurve = capsule.rightInset + capsule.toPx(8.0f);
                float innerCurve = capsule.bottomInset + capsule.toPx(8.0f);
                float strokeHalf = thickness / 2.0f;
                // start and end are the outline's corners, inset by half the stroke from the view
                // edges.
                float[] start = new float[]{strokeHalf, strokeHalf};
                float width = estimatedWidth;
                float height = padding;
                float[] end = new float[]{width - strokeHalf, height - strokeHalf};
                switch (direction) {
                    // Direction 0 centers the notch on the top edge, dipping down by notchDepth.
                    // notchStart is its left end, which the clockwise path reaches first.
                    case 0: {
                        float edgeY = start[1];
                        capsule.notchStart = new float[]{(width - notchHalfWidth * 2.0f) / 2.0f, edgeY};
                        capsule.notchCenter = new float[]{width / 2.0f, edgeY + notchDepth};
                        float notchStartX = capsule.notchStart[0];
                        // Both curve sizes are capped at four fifths of the half-width, for
                        // example 32 px for a 40 px half-width.
                        float maxAllowed = 4.0f * notchHalfWidth / 5.0f;
                        float[] curve = new float[]{Math.min(outerCurve, maxAllowed), Math.min(innerCurve, maxAllowed)};
                        float outer = curve[0];
                        float inner = curve[1];
                        float totalCorner = outer + inner;
                        // If both curves fit within the half-width they keep their own sizes. With
                        // half-width 40, outer 10 and inner 15, the outer point sits 10 px inside
                        // the notch start and the inner point 15 px short of the center. Otherwise
                        // both meet at one point pulled back by half the excess: outer 20 and
                        // inner 30 give notch start plus 15.
                        if (totalCorner <= notchHalfWidth) {
                            curve[0] = outer + notchStartX;
                            curve[1] = notchStartX + notchHalfWidth - inner;
                        } else {
                            curve[1] = curve[0] = notchStartX + outer - (totalCorner - notchHalfWidth) / 2.0f;
                        }
                        float left = start[0];
                        float top = start[1];
                        float topCorner = horizontalPadding + top;
                        capsule.firstCornerStart = new float[]{left, topCorner};
                        capsule.firstCorner = new float[]{left, top};
                        capsule.firstCornerEnd = new float[]{horizontalPadding + left, top};
                        float outerX = curve[0];
                        capsule.notchOuter = new float[]{outerX, top};
                        float innerX = curve[1];
                        float midX = MathHelper.interpolate(innerX, outerX, 2.0f, outerX);
                        float centerY = capsule.notchCenter[1];
                        capsule.notchMid = new float[]{midX, centerY - notchDepth / 2.0f};
                        capsule.notchInner = new float[]{innerX, centerY};
                        // The right half mirrors the left across the notch center with x' = 2·cx −
                        // x, so a point 15 px left of center lands 15 px right of it.
                        float mirrorX = capsule.notchCenter[0] * 2.0f;
                        capsule.mirroredInner = new float[]{mirrorX - capsule.notchInner[0], centerY};
                        capsule.mirroredMid = new float[]{mirrorX - capsule.notchMid[0], capsule.notchMid[1]};
                        capsule.mirroredOuter = new float[]{mirrorX - capsule.notchOuter[0], top};
                        capsule.notchEnd = new float[]{mirrorX - capsule.notchStart[0], top};
                        float right = end[0];
                        capsule.secondCornerStart = new float[]{right - horizontalPadding, top};
                        capsule.secondCorner = new float[]{right, top};
                        capsule.secondCornerEnd = new float[]{right, topCorner};
                        // The two corners away from the notch use verticalPadding, matching the
                        // plain rectangle.
                        float bottom = end[1];
                        float bottomCorner = bottom - verticalPadding;
                        capsule.thirdCornerStart = new float[]{right, bottomCorner};
                        capsule.thirdCorner = new float[]{right, bottom};
                        capsule.thirdCornerEnd = new float[]{right - verticalPadding, bottom};
                        capsule.fourthCornerStart = new float[]{verticalPadding + left, bottom};
                        capsule.fourthCorner = new float[]{left, bottom};
                        capsule.fourthCornerEnd = new float[]{left, bottomCorner};
                        // buildPath is called only after every anchor point is set, and borderPath
                        // is taken from capsule.path after the switch.
                        capsule.buildPath();
                        break;
                    }
                    // Direction 1 puts the notch on the left edge, pushing right by notchDepth.
                    // notchStart is its lower end because the path climbs this edge, so curve
                    // positions are found by subtracting from it.
                    case 1: {
                        float edgeX = start[0];
                        capsule.notchStart = new float[]{edgeX, height - (height - notchHalfWidth * 2.0f) / 2.0f};
                        capsule.notchCenter = new float[]{notchDepth + edgeX, height / 2.0f};
                        float notchStartY = capsule.notchStart[1];
                        float maxAllowed = 4.0f * notchHalfWidth / 5.0f;
                        float[] curve = new float[]{Math.min(outerCurve, maxAllowed), Math.min(innerCurve, maxAllowed)};
                        float outer = curve[0];
                        float inner = curve[1];
                        float totalCorner = outer + inner;
                        if (totalCorner <= notchHalfWidth) {
                            // Same fit-or-merge rule as the top edge, with y decreasing along the
                            // path.
                            curve[0] = notchStartY - outer;
                            curve[1] = notchStartY - (notchHalfWidth - inner);
                        } else {
                            curve[1] = curve[0] = notchStartY - outer + (totalCorner - notchHalfWidth) / 2.0f;
                        }
                        float left = start[0];
                        float leftCorner = horizontalPadding + left;
                        float bottom = end[1];
                        capsule.firstCornerStart = new float[]{leftCorner, bottom};
                        capsule.firstCorner = new float[]{left, bottom};
                        capsule.firstCornerEnd = new float[]{left, bottom - horizontalPadding};
                        float outerY = curve[0];
                        capsule.notchOuter = new float[]{left, outerY};
                        float centerX = capsule.notchCenter[0];
                        float midX = MathHelper.interpolate(centerX, left, 2.0f, left);
                        float innerY = curve[1];
                        capsule.notchMid = new float[]{midX, MathHelper.interpolate(outerY, innerY, 2.0f, innerY)};
                        capsule.notchInner = new float[]{centerX, innerY};
                        float innerX = capsule.notchInner[0];
                        float centerY = capsule.notchCenter[1];
                        // Points above the center mirror those below with y' = cy − (y − cy).
                        capsule.mirroredInner = new float[]{innerX, centerY - (capsule.notchInner[1] - centerY)};
                        capsule.mirroredMid = new float[]{capsule.notchMid[0], centerY - (capsule.notchMid[1] - centerY)};
                        capsule.mirroredOuter = new float[]{left, centerY - (capsule.notchOuter[1] - centerY)};
                        capsule.notchEnd = new float[]{left, centerY - (capsule.notchStart[1] - centerY)};
                        float top = start[1];
                        capsule.secondCornerStart = new float[]{left, horizontalPadding + top};
                        capsule.secondCorner = new float[]{left, top};
                        capsule.secondCornerEnd = new float[]{leftCorner, top};
                        float right = end[0];
                        float rightCorner = right - verticalPadding;
                        capsule.thirdCornerStart = new float[]{rightCorner, top};
                        capsule.thirdCorner = new float[]{right, top};
                        capsule.thirdCornerEnd = new float[]{right, top + verticalPadding};
                        capsule.fourthCornerStart = new float[]{right, bottom - verticalPadding};
                        capsule.fourthCorner = new float[]{right, bottom};
                        capsule.fourthCornerEnd = new float[]{rightCorner, bottom};
                        capsule.buildPath();
                        break;
                    }
                    // Direction 2 puts the notch on the bottom edge, rising by notchDepth.
                    // notchStart is its right end because the path runs leftward along this edge.
                    case 2: {
                        float halfWidth = width / 2.0f;
                        float edgeY = end[1];
                        capsule.notchStart = new float[]{halfWidth + notchHalfWidth, edgeY};
                        capsule.notchCenter = new float[]{halfWidth, edgeY - notchDepth};
                        float notchStartX = capsule.notchStart[0];
                        float maxAllowed = 4.0f * notchHalfWidth / 5.0f;
                        float[] curve = new float[]{Math.min(outerCurve, maxAllowed), Math.min(innerCurve, maxAllowed)};
                        float outer = curve[0];
                        float inner = curve[1];
                        float totalCorner = outer + inner;
                        if (totalCorner <= notchHalfWidth) {
                            curve[0] = notchStartX - outer;
                            curve[1] = notchStartX - notchHalfWidth + inner;
                        } else {
                            curve[1] = curve[0] = notchStartX - outer + (totalCorner - notchHalfWidth) / 2.0f;
                        }
                        float right = end[0];
                        float bottom = end[1];
                        float bottomCorner = bottom - horizontalPadding;
                        capsule.firstCornerStart = new float[]{right, bottomCorner};
                        capsule.firstCorner = new float[]{right, bottom};
                        capsule.firstCornerEnd = new float[]{right - horizontalPadding, bottom};
                        float outerX = curve[0];
                        capsule.notchOuter = new float[]{outerX, bottom};
                        float innerX = curve[1];
                        float midX = MathHelper.interpolate(outerX, innerX, 2.0f, innerX);
                        float centerY = capsule.notchCenter[1];
                        capsule.notchMid = new float[]{midX, notchDepth / 2.0f + centerY};
                        capsule.notchInner = new float[]{innerX, centerY};
                        // The left half mirrors the right across the notch center with the same x'
                        // = 2·cx − x rule.
                        float mirrorX = capsule.notchCenter[0] * 2.0f;
                        capsule.mirroredInner = new float[]{mirrorX - capsule.notchInner[0], centerY};
                        capsule.mirroredMid = new float[]{mirrorX - capsule.notchMid[0], capsule.notchMid[1]};
                        capsule.mirroredOuter = new float[]{mirrorX - capsule.notchOuter[0], bottom};
                        capsule.notchEnd = new float[]{mirrorX - capsule.notchStart[0], bottom};
                        float left = start[0];
                        capsule.secondCornerStart = new float[]{horizontalPadding + left, bottom};
                        capsule.secondCorner = new float[]{left, bottom};
                        capsule.secondCornerEnd = new float[]{left, bottomCorner};
                        float top = start[1];
                        float topCorner = verticalPadding + top;
                        capsule.thirdCornerStart = new float[]{left, topCorner};
                        capsule.thirdCorner = new float[]{left, top};
                        capsule.thirdCornerEnd = new float[]{left + verticalPadding, top};
                        capsule.fourthCornerStart = new float[]{right - verticalPadding, top};
                        capsule.fourthCorner = new float[]{right, top};
                        capsule.fourthCornerEnd = new float[]{right, topCorner};
                        capsule.buildPath();
                        break;
                    }
                    // Direction 3 puts the notch on the right edge, pushing left by notchDepth.
                    // notchStart is its upper end because the path runs down this edge.
                    case 3: {
                        float edgeX = end[0];
                        float halfHeight = height / 2.0f;
                        capsule.notchStart = new float[]{edgeX, halfHeight - notchHalfWidth};
                        capsule.notchCenter = new float[]{edgeX - notchDepth, halfHeight};
                        float notchStartY = capsule.notchStart[1];
                        float maxAllowed = 4.0f * notchHalfWidth / 5.0f;
                        float[] curve = new float[]{Math.min(outerCurve, maxAllowed), Math.min(innerCurve, maxAllowed)};
                        float outer = curve[0];
                        float inner = curve[1];
                        float totalCorner = outer + inner;
                        if (totalCorner <= notchHalfWidth) {
                            curve[0] = outer + notchStartY;
                            curve[1] = notchHalfWidth - inner + notchStartY;
                        } else {
                            curve[1] = curve[0] = notchStartY + outer - (totalCorner - notchHalfWidth) / 2.0f;
                        }
                        float right = end[0];
                        float rightCorner = right - horizontalPadding;
                        float top = start[1];
                        capsule.firstCornerStart = new float[]{rightCorner, top};
                        capsule.firstCorner = new float[]{right, top};
                        capsule.firstCornerEnd = new float[]{right, horizontalPadding + top};
                        float outerY = curve[0];
                        capsule.notchOuter = new float[]{right, outerY};
                        float centerX = capsule.notchCenter[0];
                        float innerY = curve[1];
                        capsule.notchMid = new float[]{notchDepth / 2.0f + centerX, MathHelper.interpolate(innerY, outerY, 2.0f, outerY)};
                        capsule.notchInner = new float[]{centerX, innerY};
                        float centerY = capsule.notchCenter[1];
                        // Lower points mirror the upper ones across the notch center, y' = 2·cy −
                        // y.
                        capsule.mirroredInner = new float[]{centerX, centerY - capsule.notchInner[1] + centerY};
                        capsule.mirroredMid = new float[]{capsule.notchMid[0], centerY - capsule.notchMid[1] + centerY};
                        capsule.mirroredOuter = new float[]{right, centerY - capsule.notchOuter[1] + centerY};
                        capsule.notchEnd = new float[]{right, centerY - capsule.notchStart[1] + centerY};
                        float bottom = end[1];
                        capsule.secondCornerStart = new float[]{right, bottom - horizontalPadding};
                        capsule.secondCorner = new float[]{right, bottom};
                        capsule.secondCornerEnd = new float[]{rightCorner, bottom};
                        float left = start[0];
                        float leftCorner = verticalPadding + left;
                        capsule.thirdCornerStart = new float[]{leftCorner, bottom};
                        capsule.thirdCorner = new float[]{left, bottom};
                        capsule.thirdCornerEnd = new float[]{left, bottom - verticalPadding};
                        capsule.fourthCornerStart = new float[]{left, verticalPadding + top};
                        capsule.fourthCorner = new float[]{left, top};
                        capsule.fourthCornerEnd = new float[]{leftCorner, top};
                        capsule.buildPath();
                        break;
                    }
                }
                // The finished outline is whatever path object pathLayout holds after buildPath.
                borderPath = capsule.path;

                break;
            }

            case 2:
                if (indicatorType == 0) {
                    CircleLayout ring = circleLayout;

                    float blockThickness = strokeWidth;
                    // The base radius is 10 dp plus radiusOffset, truncated to int, and the circle
                    // is drawn a full stroke width inside it.
                    int radiusBase = (int) TypedValue.applyDimension(1, 10.0f, ring.baseRadius) + ring.radiusOffset;
                    float[] center = new float[]{ring.centerX, ring.centerY};
                    Path tempPath = ring.circlePath;
                    tempPath.reset();
                    tempPath.addCircle(center[0], center[1], radiusBase - blockThickness, Path.Direction.CW);
                    // The circle is built for the top-edge layout and then moved, so its center
                    // keeps the same distances from the leading edge. With width 200, height 100
                    // and center (30, 20), direction 1 moves it to (20, 70), 2 to (170, 80) and 3
                    // to (180, 30). Direction 0 and other values leave it in place.
                    switch (direction) {
                        case 1:
                            // The offset lands the center at (cy, height − cx): cy from the left
                            // edge and cx up from the bottom, where this path starts.
                            tempPath.offset(center[1] - center[0], (float) padding - center[1] - center[0]);
                            break;
                        case 2:
                            tempPath.offset((float) estimatedWidth - center[0] * 2.0f, (float) padding - center[1] * 2.0f);
                            break;
                        case 3:
                            tempPath.offset((float) estimatedWidth - center[1] - center[0], center[0] - center[1]);
                            break;
                    }
                    indicatorPath = tempPath;
                } else if (indicatorType == 1) {
                    RoundRectLayout panel = roundRectLayout;

                    // Half-extents are padded by 12 dp and 11 dp and truncated to int pixels
                    // before the rectangle is built around the center.
                    int width = panel.toPx(12.0f) + panel.baseHalfWidth;
                    int height = panel.toPx(11.0f) + panel.baseHalfHeight;
                    float[] center = new float[]{panel.centerX, panel.centerY};
                    RectF rect = new RectF(center[0] - width, center[1] - height, center[0] + width, center[1] + height);
                    // The corner radius is half the shorter side, so the rounded rectangle becomes
                    // a pill. Half-extents 30 by 20 give a 60 by 40 rectangle with radius 20.
                    float radius = Math.min(rect.bottom - rect.top, rect.right - rect.left) / 2.0f;
                    Path roundedPath = panel.roundRectPath;
                    roundedPath.reset();
                    roundedPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
                    Matrix matrix = new Matrix();
                    switch (direction) {
                        case 1:
                            // Side edges first turn the pill a quarter turn about its own center
                            // so it lies along that edge, then move it as the circle is moved.
                            matrix.setRotate(-90.0f, center[0], center[1]);
                            roundedPath.transform(matrix);
                            roundedPath.offset(center[1] - center[0], (float) padding - center[1] - center[0]);
                            break;
                        case 2:
                            // A pill is unchanged by a half turn, so the bottom edge needs only
                            // the point-reflection offset.
                            roundedPath.offset((float) estimatedWidth - center[0] * 2.0f, (float) padding - center[1] * 2.0f);
                            break;
                        case 3:
                            matrix.setRotate(-90.0f, center[0], center[1]);
                            roundedPath.transform(matrix);
                            roundedPath.offset((float) estimatedWidth - center[1] - center[0], center[0] - center[1]);
                            break;
                    }
                    indicatorPath = roundedPath;
                }
                // Style 2's outline is the plain rounded rectangle; the indicator above is traced
                // separately.
                borderPath = buildShapePath(horizontalPadding, verticalPadding, direction, estimatedWidth, padding, strokeWidth);
                break;

            case 3: {
                NotchParams incision = ringLayout;

                float thickness = strokeWidth;
                // The half-width gets 16 dp and the other inputs 8 dp each. The flat bottom's
                // half-length is capped at 0.8 of the half-width, so sloped sides always remain.
                float notchHalfWidth = incision.notchWidth + incision.toPx(16.0f);
                float flatLimit = incision.notchDepth + incision.toPx(8.0f);
                float depth = incision.notchSpacing + incision.toPx(8.0f);
                float outerCurve = incision.cornerTop + incision.toPx(8.0f);
                float innerCurve = incision.cornerBottom + incision.toPx(8.0f);
                float flatHalf = Math.min(flatLimit, notchHalfWidth * 0.8f);
                float strokeHalf = thickness / 2.0f;
                float[] start = new float[]{strokeHalf, strokeHalf};
                float width = estimatedWidth;
                float height = padding;
                float[] end = new float[]{width - strokeHalf, height - strokeHalf};

                switch (direction) {
                    case 0: {
                        float edgeY = start[1];
                        // Direction 0: notch on the top edge, depth pixels deep, with notchStart
                        // at its left end.
                        incision.notchStart = new float[]{(width - notchHalfWidth * 2.0f) / 2.0f, edgeY};
                        float[] center = new float[]{width / 2.0f, edgeY + depth};
                        incision.notchCenter = center;
                        float centerX = center[0];
                        float centerY = center[1];
                        // Ends of the flat bottom, listed in the order the path meets them.
                        incision.notchBottomStart = new float[]{centerX - flatHalf, centerY};
                        incision.notchBottomEnd = new float[]{centerX + flatHalf, centerY};
                        float notchStartX = incision.notchStart[0];
                        // slope is the horizontal run of each sloped side, and both curves are
                        // capped at 0.8 of it. With half-width 60 and flat half 30, slope is 30
                        // and the cap 24; outer 20 and inner 15 exceed it and merge at notch start
                        // plus 17.5.
                        float slope = notchHalfWidth - flatHalf;
                        float maxAllowed = slope * 0.8f;
                        float[] curve = new float[]{Math.min(outerCurve, maxAllowed), Math.min(innerCurve, maxAllowed)};
                        float outer = curve[0];
                        float inner = curve[1];
                        float totalCorner = outer + inner;
                        if (totalCorner <= slope) {
                            curve[0] = outer + notchStartX;
                            curve[1] = notchStartX + slope - inner;
                        } else {
                            curve[1] = curve[0] = notchStartX + outer - (totalCorner - slope) / 2.0f;
                        }
                        float left = start[0];
                        float top = start[1];
                        float topCorner = horizontalPadding + top;
                        incision.firstCornerStart = new float[]{left, topCorner};
                        incision.firstCorner = new float[]{left, top};
                        incision.firstCornerEnd = new float[]{horizontalPadding + left, top};
                        float outerX = curve[0];
                        incision.notchOuter = new float[]{outerX, top};
                        float innerX = curve[1];
                        float midX = MathHelper.interpolate(innerX, outerX, 2.0f, outerX);
                        float bottomY = incision.notchCenter[1];
                        incision.notchMid = new float[]{midX, bottomY - depth / 2.0f};
                        incision.notchInner = new float[]{innerX, bottomY};
                        float mirrorX = incision.notchCenter[0] * 2.0f;
                        incision.mirroredInner = new float[]{mirrorX - incision.notchInner[0], bottomY};
                        incision.mirroredMid = new float[]{mirrorX - incision.notchMid[0], incision.notchMid[1]};
                        incision.mirroredOuter = new float[]{mirrorX - incision.notchOuter[0], top};
                        incision.notchEnd = new float[]{mirrorX - incision.notchStart[0], top};
                        float right = end[0];
                        incision.secondCornerStart = new float[]{right - horizontalPadding, top};
                        incision.secondCorner = new float[]{right, top};
                        incision.secondCornerEnd = new float[]{right, topCorner};
                        float bottom = end[1];
                        float bottomCorner = bottom - verticalPadding;
                        incision.thirdCornerStart = new float[]{right, bottomCorner};
                        incision.thirdCorner = new float[]{right, bottom};
                        incision.thirdCornerEnd = new float[]{right - verticalPadding, bottom};
                        incision.fourthCornerStart = new float[]{verticalPadding + left, bottom};
                        incision.fourthCorner = new float[]{left, bottom};
                        incision.fourthCornerEnd = new float[]{left, bottomCorner};
                        incision.buildPath();
                        break;
                    }
                    case 1: {
                        float edgeX = start[0];
                        // Direction 1: notchStart is the lower end because the path climbs the
                        // left edge.
                        incision.notchStart = new float[]{edgeX, height - (height - notchHalfWidth * 2.0f) / 2.0f};
                        float[] center = new float[]{depth + edgeX, height / 2.0f};
                        incision.notchCenter = center;
                        float centerX = center[0];
                        float centerY = center[1];
                        // The flat bottom runs upward on this edge, so its start has the larger y.
                        incision.notchBottomStart = new float[]{centerX, centerY + flatHalf};
                        incision.notchBottomEnd = new float[]{centerX, centerY - flatHalf};
                        float notchStartY = incision.notchStart[1];
                        float slope = notchHalfWidth - flatHalf;
                        float maxAllowed = slope * 0.8f;
                        float[] curve = new float[]{Math.min(outerCurve, maxAllowed), Math.min(innerCurve, maxAllowed)};
                        float outer = curve[0];
                        float inner = curve[1];
                        float totalCorner = outer + inner;
                        if (totalCorner <= slope) {
                            curve[0] = notchStartY - outer;
                            curve[1] = notchStartY - (slope - inner);
                        } else {
                            curve[1] = curve[0] = notchStartY - outer + (totalCorner - slope) / 2.0f;
                        }
                        float left = start[0];
                        float leftCorner = horizontalPadding + left;
                        float bottom = end[1];
                        incision.firstCornerStart = new float[]{leftCorner, bottom};
                        incision.firstCorner = new float[]{left, bottom};
                        incision.firstCornerEnd = new float[]{left, bottom - horizontalPadding};
                        float outerY = curve[0];
                        incision.notchOuter = new float[]{left, outerY};
                        float bottomX = incision.notchCenter[0];
                        float startX = incision.notchStart[0];
                        float midX = MathHelper.interpolate(bottomX, startX, 2.0f, startX);
                        float innerY = curve[1];
                        incision.notchMid = new float[]{midX, MathHelper.interpolate(outerY, innerY, 2.0f, innerY)};
                        float[] innerPoint = new float[]{bottomX, innerY};
                        incision.notchInner = innerPoint;
                        float innerX = innerPoint[0];
                        float bottomY = incision.notchCenter[1];
                        incision.mirroredInner = new float[]{innerX, bottomY - (innerPoint[1] - bottomY)};
                        incision.mirroredMid = new float[]{incision.notchMid[0], bottomY - (incision.notchMid[1] - bottomY)};
                        incision.mirroredOuter = new float[]{left, bottomY - (incision.notchOuter[1] - bottomY)};
                        incision.notchEnd = new float[]{left, bottomY - (incision.notchStart[1] - bottomY)};
                        float top = start[1];
                        incision.secondCornerStart = new float[]{left, horizontalPadding + top};
                        incision.secondCorner = new float[]{left, top};
                        incision.secondCornerEnd = new float[]{leftCorner, top};
                        float right = end[0];
                        float rightCorner = right - verticalPadding;
                        incision.thirdCornerStart = new float[]{rightCorner, top};
                        incision.thirdCorner = new float[]{right, top};
                        incision.thirdCornerEnd = new float[]{right, top + verticalPadding};
                        incision.fourthCornerStart = new float[]{right, bottom - verticalPadding};
                        incision.fourthCorner = new float[]{right, bottom};
                        incision.fourthCornerEnd = new float[]{rightCorner, bottom};
                        incision.buildPath();
                        break;
                    }
                    case 2: {
                        float edgeY = end[1];
                        // Direction 2: notchStart is the right end because the path runs leftward
                        // along the bottom.
                        incision.notchStart = new float[]{width - (width - notchHalfWidth * 2.0f) / 2.0f, edgeY};
                        float[] center = new float[]{width / 2.0f, edgeY - depth};
                        incision.notchCenter = center;
                        float centerX = center[0];
                        float centerY = center[1];
                        incision.notchBottomStart = new float[]{centerX + flatHalf, centerY};
                        incision.notchBottomEnd = new float[]{centerX - flatHalf, centerY};
                        float notchStartX = incision.notchStart[0];
                        float slope = notchHalfWidth - flatHalf;
                        float maxAllowed = slope * 0.8f;
                        float[] curve = new float[]{Math.min(outerCurve, maxAllowed), Math.min(innerCurve, maxAllowed)};
                        float outer = curve[0];
                        float inner = curve[1];
                        float totalCorner = outer + inner;
                        if (totalCorner <= slope) {
                            curve[0] = notchStartX - outer;
                            curve[1] = notchStartX - slope + inner;
                        } else {
                            curve[1] = curve[0] = notchStartX - outer + (totalCorner - slope) / 2.0f;
                        }
                        float right = end[0];
                        float bottom = end[1];
                        float bottomCorner = bottom - horizontalPadding;
                        incision.firstCornerStart = new float[]{right, bottomCorner};
                        incision.firstCorner = new float[]{right, bottom};
                        incision.firstCornerEnd = new float[]{right - horizontalPadding, bottom};
                        float outerX = curve[0];
                        incision.notchOuter = new float[]{outerX, bottom};
                        float innerX = curve[1];
                        float midX = MathHelper.interpolate(outerX, innerX, 2.0f, innerX);
                        float bottomY = incision.notchCenter[1];
                        incision.notchMid = new float[]{midX, depth / 2.0f + bottomY};
                        incision.notchInner = new float[]{innerX, bottomY};
                        float mirrorX = incision.notchCenter[0] * 2.0f;
                        incision.mirroredInner = new float[]{mirrorX - incision.notchInner[0], bottomY};
                        incision.mirroredMid = new float[]{mirrorX - incision.notchMid[0], incision.notchMid[1]};
                        incision.mirroredOuter = new float[]{mirrorX - incision.notchOuter[0], bottom};
                        incision.notchEnd = new float[]{mirrorX - incision.notchStart[0], bottom};
                        float left = start[0];
                        incision.secondCornerStart = new float[]{horizontalPadding + left, bottom};
                        incision.secondCorner = new float[]{left, bottom};
                        incision.secondCornerEnd = new float[]{left, bottomCorner};
                        float top = start[1];
                        float topCorner = verticalPadding + top;
                        incision.thirdCornerStart = new float[]{left, topCorner};
                        incision.thirdCorner = new float[]{left, top};
                        incision.thirdCornerEnd = new float[]{left + verticalPadding, top};
                        incision.fourthCornerStart = new float[]{right - verticalPadding, top};
                        incision.fourthCorner = new float[]{right, top};
                        incision.fourthCornerEnd = new float[]{right, topCorner};
                        incision.buildPath();
                        break;
                    }
                    case 3: {
                        float edgeX = end[0];
                        // Direction 3: notchStart is the upper end because the path runs down the
                        // right edge.
                        incision.notchStart = new float[]{edgeX, (height - notchHalfWidth * 2.0f) / 2.0f};
                        float[] center = new float[]{edgeX - depth, height / 2.0f};
                        incision.notchCenter = center;
                        float centerX = center[0];
                        float centerY = center[1];
                        incision.notchBottomStart = new float[]{centerX, centerY - flatHalf};
                        incision.notchBottomEnd = new float[]{centerX, centerY + flatHalf};
                        float notchStartY = incision.notchStart[1];
                        float slope = notchHalfWidth - flatHalf;
                        float maxAllowed = slope * 0.8f;
                        float[] curve = new float[]{Math.min(outerCurve, maxAllowed), Math.min(innerCurve, maxAllowed)};
                        float outer = curve[0];
                        float inner = curve[1];
                        float totalCorner = outer + inner;
                        if (totalCorner <= slope) {
                            curve[0] = outer + notchStartY;
                            curve[1] = slope - inner + notchStartY;
                        } else {
                            curve[1] = curve[0] = notchStartY + outer - (totalCorner - slope) / 2.0f;
                        }
                        float right = end[0];
                        float rightCorner = right - horizontalPadding;
                        float top = start[1];
                        incision.firstCornerStart = new float[]{rightCorner, top};
                        incision.firstCorner = new float[]{right, top};
                        incision.firstCornerEnd = new float[]{right, horizontalPadding + top};
                        float outerY = curve[0];
                        incision.notchOuter = new float[]{right, outerY};
                        float bottomX = incision.notchCenter[0];
                        float innerY = curve[1];
                        incision.notchMid = new float[]{depth / 2.0f + bottomX, MathHelper.interpolate(innerY, outerY, 2.0f, outerY)};
                        incision.notchInner = new float[]{bottomX, innerY};
                        float bottomY = incision.notchCenter[1];
                        incision.mirroredInner = new float[]{bottomX, bottomY - incision.notchInner[1] + bottomY};
                        incision.mirroredMid = new float[]{incision.notchMid[0], bottomY - incision.notchMid[1] + bottomY};
                        incision.mirroredOuter = new float[]{right, bottomY - incision.notchOuter[1] + bottomY};
                        incision.notchEnd = new float[]{right, bottomY - incision.notchStart[1] + bottomY};
                        float bottom = end[1];
                        incision.secondCornerStart = new float[]{right, bottom - horizontalPadding};
                        incision.secondCorner = new float[]{right, bottom};
                        incision.secondCornerEnd = new float[]{rightCorner, bottom};
                        float left = start[0];
                        float leftCorner = verticalPadding + left;
                        incision.thirdCornerStart = new float[]{leftCorner, bottom};
                        incision.thirdCorner = new float[]{left, bottom};
                        incision.thirdCornerEnd = new float[]{left, bottom - verticalPadding};
                        incision.fourthCornerStart = new float[]{left, verticalPadding + top};
                        incision.fourthCorner = new float[]{left, top};
                        incision.fourthCornerEnd = new float[]{leftCorner, top};
                        incision.buildPath();
                        break;
                    }
                }

                // The finished outline is the path object ringLayout holds after buildPath.
                borderPath = incision.path;
                break;
            }

            default:
                // Styles other than 1, 2 and 3 use the plain rounded rectangle and leave
                // indicatorPath empty.
                borderPath = buildShapePath(horizontalPadding, verticalPadding, direction, estimatedWidth, padding, strokeWidth);
                break;
        }

        // Measures are rebuilt from the final paths, and every per-frame method reads lengths and
        // positions from them.
        borderMeasure = new PathMeasure(borderPath, false);
        indicatorMeasure = new PathMeasure(indicatorPath, false);
        // Gradient and mask are recreated at the current size, so the first frame after a rebuild
        // draws onto a clean bitmap.
        sweepGradient = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, gradientColors, null);
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        // Dash mode needs no drawable and leaves the paint's style as it was.
        if (isDefaultShape()) refreshMarquee();
        else {
            // The drawable comes from IndicatorFrames.frames at row shapeIndex and column
            // frameIndex and is loaded without a theme.
            indicatorDrawable = VectorDrawableCompat.create(appContext.getResources(), IndicatorFrames.frames[shapeIndex][frameIndex], null);
            // In drawable mode gradientPaint fills with zero stroke width.
            gradientPaint.setStyle(Paint.Style.FILL);
            gradientPaint.setStrokeWidth(0.0f);
            refreshMarquee();
        }
    }

    /**
     * Sets only verticalPadding, the size of the last two corners, to twice the pixel size of
     * value, then rebuilds the geometry for the current direction.
     */
    public final void setStrokeDp(int value) {
        verticalPadding = dpToPx(appContext, value) * 2;
        rebuildPaths(direction);
    }

    /**
     * Rotates (x, y) by the quarter turns direction selects. Direction 1 maps (1, 0) to (0, 1), 2
     * negates both parts, 3 maps (1, 0) to (0, −1), and any other value returns the vector
     * unchanged. Directions 1 and 3 undo each other.
     */
    public final double[] rotateVector(double x, double y) {
        return switch (direction) {
            case 2 -> new double[]{ -x, -y };
            case 1 -> new double[]{ -y, x };
            case 3 -> new double[]{ y, -x };
            default -> new double[]{ x, y };
        };
    }

    /**
     * Swaps 0 and 2 when exactly one of two conditions holds. The first is that the current
     * direction is 1 or 2. The second is that the current direction is 1 or 3 and the default
     * locale lays out right to left. In a left-to-right locale, direction 2 or 1 swaps and 0 or 3
     * does not. In a right-to-left locale, 2 or 3 swaps, and 1 does not because both conditions
     * hold. Arguments other than 0 and 2 come back unchanged.
     */
    public final int mirrorDirection(int direction) {
        boolean rtl = this.direction == 1 || this.direction == 2;
        boolean layoutRtl = ((this.direction == 1) || (this.direction == 3)) &&
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (rtl ^ layoutRtl) {
            if (direction == 0) return 2;
            if (direction == 2) return 0;
        }
        return direction;
    }
}
