/*
 * Runs one of several UI or I/O actions, chosen by the kind byte set at construction, on whatever
 * thread executes it. Kind 0 writes an encoded request through a FileWriter, and kind 1 advances a
 * tutorial overlay step. Kind 2 reschedules an overlay transition, and any other kind updates a
 * sync fragment's transfer list. The target object is cast to a different type per kind, so the
 * kind and the target passed in must match or run throws ClassCastException. Index and flag mean
 * something different in each branch.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Immutable after construction, so one instance can be posted more than once with the same effect
 * each time.
 */
public final class ActionRunnable5 implements Runnable {
    public final byte kind;
    public final Object target;
    public final int index;
    public final boolean flag;

    /**
     * Same fields as the other constructor with parameters reordered; this one types the target as
     * a Runnable.
     */
    public ActionRunnable5(Runnable target, boolean flag, int index, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.index = index;
        this.target = target;
    }

    public ActionRunnable5(Object target, int index, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Kinds other than 0, 1 and 2 all fall into the default branch.
        switch (this.kind) {
            case 0:
                FileWriter writer = (FileWriter) this.target;
                // The reset happens before the position is set, so it cannot undo the new
                // position.
                writer.reset();
                try {
                    writer.position = this.index;
                    // Only IOException is caught; it is printed, and whatever was written before
                    // the failure stays written.
                    Source source = writer.source.open();
                    Request request = new Request(source, (byte) 9);
                    writer.write(writer.encode(request));
                    // Flag selects whether the written data is flushed right away.
                    if (this.flag) {
                        writer.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                this.runTutorialStep();
                break;
            case 2:
                AnimationRunnable animationRunnable = (AnimationRunnable) this.target;
                TransitionTask task = (TransitionTask) animationRunnable.target;
                TutorialOverlay overlay = task.overlay;
                // While the overlay is shown, a new TransitionTask carrying this flag and index is
                // queued; otherwise the overlay is torn down.
                if (overlay.overlayShown) {
                    overlay.hideRunnable = new TransitionTask(overlay, this.flag, this.index);
                    Handler handler = overlay.hideHandler;
                    if (handler == null) {
                        // Created on first use and then reused; a Handler built without a Looper
                        // binds to the calling thread's Looper.
                        handler = new Handler();
                        overlay.hideHandler = handler;
                    }

                    handler.postDelayed(overlay.hideRunnable, 0L);
                    // A false flag also records tutorial scene 3 as done.
                    if (!this.flag) {
                        AppPreferences.setTutorialScene(task.overlay.activity, 3, true);
                    }
                } else {
                    overlay.dismiss();
                }
                break;
            default:
                FragmentHolder holder = (FragmentHolder) this.target;
                SyncFragment fragment = (SyncFragment) holder.fragment;
                if (fragment.adapter != null) {
                    // The items are copied into a new list, so the scan is not affected if
                    // adapter.update changes the adapter's own list.
                    ArrayList items = new ArrayList(fragment.adapter.items);
                    int size = items.size();

                    // Only the first item in state 2 is updated.
                    for (int i = 0; i < size; i++) {
                        TransferItem item = (TransferItem) items.get(i);
                        if (item.status == 2) {
                            item.setStatus(3);
                            // The name always gets "0", while the description gets this.index; for
                            // example, index 12 fills the sync text with "12".
                            item.name = fragment.getResources().getString(R.string.transfer_item_flowers_name, "0");
                            item.description = fragment.getResources()
                                    .getString(R.string.transfer_item_description_sync_flowers, String.valueOf(this.index));
                            fragment.adapter.update(item);
                            break;
                        }
                    }
                }

                // A transfer is started only while progress is unfinished, and with flag set the
                // follow-up FragmentTask is retried every 1000 ms until progress finishes.
                if (!fragment.progressModel.finished) {
                    fragment.startTransfer();
                    if (this.flag) {
                        new Handler().postDelayed(new FragmentTask(this, (byte) 27), 1000L);
                    }
                }
        }

    }

    /**
     * Handles one tutorial step on the overlay reached through the TransitionTask target; if the
     * overlay is no longer shown it only dismisses it.
     */
    private void runTutorialStep() {
        TransitionTask task = (TransitionTask) this.target;
        TutorialOverlay overlay = task.overlay;
        if (overlay.overlayShown) {
            // Flag set with index below stepCount clears the highlights for the next step. Flag
            // set at or past stepCount ends the tutorial. A false flag fades the highlight out.
            if (this.flag && this.index < overlay.stepCount) {
                overlay.overlayView.setBackgroundOverlayColor(overlay.activity.getColor(R.color.transparent));
                OverlayView overlayView = overlay.overlayView;
                overlayView.highlights.clear();
                overlayView.postInvalidate();
            } else if (this.flag) {
                AppPreferences.setTutorialScene(overlay.activity, 13, true);
                SizeListEntry dialogHelper = new SizeListEntry();
                Activity activity = overlay.activity;
                // The end dialog is skipped for a finishing activity, but scene 13 was already
                // recorded on the line above.
                if (!activity.isFinishing()) {
                    dialogHelper.show(R.layout.dialog_info_layout, activity, 0);
                    AppPreferences.setTutorialScene(activity, 13, true);
                    LinearLayout okButton = (LinearLayout) dialogHelper.dialog.findViewById(R.id.ok_btn);
                    ((TextViewCustom) dialogHelper.dialog.findViewById(R.id.okBtn_txt))
                            .setText(activity.getResources().getString(R.string.dialog_button_ok_text));
                    TextView messageView = (TextViewCustom) dialogHelper.dialog.findViewById(R.id.message_txt);
                    ((TextViewCustom) dialogHelper.dialog.findViewById(R.id.title_txt))
                            .setText(activity.getResources().getString(R.string.tutorial_end_title_dialog));
                    messageView.setText(activity.getResources().getString(R.string.tutorial_end_message_dialog));
                    dialogHelper.dialog.setOnCancelListener(new CancelListener2(activity, (byte) 1));
                    okButton.setOnClickListener(new DialogButtonListener(dialogHelper, activity, (byte) 5));
                    dialogHelper.present();
                }
            } else {
                // Fades from fully opaque to fully transparent over half a second.
                AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
                fadeOut.setDuration(500L);
                overlay.highlightView.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new AnimationEndListener(this, (byte) 1));
            }

            // Advance the pager to the next page, if there is one.
            ActionDispatcher dispatcher = overlay.actionDispatcher;
            // Each link of the dispatcher, handler and fragment chain is checked, so a missing one
            // just skips the page change.
            if (dispatcher != null) {
                MultiActionHandler actionHandler = (MultiActionHandler) dispatcher.target;
                if (actionHandler != null) {
                    PagerFragment pagerFragment = (PagerFragment) actionHandler.target;
                    if (pagerFragment.isVisible() && !pagerFragment.isDetached()) {
                        ViewPager2 viewPager = pagerFragment.viewPager;
                        if (viewPager != null && viewPager.getAdapter() != null) {
                            // With 4 pages and current item 2, this moves to item 3; at item 3 the
                            // next index is 4, which is not below 4, so the pager stays put.
                            int nextItem = pagerFragment.viewPager.getCurrentItem() + 1;
                            pagerFragment.tabAdapter.pages.size();
                            if (nextItem < pagerFragment.tabAdapter.pages.size()) {
                                pagerFragment.viewPager.setCurrentItem(nextItem, true);
                            }
                        }
                    }
                }
            }
        } else {
            overlay.dismiss();
        }

    }
}
