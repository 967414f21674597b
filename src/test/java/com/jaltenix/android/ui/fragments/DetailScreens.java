/*
 * Base class for the screen tests. Before each test it selects Delhi and marks the welcome
 * animation as seen, and it opens HomeScreenActivity with a link or an empty intent, keeping the
 * activity in the home field that all the helpers read. shown() resolves the fragment in home's
 * container, following into the visible page of any view pager, and most other helpers start from
 * it or from the window's decor view. awaitText, view and find walk the visible view tree for
 * text, and tap, tapCard and nextStarted act on what they find and report what was started.
 */
package com.jaltenix.android.ui.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltenix.android.data.db.daomodels.CityModel;
import com.jaltenix.android.data.prefs.AppPreferences;
import com.jaltenix.android.testing.AppTest;
import com.jaltenix.android.ui.activities.HomeScreenActivity;
import com.jaltenix.android.utils.ConstantsManager;
import com.phdmobi.timescity.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Detail screens as the user reaches them: home in Delhi, then a link, a card or a tap. */
public abstract class DetailScreens extends AppTest {

    /**
     * Replaced by each openLink or openHome call, so the helpers always act on the most recently
     * built activity.
     */
    protected HomeScreenActivity home;

    @Before
    public void onboardedInDelhi() {
        AppPreferences.getInstance().setAnimationShown(true);
        ConstantsManager.setSelectedCity(new CityModel("Delhi NCR", "city", "delhi", 28, 77, null));
    }

    /** Home opened with the link, as a deep link or a shared URL arrives. */
    protected HomeScreenActivity openLink(String url) {
        // A VIEW intent whose data is the URL, as a link reaches the activity; setup() takes it
        // through create, start and resume.
        home = Robolectric.buildActivity(HomeScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        return home;
    }

    protected HomeScreenActivity openHome() {
        home = Robolectric.buildActivity(HomeScreenActivity.class, new Intent()).setup().get();
        return home;
    }

    /** Home, its explore tab, then the explore row with the label. */
    protected void openFromExplore(String label) {
        openHome();
        tap(R.id.explore_view);
        RecyclerView explore = shown().getView().findViewById(R.id.rv_explorefeed);
        // The explore list loads asynchronously, so tapping before it has rows would find no
        // label.
        await(() -> explore.getAdapter().getItemCount() > 0);
        ListRows.tap(explore, label);
    }

    /** Runs app time and background work until the screen shows the text, scrolling down its list as a user would. */
    protected void awaitText(String text) {
        try {
            await(() -> {
                // Each round advances 100 ms of app time before it checks, then scrolls the first
                // vertical list down 300 px; at the bottom it jumps back to position 0, so text
                // above the current position is found on a later round.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (view(text) != null) return true;
                // shown() may return null, and a fragment may have no view yet, so both are
                // checked before searching.
                RecyclerView list = shown() == null || shown().getView() == null ? null : recycler(shown().getView());
                if (list != null && list.canScrollVertically(1)) list.scrollBy(0, 300);
                else if (list != null) list.scrollToPosition(0);
                return false;
            });
        } catch (AssertionError e) {
            // On timeout the failure names the shown fragment and lists every visible non-empty
            // text in the window, each followed by " | ".
            throw new AssertionError("\"" + text + "\" not shown by " + shown() + " in " + texts(home.getWindow().getDecorView(), new StringBuilder()));
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so neither it nor its children are collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The shown fragment, or the page a pager of details shows. */
    protected Fragment shown() {
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // This loops because a page may itself hold a pager; it stops at a fragment with no view,
        // no pager, no visible child page or no adapter.
        while (fragment != null && fragment.getView() != null && fragment.getView().findViewById(R.id.view_pager) instanceof ViewPager) {
            ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
            Fragment page = null;
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                // The child with the user-visible hint set is taken as the shown page; if several
                // have it set, the last one listed wins.
                if (child != null && child.getUserVisibleHint()) page = child;
            }
            if (page == null || pager.getAdapter() == null) break;
            fragment = page;
        }
        return fragment;
    }

    /** The shown view whose text contains the text, or null. */
    protected View view(String text) {
        return find(home.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // This matches a substring, so "Time - " finds the whole time row; the first visible match
        // in depth-first order is returned.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first list that scrolls down. */
    private static RecyclerView recycler(View view) {
        // A list counts only if its layout manager scrolls vertically, so horizontal rows are
        // passed over and the search goes on into other children.
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically()) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** What the screen's web views were given to show. */
    protected String webContent() {
        StringBuilder out = new StringBuilder();
        for (WebView web : webViews(shown().getView(), new java.util.ArrayList<>())) {
            // Only HTML given through loadDataWithBaseURL is collected; pages given to loadUrl add
            // nothing.
            if (shadowOf(web).getLastLoadDataWithBaseURL() != null) out.append(shadowOf(web).getLastLoadDataWithBaseURL().data);
        }
        return out.toString();
    }

    private static java.util.List<WebView> webViews(android.view.View view, java.util.List<WebView> out) {
        if (view instanceof WebView) out.add((WebView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) webViews(((android.view.ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Taps the shown view with the id. */
    protected void tap(int id) {
        // The shown fragment's views are searched first and the activity's after, so an id present
        // in both resolves to the fragment's view.
        View view = shown().getView().findViewById(id);
        if (view == null) view = home.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text, as on a card that holds it. */
    protected void tap(String text) {
        View view = view(text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the middle of the card that shows the text, as a finger lands on it. */
    protected void tapCard(String text) {
        awaitText(text);
        // Searching inside the shown fragment first keeps a matching text elsewhere in the window
        // from being picked.
        View card = find(shown().getView(), text);
        if (card == null) card = view(text);
        while (DataBindingUtil.getBinding(card) == null) card = (View) card.getParent();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // A DOWN and then an UP at the card's centre pass through the touch handlers as a
            // finger would, which performClick skips.
            MotionEvent touch = MotionEvent.obtain(now, now, action, card.getWidth() / 2f, card.getHeight() / 2f, 0);
            card.dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Falls back to the application's shadow for activities started through the application
        // context rather than the activity.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
