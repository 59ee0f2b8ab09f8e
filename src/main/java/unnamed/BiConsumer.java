package unnamed;

/**
 * An object encoder as the encoders' registry holds it (TypeAdapterRegistry.register): takes the
 * value and where it is written.
 */
public interface BiConsumer {
    void accept(Object value, Object context);
}
