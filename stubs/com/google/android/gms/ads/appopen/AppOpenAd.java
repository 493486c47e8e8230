// Stand-in for AdMob's app-open ad (play-services-ads, not served here). None is ever loaded.
package com.google.android.gms.ads.appopen;

public class AppOpenAd {
}
