/*
 * A node of a circular doubly linked list, keyed by key, with a values list that starts null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A group of values under one key, linked in a ring of groups (TaggedPayload tag 26): a new
 * entry links to itself.
 */
public final class GroupEntry {
    public final Object key;
    public GroupEntry prev;
    public GroupEntry next;
    public ArrayList values;

    /**
     * A new entry is a one-element ring: prev and next point back to itself, so the links are
     * never null.
     */
    public GroupEntry(Object key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
