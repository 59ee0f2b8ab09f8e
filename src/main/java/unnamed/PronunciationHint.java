/*
 * Holds a rule's short text with a stress mark, and parses the mark from "kind,start,end" text.
 */
package unnamed;

import java.io.Serializable;

/**
 * The short form of a rule with its stress mark: the text, the kind of mark (1 or 2, -1 for
 * none) and the marked characters from start to end.
 */
public final class PronunciationHint implements Serializable {
    public final String text;
    public final int kind;
    public final int start;
    public final int end;

    public PronunciationHint(String text, int kind, int start, int end) {
        this.text = text;
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    /**
     * Reads a mark written as "kind,start,end", for example "1,2,3"; "e" or a missing mark gives
     * kind -1.
     */
    public static PronunciationHint parse(String text, String mark) {
        // A null, blank or "e" mark (in any case, with spaces trimmed) gives kind -1 with start
        // and end 0.
        if (mark == null || mark.trim().isEmpty() || mark.trim().equalsIgnoreCase("e")) {
            return new PronunciationHint(text, -1, 0, 0);
        }
        // Needs at least three comma parts, and any beyond the third are ignored. Spaces around
        // numbers are trimmed, so "1, 2,3" gives kind 1, start 2, end 3; a part that is not a
        // number throws NumberFormatException.
        String[] parts = mark.split(",");
        return new PronunciationHint(text, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }
}
