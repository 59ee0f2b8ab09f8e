/*
 * Stand-in for Firestore's FieldPath: the name of a document field.
 */
package unnamed;

public final class FieldRef {
    public final String name;

    private FieldRef(String name) {
        this.name = name;
    }

    public static FieldRef of(String name) {
        return new FieldRef(name);
    }
}
