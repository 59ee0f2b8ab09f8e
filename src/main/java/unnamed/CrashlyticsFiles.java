/*
 * Holds the directory, fixed at construction, under which the crash log places its files.
 */
package unnamed;

import java.io.File;

/**
 * Where the crash log keeps its files (markers among them).
 */
public class CrashlyticsFiles {
    public final File directory;

    public CrashlyticsFiles(File directory) {
        this.directory = directory;
    }
}
