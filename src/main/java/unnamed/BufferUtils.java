/*
 * Copies a float array into a direct native-order buffer and rewinds it, ready for GL vertex
 * calls.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Buffers for handing vertex data to the GPU.
 */
public abstract class BufferUtils {
    /**
     * A direct buffer in native byte order holding the values, positioned at 0.
     */
    public static FloatBuffer toFloatBuffer(float[] values) {
        // Four bytes per float, so 6 values need 24 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
