/*
 * Binds the similar-event card layout. The static block gives eight ids the slots 1 to 8, and
 * mapBindings fills a nine-slot array whose slot 0 is the root RelativeLayout. The constructor
 * casts each slot into a public final field, the root included, then attaches itself to the root
 * and calls invalidateAll(). bind() refuses any view whose tag is not the layout's tag string.
 * Only mDirtyFlags changes after construction: invalidateAll() sets it, executeBindings() clears
 * it and hasPendingBindings() reads it, all under the instance lock.
 */
package com.jaltenix.android.databinding;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.widgets.HtmlTextView;
import com.jaltenix.android.ui.widgets.WhatsHotImageView;

public class RecyclerItemEventSimilarCardBinding extends BaseBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final WhatsHotImageView coverImage;
    public final ImageView shareButton;
    public final TextView similarDateText;
    public final TextView similarLocationText;
    public final TextView subTitleText;
    public final TextView tagText;
    public final HtmlTextView titleText;
    public final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static 
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are the array indexes used below; e.g. R.id.iv_card_cover maps to 1, and
        // views[1] is cast to CardView for cardView.
        sViewsWithIds.put(R.id.iv_card_cover, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_tag, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_subTitle, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.tv_event_similar_location, 7);
        sViewsWithIds.put(R.id.tv_event_similar_date_to_date, 8);
    }

    public RecyclerItemEventSimilarCardBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // -1L is replaced by 1 when invalidateAll() runs at the end of this constructor, so
        // hasPendingBindings() is true for a new instance.
        mDirtyFlags = -1L;
        // 9 slots: root at 0 plus ids 1 to 8.
        Object views[] = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        cardView = (CardView)views[1];
        coverImage = (WhatsHotImageView)views[2];
        shareButton = (ImageView)views[6];
        rootLayout = (RelativeLayout)views[0];
        // The root's tag is the one bind() compares, so clearing it here makes a second bind() on
        // this view throw.
        rootLayout.setTag(null);
        similarDateText = (TextView)views[8];
        similarLocationText = (TextView)views[7];
        subTitleText = (TextView)views[5];
        tagText = (TextView)views[3];
        titleText = (HtmlTextView)views[4];
        setRootTag(root);
        invalidateAll();
    }

    public static RecyclerItemEventSimilarCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // Exact, null-safe comparison: a null tag or a tag of another layout goes to the exception
        // branch.
        if (!"layout/recycler_item_event_similar_card_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new RecyclerItemEventSimilarCardBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings()
    {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Written under the instance lock, and requestRebind() is called only after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Non-zero flags from invalidateAll() keep this true until executeBindings() resets them to 0.
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }
}
