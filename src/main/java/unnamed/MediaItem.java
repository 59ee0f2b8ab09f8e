/*
 * Serializable value for one letter, so it can travel in a Bundle or Intent; every field except
 * codes is final.
 */
package unnamed;

import java.io.Serializable;

/**
 * One letter of the alphabet database (a Media row of TypeID 9): the letter, its key for the
 * content files, its sound (phonetic, ' ' when it has none) and its kind ("vowel", "cons", ...).
 */
public final class MediaItem implements Serializable {
    public final int mediaId;
    public final String letter;
    public final String letterKey;
    /**
     * Declared as a char, so the sound is always a single character.
     */
    public final char phonetic;
    public final String letterType;
    public final String extra;
    public final int parentMediaId;
    // The codes a game gives the letter; codes[1] is its kind (the kinds 11 and 12 have tutorial
    // steps of their own).
    public int[] codes = new int[2];

    /**
     * Sets every field except codes, which starts as {0, 0} until a game assigns it.
     */
    public MediaItem(int mediaId, String letter, String letterKey, char phonetic, String letterType, String extra, int parentMediaId) {
        this.mediaId = mediaId;
        this.letter = letter;
        this.letterKey = letterKey;
        this.phonetic = phonetic;
        this.letterType = letterType;
        this.extra = extra;
        this.parentMediaId = parentMediaId;
    }
}
