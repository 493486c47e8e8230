/*
 * Serves two cancel behaviours chosen by kind. Kind 0 disposes a ResourceHandle target, and any
 * other kind forwards the throwable to a Handler2 target. invoke routes to cancelWith whatever the
 * kind and returns Constants.UNIT. toString describes the chosen behaviour. The target must have
 * the type its kind expects, or the cast in cancelWith throws ClassCastException.
 */
package unnamed;

public final class OnCancelHandler implements CancelCallback, Handler2 {

   public final int kind;

   public final Object target;


   public OnCancelHandler(int kind, Object param) {
      this.kind = kind;
      this.target = param;
   }

   public final void cancelWith(Throwable t) {
      switch (kind) {

         default: {
            ((Handler2)this.target).invoke((Object)t);
            return;
         }
         case 0: {
            ((ResourceHandle)this.target).dispose();
            return;
         }
      }

   }

   /**
    * Both branches behave the same. A non-null param that is not a Throwable fails its cast, while
    * null passes through to cancelWith.
    */
   @Override
   public final Object invoke(Object param) {
      switch (kind) {


         default: {
            this.cancelWith((Throwable)param);
            return Constants.UNIT;
         }
         case 1: {
            this.cancelWith((Throwable)param);
            return Constants.UNIT;
         }
      }

   }

   @Override
   public final String toString() {
      switch (kind) {



         case 0: {
            return "DisposeOnCancel[" + (ResourceHandle)this.target + "]";
         }

         default: {
            Class clazz = ((Handler2)this.target).getClass();
            // The result has the form InvokeOnCancel[SimpleName@hex], using the target's class
            // name and this handler's own hex address.
            return "InvokeOnCancel[" + clazz.getSimpleName() + '@' + DebugStrings.hexAddress(this) + ']';
         }
      }


   }
}
