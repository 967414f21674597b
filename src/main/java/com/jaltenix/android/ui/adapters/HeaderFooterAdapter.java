/*
 * Abstract RecyclerView adapter that wraps a data list with an optional header view and an
 * optional footer view. Subclasses only create and bind content holders. Positions are mapped so
 * that the header, if present, sits at 0, content is shifted by one, and the footer follows the
 * last item. In a staggered grid, the header and footer rows are stretched to full span.
 */
package com.jaltenix.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DebugLog;

import java.util.List;

public abstract class HeaderFooterAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    View headerView;
    View footerView;
    List<T> items;

    public HeaderFooterAdapter(View headerView, View footerView, List<T> items) {
        this.headerView = headerView;
        this.footerView = footerView;
        this.items = items;
    }

    protected int getDataCount() {
        return AppUtils.isEmptyObject(items) ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        // Example: a header, a footer and 3 items give 5 rows; with no header and no footer, the
        // count is just the data count.
        return (headerView != null ? 1 : 0) + getDataCount() + (footerView == null ? 0 : 1);
    }

    // View types: 1 header, 2 footer, 3 content
    @Override
    public int getItemViewType(int position) {
        // Example with a header, a footer and 3 items: position 0 gives 1, positions 1 to 3 give
        // 3, and position 4 gives 2. Without a header, the footer is at getDataCount().
        if (headerView != null && position == 0) {
            return 1;
        } else return (((headerView == null && footerView != null && position == getDataCount()))
                || (headerView != null && footerView != null && position == getDataCount() + 1)) ? 2 : 3;

    }

    public abstract VH createContentViewHolder(ViewGroup parent);

    public abstract void bindContentViewHolder(VH holder, final T item);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Content positions drop one index when a header exists, so position 1 binds
            // items.get(0).
            if (getItemViewType(position) == 3) {
                if (headerView == null)
                    bindContentViewHolder((VH) holder, items.get(position));
                else
                    bindContentViewHolder((VH) holder, items.get(position - 1));
            } else if ((getItemViewType(position) == 1 && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
                    || (getItemViewType(position) == 2 && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        } catch (Exception e) {
            // Any exception during binding, such as a failed cast or an index error, is logged and
            // the row is left as it was.
            DebugLog.logException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return new HeaderViewHolder(headerView);
        }
        if (viewType == 2) {
            return new FooterViewHolder(footerView);
        }
        // Every other view type is treated as content.
        return createContentViewHolder(parent);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
