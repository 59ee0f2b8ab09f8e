/*
 * Maps classes to either a type adapter or a custom serializer, keeping each class in at most one
 * of the two maps. The constructor seeds shared adapters for String, Boolean and Date. register()
 * moves a class to the serializer map and returns the registry for chaining.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements TypeAdapterFactory {

    public static final TypedEncoder nullAdapter = new TypedEncoder((byte) 0);

    public static final PrimitiveAdapter stringAdapter = new PrimitiveAdapter((byte) 0);
    public static final PrimitiveAdapter booleanAdapter = new PrimitiveAdapter((byte) 1);
    public static final DateAdapter dateAdapter = new DateAdapter();

    public final HashMap serializers = new HashMap<>();
    public final HashMap typeAdapters = new HashMap<>();
    public final TypedEncoder defaultAdapter;
    public boolean modified;

    public TypeAdapterRegistry() {
        this.defaultAdapter = TypeAdapterRegistry.nullAdapter;
        this.modified = false;

        typeAdapters.put(String.class, stringAdapter);
        serializers.remove(String.class);
        typeAdapters.put(Boolean.class, booleanAdapter);
        serializers.remove(Boolean.class);
        typeAdapters.put(Date.class, dateAdapter);
        serializers.remove(Date.class);
    }

    @Override
    public final TypeAdapterFactory register(Class type, BiConsumer adapter) {
        this.serializers.put(type, adapter);
        this.typeAdapters.remove(type);
        return this;
    }
}
