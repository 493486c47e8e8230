/*
 * A single-method function type that maps one object to another through convert, with no
 * constraint on either type.
 */
package unnamed;

public interface Handler2 extends FunctionMarker {
    public Object convert(Object obj);
}
