package unnamed;

/**
 * A value that is pushed after properties are evaluated.
 */
public interface EvaluatedValue {
}
