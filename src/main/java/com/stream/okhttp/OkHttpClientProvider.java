package com.stream.okhttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.StatFs;

import c.ac;
import c.c_2;
import c.d_2;
import c.s;
import c.u;
import c.x;

import com.google.android.exoplayer.util.Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

public class OkHttpClientProvider {


    private static x client;
    private static Context appContext;
    private static final u cacheInterceptor = new u() {
        @Override
        public ac a(u.a_2 chain) throws IOException {
            // Both values are 22 days, the same pair that OkHttpDataSource.buildRequest sets on
            // each request.
            d_2 cacheControl = new d_2.a_2()
                    .b(22, TimeUnit.DAYS)
                    .a(22, TimeUnit.DAYS)
                    .c();
            ac response = chain.a(chain.a());

            if (response.c() == HttpURLConnection.HTTP_PARTIAL || response.c() == HttpURLConnection.HTTP_OK){
                if (response.c() == HttpURLConnection.HTTP_OK){
                    // Drop the headers that would stop the response from being cached.
                    s headers = response.g()
                            .b()
                            .b("Expires")
                            .b("Pragma")
                            .a();
                    response = response.i()
                            .a(HttpURLConnection.HTTP_OK)
                            .a(response.h())
                            .a(headers)
                            .a();
                }else{
                    response = response.i()
                            .a(HttpURLConnection.HTTP_OK)
                            .a(response.h())
                            .a();
                }
            }
            // Whatever the status, every response leaves with this Cache-Control header.
            return isNetworkAvailable(appContext) ?
                    response.i()
                            .a("Cache-Control", cacheControl.toString())
                            .a() :
                    response.i()
                            .a("Cache-Control", cacheControl.toString())
                            .a();
        }
    };

    public OkHttpClientProvider(){

    }

    /**
     * Built once. Later calls return the same client and ignore their context, and appContext
     * keeps the first caller's context.
     */
    public static x getClient(Context context){
        if (client == null){
            appContext = context;
            long cacheSize;
            StatFs stat;
            stat = new StatFs(context.getCacheDir().getPath());
            if (Util.SDK_INT >= 18) {
                long blockSize = stat.getBlockSizeLong();
                long blockCount = stat.getBlockCountLong();
                // This uses the whole filesystem's size, not its free space. For example, 4096 ×
                // 1,000,000 blocks gives 4,096,000,000 bytes.
                cacheSize = blockSize * blockCount;
            } else {
                // The int results are widened to long locals first, so the product can't overflow
                // int.
                long blockSize = stat.getBlockSize();
                long blockCount = stat.getBlockCount();
                cacheSize = blockSize * blockCount;
            }
            client =  new x.a_2()
                    .b(cacheInterceptor)
                    .a( 8000, TimeUnit.MILLISECONDS)
                    .b(8000, TimeUnit.MILLISECONDS)
                    .a(false)
                    .a(new c_2(context.getCacheDir(),cacheSize))
                    .a();
        }
        return client;
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Having no active network counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
