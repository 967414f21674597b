/*
 * Binds the fourteen id-tagged views of the more_episodes_card layout, plus its root, into typed
 * fields once at construction. The static table fixes each view's slot in the array that
 * mapBindings fills, and the constructor reads those slots by number rather than in field order.
 * bind() rejects any root not tagged for this layout, and the dirty flag only tracks whether the
 * scheduled pass, which sets no view values, has run.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.HtmlJsonView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class MoreEpisodesCardBinding extends BaseBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are handed out in this order, 1 to 14, with slot 0 left for the root.
        sViewsWithIds.put(R.id.iv_more_episodes_bookmark, 1);
        sViewsWithIds.put(R.id.play_icon, 2);
        sViewsWithIds.put(R.id.list_item_container, 3);
        sViewsWithIds.put(R.id.iv_story_image, 4);
        sViewsWithIds.put(R.id.double_img_container, 5);
        sViewsWithIds.put(R.id.cover_img1, 6);
        sViewsWithIds.put(R.id.iv_cover_img1, 7);
        sViewsWithIds.put(R.id.tv_event_date, 8);
        sViewsWithIds.put(R.id.tv_more_episodes_duration, 9);
        sViewsWithIds.put(R.id.ll_more_episodes_info, 10);
        sViewsWithIds.put(R.id.tv_more_episodes_category, 11);
        sViewsWithIds.put(R.id.tv_more_episodes_title, 12);
        sViewsWithIds.put(R.id.tv_more_episodes_descriptions, 13);
        sViewsWithIds.put(R.id.tv_more_episodes_publish_date, 14);
    }
    // views
    public final CardView coverCard;
    public final LinearLayout doubleImageContainer;
    public final WhatsHotImageView coverImage;
    public final CustomLikeButton bookmarkButton;
    public final WhatsHotImageView storyImage;
    public final CardView cardView;
    public final LinearLayout infoContainer;
    public final LinearLayout rootLayout;
    public final WhatsHotImageView playIcon;
    public final TextView eventDateText;
    public final TextView categoryText;
    public final HtmlJsonView descriptionsView;
    public final TextView durationText;
    public final TextView publishDateText;
    public final TextView titleText;
    private long mDirtyFlags = -1L;

    public MoreEpisodesCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 15 here must stay one more than the highest slot in the table, so adding an id means
        // raising this count as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // coverCard comes from the cover_img1 id at slot 6, while coverImage is the iv_cover_img1
        // view at slot 7.
        this.coverCard = (CardView) bindings[6];
        this.doubleImageContainer = (LinearLayout) bindings[5];
        this.coverImage = (WhatsHotImageView) bindings[7];
        this.bookmarkButton = (CustomLikeButton) bindings[1];
        this.storyImage = (WhatsHotImageView) bindings[4];
        this.cardView = (CardView) bindings[3];
        this.infoContainer = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapBindings has read it, before setRootTag
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.playIcon = (WhatsHotImageView) bindings[2];
        this.eventDateText = (TextView) bindings[8];
        this.categoryText = (TextView) bindings[11];
        this.descriptionsView = (HtmlJsonView) bindings[13];
        this.durationText = (TextView) bindings[9];
        this.publishDateText = (TextView) bindings[14];
        this.titleText = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static MoreEpisodesCardBinding bind(View root, DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException when the tag is missing or names another layout, including
        // a root already bound, whose tag was cleared in the constructor.
        if (!"layout/more_episodes_card_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new MoreEpisodesCardBinding(bindingComponent, root);
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x1 and requests a rebind; hasPendingBindings stays true until executeBindings
        // zeroes the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
