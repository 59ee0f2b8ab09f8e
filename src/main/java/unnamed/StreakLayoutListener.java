/*
 * Sets up the streak screen once its RecyclerView has been measured. A one-shot global-layout
 * callback builds a seven-column StreakAdapter, suppresses list layout, and then either restores
 * the days or configures the mascot, entry poses, message text, media size and media content.
 * Nearly every choice comes from the owning fragment's screenType, isAnimated, isRestored and
 * streakDay, plus the views and offsets captured at construction. fragment.mediaSize is written
 * here and read back to size the square media view. Day animation starts directly through
 * animateDays, or is handed to StreakDaysAnimationStarter when a video plays.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.fragments.streak.utils.AnimatedDigitView;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.MediaContainerView;

import java.util.ArrayList;

public final class StreakLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView recyclerView;
    public final ArrayList days;
    public final View dayView;
    public final ImageView mascotView;
    public final boolean animateEntry;
    public final TextView titleView;
    /**
     * Vertical pixel offset for the zero-duration translations applied to the list, body and media
     * view.
     */
    public final int slideOffset;
    public final TextView messageView;
    public final View bodyView;
    public final AnimatedDigitView digitView;
    /**
     * position and unitCount are passed unchanged to animateDays or StreakDaysAnimationStarter.
     */
    public final int position;
    public final int unitCount;
    public final GameFragment36 owner;

    public StreakLayoutListener(GameFragment36 owner, RecyclerView recyclerView, ArrayList days, View dayView, ImageView mascotView, boolean animateEntry, TextView titleView, int slideOffset, TextView messageView, View bodyView, AnimatedDigitView digitView, int position, int unitCount) {
        this.recyclerView = recyclerView;
        this.days = days;
        this.dayView = dayView;
        this.mascotView = mascotView;
        this.animateEntry = animateEntry;
        this.titleView = titleView;
        this.slideOffset = slideOffset;
        this.messageView = messageView;
        this.bodyView = bodyView;
        this.digitView = digitView;
        this.position = position;
        this.unitCount = unitCount;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView recyclerView = this.recyclerView;
        // Removed before any other work, because setAdapter, padding and layout-param changes
        // below cause new layout passes that would otherwise re-enter this method.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        GameFragment36 fragment = this.owner;
        // A detached fragment has no context, so nothing is configured.
        if (fragment.getContext() != null) {
            // Seven equal columns; e.g. a 1000 px wide list gives 142 px items, with the remainder
            // dropped by integer division.
            int itemWidth = recyclerView.getMeasuredWidth() / 7;
            StreakAdapter adapter = new StreakAdapter(fragment.getContext(), this.days, itemWidth, fragment.isAnimated, fragment.screenType == 1);
            recyclerView.setAdapter(adapter);
            // Suppresses layout passes on the list from here on.
            recyclerView.suppressLayout(true);
            // A restored fragment only gets its days restored; media, messages and entry poses are
            // skipped.
            if (fragment.isRestored) {
                fragment.restoreDays(this.dayView);
                return;
            }

            // Tablets use 0.4 for both ratios. Phones on screen types 2 and 4 use 0.5 and 0.4. All
            // other phones use 0.55 for both.
            boolean isTablet = fragment.getResources().getInteger(R.integer.tablete) == 1;
            // Target width of the media view relative to the body width
            float mediaScale = isTablet ? 0.4F : ((fragment.screenType != 4 && fragment.screenType != 2) ? 0.55F : 0.5F);
            // Upper bound of the media size relative to the body width
            float sizeRatio = isTablet ? 0.4F : ((fragment.screenType != 4 && fragment.screenType != 2) ? 0.55F : 0.4F);

            ImageView mascot = this.mascotView;
            if (mascot != null) {
                mascot.setImageResource(fragment.streakResources.getImageResource(fragment.streakDay, fragment.screenType));
            }

            // Zero-duration animations apply at once: the title is hidden at 90% size, and the
            // list is hidden and moved down by slideOffset.
            if (fragment.isAnimated && this.animateEntry && (fragment.screenType == 5 || fragment.screenType == 1 || fragment.screenType == 2 || fragment.screenType == 4)) {
                TextView titleView = this.titleView;
                titleView.animate().alpha(0.0F).scaleX(0.9F).scaleY(0.9F).setDuration(0L).start();
                recyclerView.animate().translationY((float) this.slideOffset).alpha(0.0F).setDuration(0L).start();
            }

            TextView message = this.messageView;
            // Screen type 3 only sets a day-specific message: days 7, 1 and 4 each have their own
            // string, and any other day uses the day-6 string.
            if (fragment.screenType == 3) {
                if (message != null) {
                    if (fragment.streakDay.dayNumber == 7) {
                        message.setText(fragment.getResources().getString(R.string.str_eg_str_be_top_day_2_str_7_me));
                    } else {
                        int day = fragment.streakDay.dayNumber;
                        message.setText(fragment.getResources().getString(day == 1 ? R.string.str_eg_str_be_top_day_2_str_1_me : (day == 4 ? R.string.str_eg_str_be_top_day_2_str_4_me : R.string.str_eg_str_be_top_day_2_str_6_me)));
                    }

                    // 0 is View.VISIBLE.
                    message.setVisibility(0);
                }
            } else {
                View body = this.bodyView;
                // Type 5 fits the media between the message and a share of the body width. E.g. a
                // body 800 px tall and 1000 px wide, a 200 px text block (message plus
                // padding_medium) and ratio 0.55 give min(600, 550) = 550.
                if (fragment.screenType == 5) {
                    if (message != null) {
                        int textHeight = message.getMeasuredHeight() + fragment.getResources().getDimensionPixelSize(R.dimen.padding_medium);
                        fragment.mediaSize = Math.min(body.getMeasuredHeight() - textHeight, (int) ((float) body.getMeasuredWidth() * sizeRatio));
                        // Only an exact zero falls back to the width-based size.
                        if (fragment.mediaSize == 0) {
                            fragment.mediaSize = (int) ((float) body.getMeasuredWidth() * sizeRatio);
                        }

                        if (fragment.isAnimated && this.animateEntry) {
                            message.setVisibility(4);
                            // 4 is View.INVISIBLE, so the message keeps its space. On phones the
                            // body scales by body width over message width: a 600 px body and a
                            // 300 px message give scale 2 and translation slideOffset - 300.
                            float bodyScale;
                            if (isTablet) {
                                bodyScale = 1.2F;
                            } else {
                                bodyScale = (float) body.getMeasuredWidth() / (float) message.getMeasuredWidth();
                            }

                            float translation = (float) this.slideOffset;
                            if (!isTablet) {
                                translation -= bodyScale * (float) message.getMeasuredWidth() - (float) message.getMeasuredWidth();
                            }

                            body.animate().translationY(translation).scaleX(bodyScale).scaleY(bodyScale).setDuration(0L).start();
                            body.getMeasuredWidth();
                        } else {
                            // Without the entry animation, the final day message is shown
                            // directly.
                            message.setText(fragment.getDayMessage(fragment.streakDay.dayNumber));
                            message.setVisibility(0);
                        }

                        // Height left above the text and media becomes top padding, e.g. 800 - 200
                        // - 550 = 50 px. Zero or negative leftover adds no padding.
                        int topPadding = body.getMeasuredHeight() - textHeight - fragment.mediaSize;
                        if (topPadding > 0) {
                            body.setPadding(0, topPadding, 0, 0);
                        }
                    }
                } else if (this.digitView != null) {
                    // Other types resize the media only when a digit view exists; otherwise
                    // mediaSize keeps its earlier value.
                    fragment.mediaSize = Math.min(body.getMeasuredHeight(), (int) ((float) body.getMeasuredWidth() * sizeRatio));
                }

                ViewGroup.MarginLayoutParams layoutParams = (MediaLayoutParams) fragment.mediaView.getLayoutParams();
                // The media view is made square at mediaSize.
                layoutParams.height = layoutParams.width = fragment.mediaSize;
                fragment.mediaView.setLayoutParams(layoutParams);
                if (fragment.isAnimated && this.animateEntry) {
                    float mediaSize = (float) fragment.mediaSize;
                    // The scale grows the media to mediaScale of the body width. E.g. body 1000,
                    // mediaScale 0.55 and size 400 give scale 1.375. On phones the translation
                    // also subtracts half the growth, (550 - 400) / 2 = 75.
                    float scale = ((float) body.getMeasuredWidth() * mediaScale) / mediaSize;
                    float translation = isTablet ? (float) this.slideOffset : (float) this.slideOffset - (mediaSize * scale - mediaSize) / 2.0F;

                    fragment.mediaView.animate().translationY(translation).scaleX(scale).scaleY(scale).setDuration(0L).start();
                }
            }

            MediaContainerView mediaView = fragment.mediaView;
            if (mediaView != null) {
                int type = fragment.screenType;
                // Types other than 5, 3 and 1 start the day animation here with 600. They then
                // show a repeating named animation when animated on types 4 and 2, and a static
                // image otherwise.
                if (type != 5 && type != 3 && type != 1) {
                    fragment.animateDays(this.dayView, this.position, this.unitCount, this.animateEntry, adapter, 600);
                    if (fragment.isAnimated) {
                        int currentType = fragment.screenType;
                        if (currentType != 4 && currentType != 2) {
                            fragment.mediaView.showImage(fragment.streakResources.getImageResource(fragment.streakDay, currentType));
                            return;
                        }
                        MediaContainerView container = fragment.mediaView;
                        container.clear();
                        container.animationView.setAnimation("onboarding_streak.json");
                        container.animationView.setRepeatCount(-1);
                        container.animationView.setVisibility(0);
                        container.animationView.g();
                        return;
                    }
                    fragment.mediaView.showImage(fragment.streakResources.getImageResource(fragment.streakDay, fragment.screenType));
                    return;
                }

                // Types 5, 3 and 1 play a video when animated and pass the day-animation arguments
                // to StreakDaysAnimationStarter. When not animated they show a static image, and
                // animateDays is not called here.
                if (fragment.isAnimated) {
                    int day = fragment.streakDay.dayNumber;
                    String videoName;
                    // Type 3 uses "previous" for day 7 and "tomorrow" otherwise. Days 1–3 use the
                    // day number, and type 1 past day 3 uses the super video. Each adds a dark or
                    // non-dark suffix; e.g. day 2 outside dark mode gives streak_day_2_andr.mp4.
                    // Remaining cases get an empty name.
                    if (type == 3) {
                        videoName = "streak_day_" + (day == 7 ? "previous" : "tomorrow") + "_" + (AppPrefs.isDarkMode(fragment.getContext()) ? "dark" : "andr") + ".mp4";
                    } else if (day >= 1 && day <= 3) {
                        videoName = "streak_day_" + day + "_" + (AppPrefs.isDarkMode(fragment.getContext()) ? "dark" : "andr") + ".mp4";
                    } else if (type == 1) {
                        videoName = "streak_super_b" + (AppPrefs.isDarkMode(fragment.getContext()) ? "_dark" : "") + ".mp4";
                    } else {
                        videoName = "";
                    }

                    mediaView.playVideo(videoName, false, new StreakDaysAnimationStarter(this, this.dayView, this.position, this.unitCount, this.animateEntry, adapter), null);
                    return;
                }
                mediaView.showImage(fragment.streakResources.getImageResource(fragment.streakDay, type));
            }
        }
    }
}
