/*
 * A frame that shows a drawable, a Lottie animation or a raw-resource video, each filling it. The
 * image view is created the first time it is needed, and clear empties the image, stops any video
 * and keeps a hidden animation view ready. playVideo calls clear first, so only one video plays at
 * a time. release removes every child view.
 */
package com.norvotix.widgets;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * A frame for the picture or animation of a screen.
 */
public class MediaContainerView extends FrameLayout {
    /**
     * Created on the first showImage and reused afterwards; release sets it back to null.
     */
    public ImageView imageView;

    public MediaContainerView(Context context) {
        super(context);
    }

    public MediaContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the drawable, filling the frame.
     */
    public void showImage(int drawable) {
        // A later call only swaps the picture and adds no second view.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        imageView.setImageResource(drawable);
    }

    // The kind of view this frame is, as the media code reads it.
    public static final int VIEW_TYPE = 1;

    // The player's delegate of a video frame (a TaggedDelegate over a PlayerHolder) and the holder
    // waiting for it; both go once the video shows.
    public Object delegate;
    public Object pendingHolder;

    // The bundled animation and the video the frame can show instead of a picture
    public LottieView animationView;
    public VideoView videoView;

    /**
     * Stops and hides what the frame shows, and readies its (hidden) animation view.
     */
    public void clear() {
        // The image view stays attached, so showImage can reuse it.
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        // After release has removed all children, the old animation view is no longer a child
        // here, so a new one is added.
        if (animationView == null || animationView.getParent() != this) {
            animationView = new LottieView(getContext());
            addView(animationView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Stopped and hidden, ready to be shown and started by outside code.
        animationView.cancelAnimation();
        animationView.setVisibility(GONE);
    }

    /**
     * Plays the video name (a raw resource, named with its file extension), looping when loop is
     * set; onReady runs once it plays, onEnd when it ends. Without such a video nothing plays and
     * onReady runs at once, so that what waits on it goes on.
     */
    public void playVideo(String name, boolean loop, Runnable onReady, Runnable onEnd) {
        clear();
        int dot = name.lastIndexOf('.');
        // The extension is dropped because resource names carry none, e.g. "intro.mp4" looks up
        // raw "intro"; a name without a dot is used whole.
        int id = getResources().getIdentifier(dot < 0 ? name : name.substring(0, dot), "raw", getContext().getPackageName());
        // getIdentifier returns 0 when no such resource exists.
        if (id == 0) {
            if (onReady != null) {
                onReady.run();
            }
            return;
        }
        VideoView video = new VideoView(getContext());
        // Kept so that the next clear can stop the video and remove it.
        videoView = video;
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Looping is set on the prepared player before start, and onReady waits until playback has
        // begun.
        video.setOnPreparedListener(player -> {
            player.setLooping(loop);
            video.start();
            if (onReady != null) {
                onReady.run();
            }
        });
        if (onEnd != null) {
            video.setOnCompletionListener(player -> onEnd.run());
        }
        // The URI is set last, after both listeners are attached.
        video.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + id));
    }

    /**
     * Lets go of what the frame shows; it is empty afterwards.
     */
    public void release() {
        if (imageView != null) {
            imageView.setImageDrawable(null);
            imageView = null;
        }
        // The animation and video views are removed as well, so clear must add a new animation
        // view afterwards.
        removeAllViews();
    }
}
