package net.fenvaro.android.xmlparser.widget.view;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import unnamed.BannerAdsCallback;
import unnamed.ComponentLifecycle;
import unnamed.ComponentLifecycleObserver;
import unnamed.OnComponentLifecycleEvent;

/**
 * Forwards host lifecycle events to the banner's AdView; every handler does nothing while adView
 * is null.
 */
public class BannerAdLayout extends FrameLayout implements ComponentLifecycleObserver {

    public AdView adView;

    protected BannerAdLayout() {
        super(null);
    }

    public void setOnBannerAdsCallBack(BannerAdsCallback onBannerAdsCallBack) {
    }

    @OnComponentLifecycleEvent(ComponentLifecycle.Event.ON_DESTROY)
    private void destroy() {
        // Any failure during teardown is only logged, so a lifecycle callback never throws.
        try {
            if (adView != null) {
                adView.destroy();
                // Clearing the reference makes a second ON_DESTROY a no-op, and the later pause
                // and resume calls skip the destroyed view.
                adView = null;
                removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnComponentLifecycleEvent(ComponentLifecycle.Event.ON_PAUSE)
    private void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @OnComponentLifecycleEvent(ComponentLifecycle.Event.ON_RESUME)
    private void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
