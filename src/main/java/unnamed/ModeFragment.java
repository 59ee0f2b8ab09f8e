/*
 * Fragment that carries the game mode it describes.
 */
package unnamed;

/**
 * A screen that shows the game mode (mode) it explains.
 */
public class ModeFragment extends BaseFragment {
    public int mode;
}
