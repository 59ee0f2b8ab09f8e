package unnamed;

/**
 * What a ValueProducer produces its value from.
 */
public interface ValueSource {
}
