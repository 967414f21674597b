/*
 * A frame layout that shows one header image, an optional top gradient and an optional "+N More"
 * badge in its bottom right corner. The constructors build the image and gradient children right
 * away, and the badge is created only when a count above one first arrives. setMediaType stores
 * the media and starts the image load at once if the view has already been laid out. Otherwise it
 * parks a one-shot callback that onLayout fires. Clicks on the image and on the badge both reach
 * onClick, which tells them apart by view type and forwards them to the registered listener.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import static com.jaltenix.android.utils.AppUtils.dimenPx;

/**
 * Detail header media view.
 */
public class DetailHeaderMediaView extends FrameLayout implements View.OnClickListener {

    /**
     * Detail header media listener interface.
     */
    public interface DetailHeaderMediaListener {
        /**
         * Receives the media last given to setMediaType, which may be null if none was set.
         */
        void onImageClicked(MediaType mediaType);

        void onMoreClicked();
    }

    /**
     * Private one-shot hook that setMediaType uses to put off the image load until the first
     * layout pass.
     */
    private interface OnLayoutChangeListener {
        void onLayout();
    }

    private Context mContext;

    /**
     * Size chosen in onMeasure; it is both this view's measured size and the exact size forced on
     * the image view.
     */
    private int width;
    private int height;

    private WhatsHotImageView imageView;

    private View gradientView;

    private TextView mCountTextView;

    /**
     * Last count above one passed to setTotalImageCount; the badge shows this value minus one.
     */
    private int totalImageCount;

    private MediaType mMediaType;

    private DetailHeaderMediaListener mDetailHeaderMediaListener;

    private OnLayoutChangeListener mOnLayoutChangeListener;

    public DetailHeaderMediaView(Context context) {
        super(context);
        init(context);
    }

