/*
 * Static factories for ImmutableItemList. single, pair and triple all go through of, which copies
 * the varargs into a fresh ArrayList, and builder returns a ListBuilder for longer lists. The
 * private constructor stops the class from being instantiated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Makes lists that don't change once made.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    public static ImmutableItemList single(Object item) {
        return of(item);
    }

    public static ImmutableItemList pair(Object first, Object second) {
        return of(first, second);
    }

    public static ImmutableItemList triple(Object first, Object second, Object third) {
        return of(first, second, third);
    }

    private static ImmutableItemList of(Object... items) {
        return new ImmutableItemList(new ArrayList<>(Arrays.asList(items)));
    }
}
