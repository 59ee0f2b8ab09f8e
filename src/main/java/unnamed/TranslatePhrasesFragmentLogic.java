/*
 * Builds the translate-the-phrase game on PhrasesGameLogic and adds nothing of its own; the
 * constructor only passes the context up.
 */
package unnamed;

import android.content.Context;

/**
 * The translate-the-phrase game's words: the phrase's words and the wrong ones from other
 * phrases.
 */
public class TranslatePhrasesFragmentLogic extends PhrasesGameLogic {
    public TranslatePhrasesFragmentLogic(Context context) {
        super(context);
    }
}
