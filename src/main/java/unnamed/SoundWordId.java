/*
 * Immutable once built, and Serializable so it can travel in a Bundle with the list that holds it.
 */
package unnamed;

import java.io.Serializable;

/**
 * A sound to play in a game: the word id and the word's rule group.
 */
public final class SoundWordId implements Serializable {
    public final int id;
    public final int position;

    public SoundWordId(int id, int position) {
        this.id = id;
        this.position = position;
    }
}
