/*
 * Stand-in for media3's PlayerView (androidx.media3:media3-ui), which the build does not take in:
 * the view a video player draws in. The code only redraws it (View.invalidate).
 */
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    /**
     * Unlike media3's PlayerView, this has no AttributeSet constructor and does not inflate any
     * layout of its own.
     */
    public PlayerView(Context context) {
        super(context);
    }
}
