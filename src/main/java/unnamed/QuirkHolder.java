/*
 * The constructor fills value only from the config's jpegMetadataQuirk; other users set value
 * directly.
 */
package unnamed;

/**
 * Holds one value: the device quirk an image source has (null when none), or the view a slot
 * request works on.
 */
public class QuirkHolder {
    public Object value;

    public QuirkHolder(ImageSourceConfig config) {
        this.value = config.jpegMetadataQuirk;
    }
}
