/*
 * Wraps a context to query installed packages; forContext does the same as the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Looks up installed packages through a context's package manager.
 */
public class PackageLookup {
    public final Context context;

    public PackageLookup(Context context) {
        this.context = context;
    }

    public static PackageLookup forContext(Context context) {
        return new PackageLookup(context);
    }

    /**
     * The arguments come flags first, the reverse of PackageManager's order. A package that is not
     * installed throws NameNotFoundException.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
