/*
 * Stand-in for the maker's ads SDK's session manager, told when the full-screen visualizer comes
 * back (its interstitial moment): no ad is shown.
 */
package unnamed;

public final class AppSessionManager {
    private static final AppSessionManager INSTANCE = new AppSessionManager();

    public static AppSessionManager getInstance() {
        return INSTANCE;
    }

    public void onRequestResult() {
    }
}
