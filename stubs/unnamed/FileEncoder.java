/*
 * Stand-in for Glide's Encoder (com.bumptech.glide.load.Encoder), whose obfuscated name the code
 * does not show: writes data (for the stream encoder, an InputStream) into a file of the disk
 * cache; true when all of it was written.
 */
package unnamed;

import java.io.File;

public interface FileEncoder {
    boolean e(Object data, File file, LoadOptions options);
}
