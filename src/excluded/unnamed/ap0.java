/*
 * A final subclass of io0 that declares no members of its own.
 */
package unnamed;

public final class ap0 extends io0 {}
