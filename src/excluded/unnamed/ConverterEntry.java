/*
 * Immutable record pairing a source class and a target class with the ResourceConverter used
 * between them.
 */
package unnamed;

public final class ConverterEntry {
    public final Class sourceClass;
    public final Class targetClass;
    public final ResourceConverter converter;

    public ConverterEntry(Class sourceClass, Class targetClass, ResourceConverter converter) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.converter = converter;
    }
}
