/*
 * Draws a ring of arcs, each segment taking its share of the full circle, one after another
 * clockwise from the top. A grey full circle is drawn underneath first, so the uncovered part of
 * the ring stays grey. Each change to segments needs a call to rebuild to redraw the ring.
 */
package com.norvotix.widgets.circleProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A ring of segments, each a share of the whole circle (the values of segments, Floats from 0 to
 * 1), drawn clockwise from the top in the colours of COLORS; the rest of the ring stays grey.
 * rebuild draws it again after segments changed.
 */
public class CircleProgressView extends FrameLayout {
    /**
     * Colours are used in segment order, so the seventh segment gets the first colour again.
     */
    public static final int[] COLORS = {0xFF2E7D32, 0xFF81C784, 0xFF1565C0, 0xFF64B5F6, 0xFFEF6C00, 0xFFFFB74D};

    /**
     * Holds Numbers, read as fractions of the circle; any other element type fails the cast in
     * onDraw.
     */
    public ArrayList segments = new ArrayList();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, a FrameLayout skips onDraw and the ring never appears.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void rebuild() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is an eighth of the view's shorter side thick, e.g. 160 px for a 200×160 view
        // gives 20.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the ring inside the view, e.g. (10, 10, 190, 150) for
        // 200×160, which makes an oval on a view that isn't square.
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        // drawArc measures angles clockwise from the 3 o'clock position, so -90 starts at the top.
        float start = -90f;
        for (int i = 0; i < segments.size(); i++) {
            // Each arc starts where the last ended, e.g. [0.25, 0.5] gives sweeps of 90 from -90
            // and then 180 from 0.
            float sweep = 360f * ((Number) segments.get(i)).floatValue();
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(bounds, start, sweep, false, paint);
            start += sweep;
        }
    }
}
