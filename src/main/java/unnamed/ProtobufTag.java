/*
 * An annotation that can be read at runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The protobuf field tag of an encoded property, and how its integers are encoded.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtobufTag {
    int tag();

    /**
     * DEFAULT unless the property names another encoding.
     */
    IntegerEncoding intEncoding() default IntegerEncoding.DEFAULT;
}
