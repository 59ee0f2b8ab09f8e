package unnamed;

/**
 * Pairs a class with an nm5 adapter. Both are fixed at construction.
 */
public final class TypeAdapterEntry {
    public final Class clazz;
    public final nm5 adapter;

    public TypeAdapterEntry(Class clazz, nm5 adapter) {
        this.clazz = clazz;
        this.adapter = adapter;
    }
}
