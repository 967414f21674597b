package com.stream.okhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import com.google.android.exoplayer.util.Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

public class OkHttpClientProvider {


    private static OkHttpClient client;
    private static Context appContext;
    /**
     * Registered as a network interceptor, so it sees the server's response before OkHttp's cache
     * does, and the headers it writes decide what the cache stores.
     */
    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxStale(22, TimeUnit.DAYS)
                    .maxAge(22, TimeUnit.DAYS)
                    .build();
            Response response = chain.proceed(chain.request());

            // Only 200 and 206 responses are rebuilt here; other codes go straight to the
            // Cache-Control rewrite below.
            if (response.code() == HttpURLConnection.HTTP_PARTIAL || response.code() == HttpURLConnection.HTTP_OK){
                if (response.code() == HttpURLConnection.HTTP_OK){
                    // Drop the headers that would stop the response from being cached.
                    Headers headers = response.headers()
                            .newBuilder()
                            .removeAll("Expires")
                            .removeAll("Pragma")
                            .build();
                    response = response.newBuilder()
                            .code(HttpURLConnection.HTTP_OK)
                            .body(response.body())
                            .headers(headers)
                            .build();
                }else{
                    response = response.newBuilder()
                            .code(response.code())
                            .body(response.body())
                            .build();
                }
            }
            // Both branches add the same header, so every response, error codes included, leaves
            // carrying the 22-day Cache-Control. The network check reads appContext, which
            // getClient sets before the client exists.
            return isNetworkAvailable(appContext) ?
                    response.newBuilder()
                            .header("Cache-Control", cacheControl.toString())
                            .build() :
                    response.newBuilder()
                            .header("Cache-Control", cacheControl.toString())
                            .build();
        }
    };

    public OkHttpClientProvider(){

    }

    public static OkHttpClient getClient(Context context){
        // Built only once: later calls get the first client, and their context is not stored.
        if (client == null){
            appContext = context;
            long cacheSize;
            StatFs stat;
            stat = new StatFs(context.getCacheDir().getPath());
            if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long blockSize = stat.getBlockSizeLong();
                long blockCount = stat.getBlockCountLong();
                // The whole filesystem's size, not its free space. For example, 4096 × 1,000,000
                // blocks gives 4,096,000,000 bytes.
                cacheSize = blockSize * blockCount;
            } else {
                long blockSize = stat.getBlockSize();
                long blockCount = stat.getBlockCount();
                // Block size and count are held in longs before multiplying, so the product stays
                // in long range on older APIs too.
                cacheSize = blockSize * blockCount;
            }
            // The cache takes 2% of that, kept between 5 MB and 50 MB, so it can't fill the device.
            cacheSize = Math.max(Math.min(cacheSize / 50, 50L * 1024 * 1024), 5L * 1024 * 1024);
            // Worked example: the 4,096,000,000-byte filesystem above gives 81,920,000 bytes,
            // capped to 52,428,800 (50 MB), while a 100 MB filesystem gives 2,097,152, raised to
            // 5,242,880 (5 MB). Connects and reads time out after 8 s, and failed connections are
            // not retried.
            client =  new OkHttpClient.Builder()
                    .addNetworkInterceptor(cacheInterceptor)
                    .connectTimeout( 8000, TimeUnit.MILLISECONDS)
                    .readTimeout(8000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false)
                    .cache(new Cache(context.getCacheDir(),cacheSize))
                    .build();
        }
        return client;
    }

    /**
     * False when there is no active network or it is not connected.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
