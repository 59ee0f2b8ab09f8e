/*
 * Handles a failed Google Play services Task according to tag. Tags 0 to 2, 4 and 5 only read the
 * exception's message, and tag 3 does nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
   public final byte tag;
   public final ContextHolder holder;

   public FailureHandler(ContextHolder holder, byte tag) {
      this.tag = tag;
      this.holder = holder;
   }

   @Override
   public final void onFailure(Exception e) {
      switch(this.tag) {
         case 0:
            e.getMessage();
            break;
         case 1:
            e.getMessage();
            break;
         case 2:
            e.getMessage();
            break;
         case 3:
            break;
         default:
            // Any other tag also marks the holder disabled and clears the saved favorite through
            // the holder's referenced Context.
            Object obj = this.holder;
            ((ContextHolder)obj).enabled = false;
            AppPreferences.clearSavedFavorite((Context)((ContextHolder)obj).contextRef.get());
            e.getMessage();
            break;
         case 4:
            e.getMessage();
            break;
         case 5:
            e.getMessage();
      }

   }
}
