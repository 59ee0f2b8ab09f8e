/*
 * Records which page the screen should show: -1 until selectPage is first called, then the last
 * number given.
 */
package unnamed;

/**
 * A screen that holds pages: the one shown is picked by its number.
 */
public class HostFragment extends BaseFragment {
    public int selectedPage = -1;

    public void selectPage(int page) {
        selectedPage = page;
    }
}
