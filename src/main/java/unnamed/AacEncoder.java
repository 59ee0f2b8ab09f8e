/*
 * Builds a new EncoderResult for the AAC MIME type on each call, passing on the stored kind byte
 * and the caller's mime, format and params unchanged.
 */
package unnamed;

import java.util.EnumMap;

/**
 * Chooses the AAC audio, profile kind.
 */
public final class AacEncoder implements EncoderFactory {
    public final byte kind;

    public AacEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public EncoderResult createEncoder(String mime, int format, EnumMap params) {
        return new EncoderResult("audio/mp4a-latm", kind, mime, format, params);
    }
}
