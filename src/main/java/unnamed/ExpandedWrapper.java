/*
 * Adds no behaviour and passes its WrapSource unchanged to BaseWrapper.
 */
package unnamed;

public final class ExpandedWrapper extends BaseWrapper {

    public ExpandedWrapper(final WrapSource expandedArray) {
        super(expandedArray);
    }
}
