/*
 * Holds three raw, untyped HashMaps; the references are final, but anyone holding the instance can
 * change their contents.
 */
package unnamed;

import java.util.HashMap;

/**
 * The tables a key's candidates are looked up in: the callbacks of group members, the members of
 * each key's group, and the keys whose candidates repeat.
 */
public final class LookupTables {
    public final HashMap callbacks = new HashMap();
    public final HashMap groups = new HashMap();
    public final HashMap repeatStates = new HashMap();
}
