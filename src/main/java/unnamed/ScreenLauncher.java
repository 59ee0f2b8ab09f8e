package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen (target, an activity class) from an activity with extras.
 */
public final class ScreenLauncher {
    public final Object activity;
    public final Bundle extras;
    public final Class<? extends Activity> target;

    public ScreenLauncher(Object activity, Bundle extras, Class<? extends Activity> target) {
        this.activity = activity;
        this.extras = extras;
        this.target = target;
    }

    public void launch(Activity from, Bundle extras) {
        Intent intent = new Intent(from, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
    }
}
