/*
 * An exception whose message is the failure text and whose code is wrapped in a Response created
 * in the constructor, so response is never null.
 */
package unnamed;

/**
 * A report request failed: the response it got (its code).
 */
public final class ReportException extends Exception {
    /**
     * What the server answered.
     */
    public static final class Response {
        public final int code;

        public Response(int code) {
            this.code = code;
        }
    }

    public final Response response;

    public ReportException(String message, int code) {
        super(message);
        this.response = new Response(code);
    }
}
