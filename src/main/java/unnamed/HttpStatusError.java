/*
 * A checked exception that keeps the API response; its message carries only the numeric code, such
 * as "HTTP 500".
 */
package unnamed;

/**
 * A web API answered with an error code.
 */
public final class HttpStatusError extends Exception {
    public final ApiResponse response;

    public HttpStatusError(ApiResponse response) {
        super("HTTP " + response.raw.code);
        this.response = response;
    }
}
