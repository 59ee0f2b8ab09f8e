/*
 * Builds a request whose URL is the server address from AppUtils followed by the request's url,
 * and whose body is a JSON object holding the task's result as text. Responses go straight to
 * listener. Errors are passed on only when an error listener exists, and are dropped otherwise.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends what a finished task gave (the app instance's id, TaskResultHandler case 0) to the app's
 * server (<server>/appInstance, the server setting of AppUtils.getServerUrl); the answer goes to
 * the listener, a failure to the error listener.
 */
public final class TaskResultRequest extends NetworkRequest {
    public final ResponseListener listener;
    public final RequestCallback errorListener;
    public final Task task;

    public TaskResultRequest(ResponseListener listener, RequestCallback errorListener, Task task) {
        super(1, "appInstance");
        this.listener = listener;
        this.errorListener = errorListener;
        this.task = task;
    }

    @Override
    public String resolveUrl(Context context) {
        return AppUtils.getServerUrl(context) + url;
    }

    @Override
    public byte[] body() {
        try {
            // Reads task.getResult(), so the task must have finished successfully before the body
            // is built; String.valueOf turns a null result into the text null.
            return new JSONObject().put("app_instance_id", String.valueOf(task.getResult())).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void deliverResponse(String response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverError(RequestError error) {
        if (errorListener != null) {
            errorListener.onRequestError(error);
        }
    }
}
