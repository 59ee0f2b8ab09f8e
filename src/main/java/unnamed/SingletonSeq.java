/*
 * Wraps the item in Collections.singletonList, which rejects every change to the list.
 */
package unnamed;

/**
 * An immutable list of one item.
 */
public final class SingletonSeq extends ImmutableSeq {
    public SingletonSeq(Object item) {
        super(java.util.Collections.singletonList(item));
    }
}
