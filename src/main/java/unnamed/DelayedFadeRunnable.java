/*
 * Runs a two-stage timed sequence on a set of views for a GameFragment38. The kind-1 instance,
 * built from the fragment, sets the view field's height to the container field's measured height
 * and after 2000 ms posts a kind-0 instance that owns it; that one, if the fragment is still
 * added, fades the views out over 250 ms and 500 ms later posts a RevealRunnable.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.textview.TextViewCustom;

public final class DelayedFadeRunnable implements Runnable {

    public final byte kind;
    public final ItemAdapter callback;
    public final View container;
    public final View view;
    public final TextView label;
    public final TextViewCustom textView;
    public final RecyclerView recycler;
    public final TextView subtitle;
    public final Object owner;

    /**
     * The fields are crossed relative to the parameter names: the view field holds the container
     * argument. The re-post in run swaps them back, so the kind-0 stage fades the original view
     * argument.
     */
    public DelayedFadeRunnable(GameFragment38 fragment, View container, View view, TextView secondaryLabel, TextViewCustom primaryLabel, RecyclerView _recycler, TextView linkedIndicator, ItemAdapter _callback) {
        this.kind = 1;
        this.view = container;
        this.container = view;
        this.label = secondaryLabel;
        this.textView = primaryLabel;
        this.recycler = _recycler;
        this.subtitle = linkedIndicator;
        this.callback = _callback;
        this.owner = fragment;
    }

    public DelayedFadeRunnable(DelayedFadeRunnable _callback, View _view, TextView _label, View _container, TextViewCustom _textView, RecyclerView _recycler, TextView _subtitle, ItemAdapter _itemAdapter) {
        this.kind = 0;
        this.view = _view;
        this.label = _label;
        this.container = _container;
        this.textView = _textView;
        this.recycler = _recycler;
        this.subtitle = _subtitle;
        this.callback = _itemAdapter;
        this.owner = _callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The fragment is reached through the kind-1 instance stored as owner, so a kind-0
                // instance whose owner is anything else fails this cast.
                GameFragment38 fragment = (GameFragment38) ((DelayedFadeRunnable) this.owner).owner;
                if (fragment.isAdded()) {
                    if (!fragment.keepVisible) {
                        AnimUtils.fadeTo(this.view, 0.0F, 250L);
                    }

                    this.label.animate().alpha(0.0F).setDuration(250L).start();
                    (new Handler()).postDelayed(new RevealRunnable(this, this.container, this.label, this.textView, this.recycler, this.subtitle, this.callback), 500L);
                }
                break;
            default:
                ViewGroup.LayoutParams params = this.view.getLayoutParams();
                params.height = this.container.getMeasuredHeight();
                this.view.setLayoutParams(params);
                (new Handler()).postDelayed(new DelayedFadeRunnable(this, this.container, this.label, this.view, this.textView, this.recycler, this.subtitle, this.callback), 2000L);
        }
    }
}
