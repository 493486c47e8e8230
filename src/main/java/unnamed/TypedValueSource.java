/*
 * Declares an indexed value source that exposes its value, the value's class and a release call.
 */
package unnamed;

public interface TypedValueSource
{
    int getIndex();
    Object get();
    Class getValueType();
    void release();
}
