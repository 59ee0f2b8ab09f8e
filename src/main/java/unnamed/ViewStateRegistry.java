/*
 * One process-wide map from views to their state; an entry goes once its view is garbage
 * collected.
 */
package unnamed;

import java.util.WeakHashMap;

/**
 * State kept per view while it is animated or moved (the views are held weakly).
 */
public final class ViewStateRegistry {
    public static final WeakHashMap states = new WeakHashMap();
}
