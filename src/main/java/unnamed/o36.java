package unnamed;

import java.io.Serializable;

/**
 * The reverse of the natural ordering.
 */
public final class o36 extends b65 implements Serializable {
    public static final o36 a = new o36();

    public o36() {
        super(0);
    }

    private Object readResolve() {
        return a;
    }

    @Override
    public final b65 a() {
        return NaturalOrdering.instance;
    }

    @Override
    public final int compare(Object comparable, Object comparable2) {
        comparable.getClass();
        if (comparable == comparable2) {
            return 0;
        }
        return ((Comparable) comparable2).compareTo(comparable);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
