/*
 * Immutable value object holding a list of rollout assignments; equality, hash code and toString
 * all derive from that list alone.
 */
package unnamed;

import java.util.List;

public final class RolloutsState extends RolloutsBase {

    public final List rolloutAssignments;


    public RolloutsState(List a) {
        this.rolloutAssignments = a;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Non-RolloutsBase objects are unequal; a RolloutsBase is cast to RolloutsState and
        // compared by its list.
        if (!(obj instanceof RolloutsBase)) {
            return false;
        }
        List a = ((RolloutsState) ((RolloutsBase) obj)).rolloutAssignments;
        return this.rolloutAssignments.equals(a);
    }

    @Override
    public final int hashCode() {
        // XORs the list hash with 1000003, so lists that are equal give equal hashes.
        return rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
    }

}
