/*
 * Adds nothing to PhrasesGameLogic and only passes the activity to its constructor.
 */
package unnamed;

/**
 * The find-the-mistake game's words: the phrase's and the wrong ones.
 */
public class FindMistakePhrasesFragmentLogic extends PhrasesGameLogic {
    public FindMistakePhrasesFragmentLogic(Activity2 activity) {
        super(activity);
    }
}
