package unnamed;

/**
 * The type of a function.
 */
public interface FunctionType {
}
