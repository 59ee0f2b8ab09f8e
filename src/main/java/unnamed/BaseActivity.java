/*
 * Base activity that records the lock flag DownloadCallback asks it to set; the flag changes only
 * through setLocked.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's activities (an AppCompatActivity).
 */
public class BaseActivity extends AppCompatActivity implements DownloadCallback {
    // Whether a screen's step holds the activity (DownloadCallback.setLocked).
    public boolean locked;

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
