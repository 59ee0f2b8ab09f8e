/*
 * A Serializable result of one game, whose progress is fixed at construction from the two answer
 * counts.
 */
package unnamed;

import java.io.Serializable;

/**
 * The result of one game of a session: its right and wrong answers, and its progress, the share
 * of right answers (0 to 1).
 */
public final class GameResult implements Serializable {
    public final int gameId;
    public final int mediaId;
    public final int correctAnswers;
    public final int wrongAnswers;
    public final float progress;

    public GameResult(int gameId, int mediaId, int correctAnswers, int wrongAnswers) {
        this.gameId = gameId;
        this.mediaId = mediaId;
        this.correctAnswers = correctAnswers;
        this.wrongAnswers = wrongAnswers;
        // A game without answers counts as not done.
        int answers = correctAnswers + wrongAnswers;
        // For 3 right and 1 wrong answers, progress is 3 / 4 = 0.75; the float cast keeps the
        // division from truncating to 0.
        this.progress = answers > 0 ? (float) correctAnswers / answers : 0f;
    }
}
