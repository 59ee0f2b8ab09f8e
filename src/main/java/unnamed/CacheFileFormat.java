/*
 * Each format keeps its extension, and tempExtension puts .temp in front of it; ZIP, for example,
 * gives .temp.zip.
 */
package unnamed;

/**
 * The format of an animation file downloaded to the cache, with the file's extension.
 */
public enum CacheFileFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileFormat(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }
}
