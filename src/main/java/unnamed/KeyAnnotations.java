/*
 * Holds no members; the private constructor prevents any instance.
 */
package unnamed;

/**
 * The key under which a keyset's annotation map holds monitoring annotations.
 */
public final class KeyAnnotations {
    private KeyAnnotations() {
    }
}
