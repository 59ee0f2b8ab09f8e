package unnamed;

/**
 * Base type of the content classes.
 */
public abstract class BaseContent {
}
