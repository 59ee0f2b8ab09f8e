/*
 * A Runnable that branches on kind. Kind 12 hides a view while keeping its space, then reapplies
 * the saved margin parameters. Every other kind hands the view and the builder to ActionRunnable2
 * as kind 16. The two constructors store first and second in different orders, so each kind must
 * be built with its matching constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 15: a collapsed dashboard topic that opens again is scrolled to the top of the dashboard,
 * the header above it out of view (the scroll of ActionRunnable2's kind 16). Kind 12: the daily
 * challenge's hint button goes.
 */
public final class HideViewTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public HideViewTask(byte kind, DashboardBuilder builder, View view, boolean flag) {
        this.kind = kind;
        this.first = builder;
        this.second = view;
        this.flag = flag;
    }

    public HideViewTask(View view, ViewGroup.MarginLayoutParams params, byte kind) {
        this.kind = kind;
        this.first = view;
        this.second = params;
        this.flag = false;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                // Kind 12: the challenge's hint button, scaled out, is hidden and keeps its margins.
                View hint = (View) first;
                // INVISIBLE rather than GONE keeps the button's space, so the layout around it
                // does not shift.
                hint.setVisibility(View.INVISIBLE);
                hint.setLayoutParams((ViewGroup.MarginLayoutParams) second);
                return;
            }
            case 15:
            default:
                // second holds the view and first holds the builder here, matching the order that
                // ActionRunnable2 takes them in.
                new ActionRunnable2(second, first, (byte) 16).run();
                return;
        }
    }
}
