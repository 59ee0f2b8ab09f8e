/*
 * A serializable word of the exceptions game, with two string keys derived from its ids.
 */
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
    // the word's sound (its media id) and the rule it is filed under (the parent's media id)
    public final String soundName;
    public final String ruleKey;

    public AlphabetRuleItem(int mediaId, int parentMediaId, int typeId, String text) {
        this.mediaId = mediaId;
        this.parentMediaId = parentMediaId;
        this.typeId = typeId;
        this.text = text;
        // The keys are the ids written in decimal: mediaId 305 and parentMediaId 12 give soundName
        // "305" and ruleKey "12", so words filed under one rule share a ruleKey.
        this.soundName = String.valueOf(mediaId);
        this.ruleKey = String.valueOf(parentMediaId);
    }
}
