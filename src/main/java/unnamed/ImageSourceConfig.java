/*
 * Holds one setting of a camera image source, an untyped quirk object that callers set and read
 * directly.
 */
package unnamed;

/**
 * The settings of a camera image source: the device quirks that apply to it.
 */
public class ImageSourceConfig {
    public Object jpegMetadataQuirk;
}
