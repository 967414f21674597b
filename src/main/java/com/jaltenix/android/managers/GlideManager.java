/*
 * Configures Glide: applyOptions sets the memory cache, decode format and disk cache when Glide
 * builds itself. initialize gives ViewTarget a resource id to use for its view tag.
 */
package com.jaltenix.android.managers;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.phdmobi.timescity.R;
import com.jaltenix.android.utils.DebugLog;

public class GlideManager implements GlideModule {

    /**
     * Half of the maximum heap in bytes, read once when the class loads.
     */
    private static final int cacheSize = (int) Runtime.getRuntime().maxMemory() / 2;

    public static void initialize(Context context) {
        ViewTarget.setTagId(R.id.glide_atag);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(cacheSize));
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        // 60 * 1024 * 1024 = 62,914,560 bytes of disk cache, kept in the internal cache folder
        // "wh_images".
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "wh_images", 60 * 1024 * 1024));
        DebugLog.log("apply");
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Do nothing
    }
}
