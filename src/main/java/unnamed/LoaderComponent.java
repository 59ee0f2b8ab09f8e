/*
 * Keeps a component's context and settings with a ModelStore built from that context and a task
 * source for the migration; deleteDirectory removes a directory tree depth first.
 */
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
        this.modelStore = new ModelStore(context);
    }

    // As the migration of the translation models kept by an older version (ActionRunnable kind
    // 11): where the models go now, and the task that completes once the migration ran.
    public final ModelStore modelStore;
    public final com.google.android.gms.tasks.TaskCompletionSource migration = new com.google.android.gms.tasks.TaskCompletionSource();

    /**
     * Deletes a directory with all it holds.
     */
    public static void deleteDirectory(java.io.File directory) {
        // Children are deleted first because File.delete fails on a non-empty directory. listFiles
        // gives null for a plain file, which is then just deleted, and a failed delete is logged
        // rather than thrown.
        java.io.File[] children = directory.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                deleteDirectory(child);
            }
        }
        if (directory.exists() && !directory.delete()) {
            android.util.Log.e("MlKitLegacyMigration", "Error deleting " + directory);
        }
    }
}
