/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * plain objects turned into maps of their fields.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PojoConverter {
    private PojoConverter() {
    }

    /**
     * Values the store takes as they are stay as they are; any other object becomes the map of
     * its public fields.
     */
    public static Object convert(Object value, Object accumulator) {
        // Arrays and Characters pass through unchanged here, where Firestore's class mapper
        // rejects both; only public fields are read, not getters.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Map || value instanceof List || value.getClass().isArray()
                || value.getClass().getName().startsWith("java.") || value.getClass().getPackage() == PojoConverter.class.getPackage()) {
            return value;
        }
        LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                fields.put(field.getName(), convert(field.get(value), accumulator));
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Could not read field " + field.getName(), e);
            }
        }
        return fields;
    }
}
