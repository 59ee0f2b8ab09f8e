/*
 * Base font request callback: subclasses must handle a ready Typeface, the failure hook does
 * nothing by default, and requestFailedAsync posts a FontCallbackTask with the reason to the main
 * Looper.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontRequestCallback {
   public static final Object lock = new Object();

   public void onRequestFailed(int reason) {
   }

   public abstract void onFontReady(Typeface typeface);

   public void requestFailedAsync(int reason) {
      (new Handler(Looper.getMainLooper())).post(new FontCallbackTask(this, reason, (byte)0));
   }
}
