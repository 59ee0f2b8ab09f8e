/*
 * An immutable, serializable message that bundles a name, a numeric code, an untyped payload, one
 * detail and a list of words; every field is final and set once by the constructor.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What LearningLoaderTask posts: code 101 with one word of the named item in detail, code 120
 * with the extra words in words.
 */
public final class LearningMessage implements Serializable {
    public final String name;
    public final int code;
    public final Object payload;
    public final LearningDetail detail;
    public final ArrayList words;

    public LearningMessage(String name, int code, Object payload, LearningDetail detail, ArrayList words) {
        this.name = name;
        this.code = code;
        this.payload = payload;
        this.detail = detail;
        this.words = words;
    }
}
