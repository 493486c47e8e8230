/*
 * Wraps a Java Class so that equality and hashing follow the wrapped class. Its string form
 * appends a note saying Kotlin reflection is not available.
 */
package unnamed;

public final class ReflectClassRef implements ClassProvider {

   public final Class jClass;

   public ReflectClassRef(Class jClass) {
      this.jClass = jClass;
   }

   @Override
   public final Class getJClass() {
      return this.jClass;
   }

   @Override
   public final boolean equals(Object other) {
      // Two refs are equal only when both are ReflectClassRef and their classes compare equal
      // through Checks.areEqual.
      return other instanceof ReflectClassRef && Checks.areEqual(this.jClass, ((ReflectClassRef)other).jClass);
   }

   @Override
   public final int hashCode() {
      // Equal refs share a class and so share a hash. A null jClass makes this throw
      // NullPointerException.
      return this.jClass.hashCode();
   }

   @Override
   public final String toString() {
      return this.jClass.toString() + " (Kotlin reflection is not available)";
   }
}
