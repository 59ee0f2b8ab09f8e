/*
 * Extends TextPairItem with a thirdText field, null until set.
 */
package unnamed;

/**
 * A TextPairItem with a third text.
 */
public class TripleTextItem extends TextPairItem {
    public String thirdText;
}
