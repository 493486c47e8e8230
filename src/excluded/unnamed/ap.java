/*
 * Builds an ellipse Path from an animated size and an animated centre position taken from the
 * shape, and reuses it until the cache flag is cleared. The constructor registers both animations
 * with the layer and subscribes this object to them. b clears the flag and invalidates the
 * drawable, so the next g call rebuilds the path. c collects qualifying d11 contents, and every
 * rebuilt path is passed to the le field g.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ap implements oh0, o8, c40 {
    /**
     * Cache flag: true while a holds a finished path. g sets it and b clears it.
     */
    public boolean h;
    public final Path a = new Path();
    public final le g = new le(0);
    public final String b;
    public final a80 c;
    public final a00 d;
    public final s8 e;
    public final sc f;

    public ap(a80 drawable, u8 layer, sc shape) {
        this.b = shape.a;
        this.c = drawable;
        s8 sizeAnimation = shape.c.a();
        this.d = (a00) sizeAnimation;
        this.e = shape.b.a();
        this.f = shape;
        layer.d(sizeAnimation);
        layer.d(this.e);
        sizeAnimation.a(this);
        this.e.a(this);
    }

    @Override
    public final void b() {
        this.h = false;
        this.c.invalidateSelf();
    }

    @Override
    public final void c(final List contentsBefore, final List contentsAfter) {
        // Only contents that are d11 with c equal to 1 are kept. Each is added to the le list and
        // passed this object through d, and any other content is ignored.
        for (int i = 0; i < ((ArrayList) contentsBefore).size(); ++i) {
            final mf content = (mf) ((ArrayList) contentsBefore).get(i);
            if (content instanceof d11) {
                final d11 child = (d11) content;
                if (child.c == 1) {
                    this.g.a.add(child);
                    child.d(this);
                }
            }
        }
    }

    @Override
    public final void f(final ColorFilter property, final j5 callback) {
        // Properties are matched by identity. e80.f routes the callback to the size animation,
        // e80.i routes it to the position animation, and any other property is ignored.
        if (property == e80.f) {
            this.d.k(callback);
            return;
        }
        if (property == e80.i) {
            this.e.k(callback);
        }
    }

    @Override
    public final Path g() {
        if (this.h) {
            return this.a;
        }
        this.a.reset();
        // When f.e is set, the path stays empty but is still marked valid, so later calls return
        // the empty path without rebuilding it.
        if (this.f.e) {
            this.h = true;
            return this.a;
        }
        final PointF size = (PointF) this.d.f();
        // Example: a size of 100 by 60 gives half extents 50 and 30 and control offsets of about
        // 27.61 and 16.57, with the ellipse centred on the origin.
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // 0.55228 approximates a quarter ellipse with a cubic Bezier curve
        final float controlWidth = 0.55228f * halfWidth;
        final float controlHeight = 0.55228f * halfHeight;
        this.a.reset();
        // f.d chooses the order of the four curves. This branch runs top, left, bottom, right and
        // back to top. The other runs top, right, bottom, left.
        if (this.f.d) {
            final float top = -halfHeight;
            this.a.moveTo(0.0f, top);
            final float leftControl = 0.0f - controlWidth;
            final float left = -halfWidth;
            final float topControl = 0.0f - controlHeight;
            this.a.cubicTo(leftControl, top, left, topControl, left, 0.0f);
            final float bottomControl = controlHeight + 0.0f;
            this.a.cubicTo(left, bottomControl, leftControl, halfHeight, 0.0f, halfHeight);
            final float rightControl = controlWidth + 0.0f;
            this.a.cubicTo(rightControl, halfHeight, halfWidth, bottomControl, halfWidth, 0.0f);
            this.a.cubicTo(halfWidth, topControl, rightControl, top, 0.0f, top);
        }
        else {
            final float top = -halfHeight;
            this.a.moveTo(0.0f, top);
            final float topControl = 0.0f - controlHeight;
            final float rightControl = controlWidth + 0.0f;
            this.a.cubicTo(rightControl, top, halfWidth, topControl, halfWidth, 0.0f);
            final float bottomControl = controlHeight + 0.0f;
            this.a.cubicTo(halfWidth, bottomControl, rightControl, halfHeight, 0.0f, halfHeight);
            final float left = -halfWidth;
            final float leftControl = 0.0f - controlWidth;
            this.a.cubicTo(leftControl, halfHeight, left, bottomControl, left, 0.0f);
            this.a.cubicTo(left, topControl, leftControl, top, 0.0f, top);
        }
        final PointF position = (PointF) this.e.f();
        // The ellipse is built around the origin and moved here, so the position value becomes its
        // centre.
        this.a.offset(position.x, position.y);
        this.a.close();
        this.g.a(this.a);
        this.h = true;
        return this.a;
    }

    @Override
    public final String h() {
        return this.b;
    }

    @Override
    public final void i(final a40 keyPath, final int depth, final ArrayList accumulator, final a40 currentPartialKeyPath) {
        md0.e(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
