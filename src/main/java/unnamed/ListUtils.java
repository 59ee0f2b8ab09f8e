package unnamed;

import java.util.Collections;

/**
 * Lists the store's parameters are given in.
 */
public final class ListUtils {

    public static ProductList of(Object item) {
        return ProductList.copyOf(Collections.singletonList(item));
    }
}
