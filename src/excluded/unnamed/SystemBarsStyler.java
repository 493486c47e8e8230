/*
 * Prepares a window for edge-to-edge drawing. It stops the decor from fitting system windows and
 * colors the status and navigation bars with the dark or light scrim of their BarStyle, chosen by
 * the two flags. It then builds an insets controller suited to the running SDK and passes it the
 * negated flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsStyler implements EdgeToEdgeHandler {

    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        // A null argument throws here, before the window is changed.
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        EqPersistence.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarIsDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(navigationBarIsDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        KeyboardController insetsHelper = new KeyboardController(view);
        int sdkInt = Build.VERSION.SDK_INT;
        t81 insetsController;
        // SDK 30 and up wraps the window's own insets controller and also gets the window
        // assigned. Versions 26 to 29 and older ones get window-based implementations.
        if (sdkInt >= 30) {
            InsetsControllerApi30 controller = new InsetsControllerApi30(window.getInsetsController(), insetsHelper);
            insetsController = controller;
            controller.window = window;
        } else if (sdkInt >= 26) {
            insetsController = new InsetsControllerApi26(window, insetsHelper);
        } else {
            insetsController = new InsetsControllerLegacy(window, insetsHelper);
        }
        insetsController.x(!statusBarIsDark);
        insetsController.w(!navigationBarIsDark);
    }
}
