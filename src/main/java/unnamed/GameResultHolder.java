/*
 * Wraps the results list in a Serializable object so it can be saved; the list is held as given
 * and untyped.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Carries a session's game results through its saved state.
 */
public final class GameResultHolder implements Serializable {
    public final ArrayList results;

    public GameResultHolder(ArrayList results) {
        this.results = results;
    }
}
