/*
 * Adds nothing to BaseDatabaseHelper except a constructor that passes the context, name and boxed
 * Integer version straight through.
 */
package unnamed;

import android.content.Context;

/**
 * The current user's own database under the name the transfer screen gives its helper (see
 * DatabaseOpener).
 */
public class DatabaseHelperBase extends BaseDatabaseHelper {
    public DatabaseHelperBase(Context context, String name, Integer version) {
        super(context, name, version);
    }
}
