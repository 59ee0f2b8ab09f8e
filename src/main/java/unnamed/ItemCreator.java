/*
 * Carries only the kind byte that chooses how a chips row's items are made; it holds no making
 * logic itself.
 */
package unnamed;

/**
 * Makes the items of a chips layout's row; kind picks how (TaggedHolder builds them by gravity:
 * 1 bottom, 3 and 4 the others).
 */
public class ItemCreator {
    public final byte kind;

    public ItemCreator(byte kind) {
        this.kind = kind;
    }
}
