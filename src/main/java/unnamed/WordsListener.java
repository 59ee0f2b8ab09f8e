/*
 * Turns a month snapshot of challenge words into day-numbered entries and hands them to a
 * WordImportThread. Each child contributes its key and two values, and a child with a missing or
 * non-numeric value is skipped. The import thread always starts, even with an empty list, and
 * receives the month calendar's time in millis.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Kind 1: a month of challenge words, as read from the words database at
 * v1/words/&lt;course&gt;/&lt;year&gt;/&lt;month&gt;: one child per day of the month, keyed by the
 * day's number in the month, holding "challenge" (the challenge id) and "word" (the word id).
 * They are turned into {day, challenge id, word id} entries, the day counted as the app counts
 * days, and stored by a WordImportThread.
 */
public final class WordsListener implements SnapshotListener {
    public final DailyChallenge challenge;
    public final Calendar month;
    public final Context context;
    public final int courseId;
    public final int offset;
    public final byte kind;

    public WordsListener(DailyChallenge challenge, Calendar month, Context context, int courseId, int offset, byte kind) {
        this.challenge = challenge;
        this.month = month;
        this.context = context;
        this.courseId = courseId;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        // Every kind is handled the same way, since case 1 falls through into default.
        switch (kind) {
            case 1:
            default: {
                ArrayList words = new ArrayList();
                for (RemoteSnapshot day : snapshot.getChildren()) {
                    Object challengeId = day.child("challenge").getValue();
                    Object wordId = day.child("word").getValue();
                    if (!(challengeId instanceof Number) || !(wordId instanceof Number)) {
                        continue;
                    }
                    // The clone keeps setting the day from altering the shared month calendar,
                    // which later children and the thread start still read.
                    Calendar date = (Calendar) month.clone();
                    // The key must be a decimal day number; any other key throws
                    // NumberFormatException and ends the loop.
                    date.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day.key));
                    // Integer division by AppUtils.DAY_MILLIS turns the timestamp getDayTimestamp
                    // returns into a whole day count.
                    int dayNumber = (int) (AppUtils.getDayTimestamp(date.getTimeInMillis()) / AppUtils.DAY_MILLIS);
                    // intValue drops the fraction of any non-integer Number.
                    words.add(new int[]{dayNumber, ((Number) challengeId).intValue(), ((Number) wordId).intValue()});
                }
                // Storing runs on the new thread, not on the thread that delivered onDataChange.
                new WordImportThread(challenge, context, courseId, words, offset, month.getTimeInMillis()).start();
                break;
            }
        }
    }
}
