package com.jaltenix.android.base;

import android.os.Bundle;

public class BasePresenter2<T extends BaseListView> implements BasePresenter<T> {

    protected T view;

    protected a.c.b.a_2 subscriptions;

    public BasePresenter2() {
    }

    public void onCreate(Bundle savedState) {
    }

    @Override
    public void attach(T activity) {
        this.view = activity;
    }

    /**
     * Disposes all subscriptions and clears view, so any code running after detach must check view
     * for null.
     */
    @Override
    public void detach() {
        unsubscribe();
        view = null;
    }

    /**
     * The container is created on the first add; unsubscribe before that is a no-op.
     */
    protected void addSubscription(a.c.b.b_2 subscription) {
        if (subscriptions == null) {
            subscriptions = new a.c.b.a_2();
        }
        subscriptions.a(subscription);
    }

    protected void unsubscribe() {
        if (subscriptions != null)
            subscriptions.b();
    }

    public void onResume() {
    }

    public void onSaveState(Bundle outState) {
    }
}
