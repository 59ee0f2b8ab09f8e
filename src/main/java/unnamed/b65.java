package unnamed;

import java.util.Comparator;

/**
 * An ordering: a comparator that can give its reverse.
 */
public abstract class b65 implements Comparator {
    public b65(int unused) {
    }

    /**
     * The reverse of this ordering.
     */
    public abstract b65 a();
}
