package unnamed;

/**
 * Base of the generated protobuf messages.
 */
public abstract class GeneratedMessage2 {
}
