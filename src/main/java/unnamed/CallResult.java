package unnamed;

/**
 * The result a suspended call keeps between its steps.
 */
public interface CallResult {
}
