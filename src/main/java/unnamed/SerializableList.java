/*
 * Serializable wrapper around an ArrayList; the no-argument constructor leaves items null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerializableList implements Serializable {
    public ArrayList items;

    public SerializableList(ArrayList items) {
        this.items = items;
    }

    public SerializableList() {
    }
}
