/*
 * A serializable wrapper, so an untyped games list can be put into saved state as one value.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Carries an alphabet session's game list through its saved state.
 */
public final class AlphabetDataHolder implements Serializable {
    public final ArrayList games;

    public AlphabetDataHolder(ArrayList games) {
        this.games = games;
    }
}
