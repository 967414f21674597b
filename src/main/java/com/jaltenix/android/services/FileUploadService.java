/*
 * Provides a lazily created Retrofit client for multipart uploads to AppConfig.baseUrl. A static
 * block sets up an OkHttp client with a logging interceptor and a Retrofit builder with
 * ModelConverterFactory. getApiClient builds the FileUploadApiClient proxy on the first call and
 * returns the cached one after that.
 */
package com.jaltenix.android.services;

import com.jaltenix.android.data.network.converters.ModelConverterFactory;
import com.jaltenix.android.data.network.models.FileUploadResult;
import com.jaltenix.android.utils.AppConfig;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public class FileUploadService {
    public static final String API_BASE_URL = AppConfig.baseUrl;
    private static Retrofit.Builder builder;
    public static FileUploadService.FileUploadApiClient mApiClient;
    private static HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    private static OkHttpClient httpClient;

    static {
        // Level NONE makes the interceptor log nothing, even though it stays in the chain.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        builder = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .addConverterFactory(new ModelConverterFactory());
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Each call builds a new Retrofit instance from the shared builder.
        Retrofit retrofit = builder.client(httpClient).build();
        return retrofit.create(serviceClass);
    }

    public static FileUploadService.FileUploadApiClient getApiClient() {
        // The first call creates the proxy; later calls return the same instance.
        if (mApiClient == null) {
            mApiClient = createService(FileUploadService.FileUploadApiClient.class);
        }
        return mApiClient;
    }

    public interface FileUploadApiClient {
        /**
         * Posts a "description" part and a file part, with queryMap entries added to the URL as
         * query parameters.
         */
        @Multipart
        @POST("user/saveMedia")
        Call<FileUploadResult> upload(@Part("description") RequestBody description,
                                      @Part MultipartBody.Part file, @QueryMap Map<String, String> queryMap);
    }
}
