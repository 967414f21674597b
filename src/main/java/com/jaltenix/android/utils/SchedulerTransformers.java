/*
 * Supplies reusable RxJava transformers that fix which schedulers a stream subscribes on, delivers
 * on and is disposed on; callers apply them with compose. Each call builds a new stateless
 * transformer, and the element type passes through unchanged.
 */
package com.jaltenix.android.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {
    /**
     * Subscription, disposal and upstream work use the io scheduler. Only downstream delivery moves
     * to the main thread.
     */
    public static <T> ObservableTransformer<T, T> ioToMainObservable() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Like ioToMainObservable, but delivery stays on io, so downstream operators also run off the
     * main thread and cannot touch views.
     */
    public static <T> ObservableTransformer<T, T> ioToIoObservable() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .unsubscribeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * This Single variant has no unsubscribeOn, so disposal runs on whichever thread disposes;
     * subscription and delivery both use io.
     */
    public static <T> SingleTransformer<T, T> ioSingle() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> single) {
                return single.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * Work starts on io, and the success or error is delivered on the main thread, where the
     * consumer may update views.
     */
    public static <T> SingleTransformer<T, T> ioToMainSingle() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> single) {
                return single.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * All three stages use the computation scheduler instead of the io one.
     */
    public static <T> ObservableTransformer<T, T> computationObservable() {
        // The computation pool is bounded by the processor count, so a blocking call in this
        // stream holds one of only a few threads.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .unsubscribeOn(Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.computation());
            }
        };
    }
}
