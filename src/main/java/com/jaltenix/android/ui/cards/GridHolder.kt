/*
 * Shows the entries of a HorizontalListInfo as a three-column grid inside one row of an outer
 * list. The grid layout manager is set on the first bind only. Every bind refills the entry list
 * and builds a new GroupedRecyclerAdapter over it, and GridHolderCallbacks creates and binds the
 * child holders through ViewHolderFactory. Taps in the grid go to the
 * HorizontalListItemClickListener given through setClickListener.
 */
package com.jaltenix.android.ui.cards

import android.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.phdmobi.timescity.R
import com.jaltenix.android.databinding.GridViewHolderBinding
import com.jaltenix.android.datatypes.HorizontalListInfo
import com.jaltenix.android.interfaces.HorizontalListItemClickListener
import com.jaltenix.android.managers.ViewHolderFactory
import com.jaltenix.android.ui.adapters.AdapterParams
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter

class GridHolder(itemView: GridViewHolderBinding) : StoryViewHolder<GridViewHolderBinding, HorizontalListInfo>(itemView) {

    /**
     * Stays null until the first setupAdapter call, which marks whether the one-time layout setup
     * has run.
     */
    private var adapter: GroupedRecyclerAdapter? = null
    private val items = ArrayList<AdapterParams>()

    var listener: HorizontalListItemClickListener? = null
        private set

    /**
     * The listener must be a non-null HorizontalListItemClickListener, because the non-nullable
     * cast throws for anything else, including null.
     */
    override fun setClickListener(listener: View.OnClickListener?) {
        this.listener = listener as HorizontalListItemClickListener
    }

    override fun bind(item: HorizontalListInfo?) {
        if(item == null)
            return
        if (adapter == null) {
            setupLayoutManager(item)
        }

        // On the first bind adapter is still null, so refresh does nothing. The items are filled
        // first, and setupAdapter then builds the adapter over them. They are replaced on every
        // bind.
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
        // A new factory and adapter are built on every bind, and the new adapter replaces the
        // previous one on the RecyclerView.
        adapter = GroupedRecyclerAdapter(items, GridHolderCallbacks(viewHolderFactory))
        adapter?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                v ?: return
                // Sends the tapped view, the whole bound HorizontalListInfo and this holder's
                // position in the outer list, read at tap time. It does not send the index of the
                // tapped entry, and nothing is sent while listener is null.
                listener?.onHorizontalListItemClick(v, item, adapterPosition)
            }
        })
        binding.recyclerView.adapter = adapter
    }



    fun setupLayoutManager(item: HorizontalListInfo) {
        val context = binding.rootLayout.context
        // With the default span of one per entry, 7 entries lay out as rows of 3, 3 and 1.
        val gridLayoutManager = GridLayoutManager(context,3)
        binding.recyclerView.layoutManager = gridLayoutManager
    }

    companion object FACTORY {

        fun inflate(parent: ViewGroup): GridViewHolderBinding {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.grid_view_holder, parent, false)
        }
    }
}
