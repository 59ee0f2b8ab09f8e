/*
 * Holds the four views of one animated digit slot: the frame, the current and next digit texts,
 * and the overlay shown during the change. All are fixed at construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One digit slot of the streak counter: the digit shown, the next digit that slides in over it,
 * and an overlay in the background colour that softens the slide.
 */
public final class DigitHolder {
    public final FrameLayout container;
    public final TextView currentText;
    public final TextView nextText;
    public final View overlay;

    public DigitHolder(FrameLayout container, TextView currentText, TextView nextText, View overlay) {
        this.container = container;
        this.currentText = currentText;
        this.nextText = nextText;
        this.overlay = overlay;
    }
}
