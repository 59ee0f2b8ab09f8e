package unnamed;

/**
 * An operation that an OperationFactory makes.
 */
public interface Operation {
}
