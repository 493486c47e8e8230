/*
 * Holds one SettingValue in a final field set at construction.
 */
package unnamed;

public final class ConfigHolder {
    public final SettingValue config;

    public ConfigHolder(SettingValue config) {
        this.config = config;
    }
}
