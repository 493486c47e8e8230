/*
 * Registers another Registrar with this one.
 */
package unnamed;

public interface Registrar {
    void register(Registrar registrar);
}
