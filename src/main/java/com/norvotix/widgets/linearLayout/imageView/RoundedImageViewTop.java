/*
 * Draws a square image, either a drawable resource or a fill color chosen by imageType, with
 * rounded top corners and a border whose color also depends on imageType. onMeasure squares the
 * view and sets imageSize; each onDraw then rebuilds the bitmap: roundCorners clips it,
 * showFadedOverlay may place a fading rounded rectangle in a sibling ImageView depending on
 * drawMode, and addBorder pads and strokes it back to imageSize. roundCorners and addBorder
 * recycle the bitmap they are given. setImage changes the drawable and removes any overlay.
 */
package com.norvotix.widgets.linearLayout.imageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.norvotix.indonesian.R;

public class RoundedImageViewTop extends AppCompatImageView {
    /**
     * Border thickness in pixels; addBorder pads each side by this amount and onDraw shrinks the
     * source by twice it, so the final bitmap is imageSize square.
     */
    public int borderWidth = getResources().getInteger(R.integer.rounded_image_border_width);
    public int imageSize;
    public int viewHeight;
    public int viewWidth;


    /**
     * Passed as both radii to the helpers; buildRoundedPath clamps it to half the box width and
     * height.
     */
    public int cornerRadius = getResources().getInteger(R.integer.rounded_image_corner_radius);
    /**
     * Overwritten in onDraw for imageType 1 to 4, so this resource value only lasts for other
     * types.
     */
    public int strokeColor = ContextCompat.getColor(getContext(), R.color.rounded_image_stroke);
    public int backgroundColor = ContextCompat.getColor(getContext(), R.color.rounded_image_background);
    /**
     * imageType picks fill, stroke and overlay colors; drawMode 202 enables the solid fill, while
     * 214, 303 and 201 or 301 trigger the overlay in onDraw; imageResource -1 means no drawable.
     */
    public int imageType = 1;
    public int drawMode = 202;
    public int imageResource = -1;

    /**
     * Used by onDraw only; the helper methods create their own Paint.
     */
    public Paint paint = new Paint();
    /**
     * Sibling ImageView created lazily by showFadedOverlay inside the parent and removed again by
     * setImage.
     */
    public ImageView overlayView;

    public RoundedImageViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Builds a closed path for the box from (bl, bt) to (br, bb) with curved top corners; with
     * flat set the bottom corners are square, otherwise curved too. Radii are clamped to 0 through
     * half the size, e.g. a 100 by 60 box with radii 40 gets yr 30 and xr 40, leaving a 20-pixel
     * straight top and no straight side.
     */
    public Path buildRoundedPath(float bl, float bt, float br, float bb, float xr, float yr, boolean flat) {
        Path path = new Path();

        if (xr < 0){
            xr = 0;
        }

        if (yr < 0) {
            yr = 0;
        }

        float cornerWidth  = br - bl;
        float cornerHeight = bb - bt;

        if (xr > cornerWidth / 2) {
            xr = cornerWidth / 2;
        }

        if (yr > cornerHeight / 2) {
            yr = cornerHeight / 2;
        }

        float widthMinusCorners  = (cornerWidth - (2 * xr));
        float heightMinusCorners = (cornerHeight - (2 * yr));

        // Starts on the right edge yr below the top, then runs through the top-right curve, along
        // the top, through the top-left curve and down the left side.
        path.moveTo(br, bt + yr);
        path.rQuadTo(0, -yr, -xr, -yr);
        path.rLineTo(-widthMinusCorners, 0);
        path.rQuadTo(-xr, 0, -xr, yr);
        path.rLineTo(0, heightMinusCorners);

        // Straight down the last yr, across the full width and back up yr, giving square bottom
        // corners.
        if (flat){
            path.rLineTo(0, yr);
            path.rLineTo(cornerWidth, 0);
            path.rLineTo(0, -yr);
        }  else {
            path.rQuadTo(0, yr, xr, yr);
            path.rLineTo(widthMinusCorners, 0);
            path.rQuadTo(xr, 0, xr, -yr);
        }

        path.rLineTo(0, -heightMinusCorners);
        path.close();

        return path;
    }

