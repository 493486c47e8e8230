/*
 * Abstract Logger subclass that adds no fields or methods of its own.
 */
package unnamed;

public abstract class EmptyLayoutBase extends Logger {
}
