/*
 * Shows a word's picture on a coloured tile. setup and both loadImage overloads store the course,
 * level and animation flag, then call setState. setState rebuilds the background, loads the
 * picture through loadPicture from MediaCache and may fade the view in. loadPicture reads
 * courseId, so it must be set before setState runs. loadImage with a delay clears the picture
 * first and posts setState for later.
 */
package com.norvotix.widgets.linearLayout.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvotix.indonesian.R;

import unnamed.MediaCache;

/**
 * The picture of a word, from the media that MediaCache keeps. imageType colours the tile behind
 * it (1 plain, 3 a right answer, 4 a wrong one); an imageResource of -1 shows the plain tile alone.
 */
public class ImageViewer extends AppCompatImageView {
    public int courseId;
    public int levelId;
    /**
     * Picture id last passed to setState; -1 means none was asked for.
     */
    public int imageResource = -1;
    /**
     * Tile state last shown; loadImage reuses it when it calls setState.
     */
    public int imageType = 1;
    /**
     * Carried unchanged through setup and loadImage into setState, which stores it again.
     */
    public int drawMode = 202;
    // the goal type whose marks the picture shows (ImageRevealClickListener)
    public int goalType;
    public boolean animated;
    /**
     * Read only when setState builds the background, so a change takes effect on the next
     * setState.
     */
    public boolean rounded;

    public ImageViewer(Context context) {
        super(context);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the word's level and picture and shows it as a plain tile; animated lets an animated
     * picture be played, rounded gives the tile its rounded background.
     */
    public void setup(int courseId, int levelId, int mediaId, boolean animated, boolean rounded) {
        this.courseId = courseId;
        this.levelId = levelId;
        this.animated = animated;
        this.rounded = rounded;
        // setup always shows the plain tile (type 1) with no fade, which resets a right or wrong
        // colour left from before.
        setState(drawMode, 1, mediaId, 0L);
    }

    /**
     * Shows picture imageId of the level after delay ms (at once for 0).
     */
    public void loadImage(boolean animated, int courseId, int levelId, int imageId, long delay) {
        this.courseId = courseId;
        this.levelId = levelId;
        this.animated = animated;
        if (delay > 0L) {
            // Clearing the picture keeps the previous word's picture from showing during the wait;
            // the tile background stays as it was.
            setImageDrawable(null);
            // The lambda holds imageId but reads imageType and drawMode when it runs, so a
            // setState in between changes which tile it shows.
            postDelayed(() -> setState(drawMode, imageType, imageId, 0L), delay);
        } else {
            setState(drawMode, imageType, imageId, 0L);
        }
    }

    /**
     * Shows picture imageId of item itemId of app courseId at once (the games' order of values).
     */
    public void loadImage(int courseId, int itemId, int imageId, boolean animated) {
        loadImage(animated, courseId, itemId, imageId, 0L);
    }

    /**
     * The side of the shown picture once laid out: the smaller of the measured width and height.
     */
    public int getImageSize() {
        // Before the view is measured both sizes are 0, so this returns 0.
        return Math.min(getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Shows the tile in state imageType with picture resource (-1 none), fading it in over
     * fadeDuration ms.
     */
    public void setState(int drawMode, int imageType, int resource, long fadeDuration) {
        this.drawMode = drawMode;
        this.imageType = imageType;
        this.imageResource = resource;
        int color;
        // imageType 3 picks wp_tile_right and 4 picks wp_tile_wrong; any other value, 1 included,
        // falls back to wp_tile.
        if (imageType == 3) {
            color = R.color.wp_tile_right;
        } else if (imageType == 4) {
            color = R.color.wp_tile_wrong;
        } else {
            color = R.color.wp_tile;
        }
        // A new drawable on each call keeps this view's colour and corner radius separate from
        // every other view.
        GradientDrawable background = new GradientDrawable();
        background.setColor(getContext().getColor(color));
        background.setCornerRadius(rounded ? getResources().getDimension(R.dimen.wp_tile_corner) : 0f);
        setBackground(background);
        // A picture that MediaCache lacks also gives null, so the tile then shows bare, as it does
        // for -1.
        setImageDrawable(resource != -1 ? loadPicture(resource) : null);
        if (fadeDuration > 0L) {
            // The fade works on the whole view, background included, starting fully transparent.
            AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
            fade.setDuration(fadeDuration);
            startAnimation(fade);
        }
    }

    /**
     * The picture's animation when it is an animated one that may play, else null.
     */
    public AnimationDrawable getAnimationDrawable() {
        Drawable drawable = getDrawable();
        // Also null whenever animated is false, so callers must check the result before starting
        // it.
        return animated && drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null;
    }

    /**
     * The picture from the media that MediaCache keeps for the app (courseId), or null when it
     * has none of that id.
     */
    public Drawable loadPicture(int resource) {
        // The bitmap is wrapped with this view's resources, so BitmapDrawable scales it for the
        // screen density.
        Bitmap bitmap = MediaCache.getImageBitmap(getContext(), courseId, resource);
        return bitmap != null ? new BitmapDrawable(getResources(), bitmap) : null;
    }
}
