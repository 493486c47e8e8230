// Stand-in for the Application base of the maker's ads SDK (net.fenvaro.android.xmlparser), which no
// registry serves. Its settings name no ad unit and its app-open ad manager never loads an ad, so
// no app-open ad is ever shown; the app's start (ON_START) still reaches the SDK's observer.
package net.fenvaro.android.xmlparser.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.appopen.AppOpenAd;

import net.fenvaro.android.xmlparser.activity.AdPresentationActivity;

public abstract class AbstractApplication extends Application {
    /** An app-open ad is on the screen. */
    public static boolean isShowingAd;

    private static final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();

    /** The SDK's settings by key (4330: the app-open ad unit). None is set here. */
    public static String get(int key) {
        return "";
    }

    public static AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AdPresentationLifecycleObserver(this));
    }

    /** Shows the loaded app-open ad, when there is one, unless one is already showing. */
    public void showAppOpenAd() {
        if (!isShowingAd && appOpenAdManager.isAppOpenAdAvailable()) {
            isShowingAd = true;
            startActivity(new Intent(this, AdPresentationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public boolean isAppMuted() {
        return false;
    }

    /** Loads and keeps the app-open ad: with no ad unit, none ever loads. */
    public static class AppOpenAdManager {
        private AppOpenAd appOpenAd;

        public void loadAppOpenAd(Context context, ConsentStatus status) {
        }

        public boolean isAppOpenAdAvailable() {
            return appOpenAd != null;
        }

        public AppOpenAd getAppOpenAd() {
            return appOpenAd;
        }
    }
}
