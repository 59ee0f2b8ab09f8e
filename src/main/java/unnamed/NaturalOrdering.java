/*
 * Compares objects by their natural Comparable order through one shared instance. readResolve
 * returns that instance, so deserializing does not create new copies.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends ReversibleOrdering implements Serializable {
    public static final NaturalOrdering instance = new NaturalOrdering();

    private Object readResolve() {
        return instance;
    }

    @Override
    public final ReversibleOrdering a() {
        return ReverseNaturalOrdering.a;
    }

    @Override
    public final int compare(Object comparable, Object comparable2) {
        ((Comparable)comparable).getClass();
        ((Comparable)comparable2).getClass();
        return ((Comparable)comparable).compareTo(comparable2);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    public NaturalOrdering() {
        super(0);
    }
}
