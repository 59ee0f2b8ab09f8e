package unnamed;

import java.nio.ByteBuffer;

/**
 * A camera image: its size and its planes of pixel data.
 */
public interface StateItem {
    // Its width.
    int getX();

    // Its height.
    int getY();

    Plane[] getPlanes();

    interface Plane {
        ByteBuffer getBuffer();
    }
}
