/*
 * Gives every entry its own holder, and every holder starts with a fresh CandidateSet, so no two
 * entries share one.
 */
package unnamed;

/**
 * What a group member holds: its candidates (holder.candidates, a CandidateSet).
 */
public final class TargetEntry {
    /**
     * Keeps the candidates.
     */
    public static final class Holder {
        public Object candidates = new CandidateSet();
    }

    public final Holder holder = new Holder();
}
