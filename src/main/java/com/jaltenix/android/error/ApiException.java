/*
 * Wraps each network failure in one unchecked exception carrying a numeric code and a user-facing
 * message. For the server-error and no-internet cases it also carries the request url, the
 * Retrofit Response and the Retrofit instance. Instances come only from the static factories, each
 * of which fixes the code for one failure kind, so callers branch on getErrorCode() and show
 * getMessage().
 */
package com.jaltenix.android.error;

import com.jaltenix.android.data.network.models.BaseResult;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiException extends RuntimeException {

    // HTTP response
    private final Response response;

    // HTTP request url
    private final String url;

    /**
     * Returned by getMessage(); it is the same string passed to the superclass.
     */
    private final String message;

    private final int errorCode;

    private final Retrofit retrofit;

    private ApiException(String message, String url, Response response, int errorCode, Throwable cause, Retrofit retrofit) {
        super(message, cause);
        this.url = url;
        this.message = message;
        this.response = response;
        this.errorCode = errorCode;
        this.retrofit = retrofit;
    }


    /*
        Error Codes Explanation:

        0   =   IOException
        -1  =   No Internet Error | IOException
                When user is not able to make request to the server

        -2  =   Server Error
        -3  =   Unexpected Throwable

        -4 = StatusCode from server is not OK

        -5 = No result

    */


    public static ApiException noResult() {
        return new ApiException("No Result", null, null, -5, null, null);
    }

    /**
     * Uses the status text only when a result exists and is not ok. A null result, or one
     * reporting ok, keeps the generic text, and the code is -4 either way.
     */
    public static ApiException fromBaseResult(BaseResult mResult) {
        String message = "Oops! Something went wrong!";
        if(mResult != null && !mResult.isOk())
            message = mResult.getStatus().getMsg();

        return new ApiException(message, null, null, -4, null, null);
    }

    public static ApiException fromNoConnection(IOException e) {
        return new ApiException("You don't seem to be connected to the Internet", null, null, -1, e, null);
    }

    /**
     * Shares code -1 with fromNoConnection, but keeps url, response and retrofit instead of a
     * cause.
     */
    public static ApiException noInternetConnection(String url, Response response, Retrofit retrofit) {
        return new ApiException("No Internet Connection", url, response, -1, null, retrofit);
    }

    public static ApiException fromThrowable(Throwable throwable) {
        String errorMessage = "Oops! Something went wrong!";
        return new ApiException(errorMessage, null, null, -3, throwable, null);
    }

    public static ApiException fromIOException(IOException e) {
        return new ApiException("Oops! Something went wrong!", null, null, 0, e, null);
    }

    public static ApiException fromServerError(String url, Response response, Retrofit retrofit) {
        return new ApiException("Oops! Something went wrong!", url, response, -2, null, retrofit);
    }

    public int getErrorCode() {
        return errorCode;
    }



    @Override
    public String getMessage() {
        return message;
    }
}
