/*
 * Stand-in for Firebase Storage's request sender (ExponentialBackoffSender), which no registry
 * serves: the local requests it sends (see GetMetadataRequest) do not fail for a while, so each
 * is sent once.
 */
package unnamed;

public final class RequestSender {

    public void send(GetMetadataRequest request, boolean closeConnection) {
        request.performRequest();
    }
}
