/*
 * Builds and runs one API request and reports the reply either to a ResultListener or to an RxJava
 * stream. A factory fixes the request kind in mMethod, and addParam collects string parameters.
 * execute adds user fields when someone is signed in, then takes one of three paths: a multipart
 * file upload, the places branch, or a reflective call of the same-named method on the Retrofit
 * client. Each enqueued call reports back through ApiCallBack. The latest call is kept so cancel
 * can stop it, and the callbacks stay silent for a cancelled call.
 */
package com.jaltenix.android.services;

import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.datatypes.EventType;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.datatypes.StoryType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequestTask<T> {
    private static final String TAG = ApiRequestTask.class.getSimpleName();

    public static final int POST = 1;
    public static final int GET = 2;
    public static final String DEFAULT_API_ERROR = "Something went wrong!";
    public static final String NO_NETWORK_ERROR = "You are currently offline";
    Object mTag;
    ResultListener mListner;
    /* Name of the api client method invoked via reflection, or a marker for file upload / places requests */
    String mMethod;
    @RequestType
    int mRequestType;
    Type mResultType;

    /**
     * Recreated on every execute. ApiCallBack drives it only when no listener is set, except on
     * failure, when both the listener and the subject are told.
     */
    PublishSubject<T> mSubject;
    private HashMap<String, String> params;
    /**
     * Holds the call started by the latest execute, or null when no call was made, so cancel can
     * reach it.
     */
    private Call retrofitCall;

    private ApiRequestTask() {
        params = new HashMap<>();
    }

    /**
     * Makes execute take the upload path, so the file path must be added beforehand with addParam
     * under the key uri.
     */
    public static ApiRequestTask createFileUploadRequest(ResultListener listener, Object tag) {
        ApiRequestTask task = new ApiRequestTask();
        task.mListner = listener;
        task.mTag = tag;
        task.mMethod = "FILE_UPLOAD";
        return task;
    }

    public static ApiRequestTask createGooglePlacesSuggestionRequest(ResultListener listener, Object tag) {
        ApiRequestTask task = new ApiRequestTask();
        task.mListner = listener;
        task.mTag = tag;
        task.mMethod = "json";
        return task;
    }

    /**
     * Variant without a listener, for callers that consume the Observable returned by execute;
     * with no listener set, ApiCallBack emits the body on the subject.
     */
    public static <T> ApiRequestTask<T> createRequest(String method) {
        ApiRequestTask<T> task = new ApiRequestTask<>();
        task.mMethod = method;
        return task;
    }

    public static ApiRequestTask createRequest(String method, ResultListener listener, Object tag) {
        ApiRequestTask task = new ApiRequestTask();
        task.mMethod = method;
        task.mListner = listener;
        task.mTag = tag;
        return task;
    }

    /**
     * Maps an item type to a client method name for createRequest. Event, content, place and media
     * each have their own method, and every other value, the empty string included, falls back to
     * the activity list. A null type throws, since equals is called on it.
     */
    public static String getListItemApiMethodName(String type) {


        if (type.equals("event")) {
            return "getEventItems";
        } else if (type.equals("content")) {
            return "getContentItems";
        } else if (type.equals("place")) {
            return "getPlaceItems";
        } else if (type.equals("media")) {
            return "getMediaItems";
        } else {
            return "getActivityList";
        }
    }

    /**
     * Returns null for any entity that is not an event, story or place. That null must not reach
     * createRequest, since execute calls equals on mMethod.
     */
    public static String getToggleFollowApiMethodName(WhatsHotEntity entity) {
        if (entity instanceof EventType) {
            return "toggleEventFollow";
        } else if (entity instanceof StoryType) {
            return "toggleContentFollow";

        } else if (entity instanceof PlaceType) {
            return "togglePlaceFollow";

        } else return null;

    }

    public static String getToggleFollowApiMethodName(String type) {
        if (type.equals("event")) {
            return "toggleEventFollow";
        } else if (type.equals("content")) {
            return "toggleContentFollow";
        } else if (type.equals("place")) {
            return "togglePlaceFollow";
        } else return null;
    }

    /**
     * Same mapping as getListItemApiMethodName but to the per-user methods: place gives
     * getUserPlaceItems, and anything unknown gives getUserActivityList.
     */
    public static String getUserListItemApiMethodName(String type) {


        if (type.equals("event")) {
            return "getUserEventItems";
        } else if (type.equals("content")) {
            return "getUserContentItems";
        } else if (type.equals("place")) {
            return "getUserPlaceItems";
        } else {
            return "getUserActivityList";
        }
    }

    /**
     * A repeated key replaces the earlier value, and execute later overwrites userId, source and
     * version for a signed-in user.
     */
    public ApiRequestTask<T> addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * After cancelling, ApiCallBack ignores the outcome, so neither the listener nor the subject
     * hears of this call.
     */
    public void cancel() {
        if (retrofitCall != null && !retrofitCall.isCanceled()) {
            retrofitCall.cancel();
        }
    }

    public Observable<T> execute() {

        // These three fields are sent only for a signed-in user; anonymous requests carry just the
        // params the caller added.
        if (AppUtils.getCurrentUser() != null) {
            params.put("userId", AppUtils.getCurrentUserId());
            params.put("source", "android");
            params.put("version", "20042000");
        }
        mSubject = PublishSubject.create();
        Call call = null;

        if (mMethod.equals("FILE_UPLOAD")) {

            call = uploadFile(params.get("uri"));

        } else if (mMethod.equals("json")) {

            call = makeGooglePlaceApiCall();

        } else {
            // make api request with retrofit
            RetrofitApiService.RetrofitApiServiceClient client = RetrofitApiService.getApiClient();


            Method method;
            try {
                // getMethod finds only a public method whose single parameter is declared exactly
                // as Map, so one declared with HashMap or with extra arguments is not found. Any
                // reflection failure is printed and leaves call null.
                method = client.getClass().getMethod(mMethod, Map.class);
                call = (Call) method.invoke(client, params);
                call.enqueue(new ApiCallBack(mListner, mTag));

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

        setRetrofitCall(call);

        // autoConnect(0) connects the replaying stream at once, so a reply that lands before
        // anyone subscribes is still buffered and handed to later subscribers.
        return mSubject.replay().autoConnect(0).compose(SchedulerTransformers.ioToMainObservable());

    }

    /**
     * Returns the live map rather than a copy, so changes made through it are sent by the next
     * execute.
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    public Call getRetrofitCall() {
        return retrofitCall;
    }

    public void setRetrofitCall(Call retrofitCall) {
        this.retrofitCall = retrofitCall;
    }

    public Call makeGooglePlaceApiCall() {
        return null;
    }

    /**
     * Returns null without sending anything when no file exists at the path. Otherwise the uri
     * entry is removed so the path is not sent as a form field, and the remaining params go along
     * with the file part named file.
     */
    public Call uploadFile(String uri) {
        // create parts for a request and post
        DebugLog.logKeyValue(TAG, "uri recvd " + uri);

        Call call = null;

        File file = new File(uri);
        if (!file.exists()) {
            DebugLog.logKeyValue(TAG, "File not exist");
            return call;
        }

        DebugLog.assertNotNull("File size " + file.length() + " bytes");

        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "hello, this is description speaking");

        params.remove("uri");

        params.put("source", "android");
        // finally, execute the request
        call = RetrofitApiService.getApiClient().upload(description, body, params);
        call.enqueue(new ApiCallBack(mListner, mTag));
        return call;
    }

    public interface ResultListener {
        void onResult(Object result, Object tag);

        void onError(String errorMsg, Object tag);
    }

    public @interface RequestType {
    }

    private class ApiCallBack implements Callback {

        ResultListener mListener;
        Object mTag;

        public ApiCallBack(ResultListener listener, Object tag) {
            this.mListener = listener;
            this.mTag = tag;
        }

        @Override
        public void onFailure(Call call, Throwable throwable) {

            // A null call is still reported; only a cancelled call is silent.
            if (call == null || !call.isCanceled()) {

                if (mListener != null) {
                    // A failed host lookup is read as being offline, and every other failure gets
                    // the generic message. The subject gets the original exception in the offline
                    // case and a new one with the generic text otherwise.
                    if (throwable != null && throwable instanceof UnknownHostException) {
                        mListener.onError(NO_NETWORK_ERROR, mTag);
                    } else {
                        mListener.onError(DEFAULT_API_ERROR, mTag);
                    }

                }
                if (ApiRequestTask.this.mSubject != null) {
                    if (throwable != null && throwable instanceof UnknownHostException) {
                        ApiRequestTask.this.mSubject.onError(throwable);
                    } else {
                        ApiRequestTask.this.mSubject.onError(new Exception(DEFAULT_API_ERROR));
                    }
                }

                throwable.printStackTrace();

            }
        }

        @Override
        public void onResponse(Call call, Response response) {

            if (call == null || !call.isCanceled()) {

                // With a listener the subject is never touched: a failed status reports
                // response.message(), an empty body reports a fixed text, and a body goes to
                // onResult. Without a listener, a success with a body, e.g. a 200, makes the
                // subject emit it and complete, while a null body or a failed status ends the
                // subject with an error.
                if (!response.isSuccessful() || mListener == null) {

                    if (mListener != null) {

                        mListener.onError(response.message(), mTag);

                    } else if (response.isSuccessful() && ApiRequestTask.this.mSubject != null) {

                        if (response.body() == null) {
                            ApiRequestTask.this.mSubject.onError(new Exception("Some Error"));
                        } else {
                            ApiRequestTask.this.mSubject.onNext((T) response.body());
                            ApiRequestTask.this.mSubject.onComplete();
                        }

                    } else if (ApiRequestTask.this.mSubject != null) {
                        ApiRequestTask.this.mSubject.onError(new Exception(response.message()));
                    }

                } else {
                    if (response.body() == null) {
                        mListener.onError("Some error", mTag);
                    } else {
                        mListener.onResult(response.body(), mTag);
                    }
                }

            }
        }
    }


}
