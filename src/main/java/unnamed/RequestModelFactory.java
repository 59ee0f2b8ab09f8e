/*
 * Abstract factory that builds a RequestModel from a request context and metadata.
 */
package unnamed;

public abstract class RequestModelFactory {
    public abstract RequestModel createModel(RequestContext requestContext, Metadata metadata);
}
