/*
 * Base for comparators that hand out their reverse through a(); the constructor ignores its int
 * argument.
 */
package unnamed;

import java.util.Comparator;

/**
 * An ordering: a comparator that can give its reverse.
 */
public abstract class ReversibleOrdering implements Comparator {
    public ReversibleOrdering(int unused) {
    }

    /**
     * The reverse of this ordering.
     */
    public abstract ReversibleOrdering a();
}
