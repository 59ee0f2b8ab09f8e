/*
 * Serializable item shared by several screens, with separate field groups for a game of an
 * alphabet session, a choice of a words game, a favourite games row, a grid position and a phrase
 * found by a search. Each constructor fills only its own group and leaves the other fields at
 * their defaults. gameId is stored as a short, so every constructor narrows the id on the way in.
 * buildTranslation marks the search query in the phrase's meaning.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One game of an alphabet session: the game id, the letter case it asks in ("c" the letter, "s"
 * its sound), and the letter it is about, or the letters for a game over several of them.
 */
public final class GameItem implements Serializable {
    public int topicId;
    public int subtopicId;
    /**
     * Stored as a short: the constructors cast ints, so ids above 32767 would wrap.
     */
    public short gameId;
    public int gameType;
    public String letterCase;
    public MediaItem media;
    public ArrayList<MediaItem> mediaList;

    // A choice of a words game (find the picture): the word, its picture, its text, the text shown
    // in transliteration mode, its transliteration; clickable until it is answered wrong.
    public int id;
    public int mediaId;
    public String text;
    public String displayText;
    public String transliteration;
    /**
     * Starts true, so every new choice can be tapped until something clears the flag.
     */
    public boolean clickable = true;

    // A game of the favourite games list: its name, its picture and whether it is chosen.
    public String title;
    public int imageResId;
    public boolean checked;

    public GameItem(int id, int mediaId, String text, String displayText, String transliteration) {
        this.id = id;
        this.mediaId = mediaId;
        this.text = text;
        this.displayText = displayText;
        this.transliteration = transliteration;
    }

    /** A template: the game and its letter case only. */
    public GameItem(int gameId, String letterCase) {
        // Template form: only gameId and letterCase are set, and media, mediaList and the other
        // fields stay null or zero.
        this.gameId = (short) gameId;
        this.letterCase = letterCase;
    }

    public GameItem(int gameId) {
        this.gameId = (short) gameId;
    }

    /**
     * Single-letter form: media is set and mediaList stays null.
     */
    public GameItem(int topicId, int subtopicId, int gameId, int gameType, String letterCase, MediaItem media) {
        this.topicId = topicId;
        this.subtopicId = subtopicId;
        this.gameId = (short) gameId;
        this.gameType = gameType;
        this.letterCase = letterCase;
        this.media = media;
    }

    /**
     * Multi-letter form: mediaList is set and media stays null, so readers have to check which of
     * the two is filled.
     */
    public GameItem(int topicId, int subtopicId, int gameId, int gameType, String letterCase, ArrayList<MediaItem> mediaList) {
        this.topicId = topicId;
        this.subtopicId = subtopicId;
        this.gameId = (short) gameId;
        this.gameType = gameType;
        this.letterCase = letterCase;
        this.mediaList = mediaList;
    }

    // The round of its game that the item is asked in (GameFragment129's letter grid).
    public int position;

    // A phrase found by a search: its presentation, its sound archive (named after its level), its
    // picture, its meaning, the text as it is searched (searchText) and its other spelling
    // (altText), the text in the course's other script with its searched form (altScript,
    // altScriptSearch; "" when none), its phonetic spelling, and formality (0 formal, 1
    // informal).
    public int presentationId;
    public int archiveId;
    public int imageId;
    public String translation;
    public String searchText;
    public String altText;
    /**
     * Both script fields start as empty strings, not null, so a phrase with no other script can be
     * read without a null check.
     */
    public String altScript = "";
    public String altScriptSearch = "";
    public String phonetic;
    public int formality;

    /**
     * The phrase's meaning, with the first match of query marked.
     */
    public CharSequence buildTranslation(android.content.Context context, String query, int color, int highlightColor) {
        // A null meaning is passed on as an empty string; the last argument to
        // AppUtils.highlightAltScript is always null here.
        return AppUtils.highlightAltScript(color, highlightColor, query, translation != null ? translation : "", null);
    }
}
