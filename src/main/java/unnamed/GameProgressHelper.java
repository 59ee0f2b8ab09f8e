/*
 * Builds the SQL that selects the item ids of a topic choice, and counts the items marked known in
 * the progress tables. The settings fields (minLevel, maxLevel, includeExtra, filterMode) describe
 * how learned progress is figured. The context is held only weakly, so the helper does not keep an
 * activity alive.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The progress of the words or phrases of a choice of topics, subtopics and levels in the current
 * user's progress: which items the choice holds, and how far its items are learned.
 */
public class GameProgressHelper {
    // the form of the queries below
    public static int queryVersion = 1;
    public final Reference<Context> contextRef;
    // the course language
    public final int languageId;
    // items the user marked known outside the games count as learned too
    public boolean includeExtra;
    // an item not known yet is learned as far as the games it answered best: from minLevel games
    // on, fully at maxLevel
    public int minLevel;
    public int maxLevel = 4;
    // 0 all the items, 1 only those played
    public int filterMode;

    public GameProgressHelper(Activity2 activity, int languageId) {
        this.contextRef = new WeakReference<>(activity);
        this.languageId = languageId;
    }

    /**
     * The query of the ids of the items (app contentType: 2 words, 3 phrases) of topic
     * categoryId, subtopic subcategoryId (0 every subtopic) and levels filter ("1,2"; empty
     * every level).
     */
    public String buildIdsQuery(int contentType, int categoryId, int subcategoryId, String filter) {
        // Any contentType other than 2 selects the phrase column.
        String column = contentType == 2 ? "WordID" : "PhraseID";
        StringBuilder sql = new StringBuilder("Select distinct p.").append(column)
                .append(" from Groups g join GroupRelations r on r.GroupID = g.GroupID")
                .append(" join Presentations p on p.PresentationID = r.PresentationID where g.TopicID = ").append(categoryId);
        // A subtopic of 0 adds no subtopic condition, so every subtopic of the topic is included.
        if (subcategoryId != 0) {
            sql.append(" and g.SubtopicID = ").append(subcategoryId);
        }
        // the levels are numbers only
        if (filter != null && filter.matches("\\d+(,\\d+)*")) {
            // A filter such as "1, 2" (with a space), or an empty one, fails the pattern and
            // leaves every level in.
            sql.append(" and g.LevelID in (").append(filter).append(")");
        }
        // For contentType 2, topic 5, subtopic 0 and filter "1,2", the query ends "where g.TopicID
        // = 5 and g.LevelID in (1,2)".
        return sql.toString();
    }

    /**
     * How many of the items ids the user marked known outside the games.
     */
    public int countExtra(int contentType, ProgressDatabase db, String ids) {
        int count = 0;
        // ids goes into the in clause as given, as a comma-separated list; only the language is
        // bound as an argument. Rows with knowEd 1 and isKnow not 1 count, each item once.
        Cursor cursor = db.rawQuery("Select count(distinct p_WP_ID) from " + CalendarClickAction.getProgressTable(contentType)
                + " where languageID = ? and knowEd = 1 and isKnow != 1 and p_WP_ID in (" + ids + ")", new String[]{String.valueOf(languageId)});
        // With no cursor or no row, the count stays 0.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }
}
