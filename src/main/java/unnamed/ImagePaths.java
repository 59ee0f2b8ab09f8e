/*
 * An immutable set of three path strings, built by MediaCache.getImagePaths;
 * ImageDownloadCallback2 uses only directory, as the place arriving archives are moved to.
 */
package unnamed;

/**
 * Where a picture lives: its directory, the image file and the archive it is extracted from.
 */
public final class ImagePaths {
    public final String directory;
    public final String imagePath;
    public final String zipPath;

    public ImagePaths(String directory, String imagePath, String zipPath) {
        this.directory = directory;
        this.imagePath = imagePath;
        this.zipPath = zipPath;
    }
}
