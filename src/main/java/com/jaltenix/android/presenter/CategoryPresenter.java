/*
 * Loads a paged list of category or event results for a search and hands each page to the view,
 * and separately fetches upcoming events for the selected city. startSearch stores the search
 * fields, resets the paginator and starts it. The paginator then calls loadPage, which runs
 * requestPage for the given start offset and subscribes the paginator's own observer; that
 * observer's results return through handleResult to handleRecommendedResult. The search fields are
 * shared by startSearch, requestPage and the save and restore methods, so they must be set before
 * a page is requested. onResume hands control back to the paginator for any request it still holds
 * as pending.
 */
package com.jaltenix.android.presenter;

import android.os.Bundle;

import com.jaltenix.android.application.WhatsHotApplication;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.UpComingEventsContract;
import com.jaltenix.android.data.network.RetrofitApiService;
import com.jaltenix.android.data.network.callbacks.ApiSubscriber;
import com.jaltenix.android.data.network.models.GetRecommendedResult;
import com.jaltenix.android.data.network.models.UpComingEventResult;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.ui.widgets.PaginationImpl;
import com.jaltenix.android.utils.ConstantsManager;
import com.jaltenix.android.utils.SchedulerTransformers;

public class CategoryPresenter extends BasePresenter2<UpComingEventsContract.Presenter> implements UpComingEventsContract.View2 {
    /**
     * requestPage reads this with equals, so it must be non-null before the paginator loads a
     * page; startSearch or onRestoreInstanceState sets it.
     */
    private String category;
    private String location;
    private String sortOrder;
    private String filter;
    private String tag;

