/*
 * Reads word or phrase rows from the content database through one SQL query built in read, with
 * every value bound as an argument. Each query method first collects its bound values into an args
 * list, in the order their placeholders appear. levelPlaceholders turns a level list into
 * placeholders and adds those levels to args. read then receives a where clause and an order/limit
 * tail, joins groups, presentations and the two per-language translation tables, and maps each
 * cursor row to a WordItem. database picks the words or phrases database from app and makes sure
 * both language tables exist before each query. search repeats read's query with a fixed filter
 * and also returns the presentation id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * The words (app 2) or phrases (app 3) of the content databases, with their texts in the course
 * language and their meanings in the user's own language. A word belongs to a subtopic of a topic
 * in a level through Groups, GroupRelations and Presentations; its texts are in the attached
 * translation databases (Words_&lt;language&gt; or Phrases_&lt;language&gt;).
 */
public class WordRepository {
    public final Context context;
    public final int app;
    public final int nativeLanguage;
    public final int courseLanguage;

    public WordRepository(Context context, int app, int nativeLanguage, int courseLanguage) {
        this.context = context;
        this.app = app;
        this.nativeLanguage = nativeLanguage;
        this.courseLanguage = courseLanguage;
    }

    public BaseDatabaseHelper database() {
        // Any app other than 3 uses the words database. Both ensureTable calls run on every query.
        // For example, app 2 with course 5 and native 1 asks for Words_5 and Words_1.
        BaseDatabaseHelper database = app == 3 ? PhrasesDatabase.getInstance(context) : WordsDatabase.getInstance(context);
        String prefix = app == 3 ? "Phrases_" : "Words_";
        database.ensureTable(context, prefix + courseLanguage);
        database.ensureTable(context, prefix + nativeLanguage);
        return database;
    }