    public DetailHeaderMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailHeaderMediaView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        init(context);
    }

    /**
     * The image is added before the gradient, and FrameLayout draws later children on top, so the
     * gradient overlays the image. The gradient spans the full width at a fixed height, sits at
     * the top by FrameLayout's default gravity, and stays hidden until showGradientView(true).
     */
    private void createAddImage() {
        imageView = new WhatsHotImageView(mContext);
        imageView.setBackgroundColor(Color.LTGRAY);
        imageView.setOnClickListener(this);
        addView(imageView);

        gradientView = new View(mContext);
        LayoutParams gradientParams = new LayoutParams(LayoutParams.MATCH_PARENT, dimenPx(mContext, R.dimen.detail_header_media_gradient_height));
        ViewUtils.setBackground(gradientView, R.drawable.gradient_toolbar_top_to_bottom);
        gradientView.setLayoutParams(gradientParams);
        ViewUtils.setVisibility(View.GONE, gradientView);
        addView(gradientView);
    }

    /**
     * Get the count text.
     *
     * @return Return the line text describing the count
     */
    private String getCountText() {
        // Example: a count of 5 gives "+4 More". Counts of one or less never reach here, because
        // setTotalImageCount returns before storing them.
        return "+" + (String.valueOf(totalImageCount - 1) + " More");
    }

    private void init(Context context) {
        this.mContext = context;

        createAddImage();
    }

    /**
     * Skipped in the layout editor preview. The request targets the full screen width taken from
     * system display metrics rather than this view's width, and the height comes from a dimension
     * resource. The video flag is set before loading, and null media counts as not a video.
     */
    private void processImage() {
        if (!isInEditMode()) {
            imageView.setVideoThumbnail(mMediaType != null && mMediaType.isVideo());

            ImageRequest.builder()
                    .target(imageView)
                    .media(mMediaType)
                    .scaleType(ImageView.ScaleType.CENTER_CROP)
                    .width(Resources.getSystem().getDisplayMetrics().widthPixels)
                    .height(dimenPx(getContext(), R.dimen.detail_header_media_height))
                    .placeholder(R.drawable.placeholder_cover)
                    .load();
        }
    }

    private void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        mOnLayoutChangeListener = listener;
    }

    /**
     * Get the detail header media listener.
     *
     * @return Return the detail header media listener
     */
    public DetailHeaderMediaListener getDetailHeaderMediaListener() {
        return mDetailHeaderMediaListener;
    }

    /**
     * The badge is the only TextView that registers this listener, so the instanceof test
     * separates it from the image. Any other view counts as an image click. Without a listener,
     * clicks do nothing.
     */
    @Override
    public void onClick(View v) {
        if (mDetailHeaderMediaListener != null) {
            if (v instanceof TextView) {
                mDetailHeaderMediaListener.onMoreClicked();
            } else {
                mDetailHeaderMediaListener.onImageClicked(mMediaType);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are positioned first, so a pending image load runs only after this view has
        // real bounds.
        super.onLayout(changed, left, top, right, bottom);

        DebugLog.log("");
        if (mOnLayoutChangeListener != null) {
            mOnLayoutChangeListener.onLayout();
        }
    }

    /**
     * An EXACTLY spec uses the given size. AT_MOST caps the width at 100 and the height at 150,
     * and UNSPECIFIED uses 100 by 150. Example: AT_MOST 720 wide and EXACTLY 400 tall gives 100 by
     * 400. Only the image view is re-measured to this size; the gradient and badge keep what
     * super.onMeasure gave them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        DebugLog.log("");
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(100, widthSize);
        } else {
            width = 100;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(150, heightSize);
        } else {
            height = 150;
        }

        imageView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        setMeasuredDimension(width, height);
    }

    public void releaseResources() {
        if (imageView != null) {
            // Only the drawable is dropped, so the view stays usable and a later setMediaType
            // loads an image again.
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Set the detail header media listener.
     *
     * @param listener The listener to be set.
     */
    public void setDetailHeaderMediaListener(DetailHeaderMediaListener listener) {
        mDetailHeaderMediaListener = listener;
    }

    /**
     * Set media type.
     *
     * @param mediaType The media type to be set.
     */
    public void setMediaType(MediaType mediaType) {
        mMediaType = mediaType;
        // If the view is already laid out, the load starts now. A second call before layout
        // replaces the pending hook, but the hook reads mMediaType when it fires, so the latest
        // media is what loads.
        if (ViewCompat.isLaidOut(this)) {
            processImage();
        } else {
            setOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayout() {
                    // The hook clears itself before loading, so later layout passes do not reload
                    // the image.
                    setOnLayoutChangeListener(null);
                    processImage();
                }
            });
        }
    }

    /**
     * Set total image count.
     *
     * @param count The count to be set.
     */
    public void setTotalImageCount(int count) {
        // A count of one or less hides an existing badge and leaves totalImageCount unchanged, so
        // the badge text is not recomputed.
        if (count <= 1) {
            if (mCountTextView != null) {
                if (mCountTextView.getVisibility() == View.VISIBLE)
                    mCountTextView.setVisibility(View.GONE);
            }
            return;
        }
        totalImageCount = count;

        // The badge is built once and reused; later calls only update its text and visibility.
        if (mCountTextView == null) {
            mCountTextView = new TextView(mContext);
            mCountTextView.setPadding(
                    dimenPx(mContext, R.dimen.spacing_medium),
                    dimenPx(mContext, R.dimen.spacing_small),
                    dimenPx(mContext, R.dimen.spacing_medium),
                    dimenPx(mContext, R.dimen.spacing_small)
            );
            // getDimension already returns pixels, so the size is applied in raw pixel units to
            // avoid scaling it twice.
            mCountTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12));
            mCountTextView.setTextColor(Color.WHITE);
            ViewUtils.setBackground(mCountTextView, R.drawable.rounded_corner_more_media);
            mCountTextView.setOnClickListener(this);

            FrameLayout.LayoutParams lpBottomRight = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpBottomRight.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            lpBottomRight.rightMargin = dimenPx(mContext, R.dimen.spacing_large);
            lpBottomRight.bottomMargin = dimenPx(mContext, R.dimen.spacing_medium);
            mCountTextView.setLayoutParams(lpBottomRight);

            addView(mCountTextView);
        }
        mCountTextView.setText(getCountText());
        mCountTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Show gradient view.
     *
     * @param show Show if true else hide.
     */
    public void showGradientView(boolean show) {
        ViewUtils.setVisibility(show ? View.VISIBLE : View.GONE, gradientView);
    }
}
