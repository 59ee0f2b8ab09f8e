/*
 * Stand-in for the immutable list Play Billing (com.android.billingclient.api), which no
 * registry serves, keeps its parameters in: a copy that can't be changed.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public final class ProductList extends AbstractList<Object> {
    // the empty list
    public static final ProductList sentinel = new ProductList(new Object[0]);

    public final Object[] items;

    private ProductList(Object[] items) {
        this.items = items;
    }

    public static ProductList copyOf(Collection<?> collection) {
        return new ProductList(new ArrayList<Object>(collection).toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
