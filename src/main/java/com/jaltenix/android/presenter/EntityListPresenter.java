/*
 * Shows the followed entities of one type, chosen by the entityType passed to the constructor.
 * reload reads the matching list from BookmarkManager inside an RxJava fromCallable, sorts it and
 * hands it to the view. Every view call is guarded against a detached view. A PaginationImpl
 * helper is also wired to the view's progress, error and empty-state callbacks, and its results
 * are cached and shown only when the result reports ok.
 */
package com.jaltenix.android.presenter;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatsHotListContract;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.data.prefs.BookmarkManager;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public class EntityListPresenter extends BasePresenter2<WhatsHotListContract.Presenter> implements WhatsHotListContract.View2 {

    PaginationImpl<GetRecommendedResult> pagination = new PaginationImpl<>(new PaginationImpl.Callbacks() {
        @Override
        public void hideErrorLayout() {

        }

        @Override
        public void hideListFooterLayout() {
            view.hideProgress();
        }

        @Override
        public void showErrorLayout(ApiException exception) {
            view.showError(exception);
        }

        @Override
        public void loadPage(int pageNumber, int start) {
            loadNextPage(start);
        }

        @Override
        public void showListFooterLayout() {
            view.showProgress();
        }

        @Override
        public void hideRefreshLayout() {

        }

        @Override
        public void hideProgressLayout() {
            view.hideLoading();
        }

        @Override
        public void clearList() {
            view.showEmptyState();
        }

        @Override
        public void showProgressLayout() {
            view.showLoading();
        }

        @Override
        public void handleResult(Object o, int start) {
            showResult((GetRecommendedResult) o, start);
        }

        void showResult(GetRecommendedResult result, int skip) {
            // The view check covers a response that arrives after the view is gone; results that
            // are not ok are dropped without showing an error.
            if (result.isOk() && view != null) {
                WhatsHotApplication.cacheEntityList(result.getList());
                view.showEntities(result.getList());
            }
        }
    });

    private final String entityType;

    /**
     * entityType is fixed for the presenter's life and selects which followed list reload loads.
     */
    public EntityListPresenter(String entityType) {
        this.entityType = entityType;
    }

    public void onDetach() {

    }

    /**
     * start is not used here; the call goes straight back to pagination.loadData.
     */
    private void loadNextPage(int start) {
        pagination.loadData();
    }

    /**
     * Does nothing while no view is attached, so no load starts and no loading indicator appears.
     */
    public void reload() {
        if (view != null) {
            loadEntities(entityType);
        }
    }

    // Loads the locally stored followed entities of the given type, sorted
    private void loadEntities(final String type) {
        io.reactivex.Observable.fromCallable(new Callable<ArrayList<WhatsHotEntity>>() {
            @Override
            public ArrayList<WhatsHotEntity> call() throws Exception {
                ArrayList<WhatsHotEntity> entityArrayList = null;

                // Types match case-insensitively, so "Event" and "EVENT" both select followed
                // events; any other type leaves the list null.
                if (type.equalsIgnoreCase("content")) {
                    entityArrayList = BookmarkManager.getInstance().getFollowedStories();
                } else if (type.equalsIgnoreCase("event")) {
                    entityArrayList = BookmarkManager.getInstance().getFollowedEvents();
                } else if (type.equalsIgnoreCase("place")) {
                    entityArrayList = BookmarkManager.getInstance().getFollowedPlaces();
                } else if (type.equalsIgnoreCase("newevent")) {
                    entityArrayList = BookmarkManager.getInstance().getFollowedNewEvents();
                } else if (type.equalsIgnoreCase("shopping")) {
                    entityArrayList = BookmarkManager.getInstance().getFollowedShoppings();
                }

                // Sorts the returned list in place by the entities' natural ordering.
                if (entityArrayList != null) {
                    Collections.sort(entityArrayList);
                }
                // RxJava 2 does not allow a callable to return null, so an unknown type reaches
                // onError instead of onNext, and only the loading indicator is hidden.
                return entityArrayList;
            }
        }).compose(SchedulerTransformers.ioToMainObservable())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<ArrayList<WhatsHotEntity>>() {
                    @Override
                    public void onNext(ArrayList<WhatsHotEntity> list) {
                        handleEntities(list);
                    }

                    void handleEntities(ArrayList<WhatsHotEntity> list) {
                        if (view != null) {
                            // The empty state is applied before the entities are shown, so the
                            // view is reset and then receives the new list.
                            view.showEmptyState();
                            view.showEntities(list);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });

        // Set after subscribing; the handlers above hide the loading indicator again on data, on
        // error or on completion.
        if (view != null) {
            view.showLoading();
        }
    }
}
