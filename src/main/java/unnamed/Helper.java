/*
 * An empty class with only a public no-argument constructor.
 */
package unnamed;

/**
 * The shared helper of the dispatch holders (a merged class: its roles are filled in by their
 * callers).
 */
public class Helper {
    public Helper() {
    }
}
