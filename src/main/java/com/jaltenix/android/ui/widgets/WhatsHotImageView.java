/*
 * An image view whose measured size is exactly what its parent asks for. It can align the picture
 * to its top edge instead of centering it, and it paints a centered video icon over the picture.
 * The top-crop flag comes from XML, from setTopCropRequired or from restored state, and it
 * switches the view to matrix scaling. recomputeImgMatrix rescales the image on each frame change
 * and layout, and SavedState carries the flag through instance-state saving. The mWidth and
 * mHeight recorded in onMeasure place the icon in onDraw.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.utils.AppUtils;

public class WhatsHotImageView extends AppCompatImageView {

    protected Context mContext;
    /**
     * Size recorded in onMeasure and used by onDraw to center the icon; it stays 0 in edit mode.
     */
    private int mWidth, mHeight;
    private boolean isTopCropRequired;
    /**
     * Decoded in setVideoThumbnail and drawn over the image; null means no icon is drawn.
     */
    private Bitmap bitmapIcon;
    private boolean isVideoThumbnail;

    public WhatsHotImageView(Context context) {
        super(context);
        initializeImageView(context, null);
    }

    public WhatsHotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeImageView(context, attrs);
    }

    public WhatsHotImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeImageView(context, attrs);
    }

    private void initializeImageView(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null) {
            // The top-crop flag defaults to false.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WhatsHotImageView);
            setTopCropRequired(typedArray.getBoolean(R.styleable.WhatsHotImageView_topCropRequired, false));
            typedArray.recycle();
        }
    }

    /**
     * Scales by the larger of the two fit ratios so the image covers the padded area, with no
     * translation, so any overflow is cut at the right or bottom. For example, a 100×200 drawable
     * in a 100×100 view gives scale = 100/100 = 1, and the lower half is cut.
     */
    private void recomputeImgMatrix() {
        if (getDrawable() != null && isTopCropRequired()) {
            final Matrix matrix = getImageMatrix();
            final int currentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final int currentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            final int drawableWidth = getDrawable().getIntrinsicWidth();
            final int drawableHeight = getDrawable().getIntrinsicHeight();

            float scale;
            // Cross-multiplied aspect comparison that avoids division: it is true when the
            // drawable is relatively wider than the view, so the height decides the scale.
            if (drawableWidth * currentHeight > drawableHeight * currentWidth) {
                scale = (float) currentHeight / (float) drawableHeight;
            } else {
                scale = (float) currentWidth / (float) drawableWidth;
            }
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
    }

    public boolean isTopCropRequired() {
        return isTopCropRequired;
    }

    protected boolean isVideoThumbnail() {
        return isVideoThumbnail;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode() && bitmapIcon != null) {
            // The shift by one halves the spare space, so a 24 px icon in a 100 px cell lands at
            // 38. It is drawn after super so it sits above the picture.
            final int centerX = (mWidth - bitmapIcon.getWidth()) >> 1;
            final int centerY = (mHeight - bitmapIcon.getHeight()) >> 1;
            canvas.drawBitmap(bitmapIcon, centerX, centerY, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        recomputeImgMatrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Outside edit mode, the spec sizes are taken as-is whatever their mode, so the parent
        // must pass the intended size; the grid passes EXACTLY specs.
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(mWidth, mHeight);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            final SavedState savedState = (SavedState) state;
            this.isTopCropRequired = savedState.isTopCropRequired;
            super.onRestoreInstanceState(savedState.getSuperState());
            // Reapplying through the setter returns the scale type to MATRIX when the flag was on.
            setTopCropRequired(isTopCropRequired);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.isTopCropRequired = this.isTopCropRequired;
        return ss;
    }

    protected void setCenterBitmapIcon(Bitmap bitmapIcon) {
        this.bitmapIcon = bitmapIcon;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before super changes the frame, so it sees the previous size; onLayout repeats it
        // with the new size.
        recomputeImgMatrix();
        return super.setFrame(l, t, r, b);
    }

    public void setImageURI(String uri) {
        super.setImageURI(AppUtils.parseUri(uri));
    }

    /**
     * Passing false leaves whatever scale type was set before.
     */
    public void setTopCropRequired(boolean isTopCropRequired) {
        this.isTopCropRequired = isTopCropRequired;
        if (isTopCropRequired) {
            setScaleType(ImageView.ScaleType.MATRIX);
        }
    }

    /**
     * Decodes the icon resource on each call and redraws, so the icon appears or disappears at
     * once.
     */
    public void setVideoThumbnail(boolean isVideoThumbnail) {
        this.isVideoThumbnail = isVideoThumbnail;
        bitmapIcon = isVideoThumbnail ? BitmapFactory.decodeResource(mContext.getResources(), R.drawable.video_small) : null;
        invalidate();
    }

    /**
     * Writes the flag as one byte after the superclass state, and the Parcel constructor reads it
     * back in the same order.
     */
    private static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        private boolean isTopCropRequired;

        private SavedState(Parcel in) {
            super(in);
            isTopCropRequired = (in.readByte() != 0);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (isTopCropRequired ? 1 : 0));
        }
    }
}
