/*
 * Draws the tutorial layer in three passes: it fills the view with the background colour, clears
 * each hole path to transparent, then paints the highlight rectangles.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/**
 * The tutorial's layer over the screen: a background colour, with the hint highlights drawn over
 * it.
 */
public class OverlayView extends View {
    public final ArrayList<Rect> highlights = new ArrayList<>();
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int backgroundOverlayColor;
    // The shade that a spotlight lays over the screen, and the holes cut into it (a circle or a
    // rectangle each) where the screen shows through.
    public int overlayColor;
    public ArrayList<Path> holes = new ArrayList<>();
    public final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        super(context);
    }

    public int getBackgroundOverlayColor() {
        return backgroundOverlayColor;
    }

    /**
     * invalidate makes the new colour draw at once; edits to holes or highlights are drawn only at
     * the next invalidate.
     */
    public void setBackgroundOverlayColor(int color) {
        backgroundOverlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor fills the whole view, so everything that is not cut out below is covered.
        canvas.drawColor(backgroundOverlayColor);
        // Clearing needs the software layer the tutorial gives this view.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Holes are cleared before the highlights are drawn, so a highlight inside a hole still
        // shows.
        for (Path hole : holes) {
            canvas.drawPath(hole, holePaint);
        }
        for (Rect highlight : highlights) {
            canvas.drawRect(highlight, highlightPaint);
        }
    }
}
