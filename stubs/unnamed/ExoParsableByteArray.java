// Stand-in for ExoPlayer (obfuscated in the code; not in the build): ParsableByteArray: data read from
// position; z readUnsignedByte, N skipBytes, a bytesLeft, k readBytes.
package unnamed;

public class ExoParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ExoParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int z() {
        return data[position++] & 0xFF;
    }

    public void N(int count) {
        // No bounds check here; ExoPlayer's skipBytes throws for a position past limit.
        position += count;
    }

    public int a() {
        return limit - position;
    }

    public void k(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
