/*
 * Handles dialog button clicks with a behaviour fixed by action. Action 0 does nothing and leaves
 * the dialog open, 1 and 2 dismiss it, and any other value dismisses it and then asks the current
 * MainActivity to request a permission.
 */
package unnamed;

import android.content.DialogInterface;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

   public DialogClickListener(int action) {
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {

      switch (this.action) {
         case 0:
            return;
         case 1:
            dialog.dismiss();

            return;
         case 2:
            dialog.dismiss();
            return;
         default:
            // MainActivity.instance is static and may be null. The null checks below skip the
            // request instead of throwing.
            MainActivity activity = MainActivity.instance;
            dialog.dismiss();
            // The permission tip's OK asks for RECORD_AUDIO (the visualizer).
            if (activity != null && activity.getRequestLauncher() != null) {
                activity.getRequestLauncher().launch("android.permission.RECORD_AUDIO");
            }

            return;
      }
   }

   private void onDialogNoop(DialogInterface dialog, int which) {
   }
   
   /**
    * The value is set once in the constructor and decides the branch taken in onClick.
    */
   public final int action;
   
   
}
