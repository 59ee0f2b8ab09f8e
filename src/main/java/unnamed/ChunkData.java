/*
 * Immutable holder pairing a chunk type with its payload bytes and a compressed flag.
 */
package unnamed;

public final class ChunkData {
    public final int type;
    public final byte[] payload;
    public final boolean compressed;

    public ChunkData(int type, boolean compressed, byte[] payload) {
        this.type = type;
        this.payload = payload;
        this.compressed = compressed;
    }
}
