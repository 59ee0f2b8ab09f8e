/*
 * Starts MainActivity from the activity passed to open, rather than from the stored host.
 */
package unnamed;

import android.content.Intent;

import com.norvotix.activities.MainActivity;

/**
 * Goes back to the main screen from where the user is (host: the activity it belongs to).
 */
public class MainScreenController {
    public Object host;

    public MainScreenController(Object host) {
        this.host = host;
    }

    public void open(MainActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // hands that instance the intent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
