/*
 * A fragment that holds only an integer mode, set from outside.
 */
package unnamed;

/**
 * The lessons screen; in mode 2 (a lesson runs) the back key asks before leaving.
 */
public class LessonsFragment extends BaseFragment {
    public int mode;
}
