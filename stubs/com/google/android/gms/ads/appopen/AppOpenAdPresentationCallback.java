// Stand-in for the app-open ad's close callback of AdMob's older API (not served here).
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAdPresentationCallback {
    public abstract void onAppOpenAdClosed();
}
