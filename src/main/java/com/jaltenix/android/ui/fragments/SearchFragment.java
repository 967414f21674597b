/*
 * Runs a search screen with a query box, a list of recent searches kept as JSON in preferences,
 * and three result tabs (Stories, Events, Places) backed by SearchResultFragment with the types
 * "content", "slot" and "place". A submit, from the keyboard search key or a tapped history row,
 * trims the query, passes it to each added tab, moves it to the front of the history and hides the
 * history panel, while editing the box shows the panel again. query is kept across recreation by
 * onSaveInstanceState and init. One shared onClick sends every button and history row to its
 * handler by view id.
 */
package com.jaltenix.android.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.gson.reflect.TypeToken;
import com.phdmobi.timescity.R;
import com.jaltenix.android.base.BaseFragment;
import com.jaltenix.android.contracts.PresenterOnlyContract;
import com.jaltenix.android.presenter.StubPresenter2;
import com.jaltenix.android.databinding.SearchFragmentBinding;
import com.jaltenix.android.error.ApiException;
import com.jaltenix.android.services.WhatsHotGA;
import com.jaltenix.android.ui.adapters.TitledFragmentPagerAdapter;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;
import com.jaltenix.android.utils.DisplayUtils;

import java.util.ArrayList;

public class SearchFragment extends BaseFragment<StubPresenter2, SearchFragmentBinding> implements PresenterOnlyContract {
    TitledFragmentPagerAdapter pagerAdapter;
    String query;
    ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * One-shot switch: when set, the watcher skips one text change and clears it.
     */
    boolean ignoreNextTextChange;

