/*
 * Shows the entries of a HorizontalListInfo as a horizontal list that snaps one card at a time,
 * inside one row of an outer list. On the first bind, setupLayoutManager adds a horizontal layout,
 * a scroll listener, a spacing decoration and a PagerSnapHelper. Every bind builds a fresh
 * GroupedRecyclerAdapter, shows the separator view and refills the entries. The scroll listener
 * records the first visible position and its offset in the bound HorizontalListInfo. Taps go to
 * the HorizontalListItemClickListener set through setClickListener.
 */
package com.jaltenix.android.ui.cards

import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.phdmobi.timescity.R
import com.jaltenix.android.databinding.RecyclerviewHolderShoppingBinding
import com.jaltenix.android.datatypes.HorizontalListInfo
import com.jaltenix.android.interfaces.HorizontalListItemClickListener
import com.jaltenix.android.managers.ViewHolderFactory
import com.jaltenix.android.ui.adapters.AdapterParams
import com.jaltenix.android.ui.adapters.GroupedRecyclerAdapter
import com.jaltenix.android.ui.widgets.decorators.HorizontalSpaceItemDecoration
import com.jaltenix.android.utils.DisplayUtils

class ShoppingHolder(itemView: RecyclerviewHolderShoppingBinding) : StoryViewHolder<RecyclerviewHolderShoppingBinding, HorizontalListInfo>(itemView) {

    private var adapter: GroupedRecyclerAdapter? = null
    private val items = ArrayList<AdapterParams>()
    /**
     * Tracks the most recently bound item so the single scroll listener writes into the item shown
     * now.
     */
    private var currentItem: HorizontalListInfo? = null

    var listener: HorizontalListItemClickListener? = null
        private set

    /**
     * Only a non-null HorizontalListItemClickListener is accepted, because the non-nullable cast
     * throws on null or on any other listener type.
     */
    override fun setClickListener(listener: View.OnClickListener?) {
        this.listener = listener as HorizontalListItemClickListener
    }

    override fun bind(item: HorizontalListInfo?) {
        if(item == null)
            return
        // Assigned before setupLayoutManager so the scroll listener has a target from the first
        // scroll.
        currentItem = item
        // adapter stays null only until the first setupAdapter, so the layout setup runs once per
        // holder.
        if (adapter == null) {
            setupLayoutManager(item)
        }

        // The new adapter is created before the entries are refilled.
        setupAdapter(item)
        // Entries are replaced on every bind with the bound item's entries.
        items.clear()
        if(item.data!=null) {
            items.addAll(item.data as Collection<AdapterParams>)
        }
        // Unlike RestaurantHolder, refresh runs even when data is null, so the adapter is
        // refreshed after the list has been cleared.
        adapter?.refresh()
    }

    fun setupAdapter(item: HorizontalListInfo) {
        val context = binding.rootLayout.context
        val viewHolderFactory = ViewHolderFactory(context)
        adapter = GroupedRecyclerAdapter(items, ShoppingHolderCallbacks(viewHolderFactory))
        adapter?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                v ?: return
                // Passes the bound HorizontalListInfo and this holder's outer-list position, read
                // when tapped, rather than the tapped card's index.
                listener?.onHorizontalListItemClick(v, item, adapterPosition)
            }
        })
        binding.recyclerView.adapter = adapter
        // Set on every bind, so the separator is always shown once an item has been bound.
        binding.viewSeparator.visibility = View.VISIBLE
    }



    /**
     * Must not run twice for one holder. Another call would add a second scroll listener, and
     * attaching a second snap helper to the same RecyclerView throws IllegalStateException.
     */
    fun setupLayoutManager(item: HorizontalListInfo) {
        val context = binding.rootLayout.context
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager

        // remembers the first visible item and its offset on every scroll
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int,  dy :Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This listener uses the currently bound item. The offset is stored only when
                // findViewByPosition returns a laid-out child.
                val current = currentItem ?: return
                val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                // The position is -1 (NO_POSITION) when no child is visible. findViewByPosition
                // then returns null, and the stored offset stays unchanged.
                current.setFirstVisibleItemPosition(linearLayoutManager.findFirstVisibleItemPosition())
                val firstView = linearLayoutManager.findViewByPosition(current.getFirstVisibleItemPosition()) ?: return
                // The child's x in pixels relative to the RecyclerView. It is negative when the
                // card is partly off the left edge, e.g. -80 for 80 px hidden.
                current.setFirstVisibleItemOffset(firstView.x.toInt())
            }
        })
        // the decoration is added only on the first bind
        if (adapter == null)
            // Passes 16 times the DisplayUtils density, e.g. 48 at a density of 3.
            binding.recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(DisplayUtils.getInstance().getDensity()*16))

        val snapHelper = PagerSnapHelper()
        // Makes scrolling settle on one card after each fling or drag.
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    companion object FACTORY {

        fun inflate(parent: ViewGroup): RecyclerviewHolderShoppingBinding {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.recyclerview_holder_shopping, parent, false)
        }
    }
}
