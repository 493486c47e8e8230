/*
 * Wraps Resources.Theme.rebase in a static helper and holds no state.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ThemeCompat {
    public ThemeCompat() {
    }

    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
