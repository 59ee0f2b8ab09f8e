package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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

    public OverlayView(Context context) {
        super(context);
    }

    public int getBackgroundOverlayColor() {
        return backgroundOverlayColor;
    }

    public void setBackgroundOverlayColor(int color) {
        backgroundOverlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundOverlayColor);
        for (Rect highlight : highlights) {
            canvas.drawRect(highlight, highlightPaint);
        }
    }
}
