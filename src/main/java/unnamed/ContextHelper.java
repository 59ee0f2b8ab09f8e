package unnamed;

import android.content.Context;

/**
 * A handle on the application's context, for work of a screen that may outlive the screen.
 */
public final class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
