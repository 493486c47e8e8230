/*
 * Process-wide singleton that keeps the package name from the first Context given to get and
 * appends fixed suffixes to it.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's action names: the package name followed by a fixed suffix.
 */
public final class AppConfig {
  public static final Object sLock = new Object();
  public static volatile AppConfig sInstance;
  public String packageName;

  /**
   * Uses double-checked locking. The volatile sInstance lets later calls skip the lock, and the
   * second check inside the lock stops two threads from both creating an instance. Contexts passed
   * after the first call are ignored.
   */
  public static AppConfig get(Context context) {
    if (sInstance == null) {
      synchronized (sLock) {
        if (sInstance == null) {
          AppConfig config = new AppConfig();
          config.packageName = context.getPackageName();
          sInstance = config;
        }
      }
    }
    return sInstance;
  }

  public static String buildActionName(String packageName, String action) {
    Intrinsics.checkNotNull(packageName, "packageName");
    // Plain concatenation, so package a.b with .boost_level gives a.b.boost_level; each suffix
    // carries its own leading dot.
    String result = packageName.concat(action);
    return result;
  }

  public String getBassBoostUpdateAction() {
    return buildActionName(this.packageName, ".update_self_bassboost_ui_action");
  }

  public String getBoostLevelAction() {
    return buildActionName(this.packageName, ".boost_level");
  }

  public String getEqualizerUpdateAction() {
    return buildActionName(this.packageName, ".update_self_equalizer_ui_action");
  }

  public String getNotifyEqSwitchAction() {
    return buildActionName(this.packageName, ".notify_eq_switch_action");
  }

  public String getVirtualizerUpdateAction() {
    return buildActionName(this.packageName, ".update_self_virtualizer_ui_action");
  }
}
