/*
 * An unchecked exception that keeps the failed response; its message is built from the status code
 * and message, such as "HTTP 404 Not Found".
 */
package unnamed;

/**
 * A call answered with a status other than success.
 */
public class HttpException extends RuntimeException {
    public final Response response;

    public HttpException(Response response) {
        super("HTTP " + response.raw.code() + " " + response.raw.message());
        this.response = response;
    }
}
