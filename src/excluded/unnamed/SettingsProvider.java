/*
 * Supplies the current AppSettings through a single getter.
 */
package unnamed;

public interface SettingsProvider {
    AppSettings getSettings();
}
