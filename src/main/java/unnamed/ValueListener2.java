/*
 * Callback that receives an AppConfig through onChanged.
 */
package unnamed;

public interface ValueListener2 {

    void onChanged(AppConfig appConfig);
}
