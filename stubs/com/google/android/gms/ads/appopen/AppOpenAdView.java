// Stand-in for the app-open ad's view of AdMob's older API (not served here). With no ad it shows
// nothing; it keeps the ad and the close callback it is given.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.widget.FrameLayout;

public class AppOpenAdView extends FrameLayout {
    private AppOpenAd appOpenAd;
    private AppOpenAdPresentationCallback callback;

    public AppOpenAdView(Context context) {
        super(context);
    }

    public void setAppOpenAd(AppOpenAd ad) {
        appOpenAd = ad;
    }

    public void setAppOpenAdPresentationCallback(AppOpenAdPresentationCallback callback) {
        this.callback = callback;
    }
}
