/*
 * Serializable value with the text of an example word and its marked span; start is -1 when
 * nothing is marked.
 */
package unnamed;

import java.io.Serializable;

/**
 * A marked span of a rule's example word: the word, where the span starts (-1 when the word has
 * no mark), how many characters it covers, and the kind of mark ("s" or "u").
 */
public final class AudioInfo implements Serializable {
    public final String text;
    public final int start;
    public final int end;
    public final String type;

    public AudioInfo(String text, int start, int end, String type) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.type = type;
    }
}
