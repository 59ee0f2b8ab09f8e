/*
 * Bundles the chosen codec's MIME type and profile with the requested MIME type, format and
 * parameters, all fixed at construction. The parameter map is held by reference, so later changes
 * to it show through.
 */
package unnamed;

import java.util.EnumMap;

/**
 * The encoder chosen for a media format: the codec's MIME type and profile (kind), for the format
 * asked for (mime, format) with its parameters.
 */
public final class EncoderResult {
    public final String codecMime;
    public final byte profile;
    public final String mime;
    public final int format;
    public final EnumMap params;

    public EncoderResult(String codecMime, byte profile, String mime, int format, EnumMap params) {
        this.codecMime = codecMime;
        this.profile = profile;
        this.mime = mime;
        this.format = format;
        this.params = params;
    }
}
