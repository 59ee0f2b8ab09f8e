package unnamed;

/**
 * Handles the requests a BaseRequest is made for.
 */
public interface RequestHandler {
}
