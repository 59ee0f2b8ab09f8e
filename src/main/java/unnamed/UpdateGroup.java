/*
 * Bundles one key's handlers, in a list that starts empty, with its latest update, which is null
 * until one arrives.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The handlers of one update key and the last update it had.
 */
public final class UpdateGroup {
    public final ArrayList handlers = new ArrayList();
    public Update latest;
}
