/*
 * The static methods sum a subtopic's or alphabet item's dashboardProgress rows through one shared
 * query builder, sums, which always yields two values even when no rows match. The instance method
 * reads one word's or phrase's answer history from gameAnswers in the current course and turns it
 * into a ProgressInfo. Every query goes through the shared ProgressDatabase instance, so it reads
 * the current user's file.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * Reads the progress that sessions leave in dashboardProgress (ProgressDatabase): for each
 * subtopic, the share of its items known and the share still being learned.
 */
public final class ProgressRepository {

    /**
     * {known, not started, learning} of one subtopic of a topic; {0, 1, 0} before its first
     * session.
     */
    public static float[] getLevelProgress(Context context, int courseId, int app, int topicId, int subtopicId) {
        float[] sums = sums(context, "languageID = ? and appID = ? and topicID = ? and subtopicID = ?", courseId, app, topicId, subtopicId);
        // Not started is the share that is neither known nor learning: known 0.4 and learning 0.25
        // give {0.4, 0.35, 0.25}.
        return new float[]{sums[0], 1.0f - sums[0] - sums[1], sums[1]};
    }

    /**
     * The progress (known and learning) of one rule of the alphabet.
     */
    public static float getAlphabetProgress(int courseId, Context context, int mediaId) {
        // Here the course comes before the context. Alphabet rows use appID 1, with the rule's
        // media id stored as subtopic.
        float[] sums = sums(context, "languageID = ? and appID = 1 and subtopicID = ?", courseId, mediaId);
        // Known and learning are added: half known and a quarter learning give 0.75.
        return sums[0] + sums[1];
    }

    /**
     * The progress (known and learning) of one letter of an alphabet topic.
     */
    public static float getTopicProgress(Context context, int courseId, int topicId, int mediaId) {
        float[] sums = sums(context, "languageID = ? and appID = 1 and topicID = ? and subtopicID = ?", courseId, topicId, mediaId);
        return sums[0] + sums[1];
    }

    /**
     * {known, learning} summed over the rows that where (with a ? for each value) selects.
     */
    public static float[] sums(Context context, String where, int... values) {
        float[] sums = new float[2];
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        // SQLite's total() gives 0.0 rather than null over no rows, so an untouched subtopic sums
        // to zeros. The where text needs one ? per value, in the order given.
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery("Select total(known), total(learning) from dashboardProgress where " + where, args);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                sums[0] = cursor.getFloat(0);
                sums[1] = cursor.getFloat(1);
            }
            cursor.close();
        }
        return sums;
    }

    /** Right answers at once after which a word or phrase counts as learned. */
    public static final int LEARNED_ANSWERS = 3;

    public Context context;

    public ProgressRepository(Context context) {
        this.context = context;
    }

    /**
     * How far word or phrase id of app (2 words, 3 phrases) is learned in the current course,
     * from its answers (gameAnswers): progress is its right answers at once out of
     * LEARNED_ANSWERS (at most 1), level the right answers among its last five.
     */
    public ProgressInfo getProgress(int id, int app) {
        int right = 0;
        int level = 0;
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery(
                "Select answer from gameAnswers where languageID = ? and appID = ? and wordID = ? order by time desc",
                new String[]{String.valueOf(AppUtils.getLanguageId(context)), String.valueOf(app), String.valueOf(id)});
        if (cursor != null) {
            int position = 0;
            // Rows come newest first, so position counts back from the latest answer. Every right
            // answer adds to right, but only the first five positions add to level.
            while (cursor.moveToNext()) {
                if (cursor.getInt(0) == 1) {
                    right++;
                    if (position < 5) {
                        level++;
                    }
                }
                position++;
            }
            cursor.close();
        }
        // Example: the answers 1, 0, 1, 1, 1, 0, 1 (newest first) give right 5, progress min(1,
        // 5/3) = 1 and level 4; a single right answer gives progress 0.33.
        return new ProgressInfo(id, app, Math.min(1.0f, right / (float) LEARNED_ANSWERS), level);
    }
}
