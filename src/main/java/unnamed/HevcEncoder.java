/*
 * An EncoderFactory that always builds an EncoderResult with the HEVC MIME type, passing its kind
 * byte and the caller's mime, format and params through unchanged.
 */
package unnamed;

import java.util.EnumMap;

/**
 * Chooses the H.265 (HEVC) video, profile kind.
 */
public final class HevcEncoder implements EncoderFactory {
    public final byte kind;

    public HevcEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public EncoderResult createEncoder(String mime, int format, EnumMap params) {
        return new EncoderResult("video/hevc", kind, mime, format, params);
    }
}
