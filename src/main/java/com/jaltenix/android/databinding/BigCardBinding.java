/*
 * Holds typed references to the seventeen views of a large story card plus its public root. These
 * cover author info, the title, a story image, two carded cover images, the event date, tag and
 * share count, and share and bookmark controls. bind verifies the layout tag, and the constructor
 * fills every field from the slots that mapBindings returns for the static id table. invalidateAll
 * then leaves the binding pending. dirtyFlags is the one piece of state that changes afterwards,
 * and each override reads or writes it under the object's lock.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BigCardBinding extends BaseBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Slot numbers run 1 to 17 in the order below. These are the indexes the constructor reads, so
     * changing one here means changing its cast too.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CustomLikeButton bookmarkButton;
    public final WhatsHotImageView coverImage1;
    public final CardView coverImage1Card;
    public final WhatsHotImageView coverImage2;
    public final CardView coverImage2Card;
    public final LinearLayout doubleImageContainer;
    public final ImageView facebookShare;
    public final TextView eventDate;
    public final CircleImageView authorImage;
    public final LinearLayout authorInfoLayout;
    public final TextView authorLabel;
    public final TextView authorName;
    public final TextView shareCount;
    public final CardView listItemContainer;
    public final WhatsHotImageView storyImage;
    public final TextView storyTitle;
    public final TextView tag;
    private long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_author_info, 1);
        sViewsWithIds.put(R.id.story_author_img, 2);
        sViewsWithIds.put(R.id.story_author_name, 3);
        sViewsWithIds.put(R.id.story_author, 4);
        sViewsWithIds.put(R.id.tv_story_title, 5);
        sViewsWithIds.put(R.id.list_item_container, 6);
        sViewsWithIds.put(R.id.iv_story_image, 7);
        sViewsWithIds.put(R.id.double_img_container, 8);
        sViewsWithIds.put(R.id.cover_img1, 9);
        sViewsWithIds.put(R.id.iv_cover_img1, 10);
        sViewsWithIds.put(R.id.cover_img2, 11);
        sViewsWithIds.put(R.id.iv_cover_img2, 12);
        sViewsWithIds.put(R.id.tv_event_date, 13);
        sViewsWithIds.put(R.id.tv_tag, 14);
        sViewsWithIds.put(R.id.story_share_count, 15);
        sViewsWithIds.put(R.id.fb_share, 16);
        sViewsWithIds.put(R.id.iv_bookmark, 17);
    }

    public BigCardBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Eighteen entries: the root at slot 0 plus the seventeen mapped ids.
        Object[] bindings = mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds);
        this.coverImage1Card = (CardView) bindings[9];
        this.coverImage2Card = (CardView) bindings[11];
        this.doubleImageContainer = (LinearLayout) bindings[8];
        this.facebookShare = (ImageView) bindings[16];
        // The root is read from slot 0, the one slot not listed in sViewsWithIds, and its marker
        // tag is cleared right away.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookmarkButton = (CustomLikeButton) bindings[17];
        this.coverImage1 = (WhatsHotImageView) bindings[10];
        this.coverImage2 = (WhatsHotImageView) bindings[12];
        this.storyImage = (WhatsHotImageView) bindings[7];
        this.listItemContainer = (CardView) bindings[6];
        this.authorInfoLayout = (LinearLayout) bindings[1];
        this.authorLabel = (TextView) bindings[4];
        // Slot 2 holds R.id.story_author_img and is cast to CircleImageView, whereas authorLabel
        // at slot 4 comes from R.id.story_author.
        this.authorImage = (CircleImageView) bindings[2];
        this.authorName = (TextView) bindings[3];
        this.shareCount = (TextView) bindings[15];
        this.eventDate = (TextView) bindings[13];
        this.storyTitle = (TextView) bindings[5];
        this.tag = (TextView) bindings[14];
        setRootTag(view);
        // Marks the new binding pending as its last step, once all final fields are assigned.
        invalidateAll();
    }

    /**
     * Checks the tag before constructing, so a view from another layout gets a RuntimeException
     * naming its tag rather than a failed cast.
     */
    public static BigCardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/big_card_0".equals(view.getTag())) {
            return new BigCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag under the lock without writing any view.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, since the constructor
        // ends in invalidateAll.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
