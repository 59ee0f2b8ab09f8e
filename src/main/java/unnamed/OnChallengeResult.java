/*
 * Holds a kind, two objects and a flag, and on a result builds a TaggedHolder from them to show
 * the words. It also owns a Registry of its own.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Kind 21: told the words of a find-pairs session (their ids; null for none) for the dialog
 * coordinator (first) in an activity (second): the find-pairs dialog opens with them.
 */
public final class OnChallengeResult {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public OnChallengeResult(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public void onResult(Object words) {
        // The holder takes second before first. words must be an ArrayList or null, or the cast
        // throws.
        new TaggedHolder(second, first, kind).showTopScores((ArrayList) words);
    }

    // As a sync's challenge handler: the listeners registered with it.
    public final Registry registry = new Registry();
}
