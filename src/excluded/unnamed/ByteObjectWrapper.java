/*
 * Wraps a byte array and passes a fixed interface descriptor string to NamedType.
 */
package unnamed;

public final class ByteObjectWrapper extends NamedType {
   public final byte[] bytes;

   public ByteObjectWrapper(Object wrapped) {
      super("com.google.android.gms.dynamic.IObjectWrapper");
      // The cast throws ClassCastException unless wrapped is a byte[]; the array reference is
      // stored as given, not copied.
      this.bytes = (byte[])wrapped;
   }
}
