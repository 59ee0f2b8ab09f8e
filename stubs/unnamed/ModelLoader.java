/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * the files of a model (newly downloaded, or kept from before).
 */
package unnamed;

import java.io.File;

/**
 * Loads a model's files: the downloaded one (null when there is none) or the one kept before.
 */
public final class ModelLoader {
    public final File downloaded;
    public final File existing;
    public File loaded;

    public ModelLoader(File downloaded, File existing) {
        this.downloaded = downloaded;
        this.existing = existing;
    }

    public File loadNewModel() {
        if (downloaded != null && downloaded.isFile()) {
            loaded = downloaded;
            return loaded;
        }
        return null;
    }

    public boolean loadExistingModel() {
        if (existing != null && existing.isFile()) {
            loaded = existing;
            return true;
        }
        return false;
    }
}
