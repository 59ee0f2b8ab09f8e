/*
 * Names one entry in Attributes; equals is not overridden, so two keys with the same name are
 * still different keys.
 */
package unnamed;

/**
 * The key of one value in an Attributes map (compared by identity).
 */
public final class AttributeKey {
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The name appears when an Attributes map is printed.
        return name;
    }
}
