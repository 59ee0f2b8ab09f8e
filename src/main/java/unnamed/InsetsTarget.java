package unnamed;

/**
 * A listener that takes window insets.
 */
public interface InsetsTarget {
}
