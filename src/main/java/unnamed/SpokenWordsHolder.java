/*
 * words is a raw list, null until set, and is written to the Bundle as a single object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps the recognised answers in a Bundle.
 */
public final class SpokenWordsHolder implements Serializable {
    public ArrayList words;
}
