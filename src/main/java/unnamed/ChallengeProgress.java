/*
 * Holds one progress row as plain public fields, filled and read by code elsewhere. The one method
 * splits the stored tries of the last word back into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A user's daily challenge progress in one course, as the progress table keeps it: games played
 * and guessed, the streak in a row, the last day and word with its tries, the wins per try and
 * whether the row has been uploaded (sync 1).
 */
public final class ChallengeProgress {
    public int played;
    public int guessed;
    public int inRow;
    public int lastDay;
    public int lastWordId;
    public String lastTries;
    public int try1;
    public int try2;
    public int try3;
    public int try4;
    public int try5;
    public int try6;
    /**
     * Marks whether the row has been uploaded; 1 is the value the class comment gives for
     * uploaded.
     */
    public int sync;

    /**
     * The tries of the last word, one word per row, as lastTries holds them comma-joined.
     */
    public ArrayList triesList() {
        // A fresh list is returned on each call, so the caller may change it without touching
        // lastTries.
        ArrayList tries = new ArrayList();
        // A null lastTries gives an empty list. StringTokenizer skips empty tokens, so "a,,b"
        // gives [a, b] and a trailing comma adds nothing.
        if (lastTries != null) {
            StringTokenizer tokens = new StringTokenizer(lastTries, ",");
            while (tokens.hasMoreTokens()) {
                tries.add(tokens.nextToken());
            }
        }
        return tries;
    }
}