    TextWatcher queryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Without the switch, every edit shows the history panel, updates the clear icon and
            // rebuilds the history rows.
            if (ignoreNextTextChange) {
                ignoreNextTextChange = false;
            } else {
                binding.searchHistoryContainer.setVisibility(View.VISIBLE);
                updateClearIconVisibility();
                refreshHistoryViews();
            }
        }
    };

    private void onHistoryItemClick(View view) {
        // The tag is the row's index into searchHistory, set by refreshHistoryViews, which
        // rebuilds the rows after every history change so indexes stay in step.
        int index = (int) view.getTag();
        // setText fires the watcher and shows the history, so hideSearchHistory must come after
        // it.
        binding.searchBox.setText(searchHistory.get(index));
        binding.searchBox.setSelection(searchHistory.get(index).length());
        AppUtils.hideKeyboard(binding.searchBox);
        hideSearchHistory();
        submitSearch();
    }

    private void saveSearchToHistory(String text) {
        // Empty text is ignored; callers pass trimmed text. A repeat moves to the front rather
        // than being duplicated, e.g. [a, b, c] saving "b" gives [b, a, c]. An eighth entry drops
        // the oldest at index 7. The list is persisted on each save.
        if (!text.isEmpty()) {
            String itemToSaveToHistory = text;
            for (String item : searchHistory) {
                if (text.equals(item)) {
                    itemToSaveToHistory = item;
                    break;
                }
            }
            // move the query to the top and keep at most seven entries
            searchHistory.remove(itemToSaveToHistory);
            searchHistory.add(0, itemToSaveToHistory);
            if (searchHistory.size() > 7) {
                searchHistory.remove(7);
            }
            AppUtils.savePref("search_history", AppUtils.toJson(searchHistory), activity);
        }
    }


    public static SearchFragment newInstance() {
        // The fragment needs no arguments, so the bundle stays empty.
        Bundle extras = new Bundle();
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.setArguments(extras);
        return searchFragment;
    }


    @Override
    protected StubPresenter2 createPresenter() {
        return new StubPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Expects a non-null bundle; a missing "QUERY" leaves query null, which initViews treats
        // as a fresh screen.
        query = savedInstanceState.getString("QUERY");
        // A missing preference or a null parse leaves the history empty. Loaded entries are
        // appended to the field's list.
        String searchHistoryJson = AppUtils.getStringPref("search_history", context);
        if (searchHistoryJson != null) {
            ArrayList<String> stringArrayHistory = AppUtils.fromJson(searchHistoryJson, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (stringArrayHistory != null) {
                searchHistory.addAll(stringArrayHistory);
            }
        }
    }

    @Override
    public void showError(ApiException e) {

    }

    @Override
    public void initViews() {
        binding.cancelButton.setOnClickListener(this);
        binding.clearIcon.setOnClickListener(this);

        pagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager());
        // A fragment already known for a pager position is reused; only a null result creates a
        // new one. The order of addFragment calls fixes the tab order.
        Fragment f0 = pagerAdapter.getFragment(binding.viewPager, 0);
        if (f0 == null) f0 = SearchResultFragment.newInstance("content");
        pagerAdapter.addFragment(f0, "Stories");
        Fragment f1 = pagerAdapter.getFragment(binding.viewPager, 1);
        if (f1 == null) f1 = SearchResultFragment.newInstance("slot");
        pagerAdapter.addFragment(f1, "Events");
        Fragment f2 = pagerAdapter.getFragment(binding.viewPager, 2);
        if (f2 == null) f2 = SearchResultFragment.newInstance("place");
        pagerAdapter.addFragment(f2, "Places");

        // A limit of 3 keeps all three tabs alive, so each one can receive a search.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.editQueryContainer.setVisibility(View.VISIBLE);
        binding.searchHistoryContainer.setOnClickListener(this);
        binding.searchBox.requestFocus();
        binding.searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    handled = true;
                }
                return handled;
            }
        });
        binding.clearButton.setOnClickListener(this);
        binding.clearHistoryButton.setOnClickListener(this);
        refreshHistoryViews();

        if (query != null) {
            // setting the restored query must not reopen the history list
            ignoreNextTextChange = true;
            // The watcher is added only after this setText.
            binding.searchBox.setText(query);
            binding.searchHistoryContainer.setVisibility(View.GONE);
        } else {
            // The keyboard opens only on a fresh screen, not when a query was restored.
            AppUtils.showKeyboard(binding.searchBox);
        }

        binding.searchBox.addTextChangedListener(queryWatcher);
    }

    private void refreshHistoryViews() {
        // Rebuilds from scratch on each call. An empty history hides the label and both clear
        // controls; otherwise the clear-history icon shows and the confirm button is hidden, which
        // resets the two-step clear.
        binding.searchHistoryContainer.setOnClickListener(this);
        binding.historyItems.removeAllViews();
        if (searchHistory.size() == 0) {
            binding.recentLabel.setVisibility(View.GONE);
            binding.clearHistoryButton.setVisibility(View.GONE);
            binding.clearButton.setVisibility(View.GONE);
        } else {
            binding.recentLabel.setVisibility(View.VISIBLE);
            binding.clearHistoryButton.setVisibility(View.VISIBLE);
            binding.clearButton.setVisibility(View.GONE);
        }
        for (int i = 0; i < searchHistory.size(); i++) {
            // Every row shares the id text1 so onClick sends it to onHistoryItemClick, with its
            // index stored as the tag below.
            TextView tv = new TextView(FacebookSdk.getApplicationContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            // Top padding is 13 times the density; with a density of 3 that is 39 px.
            tv.setPadding(0, 13 * DisplayUtils.getInstance().getDensity(), 0, 0);
            tv.setText(searchHistory.get(i));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.historyItems.addView(tv);
            tv.setId(android.R.id.text1);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            DebugLog.assertNotNull(tv.getText());
            tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            tv.setOnClickListener(this);
            tv.setTag(i);
        }
    }

    private void submitSearch() {
        // Whitespace-only text is ignored, and the stored query is trimmed.
        if (binding.searchBox.getText().toString().trim().length() != 0) {
            query = binding.searchBox.getText().toString().trim();
            WhatsHotGA.tapped(screenName, "Android_Search",
                    "Seached Keyword", query);
            AppUtils.hideKeyboard(binding.searchBox);
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                // Every tab is cast to SearchResultFragment; a tab not yet added is skipped and
                // does not receive this query.
                SearchResultFragment f = (SearchResultFragment) pagerAdapter.getItem(i);
                if (f.isAdded()) {
                    f.search(query);
                }
            }
            saveSearchToHistory(query);
            // Rebuilt after saving so row tags match the new order.
            refreshHistoryViews();
            binding.searchHistoryContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    private void updateClearIconVisibility() {
        // Uses the untrimmed length, so spaces alone still show the clear icon.
        if (binding.searchBox.getText().length() > 0) {
            binding.clearIcon.setVisibility(View.VISIBLE);
        } else {
            binding.clearIcon.setVisibility(View.GONE);
        }

    }

    public void hideSearchHistory() {
        binding.searchHistoryContainer.setVisibility(View.GONE);
    }

    private void closeSearch() {
        activity.onBackPressed();
    }

    private void showClearHistoryPanel() {
        // First step of a two-step clear: the icon hides itself and the confirm button fades in
        // over 1000 ms; tapping that button runs clearHistory.
        binding.clearButton.setVisibility(View.VISIBLE);
        binding.clearButton.setAlpha(0);
        binding.clearButton.animate().alpha(1).setDuration(1000).start();
        binding.clearHistoryButton.setVisibility(View.GONE);

    }

    private void clearHistory() {
        searchHistory.clear();
        refreshHistoryViews();
        // Persists the empty list so the history stays cleared after reload.
        AppUtils.savePref("search_history", AppUtils.toJson(searchHistory), activity);
    }

    private void clearQueryText() {
        // Clearing fires the watcher, which shows the history panel and hides the clear icon.
        binding.searchBox.setText("");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel and back both close the screen; any id not listed here is ignored.
        switch (id) {
            case R.id.tv_cancel: {
                closeSearch();
            }
            break;
            case R.id.tv_clear: {
                clearHistory();
            }
            break;
            case R.id.iv_clear_history: {
                showClearHistoryPanel();
            }
            break;
            case R.id.iv_back: {
                closeSearch();
            }
            break;
            case R.id.iv_clear_icon: {
                clearQueryText();
            }
            break;
            case android.R.id.text1: {
                onHistoryItemClick(view);
            }
            break;
        }
    }


    @Override
    public void onDetach() {
        // binding is null when views were never created.
        if (binding != null) {
            AppUtils.hideKeyboard(binding.searchBox);
        }
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the last submitted query, not the current box text, and null if nothing was
        // submitted.
        outState.putString("QUERY", query);
        super.onSaveInstanceState(outState);
    }
}
