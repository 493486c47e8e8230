/*
 * Final subclass of x that declares no members of its own.
 */
package unnamed;

public final class EmptyBaseHolder extends x {}
