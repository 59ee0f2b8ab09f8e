/*
 * Immutable pair of a score and a word id, both set once at construction.
 */
package unnamed;

/**
 * Posted on the app's event bus (ScreenEventBus) when a game's answer is given or shown: the score it earned
 * and the word it was about.
 */
public final class AnswerEvent {
    public final int score;
    public final int wordId;

    public AnswerEvent(int score, int wordId) {
        this.score = score;
        this.wordId = wordId;
    }
}
