/*
 * Base fragment that inflates a shared post-game layout and sets its title from the subclass's
 * getTitleRes. It makes Continue post a GameEvent with 0 on the default bus.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * The base of the screens after a session's result (33 to 45): a title, and Continue, which asks
 * the session for its next screen, as the toolbar's back button does.
 */
public abstract class AppFragment extends BaseFragment2 {

    /** The screen's title. */
    public abstract int getTitleRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.abc_post_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first, so the base fragment's own setup is done before the title and button
        // are wired.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.abc_post_title)).setText(getTitleRes());
        // Each click creates a new GameEvent carrying 0.
        view.findViewById(R.id.abc_continue).setOnClickListener(v -> EventBus.getDefault().f(new GameEvent(0)));
    }
}
