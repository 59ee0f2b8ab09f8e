/*
 * A FrameLayout with only the context constructor, which passes straight to the superclass. It
 * adds no fields or behaviour.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A panel of a screen with an info button; the button opens the info dialog in the panel's
 * context.
 */
public class InfoPanel extends FrameLayout {
    public InfoPanel(Context context) {
        super(context);
    }
}
