/*
 * An EncoderFactory that always builds an EncoderResult with the AVC MIME type, passing its kind
 * byte and the caller's mime, format and params through unchanged.
 */
package unnamed;

import java.util.EnumMap;

/**
 * Chooses the H.264 (AVC) video, profile kind.
 */
public final class H264Encoder implements EncoderFactory {
    public final byte kind;

    public H264Encoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public EncoderResult createEncoder(String mime, int format, EnumMap params) {
        return new EncoderResult("video/avc", kind, mime, format, params);
    }
}
