package unnamed;

/**
 * A response that a RequestTransformer may replace.
 */
public interface ResponseData {
}
