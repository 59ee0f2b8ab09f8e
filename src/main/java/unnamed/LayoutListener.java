/*
 * Runs once: it removes itself from the parent's tree observer first, then stops if the fragment
 * has no context. The picture id comes from a resource name made of a fixed prefix plus
 * mediaDirectory. The picture is shown only when the media view exists and the id is nonzero.
 * Unless the fragment records its animation as completed, each part is moved to its starting
 * offset and made clear, using sizes known only after layout. fragment.animateViewsIn is then
 * called with the same views in both cases.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.norvotix.widgets.MediaContainerView;

/**
 * Kind 0: once the daily challenge's end screen is laid out, its picture (the dark theme's when
 * mediaDirectory is "_dark") is shown and its parts come in: the card rises and grows, the
 * message slides in, the earnings and buttons rise, all fading in. A screen restored after its
 * animation just stays as it is.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EndGameFragment fragment;
    public final View parentContainer;
    public final View animationContainer;
    public final MediaContainerView mediaView;
    public final View buttonsContainer;
    public final View earningsContainer;
    public final View messageContainer;
    public final String mediaDirectory;
    public final byte kind;

    public LayoutListener(EndGameFragment fragment, View parentContainer, View animationContainer, MediaContainerView mediaView,
                          View buttonsContainer, View earningsContainer, View messageContainer, String mediaDirectory, byte kind) {
        this.fragment = fragment;
        this.parentContainer = parentContainer;
        this.animationContainer = animationContainer;
        this.mediaView = mediaView;
        this.buttonsContainer = buttonsContainer;
        this.earningsContainer = earningsContainer;
        this.messageContainer = messageContainer;
        this.mediaDirectory = mediaDirectory;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0:
            default: {
                // Removed at once so that the layout passes caused by the moves below do not start
                // this again.
                parentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Context context = fragment.getContext();
                // A fragment detached by the time layout finishes gets no picture and no
                // animation, and animateViewsIn is not called.
                if (context == null) {
                    return;
                }
                // Example: "_dark" looks up challenge_end_game_dark. An id of 0 is treated as no
                // picture and skipped.
                int picture = AppUtils.getDrawableId(context, "challenge_end_game" + mediaDirectory);
                if (mediaView != null && picture != 0) {
                    mediaView.showImage(picture);
                }
                if (!fragment.animationCompleted) {
                    // Example: a card 800 px tall starts 200 px lower and at 80% of its size.
                    parentContainer.setTranslationY(parentContainer.getHeight() / 4f);
                    parentContainer.setScaleX(0.8f);
                    parentContainer.setScaleY(0.8f);
                    if (animationContainer != null) {
                        animationContainer.setAlpha(0f);
                        // Only this container's fade is started here, over 700 ms; the other parts
                        // are just placed at their starting points.
                        animationContainer.animate().alpha(1f).setDuration(700L).start();
                    }
                    if (messageContainer != null) {
                        // Shifted left by its own width, so it starts one full width to the left
                        // of its laid-out spot.
                        messageContainer.setTranslationX(-messageContainer.getWidth());
                        messageContainer.setAlpha(0f);
                    }
                    if (earningsContainer != null) {
                        earningsContainer.setTranslationY(earningsContainer.getHeight());
                        earningsContainer.setAlpha(0f);
                    }
                    // Unlike the other parts, this container has no null check, so it must never
                    // be null here.
                    buttonsContainer.setTranslationY(buttonsContainer.getHeight());
                    buttonsContainer.setAlpha(0f);
                }
                // Also called for a restored screen, with the parts left where layout put them.
                fragment.animateViewsIn(parentContainer, messageContainer, earningsContainer, buttonsContainer);
                break;
            }
        }
    }
}
