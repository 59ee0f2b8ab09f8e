/*
 * Lists the destinations that a camera stream's frames can go to.
 */
package unnamed;

/**
 * Where a camera stream's frames go.
 */
public enum OutputType {
    SURFACE, IMAGE_READER, SURFACE_TEXTURE, SURFACE_HOLDER, MEDIA_CODEC, MEDIA_RECORDER
}
