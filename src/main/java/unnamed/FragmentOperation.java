/*
 * Pairs a fragment with the view state it must reach; finalState is not final, so the target can
 * still change after construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A pending change of a fragment's view: the state it must end in (0 removed, 2 visible, 3 gone,
 * 4 invisible).
 */
public class FragmentOperation {
    public final Fragment fragment;
    public int finalState;

    public FragmentOperation(Fragment fragment, int finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }
}
