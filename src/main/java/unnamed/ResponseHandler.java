/*
 * Once the server answers with text, records in the private languages_preferences store that the
 * instance id was sent. Only the text form is overridden, so a JSON or raw answer reaching this
 * listener throws through the interface defaults.
 */
package unnamed;

import android.content.Context;

/**
 * Takes the server's answer to a request; kind picks the role. 2: the app instance's id reached
 * the server ("firebase_instance_id_sent").
 */
public final class ResponseHandler implements ResponseListener {
    public final Context context;
    public final byte kind;

    public ResponseHandler(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // apply makes the flag true in memory at once and writes it to disk in the background.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putBoolean("firebase_instance_id_sent", true).apply();
    }
}
