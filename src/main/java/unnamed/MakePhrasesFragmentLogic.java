/*
 * PhrasesGameLogic built from a context, adding only the singleWord flag, which starts false.
 */
package unnamed;

import android.content.Context;

/**
 * The make-the-phrase game's words: the phrase's words, or the pieces of its one word.
 */
public class MakePhrasesFragmentLogic extends PhrasesGameLogic {
    // the phrase is one word, cut into pieces
    public boolean singleWord;

    public MakePhrasesFragmentLogic(Context context) {
        super(context);
    }
}
