/*
 * Draws a rounded corner as a quarter arc from 180 to 270 degrees inside a square twice the scaled
 * size wide, adds a matching radial shadow, and leaves the path's end point at the top of the arc.
 */
package unnamed;

import java.util.ArrayList;

public final class RoundedCornerTreatment extends BandCounter
{
    @Override
    public final void addCornerPath(ShapePathBuilder path, float scale, float size)
    {
        path.reset(scale * size, 180.0F, 90.0F);
        float diameter = size * 2.0F * scale;
        PathArcOperation arc = new PathArcOperation(0.0F, 0.0F, diameter, diameter);
        arc.startAngle = 180.0F;
        arc.sweepAngle = 90.0F;
        ((ArrayList)path.operations).add(arc);
        RadialShadowOperation radialShadowOperation = new RadialShadowOperation(arc);
        path.addShadowTurn(180.0F);
        ((ArrayList)path.shadowOperations).add(radialShadowOperation);
        path.currentShadowAngle = 270.0F;
        // With size 4 and scale 1, diameter is 8, so center and radius are both 4 and the end
        // point at 270 degrees comes out at about (4, 0).
        float center = (0.0F + diameter) * 0.5F;
        float radius = (diameter - 0.0F) / 2.0F;
        double angle = Math.toRadians(270.0D);
        path.endX = (float)Math.cos(angle) * radius + center;
        path.endY = radius * (float)Math.sin(angle) + center;
    }
}
