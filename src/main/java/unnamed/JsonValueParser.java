/*
 * A parser for one kind of animation value, fed a JsonTokenReader positioned at that value.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads a value of an animation from JSON, scaled by scale.
 */
public interface JsonValueParser {
    Object parse(JsonTokenReader reader, float scale) throws IOException;
}
