/*
 * Names a sound to play, and the name alone identifies it.
 */
package unnamed;

/**
 * A sound to play, by its name (MediaResolver finds its file).
 */
public final class MediaRequest {
    public final String name;

    public MediaRequest(String name) {
        this.name = name;
    }
}
