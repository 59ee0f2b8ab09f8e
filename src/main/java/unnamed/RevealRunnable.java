/*
 * Collapses a content view, fades in the title, instructions, list and version views, and marks
 * the adapter as revealed. It only acts while the game fragment, reached through two owner links,
 * is still added.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class RevealRunnable implements Runnable {
    public final TextView txtAppName;
    public final TextViewCustom txtInstructions;
    public final RecyclerView recyclerView;
    public final TextView txtVersion;
    public final View vContent;
    public final ItemAdapter adapter;
    public final DelayedFadeRunnable delayedFadeRunnable;

    public RevealRunnable(DelayedFadeRunnable runnable, View content, TextView textViewAppName, TextViewCustom textViewInstructions, RecyclerView list, TextView textViewVersion, ItemAdapter adapter) {
        vContent = content;
        txtAppName = textViewAppName;
        txtInstructions = textViewInstructions;
        recyclerView = list;
        txtVersion = textViewVersion;
        this.adapter = adapter;
        this.delayedFadeRunnable = runnable;
    }

    @Override
    public final void run() {
        // The delayed-fade runnable's owner is itself a DelayedFadeRunnable, and that one's owner
        // is the GameFragment38 checked below.
        DelayedFadeRunnable outer = (DelayedFadeRunnable) delayedFadeRunnable.owner;
        if (((GameFragment38) outer.owner).isAdded()) {
            // collapse the content view down to a height of 1
            ValueAnimator va = ValueAnimator.ofInt(vContent.getMeasuredHeight(), 1);
            va.setDuration(500);
            va.setInterpolator(new DecelerateInterpolator());
            va.addUpdateListener(new AnimationUpdate(vContent, (byte) 0));
            va.start();

            GameFragment38 fragment = (GameFragment38) outer.owner;
            // The default title string is set only when the fragment has no custom title.
            if (!fragment.hasCustomTitle) {
                txtAppName.setText(fragment.getResources().getString(R.string.str_eg_se_go_ti));
            }

            txtAppName.animate().alpha(1.0f).setDuration(250).start();
            txtInstructions.animate().alpha(1.0f).setDuration(250).start();
            recyclerView.animate().alpha(1.0f).setDuration(250).start();
            txtVersion.animate().alpha(1.0f).setDuration(250).start();

            // Set after all the animations have started, without waiting for them to finish.
            adapter.revealed = true;
        }
    }
}
