package unnamed;

/**
 * Pairs a class with an ClassAdapter adapter. Both are fixed at construction.
 */
public final class TypeAdapterEntry {
    public final Class clazz;
    public final ClassAdapter adapter;

    public TypeAdapterEntry(Class clazz, ClassAdapter adapter) {
        this.clazz = clazz;
        this.adapter = adapter;
    }
}
