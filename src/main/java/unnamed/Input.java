package unnamed;

/**
 * The input that frames are read from.
 */
public interface Input {
}
