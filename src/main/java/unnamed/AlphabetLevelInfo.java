/*
 * An immutable pair of a group id and its untyped list of reached levels, both fixed at
 * construction.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Where the user is in an app of a course: the group, and the levels of it (LevelItem) reached.
 */
public final class AlphabetLevelInfo {
    public final int groupId;
    public final ArrayList items;

    public AlphabetLevelInfo(int groupId, ArrayList items) {
        this.groupId = groupId;
        this.items = items;
    }
}
