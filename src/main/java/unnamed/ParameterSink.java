/*
 * Implementations may encode keys and values, so they may throw UnsupportedEncodingException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Takes request parameters as key and value.
 */
public interface ParameterSink {
    void addParameter(String key, String value) throws UnsupportedEncodingException;
}
