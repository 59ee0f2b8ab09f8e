/*
 * Immutable; phonetic may be null, so check it before calling string methods on it.
 */
package unnamed;

/**
 * The word of a question: its id and its phonetic spelling (null or empty when there is none).
 */
public final class QuestionWord {
    public final int id;
    public final String phonetic;

    public QuestionWord(int id, String phonetic) {
        this.id = id;
        this.phonetic = phonetic;
    }
}
