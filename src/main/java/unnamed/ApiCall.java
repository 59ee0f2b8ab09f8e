/*
 * Immutable wrapper of one request's URL, set once.
 */
package unnamed;

/**
 * A call to a web API (its address).
 */
public final class ApiCall {
    public final String url;

    public ApiCall(String url) {
        this.url = url;
    }
}
