package unnamed;

/**
 * A message written as a field of another.
 */
public interface MessageData {
}
