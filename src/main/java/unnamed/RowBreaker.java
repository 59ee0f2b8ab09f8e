package unnamed;

/**
 * The rules that end the rows of a chips layout, as its direction makes them.
 */
public interface RowBreaker {
}
