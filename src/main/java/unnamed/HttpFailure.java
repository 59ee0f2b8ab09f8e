/*
 * An unchecked exception that keeps the failed call's response; the field is transient, so the
 * response is not kept when the exception is serialized.
 */
package unnamed;

/**
 * A web service answered with a status other than success.
 */
public final class HttpFailure extends RuntimeException {
    public final transient CallResponse response;

    public HttpFailure(CallResponse response) {
        super("HTTP " + response.raw.code() + " " + response.raw.message());
        this.response = response;
    }
}
