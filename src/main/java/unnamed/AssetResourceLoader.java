package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the tag container's default resource from the app's assets (DispatchTask2 22 runs the
 * load); contextHolder is the ContextHolder of the app.
 */
public final class AssetResourceLoader {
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
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            input.close();
        }
    }
}
