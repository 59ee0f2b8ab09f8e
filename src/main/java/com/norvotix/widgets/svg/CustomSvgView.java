/*
 * Draws a list of Paths one stroke at a time: onDraw paints every part from 0 through partIndex
 * with a shared round-capped stroke paint. startAnimation shows only the first part and
 * finishDrawing shows all of them; each calls invalidate so the view redraws. showTutorial makes
 * pointerView visible when one is set.
 */
package com.norvotix.widgets.svg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a letter's strokes (parts) one after the other: the parts up to partIndex show. A pointer
 * view (pointerOffset from the stroke's point) follows the drawing; mode 6 only moves the pointer.
 * A plain stand-in for the app's SVG tracing view: no SVG is parsed, the strokes are given as paths.
 */
public class CustomSvgView extends View {
    public final List<Path> parts = new ArrayList<>();
    /**
     * -1 draws nothing; onDraw also stops at the list size, so an index past the end draws every
     * part.
     */
    public int partIndex = -1;
    public int mode;
    public View pointerView;
    public int pointerOffset;
    public boolean drawing;
    public boolean tutorialShown;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomSvgView(Context context) {
        this(context, null);
    }

    public CustomSvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 12 px; the colour is left at the Paint default, black.
        paint.setStrokeWidth(12.0f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Starts drawing from the first part.
     */
    public void startAnimation() {
        drawing = true;
        // An empty list keeps -1, so onDraw paints nothing.
        partIndex = parts.isEmpty() ? -1 : 0;
        drawPart();
    }

    public void drawPart() {
        invalidate();
    }

    public void finishDrawing() {
        drawing = false;
        // With 4 parts this is 3, so every part is drawn; with none it is -1.
        partIndex = parts.size() - 1;
        invalidate();
    }

    /**
     * The pointer shows the user how to draw.
     */
    public void showTutorial() {
        // The flag is set even when no pointerView is attached.
        tutorialShown = true;
        if (pointerView != null) {
            pointerView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i <= partIndex && i < parts.size(); i++) {
            canvas.drawPath(parts.get(i), paint);
        }
    }
}
