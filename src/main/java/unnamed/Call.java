/*
 * Only the request is exposed, as an okhttp3.Request object.
 */
package unnamed;

/**
 * A call of a remote service's method (Retrofit's Call): the HTTP request it sends.
 */
public interface Call {
    okhttp3.Request request();
}
