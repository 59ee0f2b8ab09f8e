/*
 * Derives the dashboard's progress ratios from two sources: counts of content rows in the course
 * databases, and progress sums from ProgressRepository. Each score divides the summed progress by
 * the number of subtopics, rules or letters, so anything with no stored row adds 0. ids runs the
 * count queries with bound arguments and is shared by all three scores. Where there is nothing to
 * count, the scores fall back to fixed values rather than dividing by zero.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * The progress of whole topics of the dashboard: the mean progress of their subtopics in the
 * course, where a subtopic without a session counts as 0.
 */
public final class ProgressUtils {

    /**
     * {known, not started, learning} of a words (app 2) or phrases (app 3) topic over all its
     * subtopics in the course.
     */
    public static float[] topicScores(Context context, int courseId, int app, int topicId) {
        // Any app other than 2 reads the phrases database.
        BaseDatabaseHelper db = app == 2 ? WordsDatabase.getInstance(context) : PhrasesDatabase.getInstance(context);
        // Subtopics are counted across the levels that belong to the course's language.
        int subtopics = ids(db, "Select distinct SubtopicID from Groups where TopicID = ? and LevelID in (Select LevelID from Category where LanguageID = ?)", topicId, courseId).size();
        float[] sums = ProgressRepository.sums(context, "languageID = ? and appID = ? and topicID = ?", courseId, app, topicId);
        if (subtopics == 0) {
            // With no subtopics, everything counts as not started.
            return new float[]{0.0f, 1.0f, 0.0f};
        }
        // sums[0] counts as known and sums[1] as learning. For example, 4 subtopics with sums {1,
        // 2} give {0.25, 0.25, 0.5}; the three always add to 1.
        return new float[]{sums[0] / subtopics, 1.0f - (sums[0] + sums[1]) / subtopics, sums[1] / subtopics};
    }

    /**
     * The mean progress of the rules of the course's alphabet (the rows under its rules topics).
     */
    public static float rulesScore(Context context, int courseId) {
        BaseDatabaseHelper db = AlphabetDatabase.getInstance(context);
        // Rules topics are the top-level type 7 rows of the course marked with InfoN1 2.
        ArrayList<Integer> topics = ids(db, "Select MediaID from Media where LanguageID = ? and TypeID = 7 and InfoN1 = 2 and ParentMediaID = 0", courseId);
        int rules = 0;
        float progress = 0.0f;
        for (int topicId : topics) {
            rules += ids(db, "Select MediaID from Media where TypeID = 7 and ParentMediaID = ?", topicId).size();
            float[] sums = ProgressRepository.sums(context, "languageID = ? and appID = 1 and topicID = ?", courseId, topicId);
            // Known and learning both count in full toward progress.
            progress += sums[0] + sums[1];
        }
        // For example, topics with 3 and 5 rules and summed progress 4 give 4 / 8 = 0.5; no rules
        // give 0.
        return rules > 0 ? progress / rules : 0.0f;
    }

    /**
     * The mean progress of the letters of one alphabet topic.
     */
    public static float letterScore(int courseId, Context context, int topicId) {
        int letters = ids(AlphabetDatabase.getInstance(context), "Select MediaID from Media where TypeID = 9 and ParentMediaID = ?", topicId).size();
        float[] sums = ProgressRepository.sums(context, "languageID = ? and appID = 1 and topicID = ?", courseId, topicId);
        // Known and learning both count. For example, 10 letters with sums 3 and 2 give 0.5; no
        // letters give 0.
        return letters > 0 ? (sums[0] + sums[1]) / letters : 0.0f;
    }

    /**
     * The first column of the rows of sql, with values bound to its ?; empty when the database
     * is missing.
     */
    public static ArrayList<Integer> ids(BaseDatabaseHelper db, String sql, int... values) {
        ArrayList<Integer> ids = new ArrayList<>();
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each int is bound as its decimal string.
            args[i] = String.valueOf(values[i]);
        }
        Cursor cursor = db.rawQuery(sql, args);
        // A null cursor gives an empty list, which the scores above treat as a count of 0.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            cursor.close();
        }
        return ids;
    }
}
