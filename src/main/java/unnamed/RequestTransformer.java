/*
 * Single hook that turns a request and its response into a response.
 */
package unnamed;

public interface RequestTransformer {

    ResponseData transform(HttpRequestInfo request, ResponseData response, boolean verbose);
}
