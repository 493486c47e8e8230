/*
 * Holds an activity and a mode. finishActivity finishes the activity for every mode value, because
 * the default, 0 and 1 branches all call finish.
 */
package unnamed;

import android.app.Activity;

public final class ActivityFinisher {
   /**
    * mode only selects a switch branch, and every branch does the same thing.
    */
   public final int mode;
   public final Activity activity;
   
   public ActivityFinisher(Activity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
   
   public final void finishActivity() {
      switch (mode) {
            
         default:
         case 0: {
            this.activity.finish();
            return;
         }
         case 1: {
            this.activity.finish();
            return;
         }         
      }
   }
   
}
