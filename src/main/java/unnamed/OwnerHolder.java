/*
 * Wraps the screen object that a listener belongs to.
 */
package unnamed;

/**
 * Holds the screen a listener belongs to.
 */
public class OwnerHolder {
    public Object owner;

    public OwnerHolder(Object owner) {
        this.owner = owner;
    }
}
