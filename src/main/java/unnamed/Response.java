/*
 * Pairs the raw okhttp3 response with the body already read from it; both are fixed at
 * construction and never change.
 */
package unnamed;

/**
 * The answer to a call (Retrofit's Response): the raw HTTP response and the body read from it.
 */
public class Response {
    public final okhttp3.Response raw;
    public final Object body;

    public Response(okhttp3.Response raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
