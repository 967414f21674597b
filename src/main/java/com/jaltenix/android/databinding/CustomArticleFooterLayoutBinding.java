package com.jaltenix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltenix.android.ui.widgets.AlsoOnListContainer;
import com.jaltenix.android.ui.widgets.EndlessRecyclerView;
import com.jaltenix.android.ui.widgets.EntitiesListContainer;
import com.jaltenix.android.ui.widgets.EntitiesRestaurantLatestListContainer;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.ProgressLayout;

/**
 * Binding for custom_article_footer_layout, with detail_bottom_layout nested as
 * detailBottomLayout. This class and the nested binding keep separate dirty state, and hasPendingBindings() and invalidateAll()
 * both reach into the nested one.
 */
public class CustomArticleFooterLayoutBinding extends BaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        // Keep the 1 here equal to the slot the constructor reads detailBottomLayout from;
        // otherwise the cast to DetailBottomLayoutBinding at that slot fails.
        sIncludes.setIncludes(0,
            new String[] {"detail_bottom_layout"},
            new int[] {1},
            new int[] {com.phdmobi.timescity.R.layout.detail_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 23. With slot 0 for the root and slot 1 for the nested binding, that
        // gives the 24 passed to both IncludedLayouts and the constructor. Adding a view means raising both.
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_great_for, 2);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root_great_for, 3);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_great_for, 4);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.place_info_seprator_top, 5);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.root2, 6);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.rv_place_info, 7);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.more_info_parent_layout, 8);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_more_info_head, 9);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.more_info_phone_no, 10);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.above_place_location_seprator, 11);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_also_on_heading, 12);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.also_on_place_list, 13);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.above_comment_view_seprator, 14);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_fb_comments, 15);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_fb_comment_view_parent, 16);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.webview_frame, 17);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.commentsView, 18);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.progressBar, 19);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.ll_latest_stories_parent, 20);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.tv_latest_stories_heading, 21);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.latest_stories_thingstodo, 22);
        sViewsWithIds.put(com.phdmobi.timescity.R.id.latest_stories, 23);
    }
    // views
    public final View aboveCommentViewSeparator;
    public final View abovePlaceLocationSeparator;
    public final AlsoOnListContainer alsoOnPlaceList;
    public final WebView commentsView;
    public final DetailBottomLayoutBinding detailBottomLayout;
    public final EntitiesListContainer latestStories;
    public final EntitiesRestaurantLatestListContainer latestStoriesThingsToDo;
    public final LinearLayout fbCommentViewParent;
    public final LinearLayout latestStoriesParent;
    public final LinearLayout moreInfoParentLayout;
    public final TextView moreInfoPhoneNo;
    public final View placeInfoSeparatorTop;
    public final ProgressBar progressBar;
    public final ProgressLayout root2;
    public final ProgressLayout greatForRoot;
    private final LinearLayout mboundView0;
    public final EndlessRecyclerView rvGreatFor;
    public final EndlessRecyclerView rvPlaceInfo;
    public final TextView tvAlsoOnHeading;
    public final TextView tvFbComments;
    public final TextView tvGreatFor;
    public final TextView tvLatestStoriesHeading;
    public final HtmlTextView tvMoreInfoHead;
    public final FrameLayout webviewFrame;

    private long mDirtyFlags = -1L;
    public CustomArticleFooterLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        // Each cast below must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds);
        this.aboveCommentViewSeparator = (View) bindings[14];
        this.abovePlaceLocationSeparator = (View) bindings[11];
        this.alsoOnPlaceList = (AlsoOnListContainer) bindings[13];
        this.commentsView = (WebView) bindings[18];
        this.detailBottomLayout = (DetailBottomLayoutBinding) bindings[1];
        setContainedBinding(this.detailBottomLayout);
        this.latestStories = (EntitiesListContainer) bindings[23];
        this.latestStoriesThingsToDo = (EntitiesRestaurantLatestListContainer) bindings[22];
        this.fbCommentViewParent = (LinearLayout) bindings[16];
        this.latestStoriesParent = (LinearLayout) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreInfoParentLayout = (LinearLayout) bindings[8];
        this.moreInfoPhoneNo = (TextView) bindings[10];
        this.placeInfoSeparatorTop = (View) bindings[5];
        this.progressBar = (ProgressBar) bindings[19];
        this.root2 = (ProgressLayout) bindings[6];
        this.greatForRoot = (ProgressLayout) bindings[3];
        this.rvGreatFor = (EndlessRecyclerView) bindings[4];
        this.rvPlaceInfo = (EndlessRecyclerView) bindings[7];
        this.tvAlsoOnHeading = (TextView) bindings[12];
        this.tvFbComments = (TextView) bindings[15];
        this.tvGreatFor = (TextView) bindings[2];
        this.tvLatestStoriesHeading = (TextView) bindings[21];
        this.tvMoreInfoHead = (HtmlTextView) bindings[9];
        this.webviewFrame = (FrameLayout) bindings[17];
        setRootTag(view);
        // Must stay after the field assignments: invalidateAll() calls detailBottomLayout.invalidateAll() and would throw
        // NullPointerException if that field were still unset.
        invalidateAll();
    }

    // true while this binding or the included one is still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Called after the synchronized block has ended, so this binding's lock is not held during
        // the nested call.
        if (this.detailBottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // clears the dirty flags and runs the included binding
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.detailBottomLayout);
    }
    public static CustomArticleFooterLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/custom_article_footer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomArticleFooterLayoutBinding(bindingComponent, view);
    }
    // marks everything dirty, including the included binding, and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags instead of ORing them. Any non-zero value keeps hasPendingBindings() true
                // until executeBindings() sets it back to 0.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is marked dirty as well, so hasPendingBindings() can still return true after executeBindings() has
        // cleared this class's own flags.
        this.detailBottomLayout.invalidateAll();
        requestRebind();
    }
}
