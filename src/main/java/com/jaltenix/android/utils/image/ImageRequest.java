/*
 * Loads a remote image into an ImageView through Glide, set up by a fluent Builder. builder()
 * hands out one shared Builder after resetting it, and its setters and aliases fill its fields.
 * Any build variant then constructs an ImageRequest that copies those fields, fixes a size mode
 * (FIT by default, or CROPPED, THUMBNAIL or HALF_SCREEN) and starts loading at once from the
 * constructor. load() asks ImageUrlBuilder for a pixel size and a sized URL, then sets override
 * size, listener, scaling, placeholder and disk caching on the Glide request before handing it the
 * view. A request must be built before the next builder() call overwrites the shared Builder.
 */
package com.jaltenix.android.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;

import java.lang.ref.WeakReference;

public class ImageRequest {

    // Shared builder, reset on every builder() call
    private static Builder sharedBuilder = new Builder();

    /**
     * Callbacks fired from the Glide request listener: onLoaded when the drawable is ready and
     * onFailure when loading throws; nothing is called when no listener was given.
     */
    public interface LoadListener {
        void onLoaded();

        void onFailure();
    }

    /**
     * Mutable holder of request options; the view is held through a WeakReference so neither the
     * builder nor the request keeps it from being collected.
     */
    public static final class Builder {
        private WeakReference<ImageView> viewRef;
        private MediaType mediaType;
        private String url;
        private int width;
        private int height;
        /**
         * Either this flag or diskCacheAll switches the request to DiskCacheStrategy.ALL; they are
         * set by different setters.
         */
        private boolean cacheable;
        private int placeholderId;
        private ImageView.ScaleType scaleType;
        private boolean skipAnimation;
        private LoadListener listener;
        private boolean diskCacheAll;

        public Builder skipAnimation() {
            this.skipAnimation = true;
            return this;
        }

        /**
         * Width and height are used only when both are non-zero; otherwise the size mode computes
         * the size.
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder viewRef(ImageView viewRef) {
            this.viewRef = new WeakReference<>(viewRef);
            return this;
        }

        /**
         * When set, its trimmed image URL and its aspect ratio replace any url() value at load
         * time.
         */
        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder listener(LoadListener loadListener) {
            this.listener = loadListener;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder cacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /**
         * Constructs, and so starts, a FIT-mode request; throws IllegalArgumentException if no
         * view was given.
         */
        public ImageRequest build() {
            return new ImageRequest(this);
        }

        /**
         * Defaults to 0 after reset and is always passed to Glide's placeholder().
         */
        public Builder placeholder(int placeHolderId) {
            this.placeholderId = placeHolderId;
            return this;
        }

        // The other names that callers give the setters and the build call above.
        public Builder into(ImageView view) { return viewRef(view); }
        public Builder target(ImageView view) { return viewRef(view); }
        public Builder setTarget(ImageView view) { return viewRef(view); }
        public Builder setView(ImageView view) { return viewRef(view); }
        public Builder setImageView(ImageView view) { return viewRef(view); }
        public Builder media(MediaType mediaType) { return mediaType(mediaType); }
        public Builder setMediaType(MediaType mediaType) { return mediaType(mediaType); }
        public Builder setMedia(MediaType mediaType) { return mediaType(mediaType); }
        public Builder load(MediaType mediaType) { return mediaType(mediaType); }
        public Builder setUrl(String url) { return url(url); }
        public Builder setPlaceholder(int placeHolderId) { return placeholder(placeHolderId); }
        public Builder setPlaceholderId(int placeHolderId) { return placeholder(placeHolderId); }
        public Builder setWidth(int width) { return width(width); }
        public Builder setHeight(int height) { return height(height); }
        public Builder setScaleType(ImageView.ScaleType scaleType) { return scaleType(scaleType); }
        public Builder setSizeMode(ImageView.ScaleType scaleType) { return scaleType(scaleType); }
        /** Keeps the image in the disk cache. */
        public Builder cacheable() { diskCacheAll = true; return this; }
        /** build() already sizes in FIT mode. */
        public Builder fit() { return this; }
        /**
         * Each of these terminal aliases builds, and so starts, a FIT-mode request.
         */
        public ImageRequest load() { return build(); }
        public ImageRequest start() { return build(); }
        public ImageRequest show() { return build(); }
        public ImageRequest display() { return build(); }
        public ImageRequest execute() { return build(); }
        public ImageRequest submit() { return build(); }
        public ImageRequest loadWithViewContext() { return build(); }
        /**
         * Sets diskCacheAll and builds in one call, so it returns the request rather than the
         * builder.
         */
        public ImageRequest setCacheable() { return cacheable().build(); }

        /**
         * CROPPED mode has no computed size: with width 300 and height 200 the URL gets
         * ?w=300&h=200&ct=1&q=100 and Glide an override of 300 by 200; with either side 0 the bare
         * URL loads with no override.
         */
        public ImageRequest buildFixed() {
            return new ImageRequest(this, ImageUrlBuilder.CROPPED);
        }

        /**
         * THUMBNAIL mode, sized from 150 times the display density unless width and height are
         * both given.
         */
        public ImageRequest buildSmall() {
            return new ImageRequest(this, ImageUrlBuilder.THUMBNAIL);
        }

        public ImageRequest buildMedium() {
            return new ImageRequest(this, ImageUrlBuilder.HALF_SCREEN);
        }

        /**
         * Returns every option to its default so nothing from the previous caller's request
         * carries into the next one.
         */
        public Builder reset() {
            viewRef = null;
            url = null;
            width = 0;
            height = 0;
            mediaType = null;
            placeholderId = 0;
            cacheable = false;
            scaleType = null;
            skipAnimation = false;
            listener = null;
            diskCacheAll = false;
            return this;
        }
    }

