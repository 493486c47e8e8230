/*
 * An empty abstract subclass of ObjectUtils that adds no members.
 */
package unnamed;

public abstract class ExtendedBase extends ObjectUtils {
}
