/*
 * Runs HTTP requests one at a time on a single worker thread and hands their outcome back on the
 * main looper. add resolves the URL on the caller's thread. The worker then calls send up to
 * maxRetries + 1 times, stopping at the first success, and posts the answer, or a RequestError
 * built from the last IOException, to the main handler. send writes the body when there is one and
 * turns any non-2xx status into an IOException, so it is retried like a network failure.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's queue of requests to servers: each is sent on a worker thread (again after a
 * failure, as its retry policy allows), and its answer or failure is handed to its listeners on
 * the main thread.
 */
public final class RequestQueueProvider {
    public static RequestQueueProvider instance;

    public final Context context;
    /**
     * With a single worker thread requests never overlap, but a slow request and its retries delay
     * every request added after it.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestQueueProvider(Context context) {
        this.context = context;
    }

    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the shared instance does not hold on to an
            // activity that was passed in.
            instance = new RequestQueueProvider(context.getApplicationContext());
        }
        return instance;
    }

    public void add(NetworkRequest request) {
        String url = request.resolveUrl(context);
        executor.execute(() -> {
            IOException failure = null;
            // maxRetries 2 gives attempts 0, 1 and 2: three sends in all before the error is
            // reported.
            for (int attempt = 0; attempt <= request.retryPolicy.maxRetries; attempt++) {
                try {
                    String answer = send(request, url);
                    mainHandler.post(() -> request.deliverResponse(answer));
                    return;
                } catch (IOException e) {
                    failure = e;
                }
            }
            RequestError error = new RequestError(failure.getMessage());
            mainHandler.post(() -> request.deliverError(error));
        });
    }

    public static String send(NetworkRequest request, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            byte[] body = request.body();
            // Method code 1 sends POST; every other code sends GET.
            connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // Integer division keeps only the hundreds digit: 204 gives 2 and passes, while 304
            // gives 3 and throws.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
