/*
 * Builds an empty enum collection for a generic type known only at runtime. It throws
 * IllegalStateException when that type carries no usable enum class.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Makes an empty EnumSet (kind 0) or EnumMap (kind 1) of the enum the type's first argument
 * names.
 */
public final class EnumCollectionFactory implements InstanceFactory {
    public final Type type;
    public final byte kind;

    public EnumCollectionFactory(Type type, byte kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("Invalid " + (kind == 0 ? "EnumSet" : "EnumMap") + " type: " + type);
        }
        // For example, EnumMap<Color, String> gives Color. A raw EnumSet, or a wildcard or
        // type-variable argument, fails one of the two checks with the same message.
        Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(element instanceof Class)) {
            throw new IllegalStateException("Invalid " + (kind == 0 ? "EnumSet" : "EnumMap") + " type: " + type);
        }
        // Any kind other than 0 makes an EnumMap.
        if (kind == 0) {
            return EnumSet.noneOf((Class) element);
        }
        return new EnumMap((Class) element);
    }
}
