/*
 * Tracks whether the page is shown to the user. setMenuVisibility copies the framework's
 * visibility flag into visible, where the start logic can read it together with started.
 */
package unnamed;

/**
 * A page that says a word and shows its phoneme (DispatchRunnable2 0 starts it): once per time
 * the page shows (visible), while started; item is the word, audioProvider plays its sound.
 */
public class PhonemeFragment extends BaseFragment {
    public boolean visible;
    public boolean started;
    public GameSoundPlayer audioProvider;
    public LearningDetail item;

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The superclass is called first, so the framework's own handling runs before the flag is
        // copied.
        visible = menuVisible;
    }
}
