/*
 * Shows a list of AdapterParams in a RecyclerView and hands holder creation and binding to a
 * callbacks object, keyed by each entry's view type. Holders from the callbacks are cast to
 * BaseBindingViewHolder and get the click listener, if one was set, when they are created. View
 * type -1 makes an empty placeholder. viewTypes and itemCount are computed only in the
 * constructor, while the item count and view types reported to RecyclerView are always read live
 * from params.
 */
package com.jaltenix.android.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jaltenix.android.interfaces.AdapterInterfaces;
import com.jaltenix.android.ui.cards.BaseBindingViewHolder;
import com.jaltenix.android.ui.cards.EmptyViewHolder;
import com.jaltenix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AdapterParams> params;
    private AdapterInterfaces.RecyclerAdapterInterfaces callbacks;
    View.OnClickListener clickListener;
    private List<Integer> viewTypes;
    private int itemCount = 0;

    public SimpleRecyclerAdapter(ArrayList<AdapterParams> params, AdapterInterfaces.RecyclerAdapterInterfaces callbacks) {
        this.params = params;
        this.callbacks = callbacks;
        viewTypes = buildViewTypes();
        itemCount = params.size();
    }

    /**
     * Collects the distinct view types in order of first appearance. Example: [4, 4, 1, 4] gives
     * [4, 1]. The last 4 differs from lastType 1 but is already in the list, so it is skipped.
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

    public BaseBindingViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        BaseBindingViewHolder viewHolder;
        // -1 is the view type of the empty placeholder view
        if (viewType == -1) {
            // The placeholder never gets the click listener.
            viewHolder = new EmptyViewHolder(EmptyViewHolder.inflate(parent));
        } else {
            viewHolder = (BaseBindingViewHolder) callbacks.onCreateViewHolder(parent, viewType);
            // Holders created before setOnClickListener is called keep no listener.
            if (clickListener != null) {
                viewHolder.setClickListener(clickListener);
            }
        }
        return viewHolder;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // An empty or missing list reports zero rows.
        return AppUtils.isEmptyObject(params) ? 0 : params.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions are skipped rather than passed on to the callbacks.
        if (position != -1 && position < params.size()) {
            callbacks.onBindViewHolder(holder, params.get(position).getViewType(), params.get(position).getItem(), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the list map to -1, the placeholder type.
        return position < params.size() ? params.get(position).getViewType() : -1;
    }

}
