/*
 * Gives listeners an anchor view, an optional dispatcher and a click handler that each subclass
 * defines; both fields start null.
 */
package unnamed;

import android.view.View;

/**
 * What a ViewClickListener acts on: kind 0 calls handleClick while the anchor view is there and
 * enabled; the other kinds hand event 4 to the dispatcher, when one is set.
 */
public abstract class ActionController extends BaseFragment {
    public View anchorView;
    public Dispatcher dispatcher;

    public abstract void handleClick();
}
