/*
 * Default presenter that keeps its view between attach and detach and gathers Rx disposables so
 * detach can dispose them together; the remaining hooks do nothing.
 */
package com.jaltenix.android.base;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter2<T extends BaseListView> implements BasePresenter<T> {

    protected T view;

    protected CompositeDisposable subscriptions;

    public BasePresenter2() {
    }

    public void onCreate(Bundle savedState) {
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }

    @Override
    public void detach() {
        unsubscribe();
        view = null;
    }

    /**
     * The composite is created on first use and never replaced, so after unsubscribe any
     * disposable added later is disposed immediately by CompositeDisposable.
     */
    protected void addDisposable(Disposable subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(subscription);
    }

    protected void unsubscribe() {
        if (subscriptions != null)
            subscriptions.dispose();
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
