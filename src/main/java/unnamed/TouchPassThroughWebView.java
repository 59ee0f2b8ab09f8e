/*
 * WebView whose behaviour depends on the constructor that built it. The code-only constructor sets
 * variant 0, which keeps normal touch and click results but swallows a NullPointerException thrown
 * during a window focus change. The attribute constructor, used for layout inflation, sets variant
 * 1, where touches and clicks are still processed but both methods return false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class TouchPassThroughWebView extends WebView {
   public final byte variant;

   public TouchPassThroughWebView(Context context) {
      super(context);
      this.variant = 0;
   }

   public TouchPassThroughWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.variant = 1;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      switch (this.variant) {
         case 1:
            super.onTouchEvent(event);
            // Returning false reports the event as not consumed, although the WebView has already
            // handled it.
            return false;
         default:
            return super.onTouchEvent(event);
      }
   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      switch (this.variant) {
         case 0:
            try {
               super.onWindowFocusChanged(hasWindowFocus);
               return;
            } catch (NullPointerException exception) {
               return;
            }
         default:
            super.onWindowFocusChanged(hasWindowFocus);
      }
   }

   @Override
   public boolean performClick() {
      switch (this.variant) {
         case 1:
            super.performClick();
            return false;
         default:
            return super.performClick();
      }
   }
}
