// Stand-in for the legacy consent library's ConsentInformation (not served here). No consent form
// is ever shown, so the status stays unknown.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        // Always UNKNOWN here, unlike the library, which returns the stored status.
        return ConsentStatus.UNKNOWN;
    }
}
