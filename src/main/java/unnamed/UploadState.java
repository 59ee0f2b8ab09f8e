/*
 * Persists the last upload time for the controller in the app's measurement preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The upload's state kept in the measurement preferences: when the last upload was.
 */
public class UploadState extends UploadComponent implements PrefsOwner {
    public DelayedRunner uploadTimestamp;

    public UploadState(UploadController controller) {
        super(controller);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Created only in initialize, so uploadTimestamp is null before that; it uses the
        // last_upload key and starts from 0.
        uploadTimestamp = new DelayedRunner(this, "last_upload", 0L);
    }

    @Override
    public SharedPreferences getPreferences() {
        // Each call asks the context again, and the platform returns the same object for the same
        // name.
        return ((MeasurementRuntime) host).context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
