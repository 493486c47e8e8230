/*
 * Forwards a pull distance and touch position to an EdgeEffect's onPull.
 */
package unnamed;

import android.widget.EdgeEffect;

public abstract class EdgeEffectHelper
{
	public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement)
	{
		edgeEffect.onPull(deltaDistance, displacement);
	}
}
