/*
 * Builds one shared Retrofit client for the app's backend and declares the endpoints it calls.
 * getApiClient lazily assembles an OkHttpClient with a query-parameter interceptor, the cache
 * interceptor, a 10 MB disk cache and long timeouts. It then keeps a Retrofit builder that decodes
 * bodies with ModelConverterFactory and supports Observable return types through
 * RxJava2CallAdapterFactory. createService reuses that builder and client, so getApiClient must
 * run first. The nested interface maps each method to a relative path under BASE_URL; methods
 * return an RxJava Observable or a Retrofit Call, and all but upload use GET.
 */
package com.jaltenix.android.data.network;

import io.reactivex.Observable;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.data.network.converters.ModelConverterFactory;
import com.jaltenix.android.data.network.models.ActivityFitnessDetailResult;
import com.jaltenix.android.data.network.models.ApiStatus;
import com.jaltenix.android.data.network.models.ArticlesDetailResult;
import com.jaltenix.android.data.network.models.ArtistDetailResult;
import com.jaltenix.android.data.network.models.AuthorDetailResult;
import com.jaltenix.android.data.network.models.BookTicketResult;
import com.jaltenix.android.data.network.models.BookingListResult;
import com.jaltenix.android.data.network.models.DeepLinkInfoResult;
import com.jaltenix.android.data.network.models.EditProfileResult;
import com.jaltenix.android.data.network.models.EventCategories;
import com.jaltenix.android.data.network.models.EventDetailResult;
import com.jaltenix.android.data.network.models.FileUploadResult;
import com.jaltenix.android.data.network.models.FilterAndSortOptionsResult;
import com.jaltenix.android.data.network.models.GetActivityLogMallMapResult;
import com.jaltenix.android.data.network.models.GetActivityLogRestaurantResult;
import com.jaltenix.android.data.network.models.GetActivityLogResult;
import com.jaltenix.android.data.network.models.GetActivityLogVideosResult;
import com.jaltenix.android.data.network.models.GetActivityLogWebSeriesResult;
import com.jaltenix.android.data.network.models.GetConstantsResult;
import com.jaltenix.android.data.network.models.GetContentListResult;
import com.jaltenix.android.data.network.models.GetContentListVideoResult;
import com.jaltenix.android.data.network.models.GetContentMallMapListResult;
import com.jaltenix.android.data.network.models.GetEntitiesListResult;
import com.jaltenix.android.data.network.models.GetEntitiesMediaListResult;
import com.jaltenix.android.data.network.models.GetEntitiesRestaurantListResult;
import com.jaltenix.android.data.network.models.GetEventsListResult;
import com.jaltenix.android.data.network.models.GetFollowersResult;
import com.jaltenix.android.data.network.models.GetHubsResult;
import com.jaltenix.android.data.network.models.GetInfluencersResult;
import com.jaltenix.android.data.network.models.GetInterestResult;
import com.jaltenix.android.data.network.models.GetLocalitiesResult;
import com.jaltenix.android.data.network.models.GetMallMapListResult;
import com.jaltenix.android.data.network.models.GetMallPlacesListResult;
import com.jaltenix.android.data.network.models.GetMediaListResult;
import com.jaltenix.android.data.network.models.GetNotificationsResult;
import com.jaltenix.android.data.network.models.GetPlaceReviewsResult;
import com.jaltenix.android.data.network.models.GetPlacesListResult;
import com.jaltenix.android.data.network.models.GetRecommendedMallMapResult;
import com.jaltenix.android.data.network.models.GetRecommendedRestaurantResult;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.data.network.models.GetRecommendedVideosResult;
import com.jaltenix.android.data.network.models.GetRecommendedWebSeriesResult;
import com.jaltenix.android.data.network.models.GetSimilarArtistResult;
import com.jaltenix.android.data.network.models.GetSuggestionResult;
import com.jaltenix.android.data.network.models.GetUserContentResult;
import com.jaltenix.android.data.network.models.GetUserFollowingEventResult;
import com.jaltenix.android.data.network.models.HotelNGetawaysDetailResult;
import com.jaltenix.android.data.network.models.HubDetailResult;
import com.jaltenix.android.data.network.models.LoginUserInfoResult;
import com.jaltenix.android.data.network.models.MallCategoriesResult;
import com.jaltenix.android.data.network.models.MallMapDetailResult;
import com.jaltenix.android.data.network.models.NewEventDetailResult;
import com.jaltenix.android.data.network.models.PeopleActivitiesResult;
import com.jaltenix.android.data.network.models.PlaceDetailResult;
import com.jaltenix.android.data.network.models.PlacesDetailPageResult;
import com.jaltenix.android.data.network.models.PostCommentResult;
import com.jaltenix.android.data.network.models.PostTransactionResult;
import com.jaltenix.android.data.network.models.RestaurantDetailResult;
import com.jaltenix.android.data.network.models.RestaurantSubCategoryResult;
import com.jaltenix.android.data.network.models.SetInterestResult;
import com.jaltenix.android.data.network.models.SetLocalitiesResult;
import com.jaltenix.android.data.network.models.ShareUrlResult;
import com.jaltenix.android.data.network.models.ShoppingDetailResult;
import com.jaltenix.android.data.network.models.ShoppingSubCategoryResult;
import com.jaltenix.android.data.network.models.SimpleApiStatusResult;
import com.jaltenix.android.data.network.models.SpotLightMallMapResult;
import com.jaltenix.android.data.network.models.SpotLightVideoResult;
import com.jaltenix.android.data.network.models.SpotLightsResult;
import com.jaltenix.android.data.network.models.StickersListResult;
import com.jaltenix.android.data.network.models.StoryDetailResult;
import com.jaltenix.android.data.network.models.StoryLatestDetailResult;
import com.jaltenix.android.data.network.models.ThingsToDoDetailResult;
import com.jaltenix.android.data.network.models.UpComingEventResult;
import com.jaltenix.android.data.network.models.UserDetailResult;
import com.jaltenix.android.data.network.models.UserListResult;
import com.jaltenix.android.data.network.models.VideoDetailResult;
import com.jaltenix.android.data.network.models.VotingCitiesDetailResult;
import com.jaltenix.android.data.network.models.VotingDataDetailResult;
import com.jaltenix.android.utils.AppConfig;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ConstantsManager;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class RetrofitApiService {

    /**
     * Created on the first getApiClient call and returned unchanged by every later call.
     */
    public static RetrofitApiServiceClient apiClient;
    /**
     * Built once inside getApiClient and handed to every Retrofit instance that createService
     * builds, so all services share its interceptors, disk cache and connection pool.
     */
    private static OkHttpClient httpClient;
    /**
     * Doubles as the initialisation flag: while it is null, getApiClient still has to build the
     * HTTP stack. It is kept as a builder, not a built Retrofit, because createService builds a
     * fresh Retrofit from it on each call.
     */
    private static Retrofit.Builder retrofitBuilder;
    private static HttpLoggingInterceptor loggingInterceptor;
    /**
     * Read from AppConfig once, when the class is initialised. Retrofit rejects a base URL that
     * does not end in a slash, and relative paths such as entities/getDetail are resolved against
     * it.
     */
    public static final String BASE_URL = AppConfig.baseUrl;

    // Forces cached responses when offline (except for POST) and rewrites the cache headers of every response.
    private static Interceptor cacheInterceptor = new Interceptor() {

        // The same instance is registered both as an application interceptor and as a network
        // interceptor, so this method may run twice for one call: once before the cache and once
        // only when the request really reaches the network.
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();

            // Connectivity is checked on every request, not once. With FORCE_CACHE, OkHttp answers
            // only from the disk cache, even from a stale entry. If nothing is cached it returns a
            // 504 response instead of trying the network. POST is left alone because OkHttp's
            // cache stores only GET responses, so upload would always fail if it were forced to
            // the cache.
            if (!AppUtils.isNetworkConnected(WhatsHotApplication.appContext)
                    && !request.method().equals("POST")) {
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
            // The response headers are stripped and replaced with max-age=2. When this runs as the
            // network interceptor, that rewritten header is what the disk cache stores. A cached
            // entry therefore counts as fresh for only two seconds while online, after which
            // OkHttp goes back to the network. Offline, FORCE_CACHE still serves the entry because
            // it accepts any staleness.
            Response originalResponse = chain.proceed(builder.build());
            //This interceptor would be called for both network or cache.
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "max-age=2")
                    .build();
        }
    };

    /**
     * Builds in two steps with separate null guards: first the HTTP stack and Retrofit builder,
     * then the service proxy. WhatsHotApplication.appContext must already be set, because the
     * cache directory and the connectivity check both read it. The method has no locking, so the
     * guards alone decide whether building happens.
     */
    public static RetrofitApiServiceClient getApiClient() {
        if (retrofitBuilder == null) {
            loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Both read and connect wait up to 300 seconds before failing. The write timeout is
            // not set here and keeps OkHttp's default.
            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
                    .readTimeout(300, TimeUnit.SECONDS)
                    .connectTimeout(300, TimeUnit.SECONDS);
            // Adds the user, device, city and app parameters to every request
            httpBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Runs as the first application interceptor, before the cache interceptor and
                    // the cache itself. The URL it produces is therefore the cache key, so cached
                    // responses are kept apart by userId, token, cityId and the other added
                    // values.
                    Request original = chain.request();
                    HttpUrl originalHttpUrl = original.url();
                    HttpUrl.Builder url = originalHttpUrl.newBuilder();
                    // Each session value is read again on every request, so logging in or out
                    // takes effect without rebuilding the client. A value is added only when
                    // AppUtils.isEmptyObject rejects it as empty. addQueryParameter appends rather
                    // than replaces. When an endpoint already sends a token, as verifyEmail and
                    // updatePassword do, the URL carries both values: for example token=X from the
                    // caller followed by token=T from the stored session.
                    if (!AppUtils.isEmptyObject(AppUtils.getCurrentUserId()))
                        url.addQueryParameter("userId", AppUtils.getCurrentUserId());
                    if (!AppUtils.isEmptyObject(AppUtils.getUserToken()))
                        url.addQueryParameter("token", AppUtils.getUserToken());
                    if (!AppUtils.isEmptyObject(AppUtils.getAccessToken()))
                        url.addQueryParameter("deviceToken", AppUtils.getAccessToken());

                    // This second builder starts from the unmodified URL and is built only to read
                    // the caller's own cityId. It is never sent.
                    HttpUrl urlForCityId = original.url();
                    HttpUrl.Builder urlWithCityId = urlForCityId.newBuilder();

                    boolean isCityIdInUrl = false;
                    // Because isEmptyObject is used here, a caller's empty cityId counts as
                    // absent.
                    if (!AppUtils.isEmptyObject(urlWithCityId.build().queryParameter("cityId"))) {
                        isCityIdInUrl = true;
                    }

                    // A cityId the caller passed wins over the selected city. For example,
                    // getHubs("12") with selected city "7" sends only cityId=12, while
                    // getConstants() sends cityId=7. Endpoints that pass "city" instead of
                    // "cityId", such as the detail calls, still receive the selected cityId as
                    // well. An empty caller cityId ends up beside the appended one.
                    if (!AppUtils.isEmptyObject(ConstantsManager.getSelectedCityId()) && !isCityIdInUrl) {

                        url.addQueryParameter("cityId", ConstantsManager.getSelectedCityId());
                    }
                    // Both values are appended to every request, whatever the caller already sent.
                    // The version value is a fixed literal here.
                    url.addQueryParameter("source","android");
                    url.addQueryParameter("version", "20042000");

                    // newBuilder keeps the original method, headers and body, so only the URL
                    // changes. A multipart upload body passes through untouched.
                    Request.Builder requestBuilder = original.newBuilder()
                            .url(url.build());
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });

            if (!"live".equalsIgnoreCase("live")) {
                httpBuilder.addInterceptor(new ChuckInterceptor(WhatsHotApplication.appContext));
            }
            // Registering the cache interceptor as an application interceptor makes FORCE_CACHE
            // apply before the cache is consulted. Registering it as a network interceptor makes
            // its header rewrite apply to what gets stored. Application interceptors run in the
            // order they are added, so this one sees the URL after the parameter interceptor has
            // changed it.
            httpBuilder.addInterceptor(cacheInterceptor);
            httpBuilder.addNetworkInterceptor(cacheInterceptor);
            // Cached responses are kept in a "responses" folder under the app's cache directory.
            // OkHttp evicts the least recently used entries once the total passes 10 MB. Only one
            // Cache is ever created for this folder, because this block runs only while
            // retrofitBuilder is null.
            File cacheFile = new File(WhatsHotApplication.appContext.getCacheDir(), "responses");
            Cache cache = new Cache(cacheFile, 10 * 1024 * 1024); // 10 MB
            httpBuilder.cache(cache);

            // The client is built only after every interceptor and the cache have been registered.
            // Changes to httpBuilder after this line would not reach httpClient.
            httpClient = httpBuilder.build();
            // The builder is stored unbuilt. Each createService call builds its own Retrofit from
            // it with the shared client and the same converter and call adapter.
            retrofitBuilder = new Retrofit.Builder().baseUrl(BASE_URL)
                    .addConverterFactory(new ModelConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        // Kept apart from the builder guard, so if apiClient is set back to null the next call
        // builds a new proxy without rebuilding the HTTP stack.
        if (apiClient == null) {
            apiClient = createService(RetrofitApiServiceClient.class);
        }
        return apiClient;

    }

    /**
     * Works for any Retrofit service interface, not only the nested one. It needs retrofitBuilder
     * and httpClient, which are null until getApiClient has run, so calling it first throws a
     * NullPointerException.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofitBuilder.client(httpClient).build().create(serviceClass);
    }

    /**
     * Retrofit generates the implementation at runtime. An Observable method sends nothing until
     * it is subscribed; with RxJava2CallAdapterFactory.create() the request then runs on the
     * subscribing thread. A Call method sends its request when execute or enqueue is called. Many
     * methods share one path and differ only in return type, and that type tells
     * ModelConverterFactory which model class to decode the same kind of response into.
     */
    public interface RetrofitApiServiceClient {

        /**
         * Three methods share getRecentStories and differ only in model class. The argument named
         * pageId is sent as the "type" query value.
         */
        @GET("entities/getRecentStories")
        Observable<GetEntitiesRestaurantListResult> getLatestStoriesHotelNGetaways(@Query("id") String id,
                                                                          @Query("type") String pageId, @Query("limit") String limit);

        @GET("entities/getRecentStories")
        Observable<GetEntitiesRestaurantListResult> getLatestStoriesRestaurant(@Query("id") String id,
                                                                      @Query("type") String pageId, @Query("limit") String limit);

        @GET("entities/getRecentStories")
        Observable<GetEntitiesListResult> getLatestStoriesShopping(@Query("id") String id,
                                                          @Query("type") String pageId, @Query("limit") String limit);

        @GET("entities/getNearbyPlaces")
        Observable<GetEntitiesRestaurantListResult> getNearbyPlacesHotelNGetaways(@Query("id") String id,
                                                                         @Query("limit") String limit, @Query("timestamp") String timeStamp);

        @GET("entities/getNearbyPlaces")
        Observable<GetEntitiesRestaurantListResult> getNearbyPlacesRestaurant(@Query("id") String id,
                                                                     @Query("limit") String limit, @Query("timestamp") String timeStamp);

        @GET("entities/getNearbyPlaces")
        Observable<GetEntitiesListResult> getNearbyPlaces(@Query("id") String id,
                                                 @Query("limit") String limit, @Query("timestamp") String timeStamp);

        /**
         * Uses the same getRecentStories path as the methods above, but filters with exclude and
         * contentType instead of an id and type.
         */
        @GET("entities/getRecentStories")
        Observable<GetEntitiesListResult> getLatestEvents(@Query("exclude") String excludeEntity,
                                                 @Query("contentType") String contentType, @Query("limit") String limit);

        /**
         * The signUp variants differ only in which credentials they send, with registrationType
         * naming the variant. Every value, the password included, travels as a URL query
         * parameter.
         */
        @GET("user/signUp")
        Observable<LoginUserInfoResult> signUpEmail(@Query("registrationType") String type,
                                           @Query("email") String email, @Query("name") String name,
                                           @Query("password") String password);

        @GET("user/signUp")
        Observable<LoginUserInfoResult> signUpFacebook(@Query("registrationType") String type,
                                              @Query("fbToken") String fbToken,
                                              @Query("email") String email);

        @GET("user/signUp")
        Observable<LoginUserInfoResult> signUpGoogle(@Query("registrationType") String type,
                                            @Query("gToken") String gToken,
                                            @Query("email") String email);

        /**
         * Retrofit throws an IllegalArgumentException when a QueryMap holds a null key or value,
         * so a caller must leave out absent entries instead of mapping them to null. This holds
         * for every QueryMap method here.
         */
        @GET("user/signUp")
        Call<LoginUserInfoResult> signUpUser(@QueryMap Map<String, String> param);

        /**
         * An overloaded pair on one path: this Observable takes fixed email and password
         * arguments, and the Call variant below sends whatever keys the map holds.
         */
        @GET("user/login")
        Observable<LoginUserInfoResult> loginUser(@Query("email") String email, @Query("password") String password);

        @GET("user/login")
        Call<LoginUserInfoResult> loginUser(@QueryMap Map<String, String> param);

        @GET("user/forgotpassword")
        Observable<SimpleApiStatusResult> forgotPassword(@Query("email") String email);

        @GET("user/verifyAccount")
        Observable<SimpleApiStatusResult> verifyEmail(@Query("email") String email,
                                             @Query("token") String token);

        @GET("user/updatePassword")
        Observable<UserDetailResult> updatePassword(@Query("email") String email,
                                           @Query("token") String token,
                                           @Query("password") String password);

        /**
         * exactSearch and search share the same three parameters and model but call different
         * paths.
         */
        @GET("entities/exactSearch")
        Observable<GetRecommendedResult> exactsearch(@Query("start") String start, @Query("type") String type,
                                            @Query("query") String query);

        @GET("entities/getSimilar")
        Observable<GetEntitiesListResult> getSimilar(@Query("id") String id,
                                            @Query("type") String type, @Query("limit") String limit,
                                            @Query("timestamp") String timeStamp);

        @GET("entities/getSimilar")
        Observable<GetEntitiesRestaurantListResult> getSimilarRestaurant(@Query("id") String id,
                                                                @Query("type") String type, @Query("limit") String limit,
                                                                @Query("timestamp") String timeStamp);

        @GET("entities/getSimilar?similarType=content")
        Observable<GetContentListResult> getSimilarStories(@Query("id") String id, @Query("type") String type,
                                                  @Query("limit") int limit);

        /**
         * The explicit cityId keeps the interceptor from adding the selected city. The argument
         * named category is sent under the key "filter".
         */
        @GET("entities/getMalls")
        Observable<GetContentMallMapListResult> getMallsData(@Query("start") String start, @Query("cityId") String cityId,
                                                    @Query("filter") String category, @Query("timestamp") String timestamp);

        /**
         * The map must carry every key this endpoint needs; the interceptor adds only session,
         * city, source and version values.
         */
        @GET("entities/getEvents")
        Call<GetEventsListResult> getArtistUpcomingEvents(@QueryMap Map<String, String> param);

        @GET("entities/getDetail")
        Call<AuthorDetailResult> getAuthorDetails(@QueryMap Map<String, String> param);

        @GET("entities/getSimilar")
        Call<GetSimilarArtistResult> getSimilarArtist(@QueryMap Map<String, String> param);

        /**
         * Looks the author up by user name rather than by id, unlike the getDetail variants.
         */
        @GET("user/getDetailFromUserName")
        Observable<AuthorDetailResult> getAuthorDetail(@Query("userName") String username);

        @GET("user/getAuthorCreated")
        Observable<GetRecommendedResult> getAuthorStories(@Query("userName") String username, @Query("start") String start);

        @GET("entities/getDetail")
        Call<ArtistDetailResult> getArtistDetails(@QueryMap Map<String, String> param);

        /**
         * Five methods call user/shareUrl and differ only in return model and call style. The
         * argument named pageId is sent as "type".
         */
        @GET("user/shareUrl")
        Observable<UserDetailResult> shareUserUrl(@Query("id") String id,
                                         @Query("type") String pageId);

        @GET("user/shareUrl")
        Observable<PlaceDetailResult> sharePlaceUrl(@Query("id") String id,
                                           @Query("type") String pageId);

        /**
         * Every getDetail method calls the same path. The caller must choose the method whose
         * model matches the type value it sends, because Retrofit decodes by return type, not by
         * what the server returns.
         */
        @GET("entities/getDetail")
        Observable<StoryDetailResult> getContentResult(@Query("type") String type, @Query("id") String id);

        @GET("entities/getDetail")
        Observable<StoryLatestDetailResult> getContentResultRes(@Query("type") String type, @Query("id") String id);

        @GET("entities/getDetail")
        Call<UserDetailResult> getUserDetails(@QueryMap Map<String, String> param);

        /**
         * Overloads the Observable getSimilarStories above, but without its fixed similarType
         * value; any such key must come from the map.
         */
        @GET("entities/getSimilar")
        Call<GetContentListResult> getSimilarStories(@QueryMap Map<String, String> param);

        /**
         * Three getUserItems methods share this path and are told apart only by their model
         * classes.
         */
        @GET("entities/getUserItems")
        Call<GetContentListResult> getUserContentItems(@QueryMap Map<String, String> param);

        @GET("entities/getUserItems")
        Call<GetEventsListResult> getUserEventItems(@QueryMap Map<String, String> param);

        @GET("entities/getUserItems")
        Call<GetPlacesListResult> getUserPlaceItems(@QueryMap Map<String, String> param);

        /**
         * One of several methods that call user/toggleFollow; they differ only in the model the
         * response is decoded into.
         */
        @GET("user/toggleFollow")
        Call<UserDetailResult> toggleUserFollow(@QueryMap Map<String, String> param);

        @GET("user/shareUrl")
        Observable<StoryDetailResult> shareContentUrl(@Query("id") String id,
                                             @Query("type") String pageId);

        @GET("entities/getUserContent")
        Call<GetUserContentResult> getUserContent(@QueryMap Map<String, String> param);

        @GET("user/shareUrl")
        Observable<EventDetailResult> shareEventUrl(@Query("id") String id,
                                           @Query("type") String pageId);

        /**
         * The overloaded shareURL variants return the generic ShareUrlResult, not an entity
         * detail.
         */
        @GET("user/shareUrl")
        Observable<ShareUrlResult> shareURL(@Query("id") String id,
                                   @Query("type") String pageId);

        @GET("user/shareUrl")
        Call<ShareUrlResult> shareURL(@QueryMap Map<String, String> map);

        /**
         * Despite its name, this calls entities/getCategories, the same path as getCategories
         * below, with an explicit cityId.
         */
        @GET("entities/getCategories")
        Observable<UpComingEventResult> getUpComingEvents(@Query("cityId") String cityId);

        @GET("entities/search")
        Observable<GetRecommendedResult> search(@Query("start") String start, @Query("type") String type,
                                       @Query("query") String query);

        /**
         * The getItems methods differ only in the model they decode into.
         */
        @GET("entities/getItems")
        Call<GetEventsListResult> getEventItems(@QueryMap Map<String, String> param);

        @GET("entities/getItems")
        Call<GetPlacesListResult> getPlaceItems(@QueryMap Map<String, String> param);

        /**
         * Calls entities/getCityList but decodes into the same places model as getPlaceItems.
         */
        @GET("entities/getCityList")
        Call<GetPlacesListResult> getPlaceListResult(@QueryMap Map<String, String> param);

        @GET("entities/getItems")
        Call<GetContentListResult> getContentItems(@QueryMap Map<String, String> param);

        /**
         * The explicit cityId sent here also stops the interceptor from appending the previously
         * selected city to this request.
         */
        @GET("user/setCity")
        Observable<UserDetailResult> setCity(@Query("cityId") String cityId);

        @GET("entities/getUserFollowing")
        Call<GetUserFollowingEventResult> getUserLovedEvents(@QueryMap Map<String, String> param);

        @GET("entities/getSuggestions")
        Call<GetSuggestionResult> getSuggestions(@QueryMap Map<String, String> param);

        /**
         * searchAndFilter is exposed twice with different models and call styles; the caller's map
         * defines the whole query.
         */
        @GET("entities/searchAndFilter")
        Observable<GetEntitiesListResult> searchAndFilter(@QueryMap Map<String, String> param);

        @GET("entities/searchAndFilter")
        Call<GetRecommendedResult> getSortAndFilter(@QueryMap Map<String, String> param);

        /**
         * These detail calls send the city under "city", not "cityId", so the interceptor also
         * appends the selected cityId to them.
         */
        @GET("entities/getDetail")
        Observable<ActivityFitnessDetailResult> getActivityFitnessDetail(@Query("id") String id,
                                                                @Query("type") String pageId, @Query("city") String cityId,
                                                                @Query("timestamp") String timeStamp);

        @GET("entities/getDetail")
        Observable<ArticlesDetailResult> getArticlesDetails(@Query("id") String id, @Query("type") String type,
                                                   @Query("city") String city, @Query("timestamp") String timeStamp);

        @GET("entities/getDetail")
        Observable<HotelNGetawaysDetailResult> getHotelNGetawaysDetail(@Query("id") String id, @Query("type") String type,
                                                              @Query("city") String city, @Query("timestamp") String timeStamp);

        @GET("entities/getDetail")
        Observable<MallMapDetailResult> getMallMapDetails(@Query("id") String id, @Query("type") String type,
                                                 @Query("city") String city, @Query("timestamp") String timeStamp);

        @GET("entities/getDetail")
        Observable<PlacesDetailPageResult> getPlacesDetails(@Query("id") String id, @Query("type") String type,
                                                   @Query("city") String city, @Query("timestamp") String timeStamp);

        @GET("entities/getDetail")
        Observable<RestaurantDetailResult> getRestaurantDetail(@Query("id") String id, @Query("type") String type,
                                                      @Query("city") String city, @Query("timestamp") String timeStamp);

        @GET("entities/getDetail")
        Observable<ShoppingDetailResult> getShoppingDetail(@Query("id") String id, @Query("type") String type,
                                                  @Query("city") String city, @Query("timestamp") String timeStamp);

        /**
         * Takes no arguments, so the URL carries only the values the interceptor adds.
         */
        @GET("entities/getRandomContent")
        Observable<StoryDetailResult> getRandomContent();

        /**
         * Calls user/shareContentUrl, a separate path from the user/shareUrl methods despite the
         * similar method name.
         */
        @GET("user/shareContentUrl")
        Call<StoryDetailResult> shareContentUrl(@QueryMap Map<String, String> param);

        @GET("user/shareContentUrl")
        Call<EventDetailResult> shareEventUrl(@QueryMap Map<String, String> param);

        /**
         * type=event is fixed in the path, so only the id is passed. The QueryMap overload below
         * must supply type itself.
         */
        @GET("entities/getDetail?type=event")
        Observable<EventDetailResult> getEventDetails(@Query("id") String id);

        @GET("entities/getDetail")
        Call<EventDetailResult> getEventDetails(@QueryMap Map<String, String> param);

        @GET("entities/getDetail")
        Call<StoryDetailResult> getContentResult(@QueryMap Map<String, String> param);

        /**
         * The map is sent as query values on a GET, so its size is limited by how long a URL the
         * server accepts.
         */
        @GET("user/batchContentFollow")
        Call<StoryDetailResult> batchContentFollow(@QueryMap Map<String, String> param);

        @GET("user/toggleFollow")
        Call<StoryDetailResult> toggleContentFollow(@QueryMap Map<String, String> param);

        /**
         * Three toggleBookmark methods share this path and differ only in response model; the
         * caller's type value must match the chosen model.
         */
        @GET("user/toggleBookmark")
        Observable<StoryDetailResult> toggleStoryBookmark(@Query("type") String type, @Query("id") String id);

        /**
         * Each getBookmarks method fixes its own type in the path. type=place is shared by three
         * methods with different models, and type=webseriesvideo by two.
         */
        @GET("user/getBookmarks?type=content")
        Call<GetRecommendedResult> getStoryBookmarks(@Query("start") String startIndex, @Query("id") String item_id,
                                                     @Query("limit") String limit);

        @GET("user/getBookmarks?type=malls")
        Call<GetRecommendedMallMapResult> getMallMapBookmarks(@Query("start") String startIndex, @Query("id") String item_id,
                                                              @Query("limit") String limit);

        @GET("user/getBookmarks?type=place")
        Call<GetRecommendedResult> getPlaceBookmarks(@Query("start") String startIndex, @Query("id") String item_id,
                                                     @Query("limit") String limit);

        @GET("user/getBookmarks?type=place")
        Call<GetRecommendedRestaurantResult> getRestaurantBookmarks(@Query("start") String startIndex,
                                                                    @Query("id") String item_id, @Query("limit") String limit);

        @GET("user/getBookmarks?type=event")
        Call<GetRecommendedResult> getEventBookmarks(@Query("start") String startIndex, @Query("id") String item_id,
                                                     @Query("limit") String limit);

        @GET("user/getBookmarks?type=place")
        Call<GetRecommendedResult> getShoppingBookmarks(@Query("start") String startIndex, @Query("id") String item_id,
                                                        @Query("limit") String limit);

        @GET("user/getBookmarks?type=newevent")
        Call<GetRecommendedResult> getNewEventBookmarks(@Query("start") String startIndex,
                                                        @Query("id") String item_id, @Query("limit") String limit);

        /**
         * Uses getDetail with a caller-supplied type, decoded into the newer event model.
         */
        @GET("entities/getDetail")
        Observable<NewEventDetailResult> getNewEventDetail(@Query("id") String id, @Query("type") String type);

        /**
         * Takes no arguments and relies on the interceptor to identify the user.
         */
        @GET("entities/notificationApi")
        Observable<GetNotificationsResult> getNotificationDetail();

        @GET("user/getBookmarks?type=webseriesvideo")
        Call<GetRecommendedVideosResult> getVideosBookmarks(@Query("start") String startIndex, @Query("id") String item_id,
                                                            @Query("limit") String limit);

        @GET("user/getBookmarks?type=webseriesvideo")
        Call<GetRecommendedWebSeriesResult> getWebSeriesBookmarks(@Query("start") String startIndex,
                                                                  @Query("id") String item_id, @Query("limit") String limit);

        /**
         * The int limit is sent as its decimal text, and the explicit cityId overrides the
         * selected city.
         */
        @GET("entities/getPopularStories")
        Observable<GetContentListResult> getPopularStories(@Query("cityId") String cityId, @Query("limit") int limit);

        /**
         * Sends only a limit, so the interceptor's values decide whose recent stories come back.
         */
        @GET("entities/getRecentStories")
        Call<GetContentListResult> getWidgetData(@Query("limit") String limit);

        /**
         * The explicit cityId here overrides the interceptor's selected city.
         */
        @GET("entities/getWebSeries")
        Observable<GetRecommendedVideosResult> getWebseries(@Query("start") String start, @Query("cityId") String cityId,
                                                   @Query("timestamp") String timeStamp);

        /**
         * The query key contains a hyphen, inc-collection, which Retrofit sends unchanged.
         */
        @GET("entities/getRecentStories")
        Observable<GetRecommendedResult> getRecommended(@Query("start") String start, @Query("limit") String limit,
                                               @Query("inc-collection") String inc_collection);

        /**
         * Shares its name with the Observable getRecommended above but calls a different path,
         * user/getRecommended.
         */
        @GET("user/getRecommended")
        Call<GetRecommendedResult> getRecommended(@QueryMap Map<String, String> param);

        @GET("entities/getRecentStories")
        Observable<GetContentListResult> getRecentStories(@Query("limit") int limit);

        /**
         * The two getLatestVideos methods differ only by the extra wid value.
         */
        @GET("entities/getLatestVideos")
        Observable<GetContentListVideoResult> getLatestVideos(@Query("cityId") String cityId, @Query("limit") int limit,
                                                     @Query("page") String page, @Query("timestamp") String timeStamp);

        @GET("entities/getLatestVideos")
        Observable<GetContentListVideoResult> getLatestDetailVideos(@Query("cityId") String cityId, @Query("limit") int limit,
                                                           @Query("page") String page, @Query("wid") String wid, @Query("timestamp") String timeStamp);

        /**
         * Five getActivityLog methods share this path and these three parameters; only the model
         * class differs.
         */
        @GET("user/getActivityLog")
        Call<GetActivityLogVideosResult> getActivityLogsVideos(@Query("timestamp") String timestamp, @Query("start") String startIndex,
                                                               @Query("limit") String limit);

        @GET("user/getActivityLog")
        Call<GetActivityLogWebSeriesResult> getActivityLogsWebSeries(@Query("timestamp") String timestamp, @Query("start") String startIndex,
                                                                     @Query("limit") String limit);

        @GET("entities/getSpotlightVideos")
        Observable<SpotLightVideoResult> getSpotLightVideo(@Query("cityId") String cityId);

        /**
         * Unlike most calls here, the timestamp goes under the key "time" and the city under
         * "city".
         */
        @GET("entities/getVotingData")
        Observable<VotingDataDetailResult> getVotingData(@Query("city") String city, @Query("time") String timeStamp
                , @Query("year") String year);

        @GET("entities/getVotingCities")
        Observable<VotingCitiesDetailResult> getVotingCities(@Query("year") String year);

        @GET("user/getActivityLog")
        Call<GetActivityLogResult> getActivityLogs(@Query("timestamp") String timestamp, @Query("start") String startIndex,
                                                   @Query("limit") String limit);

        @GET("user/getActivityLog")
        Call<GetActivityLogRestaurantResult> getActivityLogsRestaurant(@Query("timestamp") String timestamp, @Query("start") String startIndex,
                                                                       @Query("limit") String limit);

        @GET("user/getActivityLog")
        Call<GetActivityLogMallMapResult> getActivityLogsMallMap(@Query("timestamp") String timestamp, @Query("start") String startIndex,
                                                                 @Query("limit") String limit);

        @GET("entities/getDeepLinkInfo")
        Observable<DeepLinkInfoResult> getDeepLinkInfo(@Query("url") String url);

        /**
         * The int limit is sent as its decimal text, and the explicit cityId overrides the
         * selected city.
         */
        @GET("entities/getSpotLight")
        Observable<SpotLightsResult> getSpotLight(@Query("cityId") String cityId, @Query("limit") int limit);

        /**
         * Calls the same getMalls path as getMallsData but decodes into a different list model.
         */
        @GET("entities/getMalls")
        Observable<GetMallMapListResult> getMalls(@Query("cityId") String cityId, @Query("limit") int limit,
                                         @Query("timestamp") String timeStamp);

        @GET("entities/getItems")
        Call<GetMediaListResult> getMediaItems(@QueryMap Map<String, String> param);

        /**
         * Following lists come from getUserItems and follower lists from getItems, both decoded
         * into UserListResult.
         */
        @GET("entities/getUserItems")
        Call<UserListResult> getEntityFollowing(@QueryMap Map<String, String> param);

        @GET("entities/getItems")
        Call<UserListResult> getEntityFollowers(@QueryMap Map<String, String> param);

        @GET("entities/getUserFollowing")
        Call<UserListResult> getFollowedArtists(@QueryMap Map<String, String> param);

        @POST("user/saveMedia")
        @Multipart
        Call<FileUploadResult> upload(@Part("description") RequestBody description, @Part MultipartBody.Part file, @QueryMap Map<String, String> param);

        /**
         * The time argument is sent as "time", and the argument named pageId is sent as "type".
         */
        @GET("entities/getMedia")
        Observable<GetEntitiesMediaListResult> getMedia(@Query("id") String id,
                                               @Query("type") String pageId,
                                               @Query("time") String time);

        @GET("user/toggleBookmark")
        Observable<EventDetailResult> toggleEventBookmark(@Query("type") String type, @Query("id") String id);

        @GET("user/toggleBookmark")
        Observable<PlaceDetailResult> togglePlaceBookmark(@Query("type") String type, @Query("id") String id);

        /**
         * Profile changes go out as query values on a GET, so their total length is bounded by the
         * URL size the server accepts.
         */
        @GET("user/editProfile")
        Call<EditProfileResult> editProfile(@QueryMap Map<String, String> param);

        @GET("user/postReview")
        Call<UserDetailResult> postReviewsOnUser(@QueryMap Map<String, String> param);

        /**
         * Interests are read from getInterests and written back through user/setTags below, a
         * differently named path.
         */
        @GET("entities/getInterests")
        Call<GetInterestResult> getInterests(@QueryMap Map<String, String> param);

        @GET("entities/getInfluencers")
        Call<GetInfluencersResult> getInfluencers(@QueryMap Map<String, String> param);

        @GET("user/setTags")
        Call<SetInterestResult> setInterests(@QueryMap Map<String, String> param);

        @GET("user/setInfluencers")
        Call<SimpleApiStatusResult> setInfluencers(@QueryMap Map<String, String> param);

        @GET("entities/getDetail")
        Call<PlaceDetailResult> getPlaceDetailsNew(@QueryMap Map<String, String> param);

        @GET("entities/getFilterAndSortOptions")
        Call<FilterAndSortOptionsResult> getFilterAndSortOptions(@QueryMap Map<String, String> param);

        @GET("user/setHubs")
        Call<SetLocalitiesResult> setHubs(@QueryMap Map<String, String> param);

        /**
         * An overloaded pair on one path with different models: this Call takes a full map, and
         * the Observable variant below takes only a cityId.
         */
        @GET("entities/getHubs")
        Call<GetLocalitiesResult> getHubs(@QueryMap Map<String, String> param);

        @GET("entities/getHubs")
        Observable<GetHubsResult> getHubs(@Query("cityId") String cityId);

        /**
         * Comments and reviews are posted with GET, so they pass through the cache interceptors
         * like reads. When offline, FORCE_CACHE is applied, so they are answered only from the
         * cache or with a 504 instead of reaching the server.
         */
        @GET("user/postComment")
        Call<PostCommentResult> postComment(@QueryMap Map<String, String> param);

        /**
         * Shares getReviews with the getReviews method further down, which decodes into
         * PeopleActivitiesResult.
         */
        @GET("entities/getReviews")
        Call<GetPlaceReviewsResult> getPlaceReviewsDetails(@QueryMap Map<String, String> param);

        @GET("user/postReview")
        Call<PostCommentResult> postReviews(@QueryMap Map<String, String> param);

        /**
         * The interceptor reads userId and token only when the request runs, at subscription or
         * execution. If the stored session is cleared before that, the logout request goes out
         * without them.
         */
        @GET("user/logOut")
        Observable<ApiStatus> logOut();

        @GET("user/logOut")
        Call<ApiStatus> logOut(@QueryMap Map<String, String> param);

        @GET("entities/getCategories")
        Observable<EventCategories> getCategories(@Query("timestamp") String timeStamp);

        /**
         * Takes no arguments, so the interceptor supplies the only query values.
         */
        @GET("entities/getMallCategories")
        Observable<MallCategoriesResult> getMallCatagory();

        @GET("entities/getSpotLight")
        Observable<SpotLightMallMapResult> getMallSpotLight(@Query("cityId") String cityId, @Query("limit") int limit);

        /**
         * The mall category filter is sent under the key "mcat".
         */
        @GET("entities/getMallPlaces")
        Observable<GetMallPlacesListResult> getMallPlaces(@Query("id") String id, @Query("mcat") String mcat,
                                                 @Query("timestamp") String timeStamp);

        @GET("entities/getMallCityFilter")
        Observable<MallCategoriesResult> getMallCityFilter(@Query("cityId") String cityId);

        /**
         * These getCategoryResults overloads send the tag under "tag". The shopping, restaurant
         * and hotel variants below send it under "newtag" and put their category argument in
         * "query".
         */
        @GET("entities/getCategoryResults")
        Observable<GetRecommendedResult> getCategoryResults(@Query("start") String start, @Query("type") String type,
                                                   @Query("tag") String tag, @Query("timestamp") String timeStamp);

        @GET("entities/getCategoryResults")
        Observable<GetRecommendedResult> getCategoryResults(@Query("start") String start, @Query("type") String type,
                                                   @Query("tag") String tag, @Query("entitySubType") String subCatergory, @Query("timestamp") String timeStamp);

        @GET("entities/getCategoryResults")
        Observable<GetRecommendedResult> getCategoryResultsEvents(@Query("start") String start, @Query("type") String type,
                                                         @Query("tag") String tag, @Query("category") String category,
                                                         @Query("filter") String filter, @Query("timestamp") String timeStamp);

        @GET("entities/getCategoryResults")
        Observable<GetRecommendedResult> getCategoryResultsShopping(@Query("start") String start, @Query("type") String type,
                                                           @Query("newtag") String tag, @Query("query") String catergory,
                                                           @Query("entitySubType") String entity_type, @Query("restype") String content_type);

        /**
         * Differs from the previous overload only by adding timestamp.
         */
        @GET("entities/getCategoryResults")
        Observable<GetRecommendedResult> getCategoryResultsShopping(@Query("start") String start, @Query("type") String type,
                                                           @Query("newtag") String tag, @Query("query") String catergory,
                                                           @Query("entitySubType") String entity_type, @Query("restype") String content_type,
                                                           @Query("timestamp") String timeStamp);

        @GET("entities/getCategoryResults")
        Observable<GetRecommendedRestaurantResult> getCategoryResultsrestaurant(@Query("start") String start, @Query("type") String type,
                                                                       @Query("newtag") String tag, @Query("query") String catergory,
                                                                       @Query("entitySubType") String entity_type, @Query("restype") String content_type,
                                                                       @Query("timestamp") String timeStap);

        @GET("entities/getCategoryResults")
        Observable<GetRecommendedRestaurantResult> getCategoryResultsHotelsNGetaways(@Query("start") String start, @Query("type") String type,
                                                                            @Query("newtag") String tag, @Query("query") String catergory,
                                                                            @Query("entitySubType") String entity_type, @Query("restype") String content_type,
                                                                            @Query("timestamp") String timeStap);

        /**
         * Three variants share this path. Sub-category data comes back in either the restaurant
         * model or the shopping model depending on the method called.
         */
        @GET("entities/getPlaceSubCategories")
        Observable<RestaurantSubCategoryResult> getSubCategoryRestaurant(@Query("type") String type, @Query("entity_type") String entity_type);

        @GET("entities/getPlaceSubCategories")
        Observable<ShoppingSubCategoryResult> getSubCategoryShopping(@Query("type") String type, @Query("entity_type") String entity_type);

        @GET("entities/getPlaceSubCategories")
        Observable<RestaurantSubCategoryResult> getSubCategoryHotelsNGetaways(@Query("type") String type, @Query("entity_type") String entity_type);

        /**
         * The request still carries the session and selected cityId that the interceptor appends.
         */
        @GET("core/getConstants")
        Observable<GetConstantsResult> getConstants();

        /**
         * Six endpoints, from getUserItems to getGuests, all decode into the same activity list
         * model, so one screen can show any of them.
         */
        @GET("entities/getUserItems")
        Call<PeopleActivitiesResult> getUserActivityList(@QueryMap Map<String, String> param);

        @GET("entities/getItems")
        Call<PeopleActivitiesResult> getActivityList(@QueryMap Map<String, String> param);

        @GET("entities/getActivities")
        Call<PeopleActivitiesResult> getActivities(@QueryMap Map<String, String> param);

        @GET("entities/getReviews")
        Call<PeopleActivitiesResult> getReviews(@QueryMap Map<String, String> param);

        @GET("entities/getShares")
        Call<PeopleActivitiesResult> getShares(@QueryMap Map<String, String> param);

        @GET("entities/getGuests")
        Call<PeopleActivitiesResult> getGuests(@QueryMap Map<String, String> param);

        @GET("user/setNotificationSetting")
        Call<EditProfileResult> setNotificationSetting(@QueryMap Map<String, String> param);

        /**
         * Despite its name, this calls getFollowersCount.
         */
        @GET("entities/getFollowersCount")
        Call<GetFollowersResult> getFollowers(@QueryMap Map<String, String> param);

        @GET("user/getBookings")
        Call<BookingListResult> getBookings(@QueryMap Map<String, String> param);

        @GET("user/getNotifications")
        Call<GetNotificationsResult> getNotifications(@QueryMap Map<String, String> param);

        @GET("user/toggleFollow")
        Call<HubDetailResult> toggleHubFollow(@QueryMap Map<String, String> param);

        /**
         * Booking a ticket is a GET, so it goes through the same cache interceptors as read calls.
         * When offline, FORCE_CACHE is applied, so it is answered only from the cache or with a
         * 504 instead of reaching the server.
         */
        @GET("user/bookTicket")
        Call<BookTicketResult> bookTicket(@QueryMap Map<String, String> param);

        @GET("user/toggleFollow")
        Call<PlaceDetailResult> togglePlaceFollow(@QueryMap Map<String, String> param);

        @GET("user/toggleFollow")
        Call<ArtistDetailResult> toggleArtistFollow(@QueryMap Map<String, String> param);

        /**
         * toggleRsvp uses its own path, separate from toggleFollow, but decodes into the same
         * event detail model as toggleEventFollow.
         */
        @GET("user/toggleRsvp")
        Call<EventDetailResult> toggleRSVP(@QueryMap Map<String, String> param);


        @GET("user/toggleFollow")
        Call<EventDetailResult> toggleEventFollow(@QueryMap Map<String, String> param);

        /**
         * The map must hold all report fields as strings, with no null values.
         */
        @GET("user/reportAbuse")
        Call<SimpleApiStatusResult> reportAbuse(@QueryMap Map<String, String> param);

        /**
         * Despite its name, this calls entities/getMallStories.
         */
        @GET("entities/getMallStories")
        Observable<GetMallMapListResult> getStories(@Query("id") String id, @Query("limit") String limit);

        @GET("entities/getDetail")
        Observable<PlaceDetailResult> getPlaceDetail(@Query("id") String id, @Query("type") String type);

        /**
         * The argument named pageId is sent as "id"; the city goes under "city", so the
         * interceptor still adds cityId.
         */
        @GET("entities/getDetail")
        Observable<ThingsToDoDetailResult> getThingsToDoDetail(@Query("id") String pageId, @Query("type") String type,
                                                      @Query("city") String city, @Query("timestamp") String timeStamp);

        @GET("entities/getDetail")
        Observable<VideoDetailResult> getVideoDetail(@Query("id") String id, @Query("type") String type,
                                            @Query("city") String city, @Query("timestamp") String timeStamp);

        /**
         * An overloaded pair: the Observable takes a device id and type, and the Call sends
         * whatever keys its map holds.
         */
        @GET("user/registerDevice")
        Observable<SimpleApiStatusResult> registerDevice(@Query("deviceId") String deviceId,
                                                @Query("deviceType") String type);

        @GET("user/registerDevice")
        Call<SimpleApiStatusResult> registerDevice(@QueryMap Map<String, String> param);

        /**
         * sendOTP and checkOTP are separate calls; the shown code does not tie one to the other.
         */
        @GET("user/sendOTP")
        Call<SimpleApiStatusResult> sendOTP(@QueryMap Map<String, String> param);

        @GET("user/checkOTP")
        Call<SimpleApiStatusResult> checkOTP(@QueryMap Map<String, String> param);

        /**
         * A transaction is posted with GET and its map values travel in the URL.
         */
        @GET("user/postTransaction")
        Call<PostTransactionResult> postTransaction(@QueryMap Map<String, String> param);

        /**
         * The location values come entirely from the caller's map; the interceptor adds no
         * location data.
         */
        @GET("user/setLocation")
        Call<UserDetailResult> setLocation(@QueryMap Map<String, String> param);

        @GET("entities/getStickers")
        Call<StickersListResult> getStickers(@QueryMap Map<String, String> param);

        /**
         * The entities value is a single String sent as one query parameter, so the caller must
         * pack several entities into it.
         */
        @GET("user/followUnfollow")
        Call<SimpleApiStatusResult> followUnFollow(@Query("timestamp") String timeStamp, @Query("entities") String entities);
    }
}
