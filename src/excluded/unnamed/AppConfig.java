package unnamed;

public final class AppConfig {
  public static final InterceptorKey sLock = new InterceptorKey(13);
  /**
   * packageName must be set before any getter is called. A null name fails the check in
   * buildActionName.
   */
  public static volatile AppConfig sInstance;
  public String packageName;

  /**
   * The action keeps its leading dot. For example, "com.example" plus ".boost_level" gives
   * "com.example.boost_level".
   */
  public static String buildActionName(String packageName, String action) {
    Checks.checkNotNull(packageName, "packageName");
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
