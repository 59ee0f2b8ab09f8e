package unnamed;

/**
 * Describes something that can be called.
 */
public interface CallableDescriptor {
}
