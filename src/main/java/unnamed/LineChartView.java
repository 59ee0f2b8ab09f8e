/*
 * Draws its points as a polyline across the whole view; each point is a Number whose height is its
 * share of the largest value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

/**
 * A line chart of its points (Numbers, drawn left to right, scaled to the highest).
 */
public class LineChartView extends View {
    public ArrayList points = new ArrayList();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        super(context);
        paint.setStrokeWidth(4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A line needs at least two points, so zero or one draws nothing; with one point the stepX
        // division below would also divide by zero.
        if (points.size() < 2) {
            return;
        }
        float max = 0f;
        for (Object point : points) {
            max = Math.max(max, ((Number) point).floatValue());
        }
        float stepX = getWidth() / (float) (points.size() - 1);
        for (int i = 1; i < points.size(); i++) {
            // y counts down from the bottom edge: with max 10 on a 200-pixel view, value 5 lands
            // at y 100 and value 10 at the top.
            float y0 = getHeight() - (max == 0 ? 0 : ((Number) points.get(i - 1)).floatValue() / max * getHeight());
            float y1 = getHeight() - (max == 0 ? 0 : ((Number) points.get(i)).floatValue() / max * getHeight());
            canvas.drawLine((i - 1) * stepX, y0, i * stepX, y1, paint);
        }
    }
}
