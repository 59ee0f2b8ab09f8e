/*
 * Wraps a byte array or any input stream in a DataInputStream, which is public for direct reads.
 * It keeps position, which only skipFully advances here, so reads made straight on stream don't
 * move it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads image data from a stream and counts the position reached.
 */
public class ByteOrderedDataInputStream {
    public final DataInputStream stream;
    public int position;

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public ByteOrderedDataInputStream(InputStream in) {
        this.stream = new DataInputStream(in);
        this.position = 0;
    }

    /**
     * Skips exactly count bytes; the stream ending first is an EOFException.
     */
    public final void skipFully(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            // skip may return fewer bytes than asked, or 0, so the loop asks again for the rest.
            int step = (int) this.stream.skip(count - skipped);
            if (step <= 0) {
                // skip may stop short before the end; a read tells the end apart
                if (this.stream.read() == -1) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                // The byte read to probe for the end counts as one skipped byte. For example,
                // count 3 with skip returning 0 each time ends after three reads.
                step = 1;
            }
            skipped += step;
        }
        // position grows once, after all count bytes are past, so count 0 or less leaves it
        // unchanged. If EOFException is thrown, the bytes already skipped are not added.
        this.position += skipped;
    }
}
