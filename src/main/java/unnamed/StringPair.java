/*
 * Holds two mutable strings, first and second, with no behavior or checks.
 */
package unnamed;

public final class StringPair {
    public String first;
    public String second;
}
