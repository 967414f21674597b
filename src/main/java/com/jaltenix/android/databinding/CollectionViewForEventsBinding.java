/*
 * Collects the views of one inflated layout into typed final fields: a genre block, an event
 * title, a list, location and date texts, and share and bookmark buttons. The eight ids in
 * viewIdMap take slots 1 to 8; mapBindings fills a nine-entry array with the root at 0, and each
 * field is cast from its slot. dirtyFlags is the only state and only records whether a rebind is
 * pending.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;

public class CollectionViewForEventsBinding extends BaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ll_genre_info, 1);
        viewIdMap.put(R.id.explore_event_genre, 2);
        viewIdMap.put(R.id.tv_event_title, 3);
        viewIdMap.put(R.id.rv_collection_event_view, 4);
        viewIdMap.put(R.id.tv_event_location, 5);
        viewIdMap.put(R.id.tv_event_date_to_date, 6);
        // fb_share and iv_bookmark take slots 7 and 8 here but 9 and 10 in the collection view
        // map, so each slot number belongs to its own class.
        viewIdMap.put(R.id.fb_share, 7);
        viewIdMap.put(R.id.iv_bookmark, 8);
    }


    public final android.widget.TextView genreText;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.ImageView shareButton;

    public final CustomLikeButton bookmarkButton;

    public final android.widget.LinearLayout genreInfoLayout;

    public final android.support.v7.widget.RecyclerView eventRecycler;

    public final android.widget.TextView eventDateText;

    public final android.widget.TextView eventLocationText;

    public final android.widget.TextView eventTitleText;
    private long dirtyFlags = -1L;

    public CollectionViewForEventsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine entries: the highest slot, 8, plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        this.genreText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[7];
        this.bookmarkButton = (com.jaltenix.android.ui.widgets.CustomLikeButton) bindings[8];
        this.genreInfoLayout = (android.widget.LinearLayout) bindings[1];
        // Only the list reference is stored; no adapter is attached here.
        this.eventRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.eventDateText = (android.widget.TextView) bindings[6];
        this.eventLocationText = (android.widget.TextView) bindings[5];
        this.eventTitleText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs, since both -1 and 1 are non-zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static CollectionViewForEventsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view, including one with no tag, that was not inflated from this layout.
        if (!"layout/collection_view_for_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectionViewForEventsBinding(bindingComponent, view);
    }

}
