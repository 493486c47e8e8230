/*
 * Reports a type and creates a DataFetcher for a given source object.
 */
package unnamed;

public interface TypeAdapterFactory {

    Class getType();

    public DataFetcher createAdapter(Object source);
}
