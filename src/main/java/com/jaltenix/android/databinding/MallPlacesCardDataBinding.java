/*
 * Binds a mall place card: a card root holding an image, a bookmark button, several texts and
 * icons, a timing row and a "great for" row. The constructor resolves eighteen slots, the root
 * plus seventeen views found by id, casts each to its field's type and clears the marker tag on
 * the root only. No data expressions are applied, so the invalidate and execute methods only set
 * and clear one dirty bit, and callers fill the exposed views themselves.
 */
package com.jaltenix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.CustomLikeButton;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class MallPlacesCardDataBinding extends BaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    private long dirtyFlags = -1;
    /**
     * Holds the view with the list_item id from slot 2, while listItem holds the view with the
     * explore_mall_places_root id from slot 1.
     */
    public final CardView cardView;
    public final LinearLayout listItem;
    /**
     * The layout root from slot 0, which is a different view from cardView.
     */
    public final CardView rootCard;
    /**
     * Typed as CustomLikeButton; the view at slot 4, id iv_mall_place_bookmark, must be that class
     * or the cast throws.
     */
    public final CustomLikeButton bookmarkButton;
    public final ImageView contactIcon;
    public final ImageView greatLikeIcon;
    public final ImageView timingIcon;
    public final ImageView websiteIcon;
    public final RelativeLayout greatForLayout;
    public final RelativeLayout timingLayout;
    public final TextView categoryText;
    public final TextView greatForKeyText;
    public final TextView greatForValueText;
    public final TextView nameText;
    public final TextView ratingText;
    public final TextView timingText;
    /**
     * A plain View from slot 13, the mall_great_for_view id, kept untyped because no subclass
     * methods are needed from it.
     */
    public final View greatForView;
    public final WhatsHotImageView mallImage;

    static {
        sIncludes = null;
        // Seventeen ids fill slots 1 through 17 in the listed order; adding an id means using slot
        // 18 and raising the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explore_mall_places_root, 1);
        sViewsWithIds.put(R.id.list_item, 2);
        sViewsWithIds.put(R.id.iv_mall_img, 3);
        sViewsWithIds.put(R.id.iv_mall_place_bookmark, 4);
        sViewsWithIds.put(R.id.tv_mall_place_cat, 5);
        sViewsWithIds.put(R.id.tv_mall_place_name, 6);
        sViewsWithIds.put(R.id.tv_mall_place_rating, 7);
        sViewsWithIds.put(R.id.rl_mall_timimg, 8);
        sViewsWithIds.put(R.id.iv_timing_icon, 9);
        sViewsWithIds.put(R.id.tv_mall_place_timing, 10);
        sViewsWithIds.put(R.id.iv_mall_website, 11);
        sViewsWithIds.put(R.id.iv_mall_contact, 12);
        sViewsWithIds.put(R.id.mall_great_for_view, 13);
        sViewsWithIds.put(R.id.rl_mall_great_for, 14);
        sViewsWithIds.put(R.id.iv_great_like_icon, 15);
        sViewsWithIds.put(R.id.tv_mall_great_for_key, 16);
        sViewsWithIds.put(R.id.tv_mall_great_for_value, 17);
    }
    
    public MallPlacesCardDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 is the highest slot in use (17) plus one; a smaller count would make mapBindings
        // index past the end of its array.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Slot 1 is the view with the explore_mall_places_root id, cast to LinearLayout.
        this.listItem = (LinearLayout) bindings[1];
        this.greatLikeIcon = (ImageView) bindings[15];
        this.contactIcon = (ImageView) bindings[12];
        // Slot 3 is the view with the iv_mall_img id; it must be a WhatsHotImageView in the
        // layout.
        this.mallImage = (WhatsHotImageView) bindings[3];
        this.bookmarkButton = (CustomLikeButton) bindings[4];
        this.websiteIcon = (ImageView) bindings[11];
        this.timingIcon = (ImageView) bindings[9];
        this.cardView = (CardView) bindings[2];
        this.rootCard = (CardView) bindings[0];
        // Only the root loses its marker tag; views found by id carry no binding tag to clear.
        this.rootCard.setTag(null);
        this.greatForView = (View) bindings[13];
        this.greatForLayout = (RelativeLayout) bindings[14];
        // The view whose id is rl_mall_timimg, from slot 8.
        this.timingLayout = (RelativeLayout) bindings[8];
        this.greatForKeyText = (TextView) bindings[16];
        this.greatForValueText = (TextView) bindings[17];
        this.categoryText = (TextView) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.ratingText = (TextView) bindings[7];
        this.timingText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough here, since there is a single whole-layout dirty state and no
                // per-variable flags.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock makes hasPendingBindings false once this pass finishes,
            // unless invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    public static MallPlacesCardDataBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // Accepts only a root still tagged with this card layout's marker; otherwise a
        // RuntimeException names the tag found.
        if (!"layout/mall_places_card_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MallPlacesCardDataBinding(bindingComponent, view);
    }
}
