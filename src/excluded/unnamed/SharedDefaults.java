/*
 * Holds one DefaultsImpl, created when the class loads and shared by every user of INSTANCE.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final DefaultsImpl INSTANCE = new DefaultsImpl();
}
