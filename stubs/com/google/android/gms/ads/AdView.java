// Stand-in for AdMob's banner view (play-services-ads, not served here). No banner ever loads, so
// its lifecycle calls have nothing to act on.
package com.google.android.gms.ads;

public class AdView {
    /**
     * These do nothing here; in AdMob they destroy, pause and resume the banner.
     */
    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
