/*
 * Draws an opening bracket that fills the view: a vertical line down its left edge and horizontal
 * lines along its top and bottom edges, 4 dp thick. It has no state beyond its paint.
 */
package com.norvotix.fragments.appGames.alphabet_games.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marks that a rule applies at the beginning of a word: an opening bracket drawn left of the
 * example.
 */
public class BeginRule extends View {
    /**
     * Its colour and its 4 dp stroke width are set once, in the constructor.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BeginRule(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF00AFF0);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A stroke is centred on its line, so insetting each edge line by half the width keeps the
        // whole stroke inside the view.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawLine(half, 0, half, h, paint);
        canvas.drawLine(0, half, w, half, paint);
        canvas.drawLine(0, h - half, w, h - half, paint);
    }
}
