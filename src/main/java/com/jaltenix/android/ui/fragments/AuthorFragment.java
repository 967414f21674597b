/*
 * Shows an author's profile (name, HTML bio, image and story count) above a paged list of that
 * author's stories fed by an AuthorPresenter. initViews binds whatever author is held, asks the
 * presenter for the author detail, and then calls setupList, which builds the adapter over the
 * shared items list and fetches the first page only when that list is empty. The presenter answers
 * through showUserInfo, showCount and showEntities, which update the author, storyCount and items
 * fields. onSaveInstanceState writes those three fields under the same keys that init reads back.
 * init reads only the saved state, not the fragment arguments.
 */
package com.jaltenix.android.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.base.BasePresenter2;
import com.jaltenix.android.contracts.WhatsHotMainContract;
import com.jaltenix.android.presenter.AuthorPresenter;
import com.jaltenix.android.databinding.ActivityAuthorBinding;
import com.jaltenix.android.datatypes.MediaType;
import com.jaltenix.android.datatypes.UserInfo;
import com.jaltenix.android.datatypes.WhatsHotEntity;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.interfaces.ProgressListener;
import com.jaltenix.android.managers.ViewHolderFactory;
import com.jaltenix.android.ui.adapters.AdapterParams;
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter;
import com.jaltenix.android.ui.cards.AdapterClickHandler;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.layoutmanagers.PreCachingLayoutManager;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.ViewUtils;
import com.jaltenix.android.utils.image.ImageRequest;

import java.util.ArrayList;
import java.util.Locale;

public class AuthorFragment extends BaseFragment implements WhatsHotMainContract.Presenter, ProgressListener {
    /**
     * Trimmed, lower-cased username given to the presenter as the author id; it is set only when
     * init restores an author.
     */
    private String authorUsername;
    private GroupedRecyclerAdapter adapter;
    /**
     * The adapter holds this same list object, so adding to it or clearing it and then calling
     * adapter.refresh updates the screen. A restored value can be null, and setupList replaces a
     * null with an empty list.
     */
    private ArrayList<AdapterParams> items = new ArrayList<>();
    private UserInfo author;
    /**
     * Last count received from the presenter; after a restore, setupList shows it again without a
     * new request.
     */
    private int storyCount;

    /**
     * The author is put in the arguments under "intent_extra_data", the same key that init and
     * onSaveInstanceState use for the saved state.
     */
    public static AuthorFragment newInstance(UserInfo author) {
        Bundle b = new Bundle();
        b.putParcelable("intent_extra_data", author);
        AuthorFragment fragment = new AuthorFragment();
        fragment.setArguments(b);
        return fragment;

    }

