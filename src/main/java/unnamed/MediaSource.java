/*
 * Records where MediaResolver.getSource found a sound: one of the type constants, plus the file
 * path or asset path to open. The location is null for NONE. Because the class is Serializable, a
 * value can travel inside a Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * Where a sound can be played from: a file on the device, a file bundled in the app's assets, or
 * nowhere (type 0).
 */
public final class MediaSource implements Serializable {
    public static final int NONE = 0;
    public static final int FILE = 1;
    public static final int ASSET = 2;

    public final int type;
    public final String location;

    public MediaSource(int type, String location) {
        this.type = type;
        this.location = location;
    }
}
