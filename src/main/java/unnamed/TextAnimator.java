/*
 * animateText clears the view and posts a Typing runnable to the main looper. Each run of Typing
 * shows one more letter and posts itself again after LETTER_DELAY until the whole text is shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Types a text into a view letter by letter (the onboarding panel's text).
 */
public class TextAnimator {
    // Time between two letters, in ms.
    public static final long LETTER_DELAY = 30L;

    public final byte kind;

    public TextAnimator(byte kind) {
        this.kind = kind;
    }

    /**
     * The view is emptied, then text appears in it one letter every LETTER_DELAY ms.
     */
    public void animateText(TextView view, String text) {
        if (view == null || text == null) {
            return;
        }
        view.setText("");
        // The first letter shows on the main thread's next pass, without the 30 ms delay.
        new Handler(Looper.getMainLooper()).post(new Typing(view, text));
    }

    static final class Typing implements Runnable {
        final TextView view;
        final String text;
        int shown;

        Typing(TextView view, String text) {
            this.view = view;
            this.text = text;
        }

        @Override
        public void run() {
            shown++;
            // With "Hi", the first run shows "H" and reposts, and the second shows "Hi" and stops.
            // An empty text shows "" once and stops.
            view.setText(text.substring(0, Math.min(shown, text.length())));
            if (shown < text.length()) {
                new Handler(Looper.getMainLooper()).postDelayed(this, LETTER_DELAY);
            }
        }
    }
}
