/*
 * Pairs a key class with a primitive class as a value key. equals and hashCode both use the two
 * classes, so two keys made from the same pair are equal and hash alike.
 */
package unnamed;

/**
 * A key class and the primitive class made from it.
 */
public final class ConstructorKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public ConstructorKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConstructorKey && ((ConstructorKey) o).keyClass.equals(keyClass)
                && ((ConstructorKey) o).primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        // Combines the hashes as keyClass * 31 + primitiveClass. Swapping the two classes
        // therefore usually changes the hash, matching equals, which is order-sensitive.
        return keyClass.hashCode() * 31 + primitiveClass.hashCode();
    }
}
