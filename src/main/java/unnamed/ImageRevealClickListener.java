/*
 * Handles a click on a goal image. When the user's key is unlocked, it flips the goal's done state
 * through the adapter and plays a circular hide animation whose end listener receives the new
 * state. Otherwise it shows a confirmation dialog and sends its answer to a DialogResultListener.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

public final class ImageRevealClickListener implements View.OnClickListener {
    public final GoalState adapter;
    public final int position;
    public final ImageView imageView;
    public final ImageViewer imageViewer;

    public ImageRevealClickListener(ImageViewer image_viewer, GoalState adapter, final int position, ImageView imageview) {
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageview;
        this.imageViewer = image_viewer;
    }

    @Override
    public final void onClick(View view) {
        if (DbManager.getInstance(imageViewer.getContext()).isUnlocked(AppPrefs.getUserKey(imageViewer.getContext()))) {
            final boolean marked = GoalState.isDone(imageViewer.goalType, imageViewer.getContext(), position);
            // Only marking, not unmarking, also resets pending item 41 to 0, and only when a
            // context is available.
            if (marked) {
                adapter.unmark(imageViewer.goalType, position);
            } else {
                adapter.mark(imageViewer.goalType, position);
                Context context = imageViewer.getContext();
                if (context != null && ConfigFetcher.isItemPending(0, context, 41)) {
                    ConfigFetcher.updateItem(41, 0L, context);
                }
            }
            final boolean newState = !marked;
            final ImageView imgView = imageView;
            // The reveal is centred on the top-right corner (width, 0), and the radius reaches the
            // opposite corner: a 300x400 view gives hypot(300, 400) = 500, so shrinking from 500
            // to 0 over 300 ms covers the whole view.
            final int cx = imgView.getWidth();
            final int cy = imgView.getHeight();
            final int radius = (int) Math.hypot(cx, cy);
            Animator anim = ViewAnimationUtils.createCircularReveal(imgView, cx, 0, radius, 0f);
            anim.setDuration(300);
            anim.addListener(new RevealEndListener(imageViewer, imgView, newState, cx, radius));
            anim.start();
        } else {
            ConfirmDialog dialog = new ConfirmDialog(imageViewer.getContext());
            dialog.setTexts(
                    imageViewer.getResources().getString(R.string.vo_fa_di_t),
                    imageViewer.getResources().getString(R.string.vo_fa_di_m),
                    imageViewer.getResources().getString(R.string.vo_fa_di_n),
                    imageViewer.getResources().getString(R.string.vo_fa_di_y),
                    true
            );
            dialog.setOnResult(new DialogResultListener(this, (byte) 13));
        }
    }
}
