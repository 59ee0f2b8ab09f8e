/*
 * Handles releases on the picture game's views. Both constructors take the same types in a
 * different order, and the one used sets kind. Picture presses go to the fragment's onImageClick.
 * Hint presses charge a hint through the activity and post an answer event for the current word on
 * the screen event bus.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

/**
 * A press in the find-the-picture game: on a picture (built with its position first) it is the
 * answer; on the hint button (built with the right picture first) it shows the right picture,
 * which then counts as found with help.
 */
public final class FindImageClickListener implements TouchListener {
    public final FindImageFragment fragment;
    public final ImageViewer image;
    public final int position;
    // 0 a picture, 1 the hint
    public final byte kind;

    /**
     * Position-first argument order makes a picture listener (kind 0).
     */
    public FindImageClickListener(FindImageFragment fragment, int position, ImageViewer image) {
        this.fragment = fragment;
        this.position = position;
        this.image = image;
        this.kind = 0;
    }

    /**
     * Image-first argument order makes a hint listener (kind 1).
     */
    public FindImageClickListener(FindImageFragment fragment, ImageViewer image, int position) {
        this.fragment = fragment;
        this.image = image;
        this.position = position;
        this.kind = 1;
    }

    @Override
    public void onRelease(View view) {
        // Releases are ignored while answers are disabled or while the fragment has no root view,
        // for both kinds.
        if (!fragment.answerEnabled || fragment.rootView == null) {
            return;
        }
        if (kind == 0) {
            fragment.onImageClick(image, position);
            return;
        }
        // A hint is charged only when the activity is present and is a wpActivity, but the answer
        // event is posted either way.
        if (fragment.activityRef != null && fragment.activityRef.get() instanceof wpActivity) {
            ((wpActivity) fragment.activityRef.get()).useHint(1);
        }
        // the game itself answers the event: it shows the right picture and goes on
        ScreenEventBus.b().f(new AnswerEvent(0, fragment.currentWord.wordId));
    }
}
