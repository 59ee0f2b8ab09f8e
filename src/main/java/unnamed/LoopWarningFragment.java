/*
 * Inflates the loop warning and wires its two buttons. The last-round button posts PlaybackEvent
 * 13 with value 0 on the default MessageBus and then closes; the OK button only closes.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvotix.indonesian.R;

/**
 * Warns that hands-free listening goes round the words again and again until it is stopped.
 * "Stop after this round" makes the current round the last (PlaybackEvent 13); either button
 * closes the warning.
 */
public class LoopWarningFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loop_warning_layout, container, false);
        view.findViewById(R.id.loop_warning_last_round).setOnClickListener(v -> {
            MessageBus.getDefault().post(new PlaybackEvent(13, 0));
            close();
        });
        view.findViewById(R.id.loop_warning_ok).setOnClickListener(v -> close());
        return view;
    }

    public void close() {
        // getParentFragmentManager throws once the fragment is detached, so a second click after
        // removal does nothing.
        if (isAdded()) {
            // Does not throw when the activity has already saved its state; the removal may then
            // be lost on restore.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
