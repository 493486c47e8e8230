/*
 * Watches a lifecycle and, on each ON_START event, logs it and asks the application to show an
 * app-open ad.
 */
package net.fenvaro.android.xmlparser.application;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AdPresentationLifecycleObserver implements LifecycleObserver {
    public final Context context;

    public static final String TAG = "AdPresentationLifecycleObserver";

    /**
     * The context must be an AbstractApplication, because onStart casts it.
     */
    public AdPresentationLifecycleObserver(Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.i(TAG, "onStart");
        ((AbstractApplication) context).showAppOpenAd();
    }
}
