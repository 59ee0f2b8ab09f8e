/*
 * Holds an endpoint's base URL and builds request addresses from it. requestContext is mutable and
 * can be set after construction.
 */
package unnamed;

/**
 * An endpoint of the sign-in service (the identity or the token one): its address, and what its
 * requests carry (requestContext, a SharedDelegate).
 */
public class ApiEndpoint {
    public final String baseUrl;
    public Object requestContext;

    public ApiEndpoint(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The address of path on this endpoint, with the app's API key.
     */
    public String buildUrl(String path, String apiKey) {
        // Plain concatenation: path is appended unencoded and the key goes after "?key=". If path
        // already holds a '?', the result contains two.
        return baseUrl + path + "?key=" + apiKey;
    }
}
