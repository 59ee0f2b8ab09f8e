/*
 * Resolves the per-language-pair model directory in the app's no-backup storage, creating it on
 * demand. Temporary files and final files have separate root directories.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the translation models are kept: one directory per language pair.
 */
public class ModelStore {
    public final Context context;

    public ModelStore(Context context) {
        this.context = context;
    }

    public File getModelDirectory(String languagePair, boolean temporary) throws ModelStoreException {
        File base = new File(context.getNoBackupFilesDir(), temporary ? "com.google.mlkit.translate.models.temp" : "com.google.mlkit.translate.models");
        File directory = new File(base, languagePair);
        // An existing directory is returned as it is. Otherwise mkdirs also creates the missing
        // root, and a false result, such as when a file sits at that path, raises
        // ModelStoreException instead of returning a path that does not exist.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new ModelStoreException("Could not create model directory " + directory);
        }
        return directory;
    }
}
