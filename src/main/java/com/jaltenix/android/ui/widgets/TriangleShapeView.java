/*
 * Fills a white right triangle in the upper-right part of the view, with corners at the top
 * centre, the top-right corner, and a point on the right edge half the width down. Its size comes
 * from the width alone, so a shorter view only clips it.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleShapeView extends View {

    public TriangleShapeView(Context context) {
        super(context);
    }

    public TriangleShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the width serves as both the horizontal midpoint and the length of the vertical
        // leg; a 100px-wide view gives corners (50,0), (100,0) and (100,50).
        int x = getWidth()/2;
        int y = x;

        Path path = new Path();
        path.moveTo(x, 0); // Top middle
        path.lineTo(2*x, 0); // Top right
        path.lineTo(2*x, y); // Down the right edge
        path.lineTo(x, 0); // Back to start
        path.close();

        // A new paint is built on every draw with the default fill style.
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        canvas.drawPath(path, paint);
    }
}
