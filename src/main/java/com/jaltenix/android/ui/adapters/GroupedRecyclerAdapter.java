/*
 * Shows a list of AdapterParams in a RecyclerView and hands holder creation and binding to a
 * callbacks object, keyed by each entry's view type. The params list is held by reference and
 * shared with the caller. After changing that list, the caller should call refresh or one of the
 * notify methods, which recompute itemCount and viewTypes and then fire the matching RecyclerView
 * notification. Holders from the callbacks are cast to StoryViewHolder, and view type -1 yields an
 * empty placeholder instead.
 */
package com.jaltenix.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.ui.cards.EmptyViewHolder2;
import com.jaltenix.android.ui.cards.StoryViewHolder;
import com.jaltenix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AdapterParams> params;
    private AdapterInterfaces.RecyclerAdapterInterfaces callbacks;
    private int itemCount = 0;
    View.OnClickListener clickListener;
    private List<Integer> viewTypes;

    public GroupedRecyclerAdapter(ArrayList<AdapterParams> params, AdapterInterfaces.RecyclerAdapterInterfaces callbacks) {
        this.params = params;
        this.callbacks = callbacks;
        viewTypes = buildViewTypes();
        itemCount = params.size();
    }

    /**
     * Collects the distinct view types in order of first appearance. Example: types [2, 2, 5, 2,
     * 7] give [2, 5, 7]. The second 2 equals lastType and is skipped; the later 2 differs from
     * lastType 5 but is already in the list, so it is also skipped.
     */
    private List<Integer> buildViewTypes() {
        List<Integer> types = new ArrayList<>();
        if (!AppUtils.isEmptyObject(params)) {
            int lastType = -1;
            for (int i = 0; i < params.size(); i++) {
                if ((lastType == -1) || ((lastType != params.get(i).getViewType()) && (!types.contains(params.get(i).getViewType())))) {
                    lastType = params.get(i).getViewType();
                    types.add(params.get(i).getViewType());
                }
            }
        }
        return types;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public StoryViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        StoryViewHolder holder;
        // -1 is the view type of the empty placeholder view
        if (viewType == -1) {
            // The placeholder never gets the click listener.
            holder = new EmptyViewHolder2(EmptyViewHolder2.inflate(parent));
        } else {
            holder = (StoryViewHolder) callbacks.onCreateViewHolder(parent, viewType);
            // Only holders created after setOnClickListener get the listener; holders that already
            // exist keep whatever they had.
            if (clickListener != null) {
                holder.setClickListener(clickListener);
            }
        }
        return holder;
    }

    public void refresh() {
        this.itemCount = params.size();
        viewTypes = buildViewTypes();
        notifyDataSetChanged();
    }

    /**
     * Call this after the entry has been removed from params, so the recomputed counts match what
     * RecyclerView expects.
     */
    public void notifyRemoved(int index) {
        this.itemCount = params.size();
        viewTypes = buildViewTypes();
        notifyItemRemoved(index);
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void notifyInserted(int index) {
        this.itemCount = params.size();
        viewTypes = buildViewTypes();
        notifyItemInserted(index);
    }

    public void notifyChanged(int index) {
        this.itemCount = params.size();
        viewTypes = buildViewTypes();
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        // This reads params directly, so the count is right even if itemCount is stale.
        return AppUtils.isEmptyObject(params) ? 0 : params.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against stale or out-of-range positions, which are left unbound.
        if (position != -1 && position < params.size()) {
            callbacks.onBindViewHolder(holder, params.get(position).getViewType(), params.get(position).getItem(), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position beyond the list reports -1, which createItemViewHolder turns into the empty
        // placeholder.
        return position < params.size() ? params.get(position).getViewType() : -1;
    }

}
