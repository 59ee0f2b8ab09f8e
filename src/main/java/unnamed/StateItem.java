/*
 * Describes an image as an array of planes, and each plane exposes its pixel bytes as a
 * ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A camera image: its planes of pixel data.
 */
public interface StateItem {
    Plane[] getPlanes();

    interface Plane {
        ByteBuffer getBuffer();
    }
}
