/*
 * Starts the Google Mobile Ads SDK at app startup through AndroidX Startup. create checks the ad
 * settings and stored consent to decide whether to start the SDK. Once the SDK reports it is
 * ready, the callback applies the application's mute flag and an optional test device ID.
 */
package net.fenvaro.android.xmlparser.initializer;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import unnamed.ConsentManager;
import unnamed.AdsSettings;

public class MobileAdsInitializer implements Initializer<Boolean> {

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // AndroidX Startup runs PromotionNativeInitializer's create before this one.
        return Collections.singletonList(PromotionNativeInitializer.class);
    }

    @Override
    public Boolean create(Context context) {
        // When consent is required but not yet given, the SDK is not started here.
        // initializeMobileAds is public, so it can be called separately.
        if (AdsSettings.isConsentRequired(context)) {
            if (ConsentManager.isConsentGiven(context)) {
                initializeMobileAds(context);
            }
        } else {
            initializeMobileAds(context);
        }
        // Returns true whether or not the SDK was started.
        return true;
    }

    public final void initializeMobileAds(Context context) {
        MobileAds.initialize(context, initializationStatus -> {
            if (context.getApplicationContext() != null
                    && context.getApplicationContext() instanceof Application){

                Application application = (Application) context.getApplicationContext();
                // The mute flag is applied only when the application is an AbstractApplication
                // subclass.
                if (application instanceof AbstractApplication) {
                    MobileAds.setAppMuted(((AbstractApplication) application).isAppMuted());
                }

                String testDeviceId = AdsSettings.getTestDeviceId();
                if (!TextUtils.isEmpty(testDeviceId)) {
                    List<String> testDeviceIds = new ArrayList<>();
                    testDeviceIds.add(testDeviceId);
                    MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                            .setTestDeviceIds(testDeviceIds).build());
                }
            }
        });
    }
}
