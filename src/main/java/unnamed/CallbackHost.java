package unnamed;

/**
 * What holds a counted callback (TaggedPair kind 17).
 */
public interface CallbackHost {
}
