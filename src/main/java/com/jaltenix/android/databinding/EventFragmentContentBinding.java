/*
 * Binds the event detail content layout, which nests the detail_bottom_layout include, to typed
 * fields. The constructor builds a seventeen-slot array from the include table and the id table,
 * takes slot 1 as the nested DetailBottomLayoutBinding and links it as a contained binding, then
 * casts the remaining slots to views. The nested binding follows this one's lifecycle:
 * invalidateAll invalidates it too, executeBindings runs its pending bindings after clearing this
 * binding's flags, and hasPendingBindings reports true if either has pending work.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.DetailHeaderMediaView;
import com.jaltenix.android.ui.widgets.EntitiesListContainer;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.HtmlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventFragmentContentBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the full slot count, 17, matching the number passed to mapBindings.
        sIncludes = new IncludedLayouts(17);
        // the root (index 0) includes detail_bottom_layout as binding index 1
        sIncludes.setIncludes(0, new String[] {"detail_bottom_layout"}, new int[] {1}, new int[] {R.layout.detail_bottom_layout});
        // Ids take slots 2 to 16, because slot 0 is the root and slot 1 is reserved for the
        // included layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.gradient, 3);
        sViewsWithIds.put(R.id.dummy_view, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_event_title, 6);
        sViewsWithIds.put(R.id.rl_author_info, 7);
        sViewsWithIds.put(R.id.iv_writer_image, 8);
        sViewsWithIds.put(R.id.tv_writer_name, 9);
        sViewsWithIds.put(R.id.tv_story_time, 10);
        sViewsWithIds.put(R.id.tv_reation, 11);
        sViewsWithIds.put(R.id.tv_short_bio, 12);
        sViewsWithIds.put(R.id.event_venue_container, 13);
        sViewsWithIds.put(R.id.tv_description, 14);
        sViewsWithIds.put(R.id.saperator_view, 15);
        sViewsWithIds.put(R.id.recent_stories, 16);
    }

    public final DetailBottomLayoutBinding detailBottomLayout;
    public final View dummyView;
    public final LinearLayout eventVenueContainer;
    public final View gradient;
    public final DetailHeaderMediaView ivCover;
    public final CircleImageView ivWriterImage;
    public final EntitiesListContainer recentStories;
    public final RelativeLayout rlAuthorInfo;
    public final LinearLayout rootLayout;
    public final View separatorView;
    public final HtmlJsonView tvDescription;
    public final HtmlTextView tvEventTitle;
    public final TextView tvReation;
    public final HtmlJsonView tvShortBio;
    public final TextView tvStoryTime;
    public final TextView tvTag;
    public final TextView tvWriterName;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    public EventFragmentContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.detailBottomLayout = (DetailBottomLayoutBinding) bindings[1];
        // Links the nested binding to this one, so that its rebind requests are routed through
        // this binding rather than scheduled on their own.
        setContainedBinding(this.detailBottomLayout);
        this.dummyView = (View) bindings[4];
        this.eventVenueContainer = (LinearLayout) bindings[13];
        this.gradient = (View) bindings[3];
        this.ivCover = (DetailHeaderMediaView) bindings[2];
        this.ivWriterImage = (CircleImageView) bindings[8];
        this.recentStories = (EntitiesListContainer) bindings[16];
        this.rlAuthorInfo = (RelativeLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means that a second bind() on the same view finds no
        // match and throws.
        this.rootLayout.setTag(null);
        this.separatorView = (View) bindings[15];
        this.tvDescription = (HtmlJsonView) bindings[14];
        this.tvEventTitle = (HtmlTextView) bindings[6];
        this.tvReation = (TextView) bindings[11];
        this.tvShortBio = (HtmlJsonView) bindings[12];
        this.tvStoryTime = (TextView) bindings[10];
        this.tvTag = (TextView) bindings[5];
        this.tvWriterName = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static EventFragmentContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/event_fragment_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EventFragmentContentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, so the nested layout is brought up to
        // date within the same pass.
        executeBindingsOn(this.detailBottomLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 rather than 0x1; this class only tests whether the word is zero or
            // non-zero.
            mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind, so the coming pass finds the nested binding dirty as
        // well.
        this.detailBottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, and only once its own flags have been found to be
        // zero.
        return detailBottomLayout.hasPendingBindings();
    }
}