    /**
     * Returns a new bitmap 2 * borderWidth larger in each dimension, with source drawn at
     * (borderWidth, borderWidth) over a rounded-top stroke in the given color; e.g. with
     * borderWidth 4 a 92-pixel square becomes 100 pixels. The source is recycled, so callers must
     * not use it afterwards.
     */
    public Bitmap addBorder(Bitmap source, int corners, int backgroundColor){
        // A stroke is centred on the path, so doubling the width lets the inner half run under the
        // image while the outer half fills the borderWidth margin.
        int borderSize = borderWidth * 2;

        Bitmap bitmap = Bitmap.createBitmap(source.getWidth() + (borderWidth * 2), source.getHeight() + (borderWidth * 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderSize);
        paint.setAntiAlias(true);

        // The bottom edge sits at height + borderWidth, so its stroke spans height to height + 2 *
        // borderWidth and falls outside the bitmap; only the top and sides show a border.
        canvas.drawPath(buildRoundedPath(borderWidth, borderWidth, bitmap.getWidth() - borderWidth, bitmap.getHeight() + borderWidth, corners, corners, true), paint);

        canvas.drawBitmap(source, borderWidth, borderWidth, null);
        source.recycle();

        return bitmap;
    }

    /**
     * Paints a rounded rectangle the size of source in a color picked by imageType (other types
     * keep the new Paint's default color), shows it in overlayView centred in the parent and fades
     * it from transparent to opaque over 500 ms. Source only supplies the size.
     */
    public Bitmap showFadedOverlay(Bitmap source, int corners, int backgroundColor){
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        if(this.imageType == 1){
            paint.setColor(ContextCompat.getColor(getContext(), R.color.rounded_image_background));
        }
        else if(this.imageType == 3){
            paint.setColor(ContextCompat.getColor(getContext(), R.color.rounded_image_overlay_3));
        }
        else if (this.imageType == 4){
            paint.setColor(ContextCompat.getColor(getContext(), R.color.rounded_image_overlay_4));
        }

        canvas.drawRoundRect(rectF, corners, corners, paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);


        // The parent must be a RelativeLayout, or the cast throws ClassCastException; the view is
        // created once and reused on later draws until setImage removes it.
        if (overlayView == null){
            overlayView = new ImageView(getContext());
            ((RelativeLayout) getParent()).addView(overlayView);
            ((RelativeLayout) getParent()).invalidate();
        }

        overlayView.setImageBitmap(bitmap);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        overlayView.setLayoutParams(params);

        // Started on each call, so every redraw that reaches this method replays the fade.
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.scaleCurrentDuration(500);
        animation.setDuration(500);
        overlayView.startAnimation(animation);

        return bitmap;
    }

    /**
     * Returns a same-size copy of source clipped to a rounded-top path: the path is filled first,
     * then SRC_IN keeps source pixels only where it was drawn. Left, right and top edges sit
     * borderWidth / 2 inside, so with borderWidth 4 a 2-pixel strip there is cleared, and the
     * bottom lies below the bitmap so bottom corners stay square. The source is recycled.
     */
    public Bitmap roundCorners(Bitmap source, int corners){
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        canvas.drawPath(buildRoundedPath(borderWidth / 2.0f, borderWidth / 2.0f, source.getWidth() - (((float)borderWidth) / 2), source.getHeight() + borderWidth, corners, corners, true), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        source.recycle();

        return bitmap;
    }

    public int getImageSize() {
        return imageSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shrinks by the border on both sides so addBorder brings it back to imageSize; imageSize
        // must exceed 2 * borderWidth, since Bitmap.createBitmap rejects non-positive sizes.
        int imageResize = imageSize - (borderWidth * 2);
        Bitmap sourceBitmap;

        if (this.imageResource != -1) {
            // Decoded on each draw; a failed decode falls back to a transparent square, and a
            // decoded image is stretched to the square without keeping its aspect ratio.
            Bitmap decodedBitmap = BitmapFactory.decodeResource(getResources(), this.imageResource);
            if (decodedBitmap != null)
                sourceBitmap = Bitmap.createScaledBitmap(decodedBitmap, imageResize, imageResize, false);
            else
                sourceBitmap = Bitmap.createBitmap(imageResize, imageResize, Bitmap.Config.ARGB_8888);
        }
        else {
            Bitmap emplyBitmap = Bitmap.createBitmap(imageResize, imageResize, Bitmap.Config.ARGB_8888);

            // Fill happens only in drawMode 202; type 3, other types and other modes leave the
            // square transparent.
            if (drawMode == 202) {
                switch (this.imageType) {
                    case 1:
                        emplyBitmap.eraseColor(this.backgroundColor);
                        break;
                    case 2:
                        emplyBitmap.eraseColor(ContextCompat.getColor(getContext(), R.color.rounded_image_background));
                        break;
                    case 4:
                        emplyBitmap.eraseColor(ContextCompat.getColor(getContext(), R.color.rounded_image_fill_4));
                        break;
                }
            }
            // Same size as the source, so this only yields a copy.
            sourceBitmap = Bitmap.createScaledBitmap(emplyBitmap, imageResize, imageResize, false);
        }

        // Types outside 1 to 4 keep the previous strokeColor.
        switch (this.imageType) {
            case 1:
                this.strokeColor = ContextCompat.getColor(getContext(), R.color.rounded_image_stroke_1);
                break;
            case 2:
                this.strokeColor = ContextCompat.getColor(getContext(), R.color.rounded_image_stroke_2);
                break;
            case 3:
                this.strokeColor = ContextCompat.getColor(getContext(), R.color.rounded_image_stroke_3);
                break;
            case 4:
                this.strokeColor = ContextCompat.getColor(getContext(), R.color.rounded_image_stroke_4);
                break;
        }

        Bitmap result = roundCorners(sourceBitmap, cornerRadius);

        // The overlay goes on a separate sibling view and result is not modified, so it passes to
        // addBorder unchanged.
        if (this.drawMode == 214){
           showFadedOverlay(result, cornerRadius, borderWidth);
        }
        else if (this.drawMode == 303 && (this.imageType == 3 || this.imageType == 4)){
            showFadedOverlay(result, cornerRadius, borderWidth);
        }
        else if (this.imageResource == -1 &&(this.drawMode == 201 || this.drawMode == 301)){
            showFadedOverlay(result, cornerRadius, borderWidth);
        }

        // addBorder recycles the rounded bitmap and returns the final imageSize square.
        result = addBorder(result, cornerRadius, strokeColor);

        paint.setAntiAlias(true);

        // Centres the imageSize square in the view as laid out: its measured square, unless the
        // parent stretches it.
        canvas.drawBitmap(result, (getWidth() - imageSize) / 2, (getHeight() - imageSize) / 2, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width < height) {
            if (width > 0)
                imageSize = width;
            else
                imageSize = height;
        }
        else {
            if (height > 0)
                imageSize = height;
            else
                imageSize = width;
        }

        if (imageSize == 0) {
            if (width > height) {
                imageSize = width;
            } else {
                imageSize = height;
            }
        }

        viewWidth = width;
        viewHeight = height;

        setMeasuredDimension(imageSize, imageSize);
    }

    /**
     * Stores the drawable id (-1 for none), detaches any overlay so the next qualifying draw
     * builds a fresh one, and invalidates to redraw; with no parent the overlay reference is kept.
     */
    public void setImage(int imageResource){
        this.imageResource = imageResource;
        if (overlayView != null) {
            if (getParent() != null){
                ((RelativeLayout) getParent()).removeView(overlayView);
                overlayView = null;
            }
        }
        this.invalidate();
    }
}
