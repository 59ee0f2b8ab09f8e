/*
 * add returns an EncoderContext, so field writes can be chained, and any write may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Where an encoder (ObjectFieldEncoder) writes an object's fields, one name and value at a time.
 */
public interface EncoderContext {
    EncoderContext add(FieldName field, Object value) throws IOException;
}
