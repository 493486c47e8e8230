/*
 * Shows a one-pixel window in the top-left corner and closes itself when the screen turns on or
 * the user unlocks the device. onCreate registers a receiver for both broadcasts, and onDestroy
 * unregisters it, so the receiver lives only as long as the activity.
 */
package com.fenvaro.marquee;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The service's keep-alive while the screen is off: a one-pixel window in the top-left corner,
 * opened on SCREEN_OFF and closed when the screen comes back on.
 */
public class MarqueeOnePixelActivity extends Activity {
    /**
     * Either broadcast finishes the activity, and onDestroy then removes this receiver.
     */
    public final BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        // With START|TOP gravity, the x and y offsets count from the top-left corner, so a width
        // and height of 1 shrink the window to that single pixel.
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenOnReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration from onCreate; without it the receiver would leak once the
        // activity is destroyed.
        unregisterReceiver(screenOnReceiver);
        super.onDestroy();
    }
}
