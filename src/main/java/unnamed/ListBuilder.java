/*
 * Accumulates items, each passed through Checks.checkNotNull, and chains add calls; build hands
 * over a copy, so adds made after build don't reach a built list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects items for an ImmutableItemList.
 */
public final class ListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(Checks.checkNotNull(item));
        return this;
    }

    public ImmutableItemList build() {
        return new ImmutableItemList(new ArrayList<>(items));
    }
}
