package unnamed;

/**
 * An object encoder as the encoders' registry holds it (TypeAdapterRegistry.register): takes the
 * value and where it is written. Some implementers name the method otherwise (onError, handle,
 * throwError) and mend to accept when they join.
 */
public interface BiConsumer {
    void accept(Object value, Object context);
}
