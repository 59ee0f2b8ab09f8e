/*
 * A FrameLayout holding the word it shows and an untyped callback, both public fields set after
 * construction.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A card showing a word; a tap opens the word (ActionDispatcher2 kind 21).
 */
public class WordCardView extends FrameLayout {
    public WordItem word;
    public Object callback;

    public WordCardView(Context context) {
        super(context);
    }
}
