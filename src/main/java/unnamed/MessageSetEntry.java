package unnamed;

/**
 * An entry of a message set.
 */
public interface MessageSetEntry {
}
