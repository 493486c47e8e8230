// Stand-in for AdMob's initialization status (play-services-ads, not served here): no adapter.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