    public static Builder builder() {
        return builder(null);
    }

    /**
     * Both overloads reset and return the same static Builder, so every caller shares one
     * instance.
     */
    public static Builder builder(Context context) {
        return sharedBuilder.reset();
    }

    /**
     * Snapshot of the builder's options taken in the constructor, so reuse of the shared builder
     * does not change a request already made.
     */
    private WeakReference<ImageView> viewRef;
    private MediaType mediaType;
    private String url;
    private int width;
    private int height;
    private boolean cacheable;
    private int placeholderId;
    private ImageView.ScaleType scaleType;
    private boolean skipAnimation;
    private LoadListener listener;
    private boolean diskCacheAll;

    /**
     * Stays 0 unless a media type supplies one; a ratio of 0 or less makes ImageUrlBuilder keep
     * its base dimensions.
     */
    private double aspectRatio = 0;
    /**
     * One of the ImageUrlBuilder mode constants, chosen by the build variant.
     */
    int sizeMode;

    private ImageRequest(Builder builder) {
        this(builder, ImageUrlBuilder.FIT);
    }

    private ImageRequest(Builder builder, int sizeMode) {
        this.sizeMode = sizeMode;
        viewRef = builder.viewRef;
        mediaType = builder.mediaType;
        url = builder.url;
        width = builder.width;
        height = builder.height;
        placeholderId = builder.placeholderId;
        scaleType = builder.scaleType;
        skipAnimation = builder.skipAnimation;
        listener = builder.listener;
        cacheable = builder.cacheable;
        diskCacheAll = builder.diskCacheAll;
        // Checks only the reference, not the view; a view already collected passes here and load()
        // returns without requesting anything.
        if (viewRef == null) {
            throw new IllegalArgumentException("You forgot to provide the ImageView");
        }

        load();
    }

    private void load() {
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        if (mediaType != null) {
            aspectRatio = mediaType.getAspectRatio();
            url = AppUtils.trimOrEmpty(mediaType.getImageUrl());
        }
        ImageView imageView = viewRef.get();

        // An explicit size wins only when both sides are non-zero; with one side 0 the given side
        // is dropped and the mode's size is used, which is null for CROPPED.
        int size[] = new int[2];
        if (height != 0 && width != 0) {
            size[0] = width;
            size[1] = height;
        } else {
            size = ImageUrlBuilder.getInstance().computeSize(sizeMode, aspectRatio);
        }
        // Only CROPPED reads the size array here; the other modes rebuild their URL dimensions
        // from the screen and the ratio.
        String imageUrl = ImageUrlBuilder.getInstance().buildUrl(url, size, sizeMode, aspectRatio);

        DebugLog.assertNotNull(imageUrl);

        DrawableRequestBuilder<String> requestBuilder = Glide.with(imageView.getContext())
                .load(imageUrl)
                ;

        // Null only in CROPPED mode without both sides given; Glide then picks the decode size
        // itself.
        if (size != null)
            requestBuilder.override(size[0], size[1]);

        // Returning false from onResourceReady lets Glide still set the drawable on the view;
        // returning true from onException marks the failure as handled, so Glide skips its own
        // failure handling on the target.
        if (listener != null) {
            requestBuilder.listener(new RequestListener<String, GlideDrawable>() {

                @Override
                public boolean onResourceReady(GlideDrawable resource,
                        String model, Target<GlideDrawable> target,
                        boolean isFromMemoryCache, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onLoaded();
                    }
                    return false;
                }

                @Override
                public boolean onException(Exception e, String model,
                        Target<GlideDrawable> target, boolean isFirstResource) {
                    boolean requestConsumed = false;
                    if (listener != null) {
                        listener.onFailure();
                        requestConsumed = true;
                    }
                    return requestConsumed;
                }
            });
        }
        // A WhatsHotImageView asking for top crop gets MATRIX scaling and no Glide transform;
        // otherwise a null scale type means Glide's centerCrop, and a given one is set on the view
        // with no transform.
        if (viewRef.get() != null && viewRef.get() instanceof WhatsHotImageView
                && ((WhatsHotImageView) viewRef.get()).isTopCropRequired()) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        } else if (scaleType == null) {
            requestBuilder.centerCrop();
        } else {
            imageView.setScaleType(scaleType);
        }
        // Applied in every case, so images appear without Glide's fade.
        requestBuilder.dontAnimate();

        requestBuilder.placeholder(placeholderId);
        // Either flag keeps both the source and the resized result on disk; otherwise Glide's
        // default strategy applies.
        if (diskCacheAll || cacheable) {
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        requestBuilder.into(imageView);
    }

}
