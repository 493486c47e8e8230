package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * IMPL is chosen once, at class initialization. Later changes to PlatformVersion.major don't
 * switch it.
 */
public abstract class AccessibleObjectBridge
{
    // Picks the implementation according to the platform version.
    public static final AccessibleObjectBridge IMPL =
            PlatformVersion.major < 9 ? new LegacyAccessibleObjectBridge() : new ModernAccessibleObjectBridge();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
