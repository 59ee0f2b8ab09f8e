/*
 * A plain FrameLayout. Setting it GONE, unlike INVISIBLE, also frees the space it took in its
 * parent's layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view of a rule shown over a report.
 */
public class RuleView extends FrameLayout {
    public RuleView(Context context) {
        super(context);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
