/*
 * Shows the entries of a HorizontalListInfo as a two-column grid inside one row of an outer list.
 * The first bind sets the layout manager. Each bind refills the entry list and builds a new
 * GroupedRecyclerAdapter, whose child holders are created and bound by PlaceGridHolderCallbacks.
 * Unlike GridHolder, it sets no click listener on the adapter.
 */
package com.jaltenix.android.ui.cards

import android.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.phdmobi.timescity.R
import com.jaltenix.android.databinding.GridViewHolderPlaceBinding
import com.jaltenix.android.datatypes.HorizontalListInfo
import com.jaltenix.android.managers.ViewHolderFactory
import com.jaltenix.android.ui.adapters.AdapterParams
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter

class PlaceGridHolder(itemView: GridViewHolderPlaceBinding) : StoryViewHolder<GridViewHolderPlaceBinding, HorizontalListInfo>(itemView) {

    private var adapter: GroupedRecyclerAdapter? = null
    private val items = ArrayList<AdapterParams>()


    override fun bind(item: HorizontalListInfo?) {
        if(item == null)
            return
        // adapter is null only before the first setupAdapter, so the grid layout manager is set
        // once per holder.
        if (adapter == null) {
            setupLayoutManager(item)
        }

        // On the first bind adapter is still null, so refresh does nothing. setupAdapter then
        // builds the adapter over the filled list. Entries are replaced on every bind.
        items.clear()
        if(item.data!=null) {
            items.addAll(item.data as Collection<AdapterParams>)
            adapter?.refresh()

        }
        setupAdapter(item)

    }

    fun setupAdapter(item: HorizontalListInfo) {
        val context = binding.rootLayout.context
        val viewHolderFactory = ViewHolderFactory(context)
        // The factory and adapter are rebuilt on every bind and replace the RecyclerView's current
        // adapter.
        adapter = GroupedRecyclerAdapter(items, PlaceGridHolderCallbacks(viewHolderFactory))
        binding.recyclerView.adapter = adapter
    }



    fun setupLayoutManager(item: HorizontalListInfo) {
        val context = binding.rootLayout.context
        // Two columns: with one span per entry, 5 entries lay out as rows of 2, 2 and 1.
        val gridLayoutManager = GridLayoutManager(context,2)
        binding.recyclerView.layoutManager = gridLayoutManager
    }

    companion object FACTORY {

        fun inflate(parent: ViewGroup): GridViewHolderPlaceBinding {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.grid_view_holder_place, parent, false)
        }
    }
}
