/*
 * Reads ordered data from bytes or from a markable stream, and can seek to absolute offsets by
 * marking the start with an unlimited read limit and resetting to that mark.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {
   public SeekableByteOrderedDataInputStream(byte[] bytes) {
      super(bytes);
      super.stream.mark(Integer.MAX_VALUE);
   }

   /**
    * Streams without mark support are rejected, because seek depends on reset.
    */
   public SeekableByteOrderedDataInputStream(InputStream stream) {
      super(stream);
      if (stream.markSupported()) {
         super.stream.mark(Integer.MAX_VALUE);
      } else {
         Failures.raise("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
         throw null;
      }
   }

   // Moves to an absolute offset, rewinding to the start first when the offset lies behind the current position.
   public final void seek(long target) throws IOException {
      if (super.position > target) {
         super.position = 0;
         super.stream.reset();
      } else {
         // At position 100, seek(150) skips 50, while seek(40) resets and then skips 40.
         target -= (long) super.position;
      }

      this.skipFully((int) target);
   }
}
