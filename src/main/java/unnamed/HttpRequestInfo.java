package unnamed;

/**
 * The request a RequestTransformer sees.
 */
public interface HttpRequestInfo {
}
