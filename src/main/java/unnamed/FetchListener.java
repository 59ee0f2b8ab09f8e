/*
 * A successful read arrives as a TaggedPayload, and a cancellation arrives as a LoadError.
 */
package unnamed;

/**
 * Told what a read of the cloud database at a path gave (updateSelection with the snapshot) or
 * that it was cancelled (markDone with the error).
 */
public interface FetchListener {
    void updateSelection(TaggedPayload snapshot);

    void markDone(LoadError error);
}
