/*
 * Builds a tappable mosaic of up to five media thumbnails. The first cell is tall and on the left,
 * and the cells after it stack two to a column; when more items exist than fit, the last slot
 * becomes a black "+N" cell. setMediaTypes rebuilds the children through createAndAddViews, and
 * onMeasure and onLayout size and place them from the shared width, height and childCount.
 * setUpImages then gives each cell layout params and starts its image load, either at once or
 * after the next onLayout through the one-shot layout listener. Clicks reach the ImageGridListener
 * as a single-item tap or a show-all tap.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.interfaces.ImageGridListener;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;

public class WhatsHotImageGridLayout extends ViewGroup implements View.OnClickListener {
    private ImageGridListener       imageGridListener  = null;
    private OnGridLayoutChangeListener mLayoutChangeListener;
    private ArrayList<MediaType> mediaTypes = null;
    private int childCount;
    private Context mContext;
    /**
     * Caps the number of cells; the slot at index MAX_ELEMENTS - 1 hosts the count cell when one
     * is shown.
     */
    private final int MAX_ELEMENTS = 5;
    /**
     * Pixel gap removed from a cell's right side unless it is in the last column, and from a top
     * cell's bottom unless it is the last child.
     */
    private final int DIVIDER_SPACING = 4;
    /**
     * The grid's own size as settled in onMeasure; every cell size is derived from these two
     * values.
     */
    private int height, width;
    private boolean touchDisabled;
    private int totalImageCount = 0;
    /**
     * Set only by the two-argument setMediaTypes when its total exceeds MAX_ELEMENTS; the fifth
     * slot then shows the count instead of an image.
     */
    private boolean showImageCount;

    public WhatsHotImageGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public WhatsHotImageGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WhatsHotImageGridLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
    }

    private void createAndAddViews() {
        ImageView mWhatsHotImageView = null;
        removeAllViews();
        // The measure, layout and setup loops all iterate over childCount, so it is reset here
        // even for an empty list. For example, 8 media give 5.
        childCount = AppUtils.isEmptyObject(mediaTypes) ? 0 : Math.min(MAX_ELEMENTS, mediaTypes.size());
        if (mediaTypes == null || mediaTypes.isEmpty()) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            //if the image count is greater than max allowed count, add a counter View to show count
            if (showImageCount && i == (MAX_ELEMENTS - 1)) {
                TextView mTextView = createCountView();
                addView(mTextView);
                break;
            }
            mWhatsHotImageView = createImageViewInstance(i, mediaTypes.get(i));
            addView(mWhatsHotImageView);
        }
        if (ViewCompat.isLaidOut(this)) {
            // View already laid out, so lay out the new cells before setting up the images
            setLayoutChangeListener(null);
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
            setUpImages();
        } else {
            // Not laid out yet, so image setup waits for the next layout pass; the listener
            // removes itself so later layouts do not restart the loads.
            setLayoutChangeListener(new OnGridLayoutChangeListener() {
                @Override
                public void onViewLaidOut() {
                    setLayoutChangeListener(null);
                    setUpImages();
                }
            });
        }
    }

    private TextView createCountView() {
        TextView mTextView = new WhatsHotTextView(mContext);
        // For example, a total of 9 shows four image cells and "+5"; the max keeps the label from
        // going negative.
        mTextView.setText("+" + String.valueOf(Math.max(0, totalImageCount - (MAX_ELEMENTS - 1))));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setBackgroundColor(Color.BLACK);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setOnClickListener(this);
        return mTextView;
    }

    private ImageView createImageViewInstance(int i, MediaType media) {
        ImageView mWhatsHotImageView;
        mWhatsHotImageView = new WhatsHotImageView(mContext);
        mWhatsHotImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mWhatsHotImageView.setTag(createTag(i, media));
        mWhatsHotImageView.setOnClickListener(this);
        // The off-black backdrop fills the cell until an image is drawn over it.
        mWhatsHotImageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.off_black));
        return mWhatsHotImageView;
    }

    /**
     * Gives a cell the same size onMeasure computes for it: the item size minus its divider gaps.
     */
    private ViewGroup.LayoutParams createLayoutParams(int i) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.width = getItemWidth(i) - getHorizontalSpacing(i);
        layoutParams.height = getItemHeight(i) - getVerticalSpacing(i);
        return layoutParams;
    }

    /**
     * onClick reads this tag back to report which slot and which media were tapped.
     */
    private CounterMediaObject createTag(int i, MediaType media) {
        CounterMediaObject counterMediaObject = new CounterMediaObject();
        counterMediaObject.setPosition(i);
        counterMediaObject.setMediaType(media);
        return counterMediaObject;
    }
    /**
     * Maps a child index to its column: 0→1, 1 and 2→2, 3 and 4→3. After the first cell, each
     * column therefore holds an odd (top) and an even (bottom) index.
     */
    private int getColumnNumber(int i) {
        return Math.max(0, (i + 1) / 2 + 1);
    }

    private int getHorizontalSpacing(int i) {
        return isLastColumn(i) ? 0 : DIVIDER_SPACING;
    }

    /**
     * The first cell and a top cell that is also the last child take the full height, so with two
     * children the second fills its column; every other cell gets half.
     */
    private int getItemHeight(int i) {
        boolean gotTotalHeight = i == 0 || ifTopPosition(i) && isLastElementAtPosition(i);
        return gotTotalHeight ? height : height / 2;
    }

    /**
     * A lone child takes the whole width; the first cell, or any cell when childCount ≤ 3, takes
     * half; the rest take a quarter. With five children and width 400, this gives 200 and then
     * four cells of 100, so two quarter-width columns fill the right half.
     */
    private int getItemWidth(int i) {
        boolean gotTotalWith = i == 0 && childCount == 1;
        boolean gotHalfWidth = i == 0 || childCount <= 3;
        return gotTotalWith ? width : gotHalfWidth ? width / 2 : width / 4;
    }

    /**
     * Only a top cell with another cell below it leaves a gap under itself.
     */
    private int getVerticalSpacing(int i) {
        return ifTopPosition(i) && !isLastElementAtPosition(i) ? DIVIDER_SPACING : 0;
    }

    /**
     * Odd indices sit at the top of their column; even indices after 0 sit at the bottom.
     */
    private boolean ifTopPosition(int i) {
        return i % 2 != 0;
    }

    /**
     * Compares against the column of the last child, so the rightmost column gets no right-hand
     * gap.
     */
    private boolean isLastColumn(int i) {
        return getColumnNumber(i) == getColumnNumber(childCount - 1);
    }

    private boolean isLastElementAtPosition(int i) {
        return i + 1 == childCount;
    }

    /**
     * Skipped in the layout editor. The request uses the cell's current size, so it must run after
     * the cell has been laid out.
     */
    private void setMediaOnImage(WhatsHotImageView view, MediaType media) {
        if (!isInEditMode()) {
            view.setVideoThumbnail(media != null && media.isVideo());
            ImageRequest.builder().target(view).mediaType(media).width(view.getWidth()).height(view.getHeight()).scaleType(ImageView.ScaleType.CENTER_CROP).placeholder(R.drawable.placeholder_cover).start();
        }
    }

    /**
     * Runs only after a layout pass, from createAndAddViews or from onViewLaidOut. Child i lines
     * up with mediaTypes.get(i) because the count cell, the only non-image child, is passed over
     * by the instanceof check.
     */
    private void setUpImages() {
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view != null) {
                view.setLayoutParams(createLayoutParams(i));
                if (view instanceof WhatsHotImageView) {
                    setMediaOnImage((WhatsHotImageView) view, mediaTypes.get(i));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Image cells report their tagged slot and media, and the count cell, the only TextView
        // child, asks to show all; nothing happens without a listener.
        if (imageGridListener != null) {
            if (v instanceof ImageView) {
                Object object = v.getTag();
                if (object instanceof CounterMediaObject) {
                    CounterMediaObject counterMediaObject = (CounterMediaObject) object;
                    imageGridListener.onSingleImageClicked(counterMediaObject.getPosition(), counterMediaObject.getMediaType());
                }
            } else if (v instanceof TextView) {
                imageGridListener.onShowAllClicked();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting every event keeps touches from reaching the cells, so no cell click fires
        // while touch is disabled.
        if (touchDisabled) {
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }

    }

    /**
     * Lay out the given child views.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cells are placed column by column. x advances by the cell width plus its gap when the
        // next index starts a new column, and y moves down by a top cell's height plus its gap. In
        // a 400×200 grid with five cells, the positions are (0,0), (200,0), (200,100), (300,0) and
        // (300,100).
        int x = 0, y = 0;
        for (int i = 0; i < childCount; i++) {
            View mView = getChildAt(i);
            if (mView != null && mView.getVisibility() != GONE) {
                int w = mView.getMeasuredWidth();
                int h = mView.getMeasuredHeight();
                mView.layout(x, y, x + w, y + h);
                if (i + 1 < childCount) {
                    int currentColumn = getColumnNumber(i);
                    int nextColumn = getColumnNumber(i + 1);
                    if (nextColumn > currentColumn) {
                        x += getHorizontalSpacing(i);
                        x += w;
                        y = 0;
                    }
                    if (ifTopPosition(i)) {
                        y += h;
                        y += getVerticalSpacing(i);
                    }
                }
            }
        }
        // Fires the pending setUpImages hook once the cells have their bounds.
        if (mLayoutChangeListener != null) {
            mLayoutChangeListener.onViewLaidOut();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact size, the grid falls back to at most 100 px on each side.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(100, widthSize);
        } else {
            width = 100;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(100, heightSize);
        } else {
            //Be whatever you want
            height = 100;
        }
        // currentIndex counts only non-GONE children for sizing, while spacing follows the child's
        // own index. For a 400×200 grid with five children, the sizes are 196×200, 96×96, 96×100,
        // 100×96 and 100×100.
        int currentIndex = 0;
        for (int i = 0; i < childCount; i++) {
            View mView = getChildAt(i);
            if (mView != null && mView.getVisibility() != GONE) {
                int w = getItemWidth(currentIndex) - getHorizontalSpacing(i);
                int h = getItemHeight(currentIndex) - getVerticalSpacing(i);
                mView.measure(
                        MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                currentIndex++;
            }
        }
        setMeasuredDimension(width, height);

    }

    public void setImageGridListener(ImageGridListener imageGridListener) {

        this.imageGridListener = imageGridListener;
    }

    public void setLayoutChangeListener(OnGridLayoutChangeListener listener) {
        mLayoutChangeListener = listener;
    }

    /**
     * The plain list form never shows a count cell and leaves totalImageCount untouched.
     */
    public void setMediaTypes(ArrayList<MediaType> mediaTypes) {
        this.showImageCount = false;
        this.mediaTypes = mediaTypes;
        createAndAddViews();
    }

    /**
     * The count cell appears only when totalImageCount exceeds MAX_ELEMENTS; for example, 6 gives
     * four images and "+2".
     */
    public void setMediaTypes(ArrayList<MediaType> mediaTypes, int totalImageCount) {
        this.mediaTypes = mediaTypes;
        this.totalImageCount = totalImageCount;
        if(this.totalImageCount > MAX_ELEMENTS){
            this.showImageCount = true;
        } else {
            this.showImageCount = false;
        }

        createAndAddViews();
    }

    /**
     * Only changes the number the next rebuild shows; it neither rebuilds the grid nor toggles the
     * count cell.
     */
    public void setTotalImageCount(int totalImageCount) {
        this.totalImageCount = totalImageCount;
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.touchDisabled = touchDisabled;
    }

    /**
     * One-shot hook called at the end of onLayout.
     */
    private interface OnGridLayoutChangeListener {
        void onViewLaidOut();
    }

    /**
     * Holds a cell's slot index and media, and is stored as an image cell's tag.
     */
    protected class CounterMediaObject {
        private MediaType mediaType;
        private int position;

        public MediaType getMediaType() {
            return mediaType;
        }

        public int getPosition() {
            return position;
        }

        public void setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }
}
