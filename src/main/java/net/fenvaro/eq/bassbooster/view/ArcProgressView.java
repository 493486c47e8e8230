/*
 * Exposes ArcVolumeView under this name; the constructor only forwards context and attributes to
 * it.
 */
package net.fenvaro.eq.bassbooster.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ArcVolumeView;

public class ArcProgressView extends ArcVolumeView {
    public ArcProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
