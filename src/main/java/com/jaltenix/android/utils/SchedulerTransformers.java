package com.jaltenix.android.utils;

import a.c.s;
import a.c.w;
import a.c.x;

public class SchedulerTransformers {
    /**
     * Subscription, disposal and upstream work use a.c.i.a_2.b(). Only downstream delivery moves
     * to a.c.a.b.a_2.a().
     */
    public static <T> a.c.p<T, T> ioToMainObservable() {
        return new a.c.p<T, T>() {
            @Override
            public a.c.o<T> a(a.c.k<T> observeOn) {
                return observeOn
                        .unsubscribeOn(a.c.i.a_2.b())
                        .subscribeOn(a.c.i.a_2.b())
                        .observeOn(a.c.a.b.a_2.a());
            }
        };
    }

    public static <T> a.c.p<T, T> ioToIoObservable() {
        return new a.c.p<T, T>() {
            @Override
            public a.c.o<T> a(a.c.k<T> observeOn) {
                return observeOn
                        .unsubscribeOn(a.c.i.a_2.b())
                        .subscribeOn(a.c.i.a_2.b())
                        .observeOn(a.c.i.a_2.b());
            }
        };
    }

    /**
     * Unlike the Observable variants, the Single variants set no unsubscribeOn scheduler.
     */
    public static <T> x<T, T> ioSingle() {
        return new x<T, T>() {
            @Override
            public w<T> a(s<T> single) {
                return single.b(a.c.i.a_2.b())
                        .a(a.c.i.a_2.b());
            }
        };
    }

    public static <T> x<T, T> ioToMainSingle() {
        return new x<T, T>() {
            @Override
            public w<T> a(s<T> single) {
                return single.b(a.c.i.a_2.b())
                        .a(a.c.a.b.a_2.a());
            }
        };
    }

    /**
     * All three stages use a.c.i.a_2.c() instead of a.c.i.a_2.b().
     */
    public static <T> a.c.p<T, T> computationObservable() {
        return new a.c.p<T, T>() {
            @Override
            public a.c.o<T> a(a.c.k<T> observeOn) {
                return observeOn
                        .unsubscribeOn(a.c.i.a_2.c())
                        .subscribeOn(a.c.i.a_2.c())
                        .observeOn(a.c.i.a_2.c());
            }
        };
    }
}
