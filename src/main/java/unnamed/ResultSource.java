package unnamed;

/**
 * A result that other results take their size from.
 */
public abstract class ResultSource extends ResultBase {
}
