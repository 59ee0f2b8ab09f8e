/*
 * Immutable triple that ties a key class and a value class to the codec used for them.
 */
package unnamed;

public final class ClassRegistration {
    public final Class keyClass;
    public final Class valueClass;
    public final TypeCodec codec;

    public ClassRegistration(Class cls, Class cls2, TypeCodec typeCodec) {
        this.keyClass = cls;
        this.valueClass = cls2;
        this.codec = typeCodec;
    }
}
