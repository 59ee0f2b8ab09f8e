/*
 * An immutable value that is Serializable, so whole lists of these can go into a screen's saved
 * state through WrongWordList.
 */
package unnamed;

import java.io.Serializable;

/**
 * A word offered as a wrong choice: its id, picture and transliteration.
 */
public final class WrongWord implements Serializable {
    public final int id;
    public final int mediaId;
    public final String transliteration;

    public WrongWord(int id, int mediaId, String transliteration) {
        this.id = id;
        this.mediaId = mediaId;
        this.transliteration = transliteration;
    }
}