    @Override
    public void showProgress() {
        ((ActivityAuthorBinding) binding).progressLayout.showProgress(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author;
    }

    @Override
    protected void initViews() {
        ((ActivityAuthorBinding) binding).progressLayout.setProgressListener(this);
        // Binding runs before the detail request, so the name, bio and image show at once from the
        // held author, or as an empty name, hidden bio and placeholder image when there is none.
        bindAuthorInfo();
        ((AuthorPresenter) presenter).loadAuthorDetail();
        setupList();
    }

    @Override
    public void hideLoading() {
        ((ActivityAuthorBinding) binding).progressLayout.showProgress(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // On a first creation nothing here runs, so the presenter gets no author id from this
        // method.
        if (savedInstanceState != null) {
            author = savedInstanceState.getParcelable("intent_extra_data");
            if (this.author != null) {
                // The username is passed through trimOrEmpty and lower-cased with the root
                // locale before it becomes the presenter's author id.
                authorUsername = AppUtils.trimOrEmpty(this.author.getUserName()).toLowerCase(Locale.ROOT);
            }

            // Returns null when the saved state has no list under this key; setupList then starts
            // from an empty list.
            items = savedInstanceState.getParcelableArrayList("intent_extra_list");
            storyCount = savedInstanceState.getInt("intent_count", 0);

            ((AuthorPresenter) presenter).setAuthorId(authorUsername);
            ((AuthorPresenter) presenter).onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected AuthorPresenter createPresenter() {
        // Reads authorUsername at call time, so a presenter created before init gets
        // whatever value is set then.
        return new AuthorPresenter(authorUsername);
    }

    @Override
    public void showLoading() {
        // The full-screen spinner appears only while no stories are shown, so loading a later page
        // does not cover the list.
        if (AppUtils.isEmptyObject(items)) {
            ((ActivityAuthorBinding) binding).progressLayout.showProgress(true);
        }
    }

    @Override
    public void showItem(ApiException err) {
        // Only error code -1 turns the spinner on; every other error, and a null error, is ignored
        // here.
        if (err != null && err.getErrorCode() == -1) {
            ((ActivityAuthorBinding) binding).progressLayout.showProgress(true);
        }
    }

    @Override
    public void showError(ApiException err) {
        // When an author with a non-empty name is already held, a failed load only rebinds that
        // author and never shows the error view.
        if (author != null && !AppUtils.isEmptyObject(author.getName())) {
            showUserInfo(author);
        } else {
            ((ActivityAuthorBinding) binding).progressLayout.showError(err);
        }
    }

    @Override
    public void showUserInfo(UserInfo author) {
        // A null author keeps the previous one, but the views are still rebound.
        if (author != null) {
            this.author = author;
        }
        bindAuthorInfo();
    }

    @Override
    public void showCount(int count) {
        // The count chooses the plural form and is also its format argument; for example, 1
        // selects the singular form and 5 the plural form filled with "5".
        storyCount = count;
        ((ActivityAuthorBinding) binding).storyCount.setText(context.getResources()
                .getQuantityString(R.plurals.message_author_stories_count, storyCount, storyCount));
    }

    @Override
    public void showEntities(ArrayList<WhatsHotEntity> items) {
        // New stories are appended in arrival order, all with view type 0; adapter.refresh needs
        // setupList to have built the adapter first.
        for (WhatsHotEntity p : items) {
            this.items.add(this.items.size(), new AdapterParams(p, 0));
        }
        adapter.refresh();
    }

    @Override
    public void hideProgress() {
        ((ActivityAuthorBinding) binding).progressLayout.showProgress(false);
    }

    public void setupList() {
        if (items == null) {
            items = new ArrayList<>();
        }
        ((ActivityAuthorBinding) binding).toolbar.title.setText("Author Profile");
        ((ActivityAuthorBinding) binding).toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getInteractor() != null) {
                    getInteractor().goToPreviousFragment();
                }
            }
        });
        // Tapping the toolbar scrolls the story list back to the top
        ((ActivityAuthorBinding) binding).toolbar.root.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((ActivityAuthorBinding) binding).storiesRecyclerView.smoothScrollToPosition(0);
            }
        });
        ((ActivityAuthorBinding) binding).storiesRecyclerView.setEndlessScrollListener(new EndlessRecyclerView.EndlessScrollListener() {
            @Override
            public void onNextRequest() {
                ((AuthorPresenter) presenter).loadNextPage();
            }
        });
        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(context);
        ((ActivityAuthorBinding) binding).storiesRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets the items reference itself, not a copy, which is why later changes to
        // the list reach it.
        adapter = new GroupedRecyclerAdapter(items, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item, int position) {
                if (holder instanceof StoryViewHolder) {
                    ((StoryViewHolder) holder).bind(item);
                }
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // A new ViewHolderFactory is built for each view holder created.
                return new ViewHolderFactory(parent.getContext()).createViewHolder(parent, viewType);
            }
        });

        adapter.setOnClickListener(this);
        ((ActivityAuthorBinding) binding).storiesRecyclerView.setAdapter(adapter);
        ((ActivityAuthorBinding) binding).progressLayout.setProgressListener(new ProgressListener() {
            @Override
            public void onProgressReloadClick() {
                AuthorFragment.this.onProgressReloadClick();
            }
        });

        // An empty list means a fresh start, so the presenter fetches from the first page; a
        // restored list is kept, and only the saved count is shown again.
        if (AppUtils.isEmptyObject(items)) {
            ((AuthorPresenter) presenter).refresh();
        } else {
            this.showCount(storyCount);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on the author info block are ignored; every other click goes to an
        // AdapterClickHandler built over the current items, labelled "Author Profile".
        switch (view.getId()) {
            case R.id.ll_author_info:
                break;
            default:
                (new AdapterClickHandler(getInteractor(), items,
                        "Author Profile")).onClick(view);
        }
    }

    @Override
    public void onProgressReloadClick() {
        // The old stories are cleared and the adapter refreshed before the author and the first
        // page of stories are reloaded, so they do not stay visible under the spinner. Both null
        // checks cover calls made before setupList.
        if (items != null)
            items.clear();
        if (adapter != null)
            adapter.refresh();
        ((ActivityAuthorBinding) binding).progressLayout.showProgress(true);
        ((AuthorPresenter) presenter).loadAuthorDetail();
        ((AuthorPresenter) presenter).refresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in init.
        outState.putParcelable("intent_extra_data", author);
        outState.putParcelableArrayList("intent_extra_list", items);
        outState.putInt("intent_count", storyCount);
        ((AuthorPresenter) presenter).onSaveInstanceState(outState);
    }

    private void bindAuthorInfo() {
        // With no author, the name and bio are empty strings and the image request gets a null
        // media, which leaves the placeholder.
        MediaType authorMedia = author != null ? author.getImage() : null;
        String authorName = author != null ? AppUtils.trimOrEmpty(author.getName()) : "";
        ((ActivityAuthorBinding) binding).name.setText(authorName);

        String authorDescription;
        // From API 24 the two-argument fromHtml with legacy mode is used, and the one-argument
        // form on older releases. In both, the markup is turned into text and styling is dropped
        // by toString. The text is trimmed before parsing and again after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            authorDescription = (author != null) ? AppUtils.trimOrEmpty
                    (Html.fromHtml(AppUtils.trimOrEmpty(author.getShortBio()),
                            Html.FROM_HTML_MODE_LEGACY).toString())
                    : "";
        } else {
            authorDescription = (author != null) ? AppUtils.trimOrEmpty
                    (Html.fromHtml(AppUtils.trimOrEmpty(author.getShortBio())).toString())
                    : "";
        }

        // An empty bio hides its view altogether rather than leaving an empty gap.
        if (AppUtils.isEmptyObject(authorDescription)) {
            ViewUtils.setVisibility(View.GONE, new View[]{((ActivityAuthorBinding) binding).bio});
        } else {
            ViewUtils.setVisibility(View.VISIBLE, new View[]{((ActivityAuthorBinding) binding).bio});
            ((ActivityAuthorBinding) binding).bio.setText(authorDescription);
        }

        // The same dimension resource sets both width and height, so the author image is loaded
        // square and centre-cropped into the view.
        ImageRequest.builder()
                .placeholder(R.drawable.emptyprofile)
                .media(authorMedia)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .width(AppUtils.dimenPx(((ActivityAuthorBinding) binding).authorImage.getContext(),
                        R.dimen.author_image_dimention))
                .height(AppUtils.dimenPx(((ActivityAuthorBinding) binding).authorImage.getContext(),
                        R.dimen.author_image_dimention))
                .target(((ActivityAuthorBinding) binding).authorImage)
                .load();
    }
}
