package unnamed;

/**
 * The response a BaseRequest executes with.
 */
public interface RequestResponse {
}
