/*
 * Holds the supplied MessageDigest next to a Settings object created in the constructor;
 * getSettings returns that same instance on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class MessageDigestHasher implements SettingsProvider {

    public final MessageDigest messageDigest;
    public final Settings result;

    public MessageDigestHasher(MessageDigest messageDigest) {
        this.result = new Settings();
        this.messageDigest = messageDigest;
    }

    @Override
    public final Settings getSettings() {
        return this.result;
    }
}
