package unnamed;

import android.content.Context;

/**
 * The base of a screen's state store: it keeps the application context of the screen that made
 * it, so that the store may outlive the screen's views.
 */
public class BaseStore {
    public final Context context;

    public BaseStore(Context context) {
        this.context = context.getApplicationContext();
    }
}
