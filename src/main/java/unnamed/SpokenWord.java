/*
 * Fields are mutable, and matched is an int flag rather than a boolean, with 1 for a match.
 */
package unnamed;

import java.io.Serializable;

/**
 * A recognised answer: the text heard and whether it matched the word (1) or not (0).
 */
public final class SpokenWord implements Serializable {
    public String word;
    public int matched;
}
