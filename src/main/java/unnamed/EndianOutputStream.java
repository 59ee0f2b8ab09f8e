package unnamed;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * An output stream that either writes big-endian binary data to a wrapped stream
 * or records write errors instead of throwing them.
 */
public final class EndianOutputStream extends FilterOutputStream {
    /**
     * In mode 1, owner is a WriteStatus and I/O errors from out set its failed flag instead of
     * being thrown. In mode 0, owner is the same stream as out.
     */
    public final byte mode;
    public final Object owner;

    /**
     * Creates a new EndianOutputStream.
     * If this stream cannot be written to for whatever reason, the provided WriteStatus
     * is used to indicate a write error.
     */
    public EndianOutputStream(WriteStatus writeStatus, FileOutputStream out) {
        super(out);
        this.mode = 1;
        this.owner = writeStatus;
    }

    /**
     * In mode 0 this falls through to FilterOutputStream, which writes to out and lets errors
     * propagate.
     */
    @Override
    public void write(int oneByte) throws IOException {
        switch (this.mode) {
            case 1:
                try {
                    out.write(oneByte);
                } catch (IOException e) {
                    ((WriteStatus) this.owner).failed = true;
                }
                break;
            default:
                super.write(oneByte);
                break;
        }
    }

    /**
     * In mode 1, FilterOutputStream.write(byte[]) calls write(buffer, 0, length), so the
     * error-recording path below still applies.
     */
    @Override
    public void write(byte[] buffer) throws IOException {
        switch (this.mode) {
            case 0:
                ((OutputStream) this.owner).write(buffer);
                break;
            default:
                super.write(buffer);
                break;
        }
    }

    /**
     * Creates a new EndianOutputStream.
     */
    public EndianOutputStream(OutputStream out) {
        super(out);
        this.mode = 0;
        ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        this.owner = out;
    }

    /**
     * In mode 0, FilterOutputStream.close flushes before closing. In mode 1, a failed close is
     * recorded, not thrown.
     */
    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 1:
                try {
                    out.close();
                } catch (IOException e) {
                    ((WriteStatus) this.owner).failed = true;
                }
                break;
            default:
                super.close();
                break;
        }
    }

    /**
     * Writes the given signed 32-bit int to this stream.
     * throws IOException
     */
    public void writeInt(final int i) throws IOException {
        // Requires mode 0, because owner is cast to OutputStream.
        OutputStream target = ((OutputStream) this.owner);

        // the byte order is fixed to big-endian
        if (ByteOrder.BIG_ENDIAN == ByteOrder.LITTLE_ENDIAN) {
            target.write((i) & 0xFF);
            target.write((i >>> 8) & 0xFF);
            target.write((i >>> 16) & 0xFF);
            target.write((i >>> 24) & 0xFF);
        } else {
            // Most significant byte first: 0x01020304 is written as 01 02 03 04.
            target.write((i >>> 24) & 0xFF);
            target.write((i >>> 16) & 0xFF);
            target.write((i >>> 8) & 0xFF);
            target.write((i) & 0xFF);
        }
    }

    @Override
    public void flush() throws IOException {
        switch (this.mode) {
            case 1:
                try {
                    out.flush();
                } catch (IOException e) {
                    ((WriteStatus) this.owner).failed = true;
                }
                break;
            default:
                super.flush();
                break;
        }
    }

    /**
     * Writes the given signed 16-bit int to this stream.
     * throws IOException
     */
    public void writeShort(final short s) throws IOException {
        // Requires mode 0, because owner is cast to OutputStream.
        OutputStream target = ((OutputStream) this.owner);
        // the byte order is fixed to big-endian
        if (ByteOrder.BIG_ENDIAN == ByteOrder.LITTLE_ENDIAN) {
            target.write((s) & 0xFF);
            target.write((s >>> 8) & 0xFF);
        } else {
            // The mask keeps only the low byte after sign extension: (short) -2 is written as FF
            // FE.
            target.write((s >>> 8) & 0xFF);
            target.write((s >>> 0) & 0xFF);
        }
    }

    /**
     * Mode 0 writes straight to owner. Any other mode writes to out and records a failure rather
     * than throwing.
     */
    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        byte mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                ((OutputStream) owner).write(buffer, offset, length);
                break;
            default:
                try {
                    out.write(buffer, offset, length);
                } catch (IOException e) {
                    ((WriteStatus) this.owner).failed = true;
                }
                break;
        }
    }
}
