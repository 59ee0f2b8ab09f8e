/*
 * Background thread that replaces a course's rows in the words table with the given challenge
 * entries, then picks the day's challenge word. If no word id is found, it asks the daily
 * challenge to fetch again with the attempt count raised. Otherwise it saves the word and month
 * date and posts the screen's follow-up to the UI thread. Without an open database it shows an
 * error on the screen.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import java.util.ArrayList;

public final class WordImportThread extends Thread {

    public final Context context;
    public final int courseId;
    public final ArrayList challenges;
    public final int attempts;
    public final long startTime;
    public final DailyChallenge callback;

    public WordImportThread(DailyChallenge dailyChallenge, Context context, int courseId, ArrayList challenges, int attempts, long startTime) {
        this.context = context;
        this.courseId = courseId;
        this.challenges = challenges;
        this.attempts = attempts;
        this.startTime = startTime;
        this.callback = dailyChallenge;
    }

    @Override
    public final void run() {
        long time = startTime;
        int attempt = attempts;
        ArrayList words = challenges;
        int cId = courseId;
        Context context = this.context;
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        SQLiteDatabase database = helper.database;
        final DailyChallenge dailyChallenge = callback;
        if (database != null) {
            try {
                String str = "Delete from words where courseID = " + cId;
                // The delete runs only when canWrite allows it. An SQL failure is reported and not
                // rethrown, so the inserts still run over any rows left behind.
                if (helper.canWrite()) {
                    try {
                        helper.database.execSQL(str);
                    } catch (SQLiteException sQLiteException) {
                        AppPrefs.reportError(sQLiteException);
                    }
                }

                SQLiteStatement compileStatement = helper.database.compileStatement("INSERT INTO words (courseID, challengeID, day, wordID) Values (?,?,?,?)");
                // All inserts share one transaction; if setTransactionSuccessful is never reached,
                // endTransaction rolls them back.
                helper.database.beginTransaction();

                for (int i = 0; i < words.size(); i++) {
                    // Each entry holds day, challenge id and word id. For example, {3, 12, 450}
                    // inserts challenge 12, day 3, word 450 for this course.
                    int[] entry = (int[]) words.get(i);
                    compileStatement.clearBindings();
                    compileStatement.bindLong(1, cId);
                    compileStatement.bindLong(2, entry[1]);
                    compileStatement.bindLong(3, entry[0]);
                    compileStatement.bindLong(4, entry[2]);
                    compileStatement.execute();
                }

                helper.database.setTransactionSuccessful();
            } finally {
                // This check stops endTransaction from running when beginTransaction was never
                // reached, for example when compiling the statement throws.
                if (helper.database.inTransaction()) {
                    helper.database.endTransaction();
                }

                // Runs in the finally block, so it happens even when the import throws, before the
                // exception propagates. A word id of 0 starts another fetch with attempt raised by
                // one.
                int wordId = DailyChallenge.getChallengeWordId(context);
                if (wordId == 0) {
                    attempt++;
                    dailyChallenge.fetchWordsFromServer(cId, context, attempt);
                } else {
                    String wordFromIDForCourse = AppPrefs.getWordFromIdForCourse(cId, context, wordId);
                    if (wordFromIDForCourse != null) {
                        // The word is stored in lower case. A null lookup skips this save, but the
                        // month date is still recorded.
                        AppPreferences.saveChallengeWord(wordId, context, wordFromIDForCourse.toLowerCase());
                    }
                    AppPreferences.setChallengeMonthDate(cId, time, context);

                    EventDispatcher eventDispatcher = (EventDispatcher) dailyChallenge.payload;
                    if (eventDispatcher != null) {
                        ChallengeScreen screen = (ChallengeScreen) eventDispatcher.target;
                        if (screen != null) {
                            Logger3.getInstance().log("Challenge-> onDownloaded: checkAndOpenChallenge");
                            ((MainActivity) screen.activity).runOnUiThread(new PostLayoutRunnable(screen, (GcTask) screen.gcTask, (byte) 4));
                        }
                    }
                }
            }
        } else {
            EventDispatcher dispatcher = (EventDispatcher) dailyChallenge.payload;
            if (dispatcher != null) {
                ChallengeScreen screen = (ChallengeScreen) dispatcher.target;
                if (screen != null) {
                    screen.showError(context.getResources().getString(R.string.promo_code_result_unexpected_error_code));
                }
            }
        }
    }

}
