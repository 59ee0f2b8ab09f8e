package unnamed;

import android.content.Context;

/**
 * A component that loads its data on a background thread once it is made (kind 11 of
 * ActionRunnable runs the load).
 */
public final class LoaderComponent {
    public final Context context;
    public final ComponentSettings settings;

    public LoaderComponent(Context context, ComponentSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
