package unnamed;

import android.view.MotionEvent;

public abstract class InputSourceUtils {

    // True when the event's source includes all bits of the given source
    public static boolean hasSource(MotionEvent event, int source) {
        // Sources are bit masks, so a partial overlap returns false.
        return (event.getSource() & source) == source;
    }
}
