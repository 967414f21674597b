/*
 * Shows an image from a MediaType on a grey background, switching an inherited centre icon between
 * loading, error and none as the image request reports progress. setMediaType is the entry point:
 * a missing media type or image URL marks failure at once; otherwise the request starts right away
 * if the view is already laid out, or waits in a one-shot listener that onLayout fires after the
 * next layout pass. The request targets this view and, unless it is a video thumbnail, carries a
 * listener that calls setLoading, setLoaded and setFailed. setVideoThumbnail must come before
 * setMediaType, because the thumbnail flag is read when the request is built.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.image.ImageRequest;

/**
 * Contains Methods to display Image from MediaType which is needed by HtmlJson;
 */
public class HtmlJsonLaidOutImageView extends WhatsHotImageView {
    private boolean isFailed;
    private boolean isLoaded;
    private boolean isLoading;
    private OnLayoutChangeListener mOnLayoutChangeListener;

    public HtmlJsonLaidOutImageView(Context context) {
        super(context);
        initialize();
    }

    public HtmlJsonLaidOutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public HtmlJsonLaidOutImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.gallery_grey));
    }

    /**
     * For video thumbnails no listener is attached, so the play icon set by setVideoThumbnail is
     * never replaced by the loading, loaded or error icon.
     */
    private void setImage(MediaType mediaType) {
        ImageRequest.Builder builder = ImageRequest.builder();
        builder.mediaType(mediaType);
        builder.viewRef(this);
        if (!isVideoThumbnail()) {

            builder.listener(new ImageRequest.LoadListener() {
                @Override
                public void onFailure() {
                    HtmlJsonLaidOutImageView.this.setFailed(true);
                }

                @Override
                public void onLoaded() {
                    HtmlJsonLaidOutImageView.this.setLoaded(true);
                }

                public void onStart() {
                    HtmlJsonLaidOutImageView.this.setLoading(true);
                }
            });
        }
        builder.buildFixed();
    }

    /**
     * Holds at most one pending listener, so a second setMediaType before the first layout
     * replaces the first one and only the newer media type is loaded.
     */
    private void setOnLayoutChangeListener(OnLayoutChangeListener onLayoutChangeListener) {
        this.mOnLayoutChangeListener = onLayoutChangeListener;
    }

    public boolean isFailed() {
        return isFailed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Calls super first so the view has its final bounds before a deferred request starts.
        super.onLayout(changed, left, top, right, bottom);
        if (mOnLayoutChangeListener != null) {
            mOnLayoutChangeListener.onLayout();
        }
    }

    public void setFailed(boolean isFailed) {
        this.isFailed = isFailed;
        setCenterBitmapIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.error_img));
        invalidate();
    }

    public void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
        setCenterBitmapIcon(null);
        invalidate();
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        setCenterBitmapIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.loading_img));
        invalidate();
    }

    public void setMediaType(final MediaType mediaType) {
        // A null media type or an empty image URL shows the error icon and sends no request.
        if (mediaType == null || AppUtils.isEmptyObject(mediaType.getImageUrl())) {
            setFailed(true);
            return;
        }

        // isLaidOut is true once the view has been through at least one layout since it was
        // attached, so a view that is not yet attached or not yet measured takes the deferred
        // branch.
        if (ViewCompat.isLaidOut(this)) {
            setImage(mediaType);
        } else {
            // Defer loading until the view has been laid out
            setOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayout() {
                    // Clearing the listener first makes it fire once, so later layouts such as
                    // resizes do not start the request again.
                    setOnLayoutChangeListener(null);
                    setImage(mediaType);
                }
            });
        }
    }

    @Override
    public void setVideoThumbnail(boolean isVideoThumbnail) {
        super.setVideoThumbnail(isVideoThumbnail);
        // The transparent background replaces the grey one set in initialize, so only the play
        // icon is drawn over whatever lies behind.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        setCenterBitmapIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.video_img));
        invalidate();
    }

    private interface OnLayoutChangeListener {
        void onLayout();
    }
}
