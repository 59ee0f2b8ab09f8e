/*
 * Sends requests to the sign-in service. The endpoints and key are stored as Object and cast back
 * on use.
 */
package unnamed;

/**
 * The client of the sign-in service: its identity and token endpoints (ApiEndpoint) and the
 * app's API key.
 */
public class AuthApiClient {
    public Object identityEndpoint;
    public Object tokenEndpoint;
    public Object apiKey;

    public AuthApiClient(ApiEndpoint identityEndpoint, ApiEndpoint tokenEndpoint, String apiKey) {
        this.identityEndpoint = identityEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.apiKey = apiKey;
    }

    /**
     * Asks the account of the user the request's token is of ("/getAccountInfo").
     */
    public void getAccountInfo(GetAccountInfoRequest request, AuthCallback callback) {
        // Throws ClassCastException if identityEndpoint was replaced by something other than an
        // ApiEndpoint.
        ApiEndpoint endpoint = (ApiEndpoint) identityEndpoint;
        // The URL is the endpoint's path "/getAccountInfo" built with the API key.
        // AccountInfoResponse(null) is the object the answer is parsed into, and the endpoint's
        // requestContext goes with the post.
        HttpRequester.post(endpoint.buildUrl("/getAccountInfo", (String) apiKey), request, callback, new AccountInfoResponse(null), (SharedDelegate) endpoint.requestContext);
    }
}
