/*
 * maxRetries counts resends after the first attempt, so 0 means a request is sent once.
 */
package unnamed;

/**
 * How often a failed request is sent again.
 */
public final class RequestRetryPolicy {
    public final int maxRetries;

    public RequestRetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
