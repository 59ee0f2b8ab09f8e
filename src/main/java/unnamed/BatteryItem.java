package unnamed;

import java.util.ArrayList;

/**
 * A battery group: the items whose battery shows charge type (1 to 4). The review lists the
 * groups by title with their items (topics) and whether the group is picked; the statistics keep
 * the same items as entries. type and kind, topics and entries are the same values.
 */
public class BatteryItem {
    public final int type;
    public final int kind;
    public final String title;
    public final ArrayList topics;
    public final ArrayList entries;
    public boolean checked;

    public BatteryItem(int type, String title, ArrayList entries) {
        this.type = this.kind = type;
        this.title = title;
        this.topics = this.entries = entries;
    }
}
