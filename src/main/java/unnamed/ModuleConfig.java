/*
 * Bundles the app context with a module's options and settings into one immutable value, which is
 * handed to the code that builds the module's components.
 */
package unnamed;

import android.content.Context;

/**
 * What a module's components are made from: the app's context and the module's options.
 */
public class ModuleConfig {
    public final Context context;
    public final Object options;
    public final Object settings;

    public ModuleConfig(Context context, Object options, Object settings) {
        this.context = context;
        this.options = options;
        this.settings = settings;
    }
}
