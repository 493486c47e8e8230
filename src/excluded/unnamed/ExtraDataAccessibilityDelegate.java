/*
 * An accessibility provider built on a ServiceBinding whose extra-data hook adds nothing to the
 * node info. It only calls getClass on the inherited binding field, which throws
 * NullPointerException if that field is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataAccessibilityDelegate extends AccessibilityProviderBase {
    @Override // unnamed.AccessibilityProviderBase
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        binding.getClass();
    }

    public ExtraDataAccessibilityDelegate(ServiceBinding serviceBinding) {
        super(serviceBinding);
    }
}
