/*
 * Wraps an AdView in a layout that follows a lifecycle, forwarding pause, resume and destroy to it
 * when an ad view is present; the annotated methods run only after the layout is registered as an
 * observer.
 */
package net.fenvaro.android.xmlparser.widget.view;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.BannerAdsCallback;

public class BannerAdLayout extends FrameLayout implements LifecycleObserver {

    public AdView adView;

    protected BannerAdLayout() {
        super(null);
    }

    public void setOnBannerAdsCallBack(BannerAdsCallback onBannerAdsCallBack) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void destroy() {
        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
                removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
