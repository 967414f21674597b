/*
 * Minimal presenter contract: bind to a view of type T, then release it.
 */
package com.jaltenix.android.base;

public interface BasePresenter<T> {
    void attach(T view);

    void detach();
}
