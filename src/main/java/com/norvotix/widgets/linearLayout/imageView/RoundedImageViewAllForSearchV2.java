/*
 * Shows a search result's picture clipped to a rounded rectangle. The constructor installs an
 * outline provider with an 8 dp radius and turns on clipping to it. setImage then looks up the
 * bitmap in MediaCache under appID and the given id.
 */
package com.norvotix.widgets.linearLayout.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.MediaCache;

/**
 * The picture of a search result, with all corners rounded. setImage shows the picture of an
 * item of the app set by setAppID (2 words, 3 phrases) from the media on disk; 0 shows none.
 */
public class RoundedImageViewAllForSearchV2 extends AppCompatImageView {
    public int appID = 2;
    public int imageId;

    public RoundedImageViewAllForSearchV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels: at a density of 2.0 the radius is 16 px.
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current size, so it follows each resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setImage(int id) {
        this.imageId = id;
        if (id == 0) {
            setImageBitmap(null);
            return;
        }
        Bitmap bitmap = MediaCache.getImageBitmap(getContext(), appID, id);
        // When no bitmap is found, the earlier picture stays on screen while imageId already holds
        // the new id.
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }
}
