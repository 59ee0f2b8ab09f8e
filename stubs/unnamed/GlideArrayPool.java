/*
 * Stand-in for Glide's ArrayPool (com.bumptech.glide.load.engine.bitmap_recycle), with the
 * obfuscated member names the code uses: byte arrays lent out (h) and given back (z), so that buffers are
 * reused.
 */
package unnamed;

import java.util.ArrayList;

public final class GlideArrayPool {
    public final ArrayList<byte[]> free = new ArrayList<>();

    /**
     * A free array of at least size bytes, else a new one.
     */
    public synchronized Object h(int size, Class arrayClass) {
        // Always lends a byte array, whatever arrayClass asks, unlike Glide's pool.
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void z(Object array) {
        free.add((byte[]) array);
    }
}
