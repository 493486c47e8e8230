/*
 * Shows an app-open ad full screen. onCreate inflates the layout, builds an AppOpenAdView and
 * calls showAppOpenAd, which puts the manager's loaded ad and a close callback into the frame.
 * When the ad closes or the user presses back, the shared AbstractApplication.isShowingAd flag is
 * cleared and the next ad load is requested with the current consent status. Closing also finishes
 * the activity. Showing and loading are both skipped when AbstractApplication.get(4330) returns an
 * empty string.
 */
package net.fenvaro.android.xmlparser.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.appopen.AppOpenAdPresentationCallback;
import com.google.android.gms.ads.appopen.AppOpenAdView;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import unnamed.AdChecks;
import music.bassbooster.equalizer.pay.R;

public class AdPresentationActivity extends Activity {
    public FrameLayout adFrame;

    public AppOpenAdView adView;

    public AppOpenAdPresentationCallback presentationCallback;

    /**
     * Static bridge that the anonymous close callback uses to start the next ad load on this
     * activity.
     */
    public static void onAdPresentationClosed(AdPresentationActivity adPresentationActivity) {
        adPresentationActivity.updateConsentStatus();
    }

    /**
     * Consent is only read here, not changed: the manager is asked to load a fresh ad, and the
     * status from ConsentInformation is passed along with it.
     */
    public final void updateConsentStatus() {
        if (TextUtils.isEmpty(AbstractApplication.get(4330))) {
            return;
        }
        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        AbstractApplication.getAppOpenAdManager().loadAppOpenAd(
                getApplicationContext(),
                consentInformation.getConsentStatus());
    }

    public final void showAppOpenAd() {
        if (TextUtils.isEmpty(AbstractApplication.get(4330))) {
            return;
        }
        // Show only when an ad is ready and neither suppression check applies
        if (!AbstractApplication.getAppOpenAdManager().isAppOpenAdAvailable() || AdChecks.isAdRemoved((Context)
                this) || AdChecks.isAdBlocked((Context) this)) {
            return;
        }

        // The callback is stored in a field so onDestroy can drop it. The isFinishing guard stops
        // a repeated close from running again once finish has started.
        presentationCallback = new AppOpenAdPresentationCallback() {
            @Override
            public void onAppOpenAdClosed() {
                if (!isFinishing()) {
                    AbstractApplication.isShowingAd = false;
                    AdPresentationActivity.onAdPresentationClosed(AdPresentationActivity.this);
                    AdPresentationActivity.this.finish();
                }
            }
        };
        adView.setAppOpenAd(AbstractApplication.getAppOpenAdManager().getAppOpenAd());
        adView.setAppOpenAdPresentationCallback(presentationCallback);
        // The frame is emptied before adding, so repeated calls leave exactly one ad view in it.
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back clears the flag and preloads an ad, the same as a normal close.
        AbstractApplication.isShowingAd = false;
        updateConsentStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_presentation);
        adFrame = findViewById(R.id.layout_ad_frame);
        adView = new AppOpenAdView(this);
        showAppOpenAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared here too because the activity can be destroyed without the close
        // callback or a back press. Nulling the fields lets the views go.
        AbstractApplication.isShowingAd = false;
        adFrame = null;
        adView = null;
        presentationCallback = null;
    }
}
