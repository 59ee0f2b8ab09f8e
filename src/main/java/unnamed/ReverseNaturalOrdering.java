/*
 * Orders Comparable values largest first; the shared instance, a, also replaces any deserialized
 * copy.
 */
package unnamed;

import java.io.Serializable;

/**
 * The reverse of the natural ordering.
 */
public final class ReverseNaturalOrdering extends ReversibleOrdering implements Serializable {
    public static final ReverseNaturalOrdering a = new ReverseNaturalOrdering();

    public ReverseNaturalOrdering() {
        super(0);
    }

    private Object readResolve() {
        return a;
    }

    @Override
    public final ReversibleOrdering a() {
        return NaturalOrdering.instance;
    }

    @Override
    public final int compare(Object comparable, Object comparable2) {
        // Throws NullPointerException when the first value is null, before any other check.
        comparable.getClass();
        if (comparable == comparable2) {
            return 0;
        }
        // The arguments are swapped: compare(1, 2) calls 2.compareTo(1), which is positive, so 2
        // sorts before 1.
        return ((Comparable) comparable2).compareTo(comparable);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }
}
