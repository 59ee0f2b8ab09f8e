/*
 * Pairs a header holding an item list with a data object holding values; each entry gets fresh
 * lists of its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of a list: its header (with the items it names) and its data.
 */
public class SectionEntry {
    public static class Header {
        public List items = new ArrayList();
    }

    public static class Data {
        public final ArrayList values = new ArrayList();

        /**
         * A copy of the values as they are now.
         */
        public ArrayList snapshot() {
            // A shallow copy: later changes to values do not reach it, but the elements themselves
            // are shared.
            return new ArrayList(values);
        }
    }

    public final Header header = new Header();
    public final Data data = new Data();
}
