package com.fenvaro.marquee;

import android.content.Context;
import android.util.AttributeSet;

/** The second edge-lighting switch (the background one); it works as MarqueeSwitchButton. */
public class MarqueeSwitchButton2 extends MarqueeSwitchButton {
    public MarqueeSwitchButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