    /**
     * Maps the paginator's layout events onto view calls and routes each finished page to
     * handleRecommendedResult.
     */
    private PaginationImpl<GetRecommendedResult> paginator = new PaginationImpl<>(new PaginationImpl.Callbacks() {
        @Override
        public void clearList() {
            view.showEmptyState();
        }

        @Override
        public void handleResult(Object result, int start) {
            // The cast holds because every request in requestPage subscribes this paginator's
            // observer to a GetRecommendedResult stream.
            handleRecommendedResult((GetRecommendedResult) result, start);
        }

        @Override
        public void hideErrorLayout() {

        }

        @Override
        public void hideListFooterLayout() {
            // The list footer events drive the view's progress indicator, while the
            // progress-layout events below drive its loading indicator.
            view.hideProgress();
        }

        @Override
        public void hideProgressLayout() {
            view.hideLoading();
        }

        @Override
        public void hideRefreshLayout() {

        }

        // pageNumber is not forwarded. Only start reaches the request.
        @Override
        public void loadPage(int pageNumber, int start) {
            requestPage(start);
        }

        @Override
        public void showErrorLayout(ApiException apiException) {
            view.showError(apiException);
        }

        @Override
        public void showListFooterLayout() {
            view.showLoading();
        }

        public void handleRecommendedResult(GetRecommendedResult result, int start) {

            // A result whose status is not OK shows nothing here.
            if (result.getStatus().isOk()) {
                // An OK first page with no items is reported as an error with a null exception,
                // not as an empty list; an empty later page keeps the list. Entities are cached before showEntities runs, so they are already
                // cached when the view receives them.
                if (result.getList().size() > 0) {
                    WhatsHotApplication.cacheEntityList(result.getList());
                    view.showEntities(result.getList());
                } else if (start == 0) {
                    view.showError(null);
                }
            }

        }

        @Override
        public void showProgressLayout() {
            view.showProgress();
        }
    });

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Category, location, tag and the paginator's own state go into the nested bundle. filter
        // and sortOrder are not saved.
        Bundle bundle = new Bundle();
        bundle.putString("_QUERY", category);
        bundle.putString("_LOCATION", location);
        bundle.putString("_TAG", tag);
        paginator.onSavedInstance(bundle);
        // Everything is nested under the single key DATA, which onRestoreInstanceState reads back.
        outState.putBundle("DATA", bundle);
    }

    /**
     * loadData is called only after all fields are assigned, so requestPage can read the new
     * values.
     */
    public void startSearch(String query, String location, String filter, String sortOrder, String tag) {
        this.category = query;
        paginator.reset();
        this.location = location;
        this.filter = filter;
        this.sortOrder = sortOrder;
        this.tag = tag;
        paginator.loadData();

    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // Nothing is restored when the DATA bundle is absent, and filter and sortOrder keep
        // whatever values this instance already had.
        Bundle data = savedState.getBundle("DATA");
        if (data != null) {
            category = data.getString("_QUERY");
            location = data.getString("_LOCATION");
            tag = data.getString("_TAG");
            paginator.onRestoreInstance(data);
        }
    }

    @Override
    public void onResume() {
        // Delegates to the paginator, which decides whether a pending request is sent again.
        paginator.continueLastRequestIfPending();
    }

    public void loadNextPage() {
        // Pages are requested through the paginator rather than by calling requestPage directly,
        // so its offset and progress state stay in step with the request.
        paginator.onNextRequest();
    }

    /**
     * Uses the selected city id from ConstantsManager and none of the search fields. Failures are
     * dropped, and the list goes to the view only while a view is set.
     */
    public void loadUpcomingEvents() {

        addDisposable(RetrofitApiService.getApiClient()
                .getUpComingEvents(ConstantsManager.getSelectedCityId())
                .compose(SchedulerTransformers.<UpComingEventResult>ioToMainObservable())
                .subscribeWith(new ApiSubscriber() {
                    @Override
                    public void onAPISuccess(Object object) {
                        handleUpComingEvents((UpComingEventResult) object);
                    }

                    @Override
                    public void onAPIError(ApiException error) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleUpComingEvents(UpComingEventResult result) {

                        if (view != null) {
                            view.showUpComingEvents(result.getUpComingEventsInfoArrayList());
                        }
                    }
                }));


    }




    /**
     * Chooses an endpoint from category and sends start as a decimal string, so start 20 becomes
     * "20". The current Unix time in whole seconds, currentTimeMillis divided by 1000, is sent
     * with it.
     */
    private void requestPage(int start) {



        // type stays "content" unless category is "newevents"; the catch-all branch below sends
        // "newevent" whatever type holds.
        String type = "content";

        if (category.equals("newevents")) {
            type = "newevent";
        }


        if (category.equals("newevents")) {

            // With no location, an empty string is sent instead of calling toLowerCase on null.
            if (location == null) {
                addDisposable(RetrofitApiService.getApiClient()
                        .getCategoryResultsEvents(String.valueOf(start), type, "", "", tag, String.valueOf(System.currentTimeMillis() / 1000))
                        .compose(SchedulerTransformers.<GetRecommendedResult>ioToMainObservable())
                        .subscribeWith(paginator.getDisposableObserver(start)));
            } else {

                // The location is lowercased and its spaces removed, so "New Delhi" is sent as
                // "newdelhi".
                addDisposable(RetrofitApiService.getApiClient()
                        .getCategoryResultsEvents(String.valueOf(start), type, "", location.toLowerCase().replaceAll(" ", ""), tag, String.valueOf(System.currentTimeMillis() / 1000))
                        .compose(SchedulerTransformers.<GetRecommendedResult>ioToMainObservable())
                        .subscribeWith(paginator.getDisposableObserver(start)));
            }


        } else if (category.equals("fooddrinks") || category.equals("barsnightlife") || category.equals("lifestyle") || category.equals("hotelsgetaways") || category.equals("artculture") || category.equals("healthwellness") || category.equals("socialhits") || category.equals("thingstodo") || category.equals("activitiesfitness") || category.equals("videos") || category.equals("owlersawards") || category.equals("owlersTwoKNinteen") || category.equals("shopping") || category.equals("mallGuide")) {
            // For these content categories the category itself is sent with type "content", and
            // neither location nor tag is part of the request.
            addDisposable(RetrofitApiService.getApiClient()
                    .getCategoryResults(String.valueOf(start), type, category, String.valueOf(System.currentTimeMillis() / 1000))
                    .compose(SchedulerTransformers.<GetRecommendedResult>ioToMainObservable())
                    .subscribeWith(paginator.getDisposableObserver(start)));
        } else {

            // Every other category is fetched as "newevent" events. Without a location, an empty
            // string is sent in its place.
            addDisposable(RetrofitApiService.getApiClient()
                    .getCategoryResultsEvents(String.valueOf(start), "newevent", "", location == null ? "" : location.toLowerCase().replaceAll(" ", ""), tag, String.valueOf(System.currentTimeMillis() / 1000))
                    .compose(SchedulerTransformers.<GetRecommendedResult>ioToMainObservable())
                    .subscribeWith(paginator.getDisposableObserver(start)));
        }




    }

}
