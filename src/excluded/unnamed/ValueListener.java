/*
 * Declares a subinterface of Listener that adds no methods.
 */
package unnamed;

public interface ValueListener extends Listener {}
