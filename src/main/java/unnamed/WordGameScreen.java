/*
 * A fragment holding its activity weakly, so keeping the fragment does not keep a destroyed
 * activity alive; activityRef is empty until the first attach and is refreshed on each one.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * A words game's screen in its session (activityRef): the word at position is the current one.
 */
public class WordGameScreen extends BaseFragment {
    public WeakReference activityRef = new WeakReference<>(null);
    public int position;
    public WordItem currentWord;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        activityRef = new WeakReference<>(getActivity());
    }
}
