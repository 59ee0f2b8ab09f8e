/*
 * Serializable wrapper that carries a list of AlphabetRuleItem through a Bundle as one value.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps a list of exceptions game words in a Bundle.
 */
public final class GameDataHolder implements Serializable {
    public final ArrayList<AlphabetRuleItem> data;

    public GameDataHolder(ArrayList<AlphabetRuleItem> data) {
        this.data = data;
    }
}
