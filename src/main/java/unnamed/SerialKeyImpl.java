/*
 * Pairs an owner with a name, both fixed at construction, and Serializable lets the pair be
 * written with standard Java serialization.
 */
package unnamed;

import java.io.Serializable;

/**
 * A key with its owner and name; SerialKey is its serialized form.
 */
public final class SerialKeyImpl implements Serializable {
    public final Object owner;
    public final String name;

    public SerialKeyImpl(Object owner, String name) {
        this.owner = owner;
        this.name = name;
    }
}
