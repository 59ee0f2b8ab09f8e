/*
 * Immutable pair of classes, the source and the target of one conversion, both fixed at
 * construction.
 */
package unnamed;

/**
 * A registered conversion from sourceType to targetType.
 */
public final class TypeRegistration {
    public final Class sourceType;
    public final Class targetType;

    public TypeRegistration(Class sourceType, Class targetType) {
        this.sourceType = sourceType;
        this.targetType = targetType;
    }
}
