/*
 * Stand-in for Firebase Storage's metadata request (com.google.firebase.storage.network), which no
 * registry serves. No network is used: the object is the file at location in the bucket's
 * directory on this machine (see CloudStorage), and the answer is its metadata as JSON (name, size,
 * updatedMillis), or 404 when there is no such file.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetMetadataRequest {
    public final Uri location;
    public final RemoteApp app;
    public final byte kind;
    public int resultCode;
    public String response;
    public Exception error;

    public GetMetadataRequest(Uri location, RemoteApp app, byte kind) {
        this.location = location;
        this.app = app;
        this.kind = kind;
    }

    public void performRequest() {
        // The app and kind given to the constructor play no part here; only the path of location
        // is read.
        File file = new File(location.getPath());
        if (!file.isFile()) {
            resultCode = 404;
            error = new FileNotFoundException("Object does not exist at location: " + location);
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("name", file.getName());
            json.put("size", file.length());
            json.put("updatedMillis", file.lastModified());
            response = json.toString();
            resultCode = 200;
            error = null;
        } catch (JSONException e) {
            resultCode = 0;
            error = e;
        }
    }

    public boolean isSuccessful() {
        return resultCode >= 200 && resultCode < 300 && error == null;
    }

    public JSONObject responseJson() throws JSONException {
        return new JSONObject(response);
    }

    /**
     * The task gets the metadata when the request succeeded, else the request's error.
     */
    public void completeTask(TaskCompletionSource source, StorageFileMetadata metadata) {
        if (isSuccessful() && metadata != null) {
            source.setResult(metadata);
        } else {
            source.setException(StorageErrors.fromException(resultCode, error));
        }
    }
}
