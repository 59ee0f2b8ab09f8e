package unnamed;

import java.io.Serializable;

/**
 * A word of the exceptions game: TypeID 14 follows the rule, 16 is an exception to it.
 */
public final class AlphabetRuleItem implements Serializable {
    public final int mediaId;
    public final int parentMediaId;
    public final int typeId;
    public final String text;

    public AlphabetRuleItem(int mediaId, int parentMediaId, int typeId, String text) {
        this.mediaId = mediaId;
        this.parentMediaId = parentMediaId;
        this.typeId = typeId;
        this.text = text;
    }
}
