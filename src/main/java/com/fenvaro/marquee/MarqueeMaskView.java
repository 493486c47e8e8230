package com.fenvaro.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer over the edge-lighting preview that the marquee dialog of the EQ screen is given.
 */
public class MarqueeMaskView extends View {
    public MarqueeMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
