/*
 * Maps a reflection Type to a Class according to its kind. A Class maps to itself and a
 * parameterized type to its raw class. A generic array maps to the array class of its resolved
 * component, a type variable to Object, and a wildcard to its first upper bound.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * The class a generic type stands for.
 */
public final class TypeResolver {
    public static Class rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // An empty array of the resolved component is built only to get its class, so
            // List<String>[] becomes List[].
            return java.lang.reflect.Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Reflection always gives a wildcard at least one upper bound, Object when none is
            // written, so "? super T" resolves to Object.
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        // Null and any other Type implementation fail here; the message names the type's class, or
        // "null".
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + (type == null ? "null" : type.getClass().getName()));
    }
}
