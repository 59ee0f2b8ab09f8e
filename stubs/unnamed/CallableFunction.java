/*
 * Stand-in for Firebase Functions' HttpsCallableReference (com.google.firebase.functions), which
 * no registry serves: one function of the app's server (see CloudFunctions).
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallableFunction {
    public final CloudFunctions functions;
    public final String name;

    public CallableFunction(CloudFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    /**
     * Calls the function with data (maps, lists, strings, numbers); the task fails when the
     * server can't be reached or answers with an error status.
     */
    public Task<FunctionCallResult> call(Object data) {
        TaskCompletionSource<FunctionCallResult> source = new TaskCompletionSource<>();
        Context context = ApplicationHolder.getContext();
        String url = AppUtils.getServerUrl(context) + name;
        functions.executor.execute(() -> {
            try {
                JSONObject body = new JSONObject();
                body.put("data", JSONObject.wrap(data));
                JSONObject answer = new JSONObject(post(url, body.toString()));
                source.setResult(new FunctionCallResult(fromJson(answer.opt("result"))));
            } catch (IOException | JSONException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The timeouts are ten seconds here, while the Firebase Functions client waits 70
            // seconds by default.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Only the content type is sent here, whereas Firebase's callable client also sends
            // the signed-in user's ID token and an App Check token as headers.
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                // This fails with a plain IOException that names the status, whereas Firebase
                // fails with a FirebaseFunctionsException that carries the code and message from
                // the answer's error.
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

    /**
     * JSON objects become HashMaps and arrays ArrayLists, as the functions client decodes them.
     */
    public static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
