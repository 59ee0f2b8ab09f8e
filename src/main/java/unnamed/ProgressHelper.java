/*
 * Counts come from two sources. The content databases give each subtopic's item total for the
 * chosen levels, and the known map gives the share learned. init must run before countItems, or
 * every share is missing and learned counts are 0. The context is held weakly: once it is
 * collected, every count method returns zeros. Alphabet counts return one number twice, so learned
 * always equals all there.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The item counts that the dashboard's cards show for one course: the words or phrases learned
 * of all in a topic or subtopic, the letters of a topic, the rules. init reads the known share of
 * every subtopic of the course once.
 */
public final class ProgressHelper {
    public final WeakReference contextRef;
    public final int courseId;
    // the known share of each subtopic, by "app_topic_subtopic"
    public final HashMap<String, Float> known = new HashMap<>();

    public ProgressHelper(Context context, int courseId) {
        this.contextRef = new WeakReference<>(context);
        this.courseId = courseId;
    }

    /**
     * Clearing first makes a second call reload rather than mix courses. The course comes from the
     * argument, not from the courseId field.
     */
    public final void init(Context context, int courseId) {
        known.clear();
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery("Select appID, topicID, subtopicID, known from dashboardProgress where languageID = ?",
                new String[]{String.valueOf(courseId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Key example: app 2, topic 5, subtopic 3 gives "2_5_3", the same format that
                // countItems builds.
                known.put(cursor.getInt(0) + "_" + cursor.getInt(1) + "_" + cursor.getInt(2), cursor.getFloat(3));
            }
            cursor.close();
        }
    }

    /**
     * {learned, all} items of a words (app 2) or phrases (app 3) topic in the levels levelIds.
     */
    public final int[] topicProgress(int app, int topicId, String levelIds) {
        // -1 drops the subtopic filter, so every subtopic of the topic is counted.
        return countItems(app, topicId, -1, levelIds);
    }

    public final int[] getSubtopicCounts(int app, int topicId, int subtopicId, String levelIds) {
        return countItems(app, topicId, subtopicId, levelIds);
    }

    /**
     * {learned, all} items of the topic's subtopics (of one, unless subtopicId is -1) in the
     * levels levelIds. A subtopic's learned items are its known share of its items, rounded: 0.5
     * of 9 words gives 5.
     */
    public final int[] countItems(int app, int topicId, int subtopicId, String levelIds) {
        int[] counts = new int[2];
        Context context = (Context) contextRef.get();
        if (context == null) {
            return counts;
        }
        ArrayList<String> args = new ArrayList<>();
        // App 2 counts distinct WordID, any other app PhraseID. distinct counts an item found in
        // several groups of one subtopic only once.
        StringBuilder sql = new StringBuilder("Select g.SubtopicID, count(distinct p.").append(app == 2 ? "WordID" : "PhraseID")
                .append(") from Groups as g Join GroupRelations as r on r.GroupID = g.GroupID")
                .append(" Join Presentations as p on p.PresentationID = r.PresentationID where g.TopicID = ?");
        args.add(String.valueOf(topicId));
        if (subtopicId != -1) {
            sql.append(" and g.SubtopicID = ?");
            args.add(String.valueOf(subtopicId));
        }
        sql.append(" and g.LevelID in (");
        // Each comma-separated level is trimmed and bound to its own placeholder: "1, 2" gives "in
        // (?, ?)" with the args "1" and "2".
        String[] levels = levelIds.split(",");
        for (int i = 0; i < levels.length; i++) {
            sql.append(i == 0 ? "?" : ", ?");
            args.add(levels[i].trim());
        }
        sql.append(") group by g.SubtopicID");
        // The database must match the column chosen above: words for app 2, phrases otherwise.
        BaseDatabaseHelper db = app == 2 ? WordsDatabase.getInstance(context) : PhrasesDatabase.getInstance(context);
        Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int items = cursor.getInt(1);
                // A subtopic with no known entry counts as share 0.
                Float share = known.get(app + "_" + topicId + "_" + cursor.getInt(0));
                // Rounding happens per subtopic before summing. Shares 0.25 of 10 items and none
                // of 4 give {3, 14}.
                counts[0] += Math.round((share != null ? share : 0.0f) * items);
                counts[1] += items;
            }
            cursor.close();
        }
        return counts;
    }

    /**
     * The rules of the course's alphabet (under its rules topics), as {rules, rules}.
     */
    public final int[] rulesProgress() {
        // Rules topics are top-level type-7 rows with InfoN1 2 in the course's language, and each
        // type-7 child counts as one rule. Without a context, the result is {0, 0}.
        int rules = 0;
        Context context = (Context) contextRef.get();
        if (context != null) {
            BaseDatabaseHelper db = AlphabetDatabase.getInstance(context);
            for (int topicId : ProgressUtils.ids(db, "Select MediaID from Media where LanguageID = ? and TypeID = 7 and InfoN1 = 2 and ParentMediaID = 0", courseId)) {
                rules += ProgressUtils.ids(db, "Select MediaID from Media where TypeID = 7 and ParentMediaID = ?", topicId).size();
            }
        }
        return new int[]{rules, rules};
    }

    /**
     * The letters of an alphabet topic, as {letters, letters}.
     */
    public final int[] letterProgress(int topicId) {
        return countChildren("Select MediaID from Media where TypeID = 9 and ParentMediaID = ?", topicId);
    }

    /**
     * The items of one rule (the rows under it), as {items, items}.
     */
    public final int[] getRuleCounts(int mediaId) {
        return countChildren("Select MediaID from Media where ParentMediaID = ?", mediaId);
    }

    public final int[] countChildren(String sql, int parentId) {
        Context context = (Context) contextRef.get();
        // Without a context, the count is 0, so the result is {0, 0}.
        int count = context != null ? ProgressUtils.ids(AlphabetDatabase.getInstance(context), sql, parentId).size() : 0;
        return new int[]{count, count};
    }
}
