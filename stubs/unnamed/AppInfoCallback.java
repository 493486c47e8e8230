/* Stand-in for the listener of the maker's promotion SDK's "more apps" list; no list arrives. */
package unnamed;

import java.util.ArrayList;

public interface AppInfoCallback {
    void onAppInfoLoaded(ArrayList<AppInfo> appInfos);
}
