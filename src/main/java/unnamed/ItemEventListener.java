/*
 * Callback that receives each ItemEvent from whatever it is registered with.
 */
package unnamed;

/**
 * Told each change of what it listens to.
 */
public interface ItemEventListener {
    void onItem(ItemEvent event);
}
