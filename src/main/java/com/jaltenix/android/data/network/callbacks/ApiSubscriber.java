package com.jaltenix.android.data.network.callbacks;

import com.jaltenix.android.data.network.models.BaseResult;
import com.jaltenix.android.error.ApiException;

import java.io.IOException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A base subscriber to abstract network api error handling.
 *
 * @param <T> The type of the received items
 */
public abstract class ApiSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        // Every failure, HTTP or not, reaches subclasses as a single ApiException type through
        // onAPIError; onAPISuccess is never called from this path.
        onAPIError(convertToRetrofitException(e));
    }

    @Override
    public void onNext(T t) {
        // A value that is not a BaseResult is always reported as an error built from a null
        // result, so a subscriber typed to any other class never reaches onAPISuccess.
        if (t instanceof BaseResult) {
            BaseResult baseResult = (BaseResult) t;
            // This check is not side-effect free: a status error of 2 logs the user out while the
            // result is being tested.
            if (baseResult.isOk()) {
                onAPISuccess(t);
            } else {
                onAPIError(ApiException.fromBaseResult(baseResult));
            }
        } else {
            onAPIError(ApiException.fromBaseResult(null));
        }
    }

    /**
     * Callback for Api failure events.
     * The specific failure condition is hidden behind {@link ApiException}.
     */
    public abstract void onAPIError(ApiException apiException);

    /**
     * Callback for Api success events.
     */
    public abstract void onAPISuccess(T value);


    /**
     * Converts the given failure, {@link HttpException} included, to our {@link ApiException}.
     */
    private ApiException convertToRetrofitException(Throwable throwable) {
        // The checks run from most to least specific. UnknownHostException is an IOException, so
        // testing IOException first would hide the no-connection case.
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Response response = httpException.response();
            // A 504 is reported as no internet connection; every other HTTP status is reported as
            // a server error.
            if (response.code() == 504) {
                return ApiException.noInternetConnection(response.raw().request().url().toString(), response, null);
            } else {
                return ApiException.fromServerError(response.raw().request().url().toString(), response, null);
            }
        }
        if (throwable instanceof UnknownHostException) {
            return ApiException.fromNoConnection((UnknownHostException) throwable);
        }
        if (throwable instanceof IOException) {
            return ApiException.fromIOException((IOException) throwable);
        }
        return ApiException.fromThrowable(throwable);
    }


}
