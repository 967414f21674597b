/*
 * Base for data-bound fragments that must live in HomeScreenActivity and use a BasePresenter2.
 * onAttach stores the host as activity, context and interactor; onCreate creates the presenter and
 * calls init; onCreateView inflates the binding and attaches the presenter; onActivityCreated
 * reports the screen name, calls initViews and the presenter's onResume; onDestroy detaches it.
 * The indexEntity overloads publish an entity to Firebase App Indexing from a callable and start a
 * view action there, which onStop later ends.
 */
package com.jaltenix.android.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.datatypes.WhatshotNewEntities;
import com.jaltenix.android.interfaces.BaseInteractor;
import com.jaltenix.android.managers.AnalyticsHelper;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.SchedulerTransformers;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public abstract class BaseFragment<T extends BasePresenter2, B extends ViewDataBinding>
        extends Fragment
        implements View.OnClickListener,
        BaseListView {
    protected Activity activity;
    protected T presenter;
    protected B binding;
    protected Context context;
    protected String screenName;
    private BaseInteractor interactor;
    /**
     * Last view action started; both methods touching it are synchronized because it is written by
     * the indexing callable and read in onStop, which can run on different threads.
     */
    private Action viewAction;

    /**
     * Only the latest view action is kept; an earlier one is overwritten and stopIndexing no longer
     * reaches it.
     */
    private synchronized void startIndexing(Action viewAction) {
        this.viewAction = viewAction;
        FirebaseUserActions.getInstance().start(this.viewAction);
    }

    /**
     * Nothing happens if nothing was indexed. The field is not cleared, so each later stop repeats
     * the call for the same view action.
     */
    private synchronized void stopIndexing() {
        if (viewAction != null) {
            FirebaseUserActions.getInstance().end(viewAction);
        }
    }

    protected abstract void init(Bundle savedInstanceState);

    /**
     * Returns without indexing for a null entity, or when the name or share URL is empty after
     * trimOrEmpty; a missing cover image leaves the image as an empty string. Nothing is built
     * until subscribe, which runs the callable through SchedulerTransformers.ioToMainObservable,
     * so indexing can happen after this method returns.
     */
    public void indexEntity(WhatsHotEntity leaf) {
        if (leaf != null) {
            final String name = AppUtils.trimOrEmpty(leaf.getName());
            final String shareUrl = AppUtils.trimOrEmpty(leaf.getShareUrl());
            final String shortBio = AppUtils.trimOrEmpty(leaf.getShortBio());
            String imageUrl = "";

            MediaType mediaType = leaf.getCoverImage();
            if (mediaType != null) {
                imageUrl = AppUtils.trimOrEmpty(mediaType.getImageUrl());
            }

            if (AppUtils.isEmptyObject(name) || AppUtils.isEmptyObject(shareUrl)) {
                return;
            }

            // A final copy is needed because imageUrl is reassigned and the anonymous callable can
            // capture only effectively final locals.
            final String image = imageUrl;
            Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    Indexable indexable = Indexables.digitalDocumentBuilder().setName(name)
                            .setDescription(shortBio)
                            .setUrl(shareUrl)
                            .setImage(image)
                            .build();
                    DebugLog.log("Logging " + name + " " + shareUrl);
                    FirebaseAppIndex.getInstance().update(indexable);
                    // viewAction is set only when the callable runs after subscribe; a stopIndexing
                    // before then finds nothing or the previous one.
                    startIndexing(Actions.newView(name, shareUrl));
                    return indexable;
                }
            })
                    .compose(SchedulerTransformers.ioToMainObservable())
                    .subscribe();
        }
    }

    /**
     * Same checks and indexing steps as the WhatsHotEntity overload, reading the same fields from
     * WhatshotNewEntities.
     */
    public void indexEntity(WhatshotNewEntities leaf) {
        if (leaf != null) {
            final String name = AppUtils.trimOrEmpty(leaf.getName());
            final String shareUrl = AppUtils.trimOrEmpty(leaf.getShareUrl());
            final String shortBio = AppUtils.trimOrEmpty(leaf.getShortBio());
            String imageUrl = "";

            MediaType mediaType = leaf.getCoverImage();
            if (mediaType != null) {
                imageUrl = AppUtils.trimOrEmpty(mediaType.getImageUrl());
            }

            if (AppUtils.isEmptyObject(name) || AppUtils.isEmptyObject(shareUrl)) {
                return;
            }

            final String image = imageUrl;
            Observable.fromCallable(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    Indexable indexable = Indexables.digitalDocumentBuilder().setName(name)
                            .setDescription(shortBio)
                            .setUrl(shareUrl)
                            .setImage(image)
                            .build();
                    DebugLog.log("Logging " + name + " " + shareUrl);
                    FirebaseAppIndex.getInstance().update(indexable);
                    startIndexing(Actions.newView(name, shareUrl));
                    return indexable;
                }
            })
                    .compose(SchedulerTransformers.ioToMainObservable())
                    .subscribe();
        }
    }

    /**
     * Only forwards the entity to AnalyticsHelper click tracking; nothing else is stored here.
     */
    protected void cacheEntity(WhatsHotEntity leaf) {
        AnalyticsHelper.trackEntityClick(leaf);
    }

    protected void cacheEntity(WhatshotNewEntities leaf) {
        AnalyticsHelper.trackNewEntityClick(leaf);
    }

    /**
     * Override this to create the presenter (called from onCreate; a null presenter is skipped)
     *
     * @return presenter instance
     */
    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void setScreenName() {
        screenName = this.getClass().getSimpleName();
    }

    /**
     * Null until onAttach(Activity) has run; afterwards it is the HomeScreenActivity host.
     */
    public BaseInteractor getInteractor() {
        return interactor;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setScreenName();
        WhatsHotGA.setScreen(screenName);
        initViews();
        if (presenter != null)
            presenter.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactor = (HomeScreenActivity) activity;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("BaseFragmentNew must be only used in HomeScreenActivity");
        }
    }

    @Override
    public void onAttach(Context context) {
        // Assigned before super.onAttach so they are already set when it calls onAttach(Activity);
        // a context that is not an Activity throws ClassCastException here.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike BaseActivity, the presenter exists before init, though it is not yet attached to
        // a view. init gets the saved state when the fragment is recreated and otherwise the
        // arguments, which may be null.
        presenter = createPresenter();
        init(savedInstanceState == null ? getArguments() : savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself. Each
        // new view re-attaches the same presenter, which is detached only in onDestroy.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (presenter != null)
            presenter.attach(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the view action started by the last indexEntity call, if any.
        stopIndexing();
    }

}
