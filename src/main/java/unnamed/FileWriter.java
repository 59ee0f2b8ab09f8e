/*
 * Gathers bytes in memory and writes them to a file at a chosen offset on flush, forcing them to
 * disk. write only appends to the buffer. flush is the only method that touches the file, and
 * afterwards the buffer is empty. reset drops pending bytes and sets the offset back to 0, and
 * encode gives the bytes that a request's payload source reads.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes records into a file: each write goes to a buffer that flush puts into the file at the
 * record's position (ActionRunnable5 kind 0 writes the data of its source there).
 */
public class FileWriter {
    public final File file;
    public final Source source;
    // Where the next flush puts its bytes in the file.
    public int position;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public FileWriter(File file, Source source) {
        this.file = file;
        this.source = source;
    }

    /**
     * Drops what was written and not flushed, and goes back to the start of the file.
     */
    public void reset() {
        buffer.reset();
        position = 0;
    }

    /**
     * The bytes of a request: the data its source reads.
     */
    public byte[] encode(Request request) throws IOException {
        // The request's payload must be a Source; any other type fails with a ClassCastException.
        return ((Source) request.payload).readAll();
    }

    public void write(byte[] data) throws IOException {
        buffer.write(data);
    }

    public void flush() throws IOException {
        // Mode "rw" creates the file if it is missing and leaves bytes outside the written range
        // as they are.
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.seek(position);
            out.write(buffer.toByteArray());
            // Syncing the descriptor makes the bytes reach the device before the file is closed.
            out.getFD().sync();
        }
        // This runs only after the write succeeded, so if the write throws, the bytes stay
        // buffered for another flush. flush leaves position unchanged.
        buffer.reset();
    }
}
