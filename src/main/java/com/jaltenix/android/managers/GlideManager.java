package com.jaltenix.android.managers;

import android.content.Context;

import com.bumptech.glide.g.b.l;
import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.phdmobi.timescity.R;
import com.jaltenix.android.utils.DebugLog;

public class GlideManager implements com.bumptech.glide.e.a_2 {

    /**
     * The cast applies before the division: a 512 MB heap limit gives 268,435,456 bytes.
     */
    private static final int cacheSize = (int) Runtime.getRuntime().maxMemory() / 2;

    public static void initGlideTag(Context context) {
        l.a(R.id.glide_atag);
    }

    @Override
    public void a(Context context, h_2 builder) {
        builder.a(new com.bumptech.glide.load.b.b.g(cacheSize));
        builder.a(com.bumptech.glide.load.a_2.PREFER_ARGB_8888);
        // Size argument is 60 * 1024 * 1024 = 62,914,560 bytes, under the name wh_images.
        builder.a(new com.bumptech.glide.load.b.b.f(context, "wh_images", 60 * 1024 * 1024));
        DebugLog.log("apply");
    }

    @Override
    public void a(Context context, g_2 builder) {
        // Do nothing
    }
}
