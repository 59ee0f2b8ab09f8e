/*
 * Compares two strings by descending length and breaks ties alphabetically, ignoring case. Both
 * arguments must be strings, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Several comparators of the app; kind picks the order. Kind 21: words, the longest first (the
 * slang list of SpeechListener), equal lengths alphabetically ignoring case.
 */
public final class MultiComparator implements Comparator {
    public final byte kind;

    public MultiComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = (String) first;
        String b = (String) second;
        if (a.length() != b.length()) {
            // b minus a puts the longer string first: "apple" against "hi" gives 2 - 5 = -3.
            return b.length() - a.length();
        }
        return a.compareToIgnoreCase(b);
    }
}
