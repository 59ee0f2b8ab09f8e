/*
 * Builds an EncoderResult for the VP9 MIME type, passing on its kind byte and the caller's mime,
 * format and params.
 */
package unnamed;

import java.util.EnumMap;

/**
 * Chooses the VP9 video, profile kind.
 */
public final class Vp9Encoder implements EncoderFactory {
    public final byte kind;

    public Vp9Encoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public EncoderResult createEncoder(String mime, int format, EnumMap params) {
        return new EncoderResult("video/x-vnd.on2.vp9", kind, mime, format, params);
    }
}
