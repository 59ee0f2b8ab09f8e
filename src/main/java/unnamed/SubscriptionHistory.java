/*
 * Keeps a subscription's purchase records in an appendable list and gives back the newest one.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The purchases of a subscription, oldest first; each says whether it is a family plan.
 */
public final class SubscriptionHistory {
    public final ArrayList<Record> records = new ArrayList<>();

    public static final class Record {
        public final boolean familyFlag;

        public Record(boolean familyFlag) {
            this.familyFlag = familyFlag;
        }
    }

    /**
     * The latest purchase, null when there is none.
     */
    public Record latest() {
        // The list is kept oldest first, so the last element is the newest; an empty list yields
        // null instead of an index error.
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }
}
