/*
 * Loads resource bytes through the app's assets. readFully drains any stream into a byte array,
 * and both constructors keep their first argument in contextHolder.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the tag container's default resource from the app's assets (DispatchTask2 22 runs the
 * load); contextHolder is the ContextHolder of the app.
 */
public class AssetResourceLoader implements ResourceLoader {
    public final Object contextHolder;

    public AssetResourceLoader(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] readFully(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks; the output array grows as needed, so the stream's length
            // need not be known in advance.
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 only at end of stream, so a read of 0 bytes keeps the loop going.
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            // Closes the input even when reading throws, so the caller never closes it.
            input.close();
        }
    }

    // Reads the app's assets for a resource loader factory (ActionDispatcher3's createSession);
    // kind 0 reads the files as they are.
    public AssetResourceLoader(android.content.res.AssetManager assets, Object factory, byte kind) {
        // The asset manager goes into contextHolder, the field the other constructor fills with a
        // ContextHolder, so readers of the field must handle both types.
        this.contextHolder = assets;
    }
}
