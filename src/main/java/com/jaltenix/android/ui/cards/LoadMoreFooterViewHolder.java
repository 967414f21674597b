/*
 * A footer shown at the end of a list. It spans the full width in a staggered grid and, for a
 * LoadMoreFooter item, shows either the logo or the progress bar, never both.
 */
package com.jaltenix.android.ui.cards;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phdmobi.timescity.R;
import com.jaltenix.android.databinding.ListFooterLayoutBinding;
import com.jaltenix.android.datatypes.LoadMoreFooter;
import com.jaltenix.android.utils.ViewUtils;

public class LoadMoreFooterViewHolder extends StoryViewHolder<ListFooterLayoutBinding, Object> {

    public LoadMoreFooterViewHolder(ListFooterLayoutBinding itemView) {
        super(itemView);
    }

    public static ListFooterLayoutBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_footer_layout, parent, false);
    }

    /**
     * The empty body overrides the inherited handler, so a click routed here has no effect.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void bind(Object item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        // Without full span, the footer would fill only one column of a staggered grid.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }

        if (item instanceof LoadMoreFooter) {
            LoadMoreFooter footer = (LoadMoreFooter) item;
            boolean showLogo = footer.isShowFooterLogo();
            // The two views always get opposite visibility: with showLogo true the logo shows and
            // the progress bar hides, and with false it is the reverse. Items that are not a
            // LoadMoreFooter leave both as they were.
            ViewUtils.setVisibility(showLogo? View.VISIBLE: View.GONE, new View[]{binding.logoLayout});
            ViewUtils.setVisibility(!showLogo? View.VISIBLE: View.GONE, new View[]{binding.progressBar});
        }
    }
}
