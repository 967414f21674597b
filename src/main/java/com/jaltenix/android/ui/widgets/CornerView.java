/*
 * Fills its area black, or clears it when set transparent, then erases a circle with a CLEAR paint
 * so only a curved corner piece stays filled. Direction and transparency come from XML attributes,
 * and only the two-argument constructor reads them.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.View;

import com.phdmobi.timescity.R;

public class CornerView extends View {

    public CornerView(Context context) {
        super(context);
        init();
    }

    Paint mPaint;
    /**
     * In the other constructors direction stays 0, which matches no case in onDraw, so no circle
     * is cut.
     */
    @ALIGNMENT
    int direction;
    boolean bgTransparent;

    /**
     * Only this constructor reads the attributes. Direction defaults to TOP_LEFT and transparency
     * to false.
     */
    public CornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.cornerStyle, 0, 0);
        direction = a.getInt(R.styleable.cornerStyle_cornerDirection, TOP_LEFT);
        bgTransparent = a.getBoolean(R.styleable.cornerStyle_cornerTransparent, false);
        a.recycle();
        init();
    }

    public CornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CornerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        // A hardware layer gives the view its own buffer, so the CLEAR paint erases within this
        // view's layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mPaint = new Paint();
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    static final int TOP_LEFT = 1;
    static final int TOP_RIGHT = 2;
    static final int BOTTOM_LEFT = 3;
    static final int BOTTOM_RIGHT = 4;

    @IntDef({TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT})
    @interface ALIGNMENT {
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bgTransparent) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } else {
            canvas.drawColor(Color.BLACK);
        }

        switch (direction) {
            case TOP_LEFT:
                // Circle centred on the bottom-right corner with radius equal to the width: in a
                // 40x40 view only the top-left area more than 40 px from (40, 40) stays filled,
                // leaving a concave corner.
                canvas.drawCircle(canvas.getWidth(), canvas.getHeight(), canvas.getWidth(), mPaint);
                break;
            case TOP_RIGHT:
                // Mirrors the case above with the centre on the bottom-left corner, so the
                // top-right area stays filled.
                canvas.drawCircle(0, canvas.getHeight(), canvas.getWidth(), mPaint);
                break;
            case BOTTOM_LEFT:
                break;
            case BOTTOM_RIGHT:
                break;
        }
    }
}
