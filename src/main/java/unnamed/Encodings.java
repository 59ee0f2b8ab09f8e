/*
 * Shared constants: UTF-8 for turning labels and text into bytes, and the default backend name.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset labels and texts are encoded with.
 */
public final class Encodings {
    public static final Charset charset = StandardCharsets.UTF_8;
    // The backend billing log events are sent to.
    public static final String DEFAULT = "cct";

    private Encodings() {
    }
}
