/*
 * A single method builds an EncoderResult from a MIME type, a format number and a parameter map.
 */
package unnamed;

import java.util.EnumMap;

/**
 * Makes an encoder of a media format (mime, format number) with its parameters.
 */
public interface EncoderFactory {
    EncoderResult createEncoder(String mime, int format, EnumMap params);
}
