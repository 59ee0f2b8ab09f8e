/*
 * A FrameLayout holding one ProgressBar, centered at its natural size.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The busy indicator a screen shows while it loads; hide takes it away once the load is done.
 */
public class LoadingView extends FrameLayout {
    public LoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void hide() {
        // GONE takes the view out of layout as well as out of sight, and nothing here shows it
        // again.
        setVisibility(GONE);
    }
}
