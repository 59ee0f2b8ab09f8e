/*
 * Holds one progress row as immutable values: every field is final and set once by the
 * constructor, so a changed state needs a new instance built from the old values plus the new
 * ones.
 */
package unnamed;

/**
 * The progress of one word or phrase (a row of progressWords or progressPhrases): the games
 * played, answered best and last (bit masks), the review cycle, the known state, the learned day;
 * changes holds the bits of what is not uploaded yet, exists whether the row is stored.
 */
public final class WordProgress {
    public final int wpId;
    public final int playedStatus;
    public final int bestAnswerStatus;
    public final int lastAnswerStatus;
    public final long editTimestamp;
    public final int activityState;
    public final int activityCycle;
    public final int changes;
    public final long correctAnswerDate;
    public final long expiration;
    public final int isKnow;
    public final long knowEd;
    public final long learnedDay;
    public final boolean exists;

    /**
     * The constructor takes the fourteen values in field order and stores them unchanged, with no
     * checks. Keeping exists and changes consistent with the other values is up to whoever builds
     * the instance.
     */
    public WordProgress(int wpId, int playedStatus, int bestAnswerStatus, int lastAnswerStatus, long editTimestamp,
                        int activityState, int activityCycle, int changes, long correctAnswerDate, long expiration,
                        int isKnow, long knowEd, long learnedDay, boolean exists) {
        this.wpId = wpId;
        this.playedStatus = playedStatus;
        this.bestAnswerStatus = bestAnswerStatus;
        this.lastAnswerStatus = lastAnswerStatus;
        this.editTimestamp = editTimestamp;
        this.activityState = activityState;
        this.activityCycle = activityCycle;
        this.changes = changes;
        this.correctAnswerDate = correctAnswerDate;
        this.expiration = expiration;
        this.isKnow = isKnow;
        this.knowEd = knowEd;
        this.learnedDay = learnedDay;
        this.exists = exists;
    }
}
