/*
 * Declares the reading contract for a buffered byte source that is also a NIO ReadableByteChannel.
 * It exposes its Buffer2, can peek without consuming, can compare or select against known byte
 * sequences, and reads typed values, strings and byte arrays. Only readFully, readFullyToBuffer,
 * readUtf8 and readUtf8Line declare EOFException as a checked failure.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource2 extends Source2, ReadableByteChannel {
    Buffer2 getBuffer();

    boolean rangeEquals(long offset, ByteString byteString);

    InputStream inputStream();

    boolean isExhausted();

    ByteString readByteString();

    byte readByte();

    int readInt();

    void readFully(byte[] sink) throws EOFException;

    void readFullyToBuffer(Buffer2 buffer, long byteCount) throws EOFException;

    int select(Options2 options);

    short readShort();

    long bytesBuffered();

    byte[] readByteArray();

    String readUtf8(long limit) throws EOFException;

    ByteString readByteStringOfLength(long byteCount);

    long readAll(Buffer2 buffer);

    String readString(Charset charset);

    String readUtf8Line() throws EOFException;

    boolean request(long byteCount);

    void skipBytes(long byteCount);

    long bufferSize();

    long readLong();

    PeekSource peek();

    void skip(long byteCount);
}
