/*
 * An immutable, serializable record of one media item: a media id, a category and four text
 * fields. All are final and set only by the constructor, so a changed value needs a new instance.
 */
package unnamed;

import java.io.Serializable;

/**
 * A media item of a learning session. For a rule to load words for: its name, short form (text)
 * with its mark (note) and long form (info). For an extra word: the word, its coloured
 * representation, its InfoS3 and its translation.
 */
public final class LearningWord implements Serializable {
    public final int mediaId;
    public final int category;
    public final String name;
    public final String text;
    public final String note;
    public final String info;

    public LearningWord(int mediaId, int category, String name, String text, String note, String info) {
        this.mediaId = mediaId;
        this.category = category;
        this.name = name;
        this.text = text;
        this.note = note;
        this.info = info;
    }
}
