/*
 * A static helper that only builds the path and creates no file or directory. It uses the
 * application context, so the context passed in is not kept. For example, name "x" gives
 * <filesDir>/datastore/x.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app's data store files lie: under "datastore" in its files directory.
 */
public final class DataStoreFiles {
    private DataStoreFiles() {
    }

    public static File resolve(Context context, String name) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + name);
    }
}
