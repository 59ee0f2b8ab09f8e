/*
 * Pairs a raw status code with a parsed body. Raw decides success from the code alone.
 */
package unnamed;

/**
 * The answer to a web API call: the raw response (its code) and the body read from it.
 */
public final class ApiResponse {
    /**
     * The response as it came.
     */
    public static final class Raw {
        public final int code;

        public Raw(int code) {
            this.code = code;
        }

        public boolean isSuccessful() {
            // Success means a 2xx code: 200 and 299 pass, while 199 and 300 fail, whatever the
            // body holds.
            return code >= 200 && code < 300;
        }
    }

    public final Raw raw;
    public final Object body;

    public ApiResponse(int code, Object body) {
        this.raw = new Raw(code);
        this.body = body;
    }
}
