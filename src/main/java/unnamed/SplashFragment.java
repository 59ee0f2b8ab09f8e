/*
 * Keeps the onboarding's flags and intro page counters, and showNext is its only logic.
 */
package unnamed;

/**
 * A splash screen of the onboarding: it shows its intro pages first (showNext), then the
 * placement.
 */
public class SplashFragment extends BaseFragment {
    public boolean introShown;
    public boolean profileReady;
    public boolean splash;
    public int page;
    public int pageCount;

    /**
     * The next intro page; after the last, the intro counts as shown.
     */
    public void showNext() {
        // Counts pages up. With pageCount 3, the third call sets introShown, and later calls keep
        // it true while page grows past the count.
        page++;
        if (page >= pageCount) {
            introShown = true;
        }
    }
}
