package unnamed;

/**
 * The context a request model is built in.
 */
public interface RequestContext {
}
