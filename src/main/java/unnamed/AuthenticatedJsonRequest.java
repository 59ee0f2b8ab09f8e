/*
 * Builds a request that sends a JSON string body with a bearer-token header, passing 1 as the
 * superclass's first argument together with a fixed endpoint and the listeners. The two
 * constructors differ only in the endpoint, the listener type and the value stored in kind. The
 * body, content-type and header methods return identical results for both kinds, so kind has no
 * effect on them.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class AuthenticatedJsonRequest extends oy6 {
    /**
     * 0 when built by the first constructor, 1 when built by the second.
     */
    public final byte kind;

    public final String body;
    public final String token;

    public AuthenticatedJsonRequest(un3 listener, zn3 errorListener, String body, String token) {
        super(1, "https://functions.example/CANCELLATION_FLOW", listener, errorListener);
        this.kind = 0;
        this.body = body;
        this.token = token;
    }

    public AuthenticatedJsonRequest(zn3 listener, zn3 errorListener, String body, String token) {
        super(1, "https://api.example/android", listener, errorListener);
        this.kind = 1;
        this.body = body;
        this.token = token;
    }

    @Override
    public byte[] e() {
        switch (kind) {
            case 0:
                return body.getBytes(StandardCharsets.UTF_8);
            default:
                return body.getBytes(StandardCharsets.UTF_8);
        }
    }

    @Override
    public String g() {
        switch (kind) {
            case 0:
                return "application/json; charset=utf-8";
            default:
                return "application/json; charset=utf-8";
        }
    }

    @Override
    public Map<String, String> p() {
        switch (kind) {
            case 0:
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            default:
                Map<String, String> headers2 = new HashMap<>();
                headers2.put("Authorization", "Bearer " + token);
                return headers2;
        }
    }
}
