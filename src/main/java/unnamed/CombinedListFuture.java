/*
 * Holds the value source that completes the combined list; it is assigned after construction.
 */
package unnamed;

/**
 * A future of a list made of several futures; completer is what completes it from outside (set
 * once).
 */
public class CombinedListFuture {
    public ValueSource completer;
}
