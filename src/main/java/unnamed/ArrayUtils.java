package unnamed;

/**
 * The logger that ejection states report to.
 */
public abstract class ArrayUtils {
}
