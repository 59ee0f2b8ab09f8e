/*
 * Always answers with raw audio and kind 0, and passes the requested mime, format and parameters
 * through unchanged.
 */
package unnamed;

import java.util.EnumMap;

/**
 * Chooses raw PCM audio (no encoding).
 */
public final class PcmEncoder implements EncoderFactory {
    @Override
    public EncoderResult createEncoder(String mime, int format, EnumMap params) {
        return new EncoderResult("audio/raw", (byte) 0, mime, format, params);
    }
}
