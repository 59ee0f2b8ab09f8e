/*
 * Keeps the raw okhttp3 Response beside the decoded body; both are set once.
 */
package unnamed;

/**
 * A web service's answer: the HTTP response and its decoded body.
 */
public final class CallResponse {
    public final okhttp3.Response raw;
    public final Object body;

    public CallResponse(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
