// Stand-in for the maker's native-ad start-up (net.fenvaro.android.xmlparser), which no registry
// serves: MobileAdsInitializer runs after it, and it has no ads to prepare.
package net.fenvaro.android.xmlparser.initializer;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public class PromotionNativeInitializer implements Initializer<Boolean> {
    @Override
    public Boolean create(Context context) {
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