    /**
     * The words of a subtopic in the given levels ("1,2"), in the content's order.
     */
    public ArrayList<WordItem> getSubtopicWords(int topicId, int subtopicId, String levelIds) {
        // Args must follow the order of the placeholders in the where clause: topic, then
        // subtopic, then the levels.
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(topicId));
        args.add(String.valueOf(subtopicId));
        // For "1,2" this appends "1" and "2" to args and returns "?, ?", so the clause reads
        // LevelID in (?, ?).
        String levels = levelPlaceholders(levelIds, args);
        return read("where g.TopicID = ? and g.SubtopicID = ? and g.LevelID in (" + levels + ")", args, "order by r.rowid");
    }

    /**
     * The word of that id, or null.
     */
    public WordItem getWord(int id) {
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(id));
        // Only the presentation id is filtered, not the level. A word listed in several groups
        // still comes back once, because read groups by that id.
        ArrayList<WordItem> words = read("where p." + idColumn() + " = ?", args, "");
        return words.isEmpty() ? null : words.get(0);
    }

    /**
     * Word id of app type (2 words, 3 phrases) as a notification writes it; with latin set, its
     * Latin letters stand for the word where it has them. A word the content lacks gives an empty
     * record.
     */
    public WordRecord getWord(int type, int id, boolean latin) {
        // A type other than this repository's app builds a throwaway repository with the same
        // languages. A phrase can therefore be looked up from a words repository, and the other
        // way round.
        WordItem word = (type == app ? this : new WordRepository(context, type, nativeLanguage, courseLanguage)).getWord(id);
        if (word == null) {
            return new WordRecord(null, "", null, null, null);
        }
        // The Latin letters replace the text only when latin is set and the word has them;
        // otherwise the course-language text is used.
        String text = latin && word.transliteration != null ? word.transliteration : word.text;
        // The prefix comes from extraText only when textType is 1. This method always leaves the
        // suffix null.
        return new WordRecord(word.textType == 1 ? word.extraText : null, text, null, word.transliteration, word.meaning);
    }

    /**
     * The words of these ids, in their order; ids the content lacks are left out.
     */
    public ArrayList getWordsByIds(ArrayList ids) {
        ArrayList<WordItem> words = new ArrayList<>();
        // Null ids give an empty list. Otherwise each id runs its own query, so n ids cost n
        // queries.
        if (ids == null) {
            return words;
        }
        for (Object id : ids) {
            // Every element must be an Integer; the cast throws ClassCastException for any other
            // type.
            WordItem word = getWord((Integer) id);
            if (word != null) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * count other words to set beside word wordId (of topic wordTopicId and subtopic
     * wordSubtopicId): from the levels levelIds ("1,2", up to level levelId), words of the same
     * subtopic first, then of the same topic, then any, each in random order. In a review (mode
     * 9) the words of every open level count alike. topicId and subtopicId are the session's.
     */
    public ArrayList getWords(int levelId, int topicId, int subtopicId, int mode, String levelIds, int wordId, int wordTopicId, int wordSubtopicId, int count) {
        ArrayList<String> args = new ArrayList<>();
        // The excluded word is bound first, because its placeholder comes first in the where
        // clause. The levels follow, then the ordering values, and the limit always comes last.
        args.add(String.valueOf(wordId));
        // Without levelIds only levelId is used; for example, level 3 gives in (?) bound to "3".
        String levels = levelPlaceholders(levelIds != null ? levelIds : String.valueOf(levelId), args);
        String order;
        // A review orders randomly only. It binds no subtopic or topic, so no word is preferred
        // for sharing them.
        if (mode == 9) {
            order = "order by random() limit ?";
        } else {
            // A zero word subtopic or topic falls back to the session's value, so the ordering
            // still prefers the session's subtopic and topic.
            args.add(String.valueOf(wordSubtopicId != 0 ? wordSubtopicId : subtopicId));
            args.add(String.valueOf(wordTopicId != 0 ? wordTopicId : topicId));
            // In SQLite a comparison yields 1 or 0, so sorting it descending puts matches first.
            // With subtopic 4 and topic 2, words of subtopic 4 come first, then other words of
            // topic 2, then the rest, each group in random order.
            order = "order by g.SubtopicID = ? desc, g.TopicID = ? desc, random() limit ?";
        }
        args.add(String.valueOf(count));
        // The != test drops the word itself. Duplicates across groups collapse in read's group by,
        // so each other word appears at most once.
        return read("where p." + idColumn() + " != ? and g.LevelID in (" + levels + ")", args, order);
    }

    /**
     * The ids of count random words of a level.
     */
    public ArrayList<Integer> getLevelWordIds(int level, int count) {
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(level));
        args.add(String.valueOf(count));
        ArrayList<Integer> ids = new ArrayList<>();
        // Full WordItems are built and only their ids kept. A level with fewer than count words
        // returns all of them.
        for (WordItem word : read("where g.LevelID = ?", args, "order by random() limit ?")) {
            ids.add(word.id);
        }
        return ids;
    }

    public String idColumn() {
        // The same column name keys Presentations and both translation tables, which is what read
        // joins on.
        return app == 3 ? "PhraseID" : "WordID";
    }

    // adds the levels to args and returns their placeholders ("?, ?")
    public static String levelPlaceholders(String levelIds, ArrayList<String> args) {
        StringBuilder placeholders = new StringBuilder();
        // Blank pieces, such as in "1,,2" or after a trailing comma, are skipped. Each level is
        // parsed and rewritten, so a non-numeric piece throws NumberFormatException before any
        // query runs.
        for (String level : levelIds.split(",")) {
            if (!level.trim().isEmpty()) {
                placeholders.append(placeholders.length() > 0 ? ", ?" : "?");
                args.add(String.valueOf(Integer.parseInt(level.trim())));
            }
        }
        // With no levels the clause becomes in (null), which SQL never matches, so the query
        // returns no rows instead of failing on an empty list.
        return placeholders.length() > 0 ? placeholders.toString() : "null";
    }

    public ArrayList<WordItem> read(String where, ArrayList<String> args, String tail) {
        String prefix = app == 3 ? "Phrases_" : "Words_";
        String table = app == 3 ? ".PhraseTranslations" : ".WordTranslations";
        String id = idColumn();
        // The select order is 0 id, 1 level, 2 topic, 3 subtopic, 4 course text, 5 article (a
        // literal null for phrases), 6 transliteration and 7 native text. The getters below rely
        // on this order. The inner join drops words with no course text, while the left join keeps
        // words with no native text and leaves their meaning null.
        String sql = "Select p." + id + ", g.LevelID, g.TopicID, g.SubtopicID, t.LanguageTranslation, "
                + (app == 3 ? "null" : "t.Prefix") + ", t.Transliteration, n.LanguageTranslation"
                + " from Groups g join GroupRelations r on r.GroupID = g.GroupID"
                + " join Presentations p on p.PresentationID = r.PresentationID"
                + " join " + prefix + courseLanguage + table + " t on t." + id + " = p." + id
                + " left join " + prefix + nativeLanguage + table + " n on n." + id + " = p." + id
                + " " + where + " group by p." + id + " " + tail;
        ArrayList<WordItem> words = new ArrayList<>();
        Cursor cursor = database().rawQuery(sql, args.toArray(new String[0]));
        // A null cursor yields an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // An empty article becomes null, so callers only need to test for null.
                String article = cursor.isNull(5) || cursor.getString(5).isEmpty() ? null : cursor.getString(5);
                // Columns are passed in the order the WordItem constructor takes them, not the
                // select order: topic (2), subtopic (3) and level (1) come last.
                words.add(new WordItem(cursor.getInt(0), app, cursor.getString(4), cursor.getString(7), article,
                        cursor.isNull(6) ? null : cursor.getString(6), cursor.getInt(2), cursor.getInt(3), cursor.getInt(1)));
            }
            cursor.close();
        }
        return words;
    }

    /**
     * The words (or phrases) whose text, meaning or Latin letters hold query (ignoring case), the
     * shortest first, at most limit; each with the presentation it is found under.
     */
    public ArrayList<WordItem> search(String query, int limit) {
        String prefix = app == 3 ? "Phrases_" : "Words_";
        String table = app == 3 ? ".PhraseTranslations" : ".WordTranslations";
        String id = idColumn();
        // The joins and columns match read, plus PresentationID as column 8. The where clause is
        // fixed here, so this query does not go through read.
        String sql = "Select p." + id + ", g.LevelID, g.TopicID, g.SubtopicID, t.LanguageTranslation, "
                + (app == 3 ? "null" : "t.Prefix") + ", t.Transliteration, n.LanguageTranslation, p.PresentationID"
                + " from Groups g join GroupRelations r on r.GroupID = g.GroupID"
                + " join Presentations p on p.PresentationID = r.PresentationID"
                + " join " + prefix + courseLanguage + table + " t on t." + id + " = p." + id
                + " left join " + prefix + nativeLanguage + table + " n on n." + id + " = p." + id
                + " where t.LanguageTranslation like ? or n.LanguageTranslation like ? or t.Transliteration like ?"
                + " group by p." + id + " order by length(t.LanguageTranslation) limit ?";
        // A % or _ inside query also acts as a LIKE wildcard. SQLite's LIKE ignores case only for
        // ASCII letters.
        String pattern = "%" + query + "%";
        ArrayList<WordItem> words = new ArrayList<>();
        // The same pattern is bound to all three LIKE tests, and the limit comes last.
        Cursor cursor = database().rawQuery(sql, new String[]{pattern, pattern, pattern, String.valueOf(limit)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String article = cursor.isNull(5) || cursor.getString(5).isEmpty() ? null : cursor.getString(5);
                WordItem word = new WordItem(cursor.getInt(0), app, cursor.getString(4), cursor.getString(7), article,
                        cursor.isNull(6) ? null : cursor.getString(6), cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));
                // Set after construction because the constructor takes no presentation id. With
                // group by, this is the presentation of whichever grouped row SQLite returns for
                // that id.
                word.presentationId = cursor.getInt(8);
                words.add(word);
            }
            cursor.close();
        }
        return words;
    }
}
