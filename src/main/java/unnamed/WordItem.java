/*
 * A serializable word record: the constructor fills the fields the games read, and search code
 * fills the later block field by field. The constructor writes each alias pair from one argument,
 * but nothing keeps a pair in step afterwards: assigning id later leaves wordId as it was.
 */
package unnamed;

import java.io.Serializable;

/**
 * A word (or phrase) of a words and phrases session, as its games show it. The games name some
 * values in more than one way; each pair below holds the same value: id and wordId; type and
 * wordType (the app, 2 words or 3 phrases); word and text (the word in the course language);
 * mediaId and imageId (its picture); audioId and soundId (its sound); categoryId and groupId (its
 * topic); subcategoryId and subgroupId (its subtopic).
 */
public final class WordItem implements Serializable {
    public int id;
    public int wordId;
    public int type;
    public int wordType;
    public String word;
    public String text;
    /** The word in the user's own language. */
    public String meaning;
    /** The article written before the word ("der ", "l'"), or null. */
    public String article;
    /** 1 when extraText (the article) goes before the text, 0 for the text alone. */
    public int textType;
    public String extraText;
    /** The word in Latin letters, for a course written in another script; null when none. */
    public String transliteration;
    public int mediaId;
    public int imageId;
    public int audioId;
    public int soundId;
    public int categoryId;
    public int groupId;
    public int subcategoryId;
    public int subgroupId;
    public int level;
    /** How long the word's picture animates, in ms (0 for a still picture). */
    public int duration;
    /** 1 when the picture is shown after a short delay. */
    public int imageDelayMode;
    public boolean known;
    /** Hidden by the user in the vocabulary pager. */
    public boolean hidden;

    /**
     * Search results fill presentationId and the fields after it separately; this constructor
     * leaves them at their defaults, 0, null, or empty for the two alternate-script fields.
     */
    public WordItem(int id, int type, String word, String meaning, String article, String transliteration, int topicId, int subtopicId, int level) {
        // Chained assignment sets both names at once: id 42 gives id = wordId = 42.
        this.id = this.wordId = id;
        this.type = this.wordType = type;
        this.word = this.text = word;
        this.meaning = meaning;
        this.article = article;
        // extraText is the same article String, so with textType 1 it is what goes before the
        // text.
        this.extraText = article;
        // An empty article counts as none: "l'" gives textType 1, while null or empty gives 0.
        this.textType = article != null && !article.isEmpty() ? 1 : 0;
        this.transliteration = transliteration;
        // a word's picture and sound are named after the word
        this.mediaId = this.imageId = id;
        this.audioId = this.soundId = id;
        this.categoryId = this.groupId = topicId;
        this.subcategoryId = this.subgroupId = subtopicId;
        this.level = level;
    }

    // As a search result: the presentation it was found under, its sound archive (named after
    // its level), the text as it is searched (searchText) and its other spelling (altText), the
    // text in the course's other script with its searched form (altScript, altScriptSearch; ""
    // when none), its phonetic spelling, and its gender, part of speech and number.
    public int presentationId;
    public int archiveId;
    public String searchText;
    public String altText;
    /**
     * These two default to empty rather than null; the other search fields stay null or 0 until
     * set.
     */
    public String altScript = "";
    public String altScriptSearch = "";
    public String phonetic;
    public int genderId;
    public int posId;
    public int numberId;

    /**
     * The word's meaning, with the first match of query marked (for a search in the user's own
     * language).
     */
    public CharSequence buildTranslation(android.content.Context context, String query, int color, int highlightColor) {
        // A null meaning goes on as an empty string, so the highlighter always gets text to
        // search.
        return AppUtils.highlightAltScript(color, highlightColor, query, meaning != null ? meaning : "", null);
    }
}
