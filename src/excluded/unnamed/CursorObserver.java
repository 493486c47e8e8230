/*
 * Watches for content changes and, while its owning CursorState is active, requeries that state's
 * open cursor and stores the boolean outcome in the state's result field.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorObserver extends ContentObserver {

   public final CursorState owner;

   public CursorObserver(CursorState owner) {
      // A Handler built with no arguments binds to the constructing thread's Looper, so onChange
      // is delivered on that thread, and that thread must have a Looper.
      super(new Handler());
      this.owner = owner;
   }

   @Override
   public final boolean deliverSelfNotifications() {
      return true;
   }

   @Override
   public final void onChange(boolean selfChange) {
      CursorHolder holder = this.owner;
      if(holder.active) {
         Cursor cursor = holder.cursor;
         // A null or already-closed cursor is skipped.
         if(cursor != null && !cursor.isClosed()) {
            holder.result = holder.cursor.requery();
         }
      }

   }
}
