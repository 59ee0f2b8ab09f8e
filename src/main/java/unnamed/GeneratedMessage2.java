/*
 * The base class whose copy is a shallow, field-by-field clone through Object.clone.
 */
package unnamed;

/**
 * Base of the generated protobuf messages.
 */
public abstract class GeneratedMessage2 implements Cloneable {
    /**
     * A copy a builder can change without touching messages already built; messages with list
     * fields copy their lists too.
     */
    public GeneratedMessage2 copy() {
        try {
            // The class is Cloneable, so clone can't throw here; the catch only meets the checked
            // exception, and an AssertionError would mean that rule was broken.
            return (GeneratedMessage2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
