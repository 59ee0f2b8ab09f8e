/*
 * Looks up an item creator by an int key passed as position.
 */
package unnamed;

/**
 * The item creators of a chips layout by key (a gravity); a missing key takes key 1's.
 */
public interface ItemCreatorSource {
    ItemCreator getFragment(int position);
}
