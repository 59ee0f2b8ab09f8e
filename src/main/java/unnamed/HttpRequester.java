/*
 * Sends one JSON POST per call on a new thread and reports back through a Handler bound to the
 * main looper. The caller gives four things: the request body, which turns itself into JSON, the
 * expected response type, which parses a success body, the callback, and an optional context whose
 * host map adds headers. A 2xx status parses the body into a success. Any other status becomes a
 * failure message, and so does any exception along the way.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a request to the sign-in service on a worker thread; its answer (read as the kind of
 * response given) or its error message goes to the callback on the main thread.
 */
public final class HttpRequester {
    private HttpRequester() {
    }

    public static void post(String url, JsonRequestBody request, AuthCallback callback, JsonResponseBody response, SharedDelegate context) {
        // The handler is made on the caller's thread but tied to the main looper, so callbacks run
        // on the main thread whatever thread calls post.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // The connect and read timeouts are 10 seconds each; going over either one
                    // throws and ends in onFailure.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // Extra headers apply only when the context's host is a Map; keys and values
                    // are turned into strings, so a null becomes "null".
                    if (context != null && context.host instanceof Map) {
                        for (Map.Entry<?, ?> header : ((Map<?, ?>) context.host).entrySet()) {
                            connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                        }
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.toJson().getBytes(StandardCharsets.UTF_8));
                    }
                    int status = connection.getResponseCode();
                    // A non-2xx status has its body on the error stream, which can be null; that
                    // case reads as an empty body.
                    InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                    String body = in != null ? read(in) : "";
                    if (status / 100 == 2) {
                        // The response is parsed on the worker thread; if parsing throws, the
                        // outer catch reports a failure in place of the success.
                        Object answer = response.fromJson(body);
                        main.post(() -> callback.onSuccess(answer));
                    } else {
                        // The message comes from error.message in a JSON body, such as
                        // {"error":{"message":"EMAIL_NOT_FOUND"}}. An empty body, or one with no
                        // error object, gives "HTTP 400" for status 400. A body that is not JSON
                        // throws here, and the catch below reports the parser's message.
                        String message = body.isEmpty() ? "HTTP " + status : new JSONObject(body).optJSONObject("error") != null
                                ? new JSONObject(body).getJSONObject("error").optString("message", "HTTP " + status) : "HTTP " + status;
                        main.post(() -> callback.onFailure(message));
                    }
                } finally {
                    // The connection is always released, whether the call succeeded, failed or
                    // threw.
                    connection.disconnect();
                }
            } catch (Exception e) {
                // An exception with no message reports the string "null".
                main.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /**
     * Reads the whole stream in 8 KB chunks and decodes it as UTF-8; the try-with-resources closes
     * the stream given, even on error.
     */
    public static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
