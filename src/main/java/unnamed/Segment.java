/*
 * Per-stream flow-control bookkeeping for a multiplexed connection. send cuts the given bytes into
 * frames of at most 16384 and writes each through the owner's sink. Each frame is charged to this
 * stream's window and, for an ordinary stream, also to the connection's shared Segment. drain
 * sends buffered data up to a budget and adds the amount sent to a counter. addWindow grows the
 * window when credit arrives and rejects overflow.
 */
package unnamed;

import java.io.IOException;

/**
 * The flow-control state of one stream of a connection (id 0: the connection itself): the bytes it
 * may still send (window), the data waiting (buffer), what the last pass allotted it (allocated)
 * and whether the waiting data ends the stream (finished). owner is the connection's controller
 * (a JsonDecoder of kind 6), whose sink writes the frames.
 */
public final class Segment {
    public static final int MAX_FRAME_SIZE = 16384;

    public final JsonDecoder owner;
    public final int id;
    public final Object stream;
    public int window;
    public final Buffer2 buffer = new Buffer2();
    public int allocated;
    public boolean finished;

    public Segment(JsonDecoder owner, int id, int window, Object stream) {
        this.owner = owner;
        this.id = id;
        this.window = window;
        this.stream = stream;
    }

    public int addWindow(int delta) {
        // The test is written as MAX_VALUE - delta < window so the check itself cannot overflow; a
        // negative delta skips the test and just shrinks the window.
        if (delta > 0 && Integer.MAX_VALUE - delta < window) {
            throw new IllegalArgumentException("Window size overflow for stream: " + id);
        }
        window += delta;
        return window;
    }

    /**
     * Writes bytes of source as data frames; the last frame ends the stream when endStream and
     * nothing of source is left. The stream's and the connection's windows shrink by what is sent.
     */
    public void send(int bytes, boolean endStream, Buffer2 source) {
        BufferedSink sink = (BufferedSink) owner.secondary;
        // When this Segment is the connection's own, the check below charges its window once
        // instead of twice.
        Segment connection = (Segment) owner.tertiary;
        int left = bytes;
        // The do-while sends at least one frame, so a call with 0 bytes still writes one empty
        // frame, which can carry the end-of-stream flag.
        do {
            int frame = Math.min(left, MAX_FRAME_SIZE);
            try {
                // The end flag goes only on a frame that is all that is left in source; 40000
                // bytes go as 16384, 16384 and 7232, and only the last frame can end the stream.
                sink.data(endStream && source.size == frame, id, source, frame);
            } catch (IOException e) {
                // The checked IOException is wrapped, so callers need not declare it.
                throw new RuntimeException(e);
            }
            if (connection != this) {
                connection.window -= frame;
            }
            window -= frame;
            left -= frame;
        } while (left > 0);
    }

    /**
     * Sends up to maxBytes of the waiting data and counts what was written.
     */
    public void drain(int maxBytes, ByteCounter counter) {
        // Negative budgets become 0 and the buffered size caps the rest; a budget of 20000 with
        // 5000 buffered sends 5000.
        int bytes = (int) Math.min(Math.max(0, maxBytes), buffer.size);
        if (bytes > 0) {
            // The stream ends only when it is finished and this send empties the buffer.
            send(bytes, finished && buffer.size == bytes, buffer);
            counter.count += bytes;
        }
    }
}
