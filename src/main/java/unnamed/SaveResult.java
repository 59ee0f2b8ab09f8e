/*
 * An immutable value holding the saved file's path, set once.
 */
package unnamed;

/**
 * The result of saving a file: where it went.
 */
public final class SaveResult {
    public final String path;

    public SaveResult(String path) {
        this.path = path;
    }
}
