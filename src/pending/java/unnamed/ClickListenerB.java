package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.indonesian.R;

/**
 * One class for several release listeners; kind picks the role. 28: the info button of the
 * statistics' active words card (target its PerformanceAdapter) says what the card shows.
 */
public final class ClickListenerB implements TouchListener {
    public final Object target;
    public final byte kind;

    public ClickListenerB(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 15: the ".info" values of a sync, starting from defaults.
    public ClickDefaults defaults;

    public ClickListenerB(byte kind) {
        this(null, kind);
    }

    @Override
    public void onRelease(View view) {
        switch (kind) {
            case 28: {
                Context context = view.getContext();
                new AlertDialogBuilder().show(context, context.getString(R.string.performance_active_words_title),
                        context.getString(R.string.performance_active_words_info));
                return;
            }
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
