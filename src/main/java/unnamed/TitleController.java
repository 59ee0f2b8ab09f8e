/*
 * applyTitle always sets the text. When animating, it first sets alpha to 0, and the view's
 * animator, which starts on its own, fades it to 1 over 300 ms.
 */
package unnamed;

import android.widget.TextView;

/**
 * The title a screen shows; applyTitle puts it on a view (fading it in when animated).
 */
public final class TitleController {
    public CharSequence title;

    public TitleController(CharSequence title) {
        this.title = title;
    }

    public void applyTitle(TextView view, boolean animate) {
        view.setText(title);
        if (animate) {
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(300L);
        }
    }
}
